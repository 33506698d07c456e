package com.zaldevex.reader.view.util;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The chapter cipher: chapters arrive and are cached as Base64 of AES (ECB, PKCS5 padding) under
 * the MD5 of the key.
 */
public class AESUtil {

    public static String decrypt(String key, String encrypted) throws Exception {
        byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
        return new String(cipher.doFinal(Base64.decode(encrypted.trim(), Base64.DEFAULT)), "UTF-8");
    }
}

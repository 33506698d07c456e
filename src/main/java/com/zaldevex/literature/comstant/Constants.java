/*
 * Shared constants: string keys, payment identifiers, an image cache path, login type codes 1 to 4
 * and two image timeouts.
 */
package com.zaldevex.literature.comstant;

import android.os.Environment;

public class Constants {

    /**
     * 性别
     */
    public static final String USER_GENDER = "user_gender";
    
    public static final String THEME_MODEL = "theme_model";
    
    public static final String FLIP_STYLE = "flipStyle";
    
    public static final String WECHATPAY = "wechat";
    
    public static final String ALIPAY = "alipay";
    
    /**
     * Built once when the class loads, by appending /anye/imgCache to the external storage
     * directory path.
     */
    public static final String IMGCACHE = Environment.getExternalStorageDirectory()+"/anye/imgCache";
    
    /**
     * 登录类型
     */
    public static final int LOGIN_USERNAME_PASSWORD = 1;
    
    public static final int LOGIN_WEICHAT = 2;
    
    public static final int LOGIN_QQ = 3;
    
    public static final int LOGIN_SINA = 4;
    
    public static final int IMG_CONNECT_TIMEOUT = 30000;
    
    public static final int IMG_SO_TIMEOUT = 30000;
}

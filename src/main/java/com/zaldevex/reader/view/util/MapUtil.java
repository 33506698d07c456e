package com.zaldevex.reader.view.util;

import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.inter.ParameterCallBack;

import java.util.Map;
import java.util.TreeMap;

/**
 * Signed request parameters: the base parameters every request carries, the caller's own, and an
 * MD5 signature over all of them in key order.
 */
public class MapUtil {

    private static final String[] BASE_KEYS = {"token", "time"};

    /**
     * Returns the sorted map of base parameters and hands the callback the URL template: the base
     * URL, the base parameters and one %s for the signature.
     */
    public static Map<String, String> getSortMap(ParameterCallBack callBack, String baseUrl) {
        Map<String, String> map = new TreeMap<>();
        map.put("token", UrlConstant.TOKEN);
        map.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder url = new StringBuilder(baseUrl);
        for (String key : BASE_KEYS) {
            url.append(key).append('=').append(map.get(key)).append('&');
        }
        callBack.commonUrlParameter(url.append("sign=%s").toString());
        return map;
    }

    public static void putKeyValue(Map<String, String> map, String... keyValues) {
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
    }

    public static String getValueKeyStringMd5(Map<String, String> map, String secret, String path) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        return MD5.md5(text.append(secret).append(path).toString());
    }

    /**
     * The map without the base parameters, which the URL already carries: the body of a POST.
     */
    public static Map<String, String> removeBaseKey(Map<String, String> map) {
        Map<String, String> body = new TreeMap<>(map);
        for (String key : BASE_KEYS) {
            body.remove(key);
        }
        return body;
    }
}

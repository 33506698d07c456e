package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ShareSDK's store of the signed-in identity.
 */
public class PlatformDb {

    private final Map<String, String> values = new HashMap<>();

    void put(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return values.get("userId");
    }

    public String getUserName() {
        return values.get("userName");
    }

    public String getUserGender() {
        return values.get("gender");
    }

    /**
     * Null here, since showUser stores no icon; ShareSDK gives an avatar URL.
     */
    public String getUserIcon() {
        return values.get("icon");
    }

    public String getToken() {
        return values.get("token");
    }
}

package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for a ShareSDK platform: showUser signs in with a local identity for this platform
 * (no third-party service is reached) and reports it to the listener.
 */
public class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return db.getToken() != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.put("token", null);
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Fills in a fixed local identity and calls onComplete at once, unlike ShareSDK, which
     * authorizes through the platform's service and reports asynchronously.
     */
    public void showUser(String account) {
        String id = name.toLowerCase() + "_local_user";
        db.put("userId", id);
        db.put("unionid", id);
        db.put("userName", name + "用户");
        db.put("gender", "m");
        db.put("token", "local-" + id);
        HashMap<String, Object> res = new HashMap<>();
        res.put("id", id);
        res.put("nickname", db.getUserName());
        if (listener != null) {
            listener.onComplete(this, ACTION_USER_INFOR, res);
        }
    }
}

package com.zaldevex.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;

/**
 * The stub server's accounts: registration with a verification code, login by password or by a
 * third-party identity, and the password reset. Passwords are kept as MD5: registration and login
 * send them plain, the reset sends the MD5 of the new one. The SMS service is not rebuilt: codes
 * are written to the server's log.
 */
public class Accounts {

    private final StubServer server;
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    Accounts(StubServer server) {
        this.server = server;
        server.on("/user/login", this::login);
        server.on("/user/checkUsername", p -> user(p.get("username")) == null ? StubServer.ok("用户名可用", new JsonPrimitive(""))
                : StubServer.fail("用户名已存在"));
        server.on("/user/sendVerifyCode", p -> sendCode(p.get("mobile")));
        server.on("/user/sendForgotPwdCode", p -> user(p.get("username")) == null ? StubServer.fail("用户不存在") : sendCode(p.get("username")));
        server.on("/user/register", this::register);
        server.on("/user/forgotPwd", this::forgotPassword);
        server.on("/user/weixinLogin", p -> thirdLogin("weixin", p));
        server.on("/user/qqLogin", p -> thirdLogin("qq", p));
        server.on("/user/weiboLogin", p -> thirdLogin("weibo", p));
        server.on("/user/regHelp", p -> StubServer.ok("ok", server.data.getAsJsonObject("app").get("reg_help")));
    }

    public JsonObject user(String username) {
        for (JsonElement user : server.data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("username").getAsString().equals(username)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject userById(String userid) {
        for (JsonElement user : server.data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("userid").getAsString().equals(userid)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user as the app reads it: without the password and the third-party identity. */
    static JsonObject shown(JsonObject user) {
        JsonObject shown = new JsonObject();
        for (Entry<String, JsonElement> entry : user.entrySet()) {
            if (!entry.getKey().equals("password") && !entry.getKey().equals("openid")) {
                shown.add(entry.getKey(), entry.getValue());
            }
        }
        int read = user.has("messages_read") ? user.get("messages_read").getAsInt() : 0;
        shown.addProperty("msgnum", String.valueOf(Library.list(user, "messages").size() - read));
        return shown;
    }

    static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject sendCode(String to) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(to, code);
        System.out.println("[stub-sms] verification code for " + to + ": " + code);
        return StubServer.ok("验证码已发送", new JsonPrimitive(""));
    }

    /** The code last sent to a number or user name; the tests read it as a person reads the SMS. */
    public String codeFor(String to) {
        return codes.get(to);
    }

    private JsonObject login(Map<String, String> p) {
        JsonObject user = user(p.get("username"));
        if (user == null || !user.has("password") || !user.get("password").getAsString().equals(md5(p.get("password")))) {
            return StubServer.fail("用户名或密码错误");
        }
        return StubServer.ok("登录成功", shown(user));
    }

    private JsonObject register(Map<String, String> p) {
        if (user(p.get("username")) != null) {
            return StubServer.fail("用户名已存在");
        }
        String code = codes.get(p.get("mobile"));
        if (code == null || !code.equals(p.get("code"))) {
            return StubServer.fail("验证码错误");
        }
        codes.remove(p.get("mobile"));
        JsonObject user = newUser(p.get("username"), p.get("sex"));
        user.addProperty("password", md5(p.get("password")));
        user.addProperty("mobile", p.get("mobile"));
        return StubServer.ok("注册成功", shown(user));
    }

    private JsonObject forgotPassword(Map<String, String> p) {
        JsonObject user = user(p.get("username"));
        String code = codes.get(p.get("username"));
        if (user == null || code == null || !code.equals(p.get("code"))) {
            return StubServer.fail("验证码错误");
        }
        codes.remove(p.get("username"));
        user.addProperty("password", p.get("password"));
        return StubServer.ok("密码修改成功", new JsonPrimitive(""));
    }

    private JsonObject thirdLogin(String platform, Map<String, String> p) {
        String openid = platform + ":" + p.get("openid");
        for (JsonElement user : server.data.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            if (u.has("openid") && u.get("openid").getAsString().equals(openid)) {
                return StubServer.ok("登录成功", shown(u));
            }
        }
        JsonObject user = newUser(p.get("nickname"), "0".equals(p.get("sex")) ? "男" : "女");
        user.addProperty("openid", openid);
        return StubServer.ok("登录成功", shown(user));
    }

    private JsonObject newUser(String username, String sex) {
        JsonObject app = server.data.getAsJsonObject("app");
        int userid = app.get("next_userid").getAsInt();
        app.addProperty("next_userid", userid + 1);
        JsonObject user = server.data.getAsJsonObject("new_user").deepCopy();
        user.addProperty("userid", userid);
        user.addProperty("username", username);
        user.addProperty("sex", sex);
        server.data.getAsJsonArray("users").add(user);
        return user;
    }
}

/*
 * Sends account requests (password login, verification code, username check, registration, three
 * third-party logins) and reports each outcome to an ICommonListener. Each method checks the
 * network first and calls netError without sending when NetUtils reports TYPE_NONE. Otherwise
 * MapUtil.getSortMap hands back the URL string through a ParameterCallBack, the method's fields go
 * into the map, the map is signed with getValueKeyStringMd5 and the digest is formatted into the
 * URL. OkHttpClientManager then sends it, and the JSON reply becomes callBackSuccess when its code
 * is "200", or callBackFaile otherwise.
 */
package com.zaldevex.literature.model;

import android.net.Uri;
import com.zaldevex.reader.view.support.NetType;
import com.zaldevex.literature.comstant.Constants;
import com.zaldevex.literature.listener.ICommonListener;
import com.zaldevex.literature.listener.ParameterCallBack;
import com.zaldevex.literature.util.LogUtils;
import com.zaldevex.reader.view.util.MapUtil;
import com.zaldevex.reader.view.util.NetUtils;
import com.zaldevex.reader.view.bean.User;
import com.zaldevex.reader.view.manager.OkHttpClientManager;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserExecuteImpl implements IUserExecute {

    /**
     * One Gson instance, shared by every response callback of this object, turns the reply's data
     * string into a User.
     */
    private Gson gson = new Gson();

    /**
     * Signs username, password and readTime and posts them; on code "200" the data becomes a User
     * and is passed with the caller's loginWay unchanged, so the listener learns which sign-in
     * path produced it.
     */
    @Override
    public void login(String username, String password, String readTime, final int loginWay, final ICommonListener loginListener) {
        NetType netType = NetUtils.checkNet();
        // When offline no request is made and only netError fires; callBackFaile is not called.
        if (netType == NetType.TYPE_NONE){
            loginListener.netError("网络连接错误");
        }else {
            // A one-element array is used because the anonymous ParameterCallBack may not assign a
            // local variable but may set an element of a final array; the URL string lands in
            // loginurl[0].
            final String[] loginurl = {""};
            Map<String, String> loginMap = MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String urlParameter) {
                    loginurl[0] = urlParameter;
                }
            }, "https://api.bookapp.example/user/login?");
            // The fields are added before the digest is computed, so the signed map already
            // includes them.
            MapUtil.putKeyValue(loginMap, "username", username, "password", password, "readTime",readTime);
            String md5Secreate = MapUtil.getValueKeyStringMd5(loginMap, "YOUR_API_SECRET", "user/login");
            // The URL string from the callback serves as a format pattern with the digest as its
            // one argument; this relies on getSortMap having filled loginurl[0], since formatting
            // the initial empty string yields an empty URL.
            loginurl[0] = String.format(loginurl[0], md5Secreate);

            // The request is posted: the digest sits in the URL, and the form parameters come from
            // MapUtil.removeBaseKey applied to the same map.
            OkHttpClientManager.getInstance().postAsyn(loginurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // Transport failures pass on the exception's own message, which is null when
                    // the IOException was created without one.
                    loginListener.callBackFaile(e.getMessage());
                }

                @Override
                public void onResponse(String response) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(response);
                        // JSONObject.get throws JSONException when a key is absent, so a reply
                        // missing data, msg or code ends in the catch below rather than in either
                        // callback.
                        String data = obj.get("data").toString();
                        String msg = obj.get("msg").toString();
                        String code = obj.get("code").toString();
                        // code is compared as text: a numeric 200 in the reply also gives "200"
                        // through toString, while "201" or "500" falls to callBackFaile with the
                        // server's msg.
                        if (code.equals("200")) {
                            User user = gson.fromJson(data, User.class);
                            loginListener.callBackSuccess(user, loginWay);
                        } else {
                            loginListener.callBackFaile(msg);
                        }
                    } catch (JSONException e) {
                        // A reply that is not JSON, or lacks a key, is reported with a fixed
                        // message instead of the server's msg.
                        loginListener.callBackFaile("网络连接失败");
                        e.printStackTrace();
                    }

                }
            },MapUtil.removeBaseKey(loginMap));

        }
    }

    /**
     * Signs the mobile number and posts it; on code "200" the listener receives an empty string
     * instead of the reply's data.
     */
    @Override
    public void getVerfiyCode(String phoneUnm, final ICommonListener registerVerifyCode) {
        NetType netType = NetUtils.checkNet();
        if (netType == NetType.TYPE_NONE){
            registerVerifyCode.netError("网络连接错误");
        }else {
            final String[] checkurl = {""};
            Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String urlParameter) {
                    checkurl[0] = urlParameter;
                }
            }, "https://api.bookapp.example/user/sendVerifyCode?");
            MapUtil.putKeyValue(checkMap, "mobile", phoneUnm);
            String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_API_SECRET", "user/sendVerifyCode");
            checkurl[0] = String.format(checkurl[0], md5Secreate);

            OkHttpClientManager.getInstance().postAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    registerVerifyCode.callBackFaile(e.getMessage());
                }

                @Override
                public void onResponse(String response) {
                    // The raw reply is logged before parsing, so it is recorded even when it is
                    // not valid JSON.
                    LogUtils.info("resposeVerify:" + response);
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(response);
                        String data = obj.get("data").toString();
                        String msg = obj.get("msg").toString();
                        String code = obj.get("code").toString();
                        if (code.equals("200")) {
                            registerVerifyCode.callBackSuccess("");
                        } else {
                            registerVerifyCode.callBackFaile(msg);
                        }
                    } catch (JSONException e) {
                        // Parse errors report a fixed message here, apart from the transport path,
                        // which passes the IOException message.
                        registerVerifyCode.callBackFaile("发送失败");
                        e.printStackTrace();
                    }

                }
            }, MapUtil.removeBaseKey(checkMap));

        }
    }

    /**
     * Unlike the other methods this one uses a GET, so the username travels in the URL; on code
     * "200" the reply's data string itself goes to callBackSuccess.
     */
    @Override
    public void checkUserNmae(String username, final ICommonListener checkUser) {

        NetType netType = NetUtils.checkNet();
        if (netType == NetType.TYPE_NONE){
            checkUser.netError("网络连接错误");
        }else {
            final String[] checkurl = {""};
            Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String urlParameter) {
                    checkurl[0] = urlParameter;
                }
            }, "https://api.bookapp.example/user/checkUsername?");
            MapUtil.putKeyValue(checkMap, "username", username);

            String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_API_SECRET", "user/checkUsername");
            // getAsyn takes no parameter map, so username is both signed inside the map and
            // appended here; Uri.encode escapes it, so "a b" is appended as "&username=a%20b".
            checkurl[0] = String.format(checkurl[0], md5Secreate) + "&username=" + Uri.encode(username);

            OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    checkUser.callBackFaile(e.getMessage());
                }

                @Override
                public void onResponse(String response) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(response);
                        String data = obj.get("data").toString();
                        String msg = obj.get("msg").toString();
                        String code = obj.get("code").toString();
                        if (code.equals("200")) {
                            checkUser.callBackSuccess(data);
                        } else {
                            checkUser.callBackFaile(msg);
                        }
                    } catch (JSONException e) {
                        // A reply that cannot be parsed reports an empty message.
                        checkUser.callBackFaile("");
                        e.printStackTrace();
                    }

                }
            });
        }

    }

    /**
     * Signs and posts username, password, mobile, code, sex and ip; loginType is neither signed
     * nor sent, only handed back with the resulting User on code "200".
     */
    @Override
    public void register(String username, String password, String mobile, String code, String sex, String ip, final int loginType, final ICommonListener registerListener) {
        NetType netType = NetUtils.checkNet();
        if (netType == NetType.TYPE_NONE){
            registerListener.netError("网络连接错误");
        }else {
            final String[] registerUrl = {""};
            Map<String, String> registerMap = MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String s) {
                    registerUrl[0] = s;
                }
            }, "https://api.bookapp.example/user/register?");

            MapUtil.putKeyValue(registerMap,"username", username, "password", password,
                    "mobile", mobile, "code", code, "sex", sex, "ip", ip);

            String md5Secreate = MapUtil.getValueKeyStringMd5(registerMap, "YOUR_API_SECRET", "user/register");
            registerUrl[0] = String.format(registerUrl[0], md5Secreate);

            OkHttpClientManager.getInstance().postAsyn(registerUrl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    registerListener.callBackFaile(e.getMessage());
                }
                @Override
                public void onResponse(String response) {
                    LogUtils.info("registerResponse:" + response);
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(response);
                        String data = obj.get("data").toString();
                        String msg = obj.get("msg").toString();
                        // This local code shadows the method's code parameter; from here on code
                        // means the reply's status, and the parameter was already placed in the
                        // map by putKeyValue.
                        String code = obj.get("code").toString();
                        if (code.equals("200")) {
                            User user = gson.fromJson(data, User.class);
                            registerListener.callBackSuccess(user,loginType);
                        } else {
                            registerListener.callBackFaile(msg);
                        }
                    } catch (JSONException e) {
                        registerListener.callBackFaile("注册失败");
                        e.printStackTrace();
                    }

                }
            },MapUtil.removeBaseKey(registerMap));
        }
    }

    /**
     * Signs and posts the third-party profile (openid, nickname, logo, sex, readTime, unionid) to
     * the weixinLogin path and, on "200", reports the User with the fixed Constants.LOGIN_WEICHAT
     * instead of a caller-supplied login type.
     */
    @Override
    public void loginWeixin(String openId, String nickname, String logo, String sex, String readTime, String unionid, final ICommonListener iCommonListener) {
        NetType netType = NetUtils.checkNet();
        if (netType == NetType.TYPE_NONE){
            iCommonListener.netError("网络连接错误");
        }else {
            final String[] registerUrl = {""};
            Map<String, String> registerMap = MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String s) {
                    registerUrl[0] = s;
                }
            }, "https://api.bookapp.example/user/weixinLogin?");

            // The map keys, such as "openid", are what gets signed and posted; the Java parameter
            // names do not reach the request.
            MapUtil.putKeyValue(registerMap,"openid", openId, "nickname", nickname,
                    "logo", logo, "sex", sex, "readTime", readTime,"unionid",unionid);

            String md5Secreate = MapUtil.getValueKeyStringMd5(registerMap, "YOUR_API_SECRET", "user/weixinLogin");
            registerUrl[0] = String.format(registerUrl[0], md5Secreate);

            OkHttpClientManager.getInstance().postAsyn(registerUrl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    iCommonListener.callBackFaile(e.getMessage());
                }
                @Override
                public void onResponse(String response) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(response);
                        String data = obj.get("data").toString();
                        String msg = obj.get("msg").toString();
                        String code = obj.get("code").toString();
                        if (code.equals("200")) {
                            User user = gson.fromJson(data, User.class);
                            iCommonListener.callBackSuccess(user, Constants.LOGIN_WEICHAT);
                        } else {
                            iCommonListener.callBackFaile(msg);
                        }
                    } catch (JSONException e) {
                        // Unlike login, a parse error here reports an empty message.
                        iCommonListener.callBackFaile("");
                        e.printStackTrace();
                    }

                }
            },MapUtil.removeBaseKey(registerMap));
        }
    }

    /**
     * Same flow as loginWeixin against the qqLogin path; the token argument is sent under the key
     * "access_token", there is no unionid, and success carries Constants.LOGIN_QQ.
     */
    @Override
    public void loginQq(String openId, String nickname, String logo, String sex, String readTime, String token, final ICommonListener iCommonListener) {
        NetType netType = NetUtils.checkNet();
        if (netType == NetType.TYPE_NONE){
            iCommonListener.netError("网络连接错误");
        }else {
            final String[] registerUrl = {""};
            Map<String, String> registerMap = MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String s) {
                    registerUrl[0] = s;
                }
            }, "https://api.bookapp.example/user/qqLogin?");

            MapUtil.putKeyValue(registerMap,"openid", openId, "nickname", nickname,
                    "logo", logo, "sex", sex, "readTime", readTime,"access_token",token);

            String md5Secreate = MapUtil.getValueKeyStringMd5(registerMap, "YOUR_API_SECRET", "user/qqLogin");
            registerUrl[0] = String.format(registerUrl[0], md5Secreate);

            OkHttpClientManager.getInstance().postAsyn(registerUrl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    iCommonListener.callBackFaile(e.getMessage());
                }
                @Override
                public void onResponse(String response) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(response);
                        String data = obj.get("data").toString();
                        String msg = obj.get("msg").toString();
                        String code = obj.get("code").toString();
                        if (code.equals("200")) {
                            User user = gson.fromJson(data, User.class);
                            iCommonListener.callBackSuccess(user, Constants.LOGIN_QQ);
                        } else {
                            iCommonListener.callBackFaile(msg);
                        }
                    } catch (JSONException e) {
                        // Parse errors reuse the wording of the no-network message, so the
                        // listener sees the same text through callBackFaile here and through
                        // netError when offline.
                        iCommonListener.callBackFaile("网络连接错误");
                        e.printStackTrace();
                    }

                }
            },MapUtil.removeBaseKey(registerMap));
        }
    }

    /**
     * Same flow as loginQq against the weiboLogin path, with only openid, nickname, logo, sex and
     * readTime signed and no token; success carries Constants.LOGIN_SINA.
     */
    @Override
    public void sinaLogin(String openId, String nickname, String logo, String sex, String readTime, final ICommonListener iCommonListener) {
        NetType netType = NetUtils.checkNet();
        if (netType == NetType.TYPE_NONE){
            iCommonListener.netError("网络连接错误");
        }else {
            final String[] registerUrl = {""};
            Map<String, String> registerMap = MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String s) {
                    registerUrl[0] = s;
                }
            }, "https://api.bookapp.example/user/weiboLogin?");

            MapUtil.putKeyValue(registerMap,"openid", openId, "nickname", nickname,
                    "logo", logo, "sex", sex, "readTime", readTime);

            // Each method passes getValueKeyStringMd5 the same endpoint path that appears in its
            // URL, here user/weiboLogin.
            String md5Secreate = MapUtil.getValueKeyStringMd5(registerMap, "YOUR_API_SECRET", "user/weiboLogin");
            registerUrl[0] = String.format(registerUrl[0], md5Secreate);

            OkHttpClientManager.getInstance().postAsyn(registerUrl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    iCommonListener.callBackFaile(e.getMessage());
                }
                @Override
                public void onResponse(String response) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(response);
                        String data = obj.get("data").toString();
                        String msg = obj.get("msg").toString();
                        String code = obj.get("code").toString();
                        if (code.equals("200")) {
                            User user = gson.fromJson(data, User.class);
                            iCommonListener.callBackSuccess(user, Constants.LOGIN_SINA);
                        } else {
                            iCommonListener.callBackFaile(msg);
                        }
                    } catch (JSONException e) {
                        iCommonListener.callBackFaile("网络连接错误");
                        e.printStackTrace();
                    }

                }
            },MapUtil.removeBaseKey(registerMap));
        }
    }
}

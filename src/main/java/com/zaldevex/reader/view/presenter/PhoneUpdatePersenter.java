/*
 * Sends two signed POST requests to the reader API. One asks for a bind-phone code for a mobile
 * number and user. The other binds the number using that code, an optional country and an optional
 * invitation code. Both build a sorted parameter map through MapUtil, sign it with the key and
 * endpoint path, and format the signature into the common URL before appending the parameters.
 * They then post, passing the map through removeBaseKey as the last argument. Outcomes go to the
 * PhoneUpdateView given to the constructor, except a non-200 bind reply, which only shows a toast.
 */
package com.zaldevex.reader.view.presenter;

import android.text.TextUtils;

import com.zaldevex.reader.view.inter.ParameterCallBack;
import com.zaldevex.reader.view.inter.PhoneUpdateView;
import com.zaldevex.reader.view.manager.OkHttpClientManager;
import com.zaldevex.reader.view.support.NetType;
import com.zaldevex.reader.view.util.MapUtil;
import com.zaldevex.reader.view.util.NetUtils;
import com.zaldevex.reader.view.util.ToastUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneUpdatePersenter {
    private PhoneUpdateView phoneUpdateView;

    public PhoneUpdatePersenter(PhoneUpdateView phoneUpdateView) {
        this.phoneUpdateView = phoneUpdateView;
    }

    /**
     * 绑定电话
     *
     * @param phoneUnm
     * @param code
     * @param country
     * @param invitationcode
     * @param userid
     */
    public void getbindUserPhone(String phoneUnm, String code, String country, final String invitationcode, int userid) {
        NetType netWork = NetUtils.checkNet();
        if (netWork == NetType.TYPE_NONE) {
            // With no network the view gets the message through Error, not a toast, and no request
            // is sent.
            phoneUpdateView.Error("天呐！网络不给力，检查网络重试~");
        } else {
            final String[] checkurl = {""};
            Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String commonUrl) {
                    checkurl[0] = commonUrl;
                }
            }, "https://api.reader.example/user/bindUserPhone?");
            // country is signed only when non-empty. The URL branch below makes the same choice,
            // so the query matches the map.
            if (!TextUtils.isEmpty(country)) {
                MapUtil.putKeyValue(checkMap, "mobile", phoneUnm, "userid", userid + "", "code", code, "country", country);
            } else {
                MapUtil.putKeyValue(checkMap, "mobile", phoneUnm, "userid", userid + "", "code", code);
            }
            if (!TextUtils.isEmpty(invitationcode)) {
                // invitationcode is signed and stays in the map passed to postAsyn, but unlike the
                // other parameters it is not appended to the URL.
                MapUtil.putKeyValue(checkMap, "invitationcode", invitationcode);
            }
            String key = "YOUR_SIGN_KEY";
            String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, key, "user/bindUserPhone");
            if (!TextUtils.isEmpty(country)) {
                checkurl[0] = String.format(checkurl[0], md5Secreate) + "&mobile=" + phoneUnm + "&userid=" + userid + "&code=" + code + "&country=" + country;
            } else {
                checkurl[0] = String.format(checkurl[0], md5Secreate) + "&mobile=" + phoneUnm + "&userid=" + userid + "&code=" + code;
            }
            // postAsyn is called statically, and the map, after removeBaseKey, goes in as its last
            // argument.
            OkHttpClientManager.postAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // A transport failure reports an empty message to Error.
                    phoneUpdateView.Error("");
                }

                @Override
                public void onResponse(String data) {
                    try {
                        JSONObject obj = new JSONObject(data);
                        // get throws JSONException when "msg" or "code" is absent, and the catch
                        // turns that into Error("发送失败").
                        String msg = obj.get("msg").toString();
                        String type = obj.get("code").toString();
                        if (type.equals("200")) {
                            // On a 200 reply the view receives the server's message text.
                            phoneUpdateView.bindUserPhone(msg);
                        } else {
                            // Any other code shows the message as a toast only. The view is not
                            // told of the failure.
                            ToastUtils.showSingleToast(msg);
                        }
                    } catch (JSONException e) {
                        phoneUpdateView.Error("发送失败");
                        e.printStackTrace();
                    }

                }
            }, MapUtil.removeBaseKey(checkMap));
        }
    }

    public void getVerfiyCode(String phoneUnm, int userid) {
        NetType netWork = NetUtils.checkNet();
        if (netWork == NetType.TYPE_NONE) {
            phoneUpdateView.Error("天呐！网络不给力，检查网络重试~");
        } else {
            final String[] checkurl = {""};
            Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String commonUrl) {
                    checkurl[0] = commonUrl;
                }
            }, "https://api.reader.example/user/sendBindPhoneCode?");
            // Only mobile and userid are signed here; no code, country or invitation code is
            // involved at this step.
            MapUtil.putKeyValue(checkMap, "mobile", phoneUnm, "userid", userid + "");
            String key = "YOUR_SIGN_KEY";
            String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, key, "user/sendBindPhoneCode");
            checkurl[0] = String.format(checkurl[0], md5Secreate) + "&mobile=" + phoneUnm + "&userid=" + userid;
            OkHttpClientManager.postAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // The IOException's message may be null and is passed on as it is.
                    phoneUpdateView.sendBindPhoneCodeFul(e.getMessage());
                }

                @Override
                public void onResponse(String data) {
                    try {
                        JSONObject obj = new JSONObject(data);
                        String msg = obj.get("msg").toString();
                        String type = obj.get("code").toString();
                        if (type.equals("200")) {
                            // Success passes an empty string, so the server's msg is not
                            // forwarded.
                            phoneUpdateView.sendBindPhoneCodeSuc("");
                        } else {
                            phoneUpdateView.sendBindPhoneCodeFul(msg);
                        }
                    } catch (JSONException e) {
                        // A reply that is not JSON, or lacks "msg" or "code", reaches the view as
                        // a failure with a fixed text.
                        phoneUpdateView.sendBindPhoneCodeFul("发送失败");
                        e.printStackTrace();
                    }

                }
            }, MapUtil.removeBaseKey(checkMap));
        }
    }

}

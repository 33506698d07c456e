/*
 * Fetches the loading info with a signed GET and hands the result to an ILoadingView. The channel
 * from ChannelUtil is always signed and sent, and a userid is added when a user exists in
 * CommonApp.user or in the UserTable. A "200" reply becomes a LoadingBean with any book coupon
 * attached, "505" goes to getFiveCome and other codes go to failure. With no network only netError
 * fires and nothing is sent.
 */
package com.zaldevex.literature.model;

import android.util.Log;

import com.zaldevex.literature.bean.Coupons;
import com.zaldevex.literature.bean.LoadingBean;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.reader.view.support.NetType;
import com.zaldevex.literature.listener.ILoadingView;
import com.zaldevex.literature.listener.ParameterCallBack;
import com.zaldevex.literature.util.ChannelUtil;
import com.zaldevex.reader.view.util.MapUtil;
import com.zaldevex.reader.view.util.NetUtils;
import com.zaldevex.reader.view.base.AppBean;
import com.zaldevex.reader.view.db.UserTable;
import com.zaldevex.reader.view.manager.OkHttpClientManager;
import com.zaldevex.reader.view.util.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadingExecuteImpl implements ILoadingExecute {

    private Gson gson = new Gson();

    @Override
    public void getLoadingInfo(ILoadingView iLoadingView, UserTable userTable) {
        // The stored "channel_source" entry is cleared even when offline; the channel is written
        // back under AppBean.CHANNEL_SOURCE only on the online path.
        SharedPreferencesUtil.getInstance().remove("channel_source");
        NetType netType = NetUtils.checkNet();
        if (netType == NetType.TYPE_NONE){
            iLoadingView.netError("网络连接错误");
        }else {
            // A one-element array lets the anonymous ParameterCallBack store the URL string it
            // receives from getSortMap.
            final String[] checkurl = {""};
            Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String urlParameter) {
                    checkurl[0] = urlParameter;
                }
            }, "https://api.bookapp.example/function/init?");

            String channel_source = ChannelUtil.getChannel(CommonApp.getInstance().getApplicationContext());
            SharedPreferencesUtil.getInstance().putString(AppBean.CHANNEL_SOURCE,channel_source);

            int userid = 0;

            // getAsyn sends no parameter map, so in each branch the fields put into checkMap for
            // signing are the same ones appended to the URL.
            if (CommonApp.user == null && userTable.getUserFromDb() == null){
                MapUtil.putKeyValue(checkMap, "channel_source", channel_source);
                String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_API_SECRET", "function/init");
                checkurl[0] = String.format(checkurl[0], md5Secreate) + "&channel_source=" + channel_source;
            }else {
                // The in-memory user takes precedence over the one read from the UserTable.
                if (CommonApp.user != null) {
                    userid = CommonApp.user.getUserid();
                } else if (userTable.getUserFromDb() != null) {
                    userid = userTable.getUserFromDb().getUserid();
                }
                MapUtil.putKeyValue(checkMap, "userid", "" + userid, "channel_source", channel_source);
                String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_API_SECRET", "function/init");
                // Example: userid 42 and channel abc give the formatted URL followed by
                // "&userid=42&channel_source=abc", with both values appended unescaped.
                checkurl[0] = String.format(checkurl[0], md5Secreate) + "&userid=" + userid + "&channel_source=" + channel_source;
            }

            OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // A transport failure goes to failure with the network-error text; netError is
                    // used only by the offline check above.
                    iLoadingView.failure("网络连接错误");
                }

                @Override
                public void onResponse(String response) {
                    Log.d("xxlavd==", response);
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(response);
                        // optString gives "" for a missing data key, while get throws
                        // JSONException for a missing msg or code; an empty data on code "200"
                        // then fails in new JSONObject and ends in the catch.
                        String data = obj.optString("data");
                        String msg = obj.get("msg").toString();
                        String code = obj.get("code").toString();
                        if (code.equals("200")) {
                            JSONObject obj_coupon = new JSONObject(data);
                            LoadingBean loadingBean = gson.fromJson(data, LoadingBean.class);
                            // data is read twice: Gson fills the LoadingBean, and a JSONObject
                            // view pulls book_coupon as text; getString throws when that key is
                            // missing, so such a "200" reply ends as failure("").
                            String book_coupon = obj_coupon.getString("book_coupon");
                            if (!book_coupon.equals("")) {
                                Coupons coupons = gson.fromJson(book_coupon, Coupons.class);
                                loadingBean.setCoupon(coupons);
                            }
                            iLoadingView.getLoadingInfo(loadingBean);
                        } else if (code.equals("505")){
                            iLoadingView.getFiveCome(msg);
                        } else {
                            iLoadingView.failure(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        iLoadingView.failure("");
                    }

                }
            });

        }
    }
}

/*
 * Sends signed GET requests to the reader API for three jobs: adding one read to a book,
 * refreshing the shared ReaderApplication.user profile, and fetching activity tasks that open
 * DialogsFirstActivity when any come back. Each method follows one pattern. MapUtil.getSortMap
 * returns a parameter map and hands back the common URL through a ParameterCallBack. The request
 * parameters go into that map, and getValueKeyStringMd5 signs it with the key and the endpoint
 * path. The signature is then formatted into the common URL, and the same parameters are appended
 * as query text. Responses arrive through OkHttpClientManager callbacks, and every parse uses the
 * single Gson field.
 */
package com.zaldevex.reader.view.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.zaldevex.reader.view.activity.DialogsFirstActivity;
import com.zaldevex.reader.view.app.ReaderApplication;
import com.zaldevex.reader.view.base.ThreadManager;
import com.zaldevex.reader.view.bean.ActivityTaskBean;
import com.zaldevex.reader.view.bean.MyInfo;
import com.zaldevex.reader.view.inter.ParameterCallBack;
import com.zaldevex.reader.view.manager.OkHttpClientManager;
import com.zaldevex.reader.view.support.NetType;
import com.zaldevex.reader.view.util.MapUtil;
import com.zaldevex.reader.view.util.NetUtils;
import com.zaldevex.reader.view.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * Holds no view. Results either land in the global user object or start an activity directly.
 */
public class BaseAppPresenter {
    private Gson gson = new Gson();

    /**
     * 图书加阅读量
     *
     * @param bookId
     */
    public void addCounter(final String bookId) {
        // The JSON maps the book id to the count "1". For bookId "42" it is {"42":"1"}, and this
        // raw text is what goes into the signed map.
        String json = "{\"" + bookId + "\":\"1\"}";
        // Only the copy placed in the URL is percent-encoded, so {"42":"1"} becomes
        // %7B%2242%22%3A%221%22%7D in the query while the signature covers the unencoded form.
        String data = URLEncoder.encode(json);
        NetType netWork = NetUtils.checkNet();
        // With no network, no request is built and only a toast is shown.
        if (netWork == NetType.TYPE_NONE) {
            ToastUtils.showSingleToast("天呐！网络不给力，检查网络重试~");
        } else {
            // The one-element array lets the anonymous callback below write the common URL back
            // into this method's scope.
            final String[] checkurl = {""};
            Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String commonUrl) {
                    checkurl[0] = commonUrl;
                }
            }, "https://api.reader.example/function/addCounter?");
            MapUtil.putKeyValue(checkMap, "data", json);
            String key = "YOUR_SIGN_KEY";
            // The path string passed here names the same API function as the base URL above. The
            // signature is computed over the sorted map together with that path.
            String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, key, "function/addCounter");
            // The stored common URL is used as a format pattern with the signature as its
            // argument. The appended parameters then repeat what was put in the map.
            checkurl[0] = String.format(checkurl[0], md5Secreate) + "&data=" + data;
            OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {

                }

                @Override
                public void onResponse(String response) {

                }
            });
        }
    }

    /**
     * 获取我的信息
     */
    public void getMyInfo(String userId) {
        if (gson == null) {
            gson = new Gson();
        }
        final String[] checkurl = {""};
        Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
            @Override
            public void commonUrlParameter(String commonUrl) {
                checkurl[0] = commonUrl;
            }
        }, "https://api.reader.example/my/getMyInfo?");
        MapUtil.putKeyValue(checkMap, "userid", userId);
        String key = "YOUR_SIGN_KEY";
        String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, key, "my/getMyInfo");
        checkurl[0] = String.format(checkurl[0], md5Secreate) + "&userid=" + userId;
        // No network check precedes this request. A transport failure changes nothing, so the
        // cached user fields keep their old values.
        OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(final String response) {
                // Parsing and the user updates run in the Runnable handed to ThreadManager's
                // ExecutorServiceThread, not directly inside the HTTP callback.
                ThreadManager.getInstance().ExecutorServiceThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // getString throws if "code" or "data" is missing. The catch below
                            // then only prints the trace, and no user field changes.
                            String code = obj.getString("code");
                            String datas = obj.getString("data");
                            // The code is compared as text, so only the exact string "200" applies
                            // the update.
                            if (code.equals("200")) {
                                // The "data" value is itself JSON text, which Gson maps onto
                                // MyInfo.
                                MyInfo myInfo = gson.fromJson(datas, MyInfo.class);
                                // Only the thirteen fields set here are copied into the shared
                                // ReaderApplication.user. Its other fields, such as the user id,
                                // keep their values.
                                ReaderApplication.user.setRemain(myInfo.getRemain());
                                ReaderApplication.user.setRemain2(myInfo.getRemain2());
                                ReaderApplication.user.setVip_level(myInfo.getVip_level());
                                ReaderApplication.user.setIs_year_payment(myInfo.getIs_year_payment());
                                ReaderApplication.user.setBadge(myInfo.getBadge());
                                ReaderApplication.user.setReadTime(myInfo.getReadTime());
                                ReaderApplication.user.setLevel(myInfo.getLevel());
                                ReaderApplication.user.setMsgnum(myInfo.getMsgnum());
                                ReaderApplication.user.setWeekReadTime(myInfo.getWeekReadTime());
                                ReaderApplication.user.setDiamond(myInfo.getDiamond());
                                ReaderApplication.user.setRecommendedVotes(myInfo.getRecommendedVotes());
                                ReaderApplication.user.setInviteCode(myInfo.getInviteCode());
                                ReaderApplication.user.setIs_sign(myInfo.getIs_sign());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
    /*********************************************************************获取活动任务*****************************************************************************/

    /**
     * 获取活动
     */
    public void getActivity(String type) {
        NetType netWork = NetUtils.checkNet();
        if (netWork == NetType.TYPE_NONE) {
            ToastUtils.showSingleToast("天呐！网络不给力，检查网络重试~");
        } else {
            final String[] checkurl = {""};
            Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String commonUrl) {
                    checkurl[0] = commonUrl;
                }
            }, "https://api.reader.example/activity/getActivity?");
            // Both the type and the current user's id are signed. Concatenating the id with ""
            // turns it into its text form, so an id of 7 becomes "7".
            MapUtil.putKeyValue(checkMap, "type", type, "userid", ReaderApplication.user.getUserid() + "");
            String key = "YOUR_SIGN_KEY";
            String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, key, "activity/getActivity");
            // The same type and user id are appended to the query in the same order they went into
            // the map.
            checkurl[0] = String.format(checkurl[0], md5Secreate) + "&type=" + type + "&userid=" + ReaderApplication.user.getUserid();
            OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        // Unlike getMyInfo, the whole body is parsed by Gson here, and the code is
                        // compared as a number rather than as text.
                        ActivityTaskBean baseResponse = gson.fromJson(response, ActivityTaskBean.class);
                        if (baseResponse.getCode() == 200) {
                            List<ActivityTaskBean.DataBean> dataBean = baseResponse.getData();
                            // An empty task list opens nothing. A null list throws here and is
                            // caught below.
                            if (dataBean.size() > 0) {
                                // The dialog is started from whichever activity ReaderApplication
                                // reports as current when the response arrives.
                                Intent intent = new Intent(ReaderApplication.getCurrentActivity(), DialogsFirstActivity.class);
                                Bundle bundle = new Bundle();
                                // The list travels under "dataBean" inside a Bundle, which is
                                // stored as the "bundle" extra, so the receiver must unpack both
                                // keys. The cast works only if the list's runtime class is
                                // Serializable; otherwise the exception lands in the catch.
                                bundle.putSerializable("dataBean", (Serializable) dataBean);
                                intent.putExtra("bundle", bundle);
                                ReaderApplication.getCurrentActivity().startActivity(intent);
                            }
                        }
                    } catch (Exception e) {
                        // Any parse or launch failure is only printed, and the user sees nothing.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

}

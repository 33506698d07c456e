/*
 * Fetches two BookRollBean data lists from a signed HTTP API and passes them to a
 * BookRollListener. Both methods share one flow: check connectivity, obtain a url template from
 * MapUtil.getSortMap through a ParameterCallBack, put the query pairs into the returned map,
 * derive a sign from it with MapUtil.getValueKeyStringMd5, then format the sign into the template
 * and append the same pairs. The request goes through OkHttpClientManager.getAsyn, and one Gson
 * instance parses each reply. Only replies with code 200 reach the listener; every other outcome
 * ends in a toast.
 */
package com.zaldevex.literature.model;

import com.zaldevex.literature.bean.BookRollBean;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.reader.view.support.NetType;
import com.zaldevex.literature.intel.BookRollListener;
import com.zaldevex.literature.listener.ParameterCallBack;
import com.zaldevex.reader.view.util.MapUtil;
import com.zaldevex.reader.view.util.NetUtils;
import com.zaldevex.reader.view.manager.OkHttpClientManager;
import com.zaldevex.reader.view.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 存放逻辑
 */

public class BookRollExecuteImpl implements BookRollExecute {


    /**
     * Reused by both response handlers; each parses into BookRollBean.
     */
    private Gson gson=new Gson();
    @Override
    public void getBookRoll(String isConvert, final BookRollListener bookRollListener) {

        // With no network only a toast appears and the listener is never called.
        NetType netType = NetUtils.checkNet();
        if (netType==NetType.TYPE_NONE){
            ToastUtils.showSingleToast("天呐！网络不给力，检查网络重试~..");
        }else {
            /**根据参数返回域名和地址*/
            final String[] checkurl = {""};
            // The template arrives through the callback and is kept in a one-element array, since
            // an anonymous class can only capture effectively final locals.
            Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String url) {
                    checkurl[0] = url;
                }
            }, "https://api.reader.example/my/getMyXsbList?");//地址
            // Keys and values alternate in these arguments; the same pairs must be appended to the URL
            // below.
            MapUtil.putKeyValue(checkMap,
                    "userid", CommonApp.user.getUserid()+"","is_expire",isConvert,"count_source","bookshelfexchange");//添加参数返回sign校验参数
            // The sign is derived from the pairs just put into the map, the secret and this path
            // string.
            String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_SIGN_SECRET", "my/getMyXsbList");
            // With isConvert "1" the tail reads
            // &userid=<id>&is_expire=1&count_source=bookshelfexchange; values are appended without
            // URL encoding.
            checkurl[0] = String.format(checkurl[0], md5Secreate) +"&"+ "userid"+"="+ CommonApp.user.getUserid()+"&"+"is_expire"+"="+isConvert+"&"+"count_source"+"="+"bookshelfexchange";

            OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // Transport failures only toast; the listener gets no call.
                    ToastUtils.showSingleToast("获取内容失败..");
                }
                @Override
                public void onResponse(String response)  {
                    // Only code 200 reaches the listener; any other code shows the server msg
                    // instead, and an empty or unreadable body the failure toast.
                    try {
                    BookRollBean bookRollBean = gson.fromJson(response, BookRollBean.class);
                    if (bookRollBean.getCode()==200){
                        List<BookRollBean.DataBean> data = bookRollBean.getData();
                        // The call sits inside the try, so an exception thrown by the listener
                        // also ends in the failure toast.
                        bookRollListener.getBookRoll(data);
                    }
                    else {
                        ToastUtils.showSingleToast(bookRollBean.getMsg());
                    }
                    } catch (Exception e) {
                        ToastUtils.showSingleToast("获取内容失败..");
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void getXsbByCode(String code, final BookRollListener bookRollListener) {
        // Same flow as getBookRoll, but the signed pairs are userid and code.
        NetType netType = NetUtils.checkNet();
        if (netType==NetType.TYPE_NONE){
            ToastUtils.showSingleToast("天呐！网络不给力，检查网络重试~..");
        }else {
            /**根据参数返回域名和地址*/
            final String[] checkurl = {""};
            Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String url) {
                    checkurl[0] = url;
                }
            }, "https://api.reader.example/activity/getXsbByCode?");//地址
            MapUtil.putKeyValue(checkMap,
                    "userid", CommonApp.user.getUserid()+"","code",code);//添加参数返回sign校验参数
            String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_SIGN_SECRET", "activity/getXsbByCode");
            // The code is appended exactly as passed, with no URL encoding, and must match the
            // value signed above.
            checkurl[0] = String.format(checkurl[0], md5Secreate) +"&"+ "userid"+"="+ CommonApp.user.getUserid()+"&"+"code"+"="+code+"";

            OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    ToastUtils.showSingleToast("网络请求失败..");
                }
                @Override
                public void onResponse(String response) {

                    try {
                        BookRollBean bookRollBean = gson.fromJson(response, BookRollBean.class);
                        if (bookRollBean.getCode()==200){
                            List<BookRollBean.DataBean> data = bookRollBean.getData();
                            // Success goes to the listener's getXsbByCode, not getBookRoll.
                            bookRollListener.getXsbByCode(data);
                        }
                        else {
                            ToastUtils.showSingleToast(bookRollBean.getMsg());
                        }
                    } catch (Exception e) {
                        // Any exception in this block, including one from the listener, shows the
                        // wrong-code toast rather than a generic one.
                        ToastUtils.showSingleToast("兑换码错误!");
                        e.printStackTrace();
                    }

                }
            });
        }
    }
}

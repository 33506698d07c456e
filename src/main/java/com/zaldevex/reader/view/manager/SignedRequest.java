package com.zaldevex.reader.view.manager;

import android.net.Uri;

import com.zaldevex.reader.view.inter.ParameterCallBack;
import com.zaldevex.reader.view.support.NetType;
import com.zaldevex.reader.view.util.MapUtil;
import com.zaldevex.reader.view.util.NetUtils;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

/**
 * A signed request as the presenters make it (MapUtil's parameters and signature, sent through
 * OkHttpClientManager), its answer split into code, msg and data.
 */
public class SignedRequest {

    public static final String SECRET = "YOUR_API_SECRET";

    public static abstract class Answer {

        /** data is the answer's "data" as text; msg its message. */
        public abstract void success(String data, String msg);

        public abstract void failure(String msg);

        /** No network: by default the same as a failure. */
        public void netError(String msg) {
            failure(msg);
        }
    }

    /** GET url?<signed query>&key=value..., where url is an endpoint of UrlConstant. */
    public static void get(String url, Answer answer, String... keyValues) {
        send(url, false, answer, keyValues);
    }

    /** POST of the parameters as a form to the signed url. */
    public static void post(String url, Answer answer, String... keyValues) {
        send(url, true, answer, keyValues);
    }

    private static void send(String url, boolean post, final Answer answer, String... keyValues) {
        if (NetUtils.checkNet() == NetType.TYPE_NONE) {
            answer.netError("网络连接错误");
            return;
        }
        final String[] template = {""};
        Map<String, String> map = MapUtil.getSortMap(new ParameterCallBack() {
            @Override
            public void commonUrlParameter(String commonUrl) {
                template[0] = commonUrl;
            }
        }, url);
        MapUtil.putKeyValue(map, keyValues);
        String path = url.replaceFirst("^\\w+://[^/]+/", "").replace("?", "");
        StringBuilder target = new StringBuilder(String.format(template[0], MapUtil.getValueKeyStringMd5(map, SECRET, path)));
        OkHttpClientManager.StringCallback callback = new OkHttpClientManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                answer.failure("网络连接错误");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if ("200".equals(obj.get("code").toString())) {
                        answer.success(obj.get("data").toString(), obj.optString("msg"));
                    } else {
                        answer.failure(obj.optString("msg"));
                    }
                } catch (Exception e) {
                    answer.failure("数据解析错误");
                }
            }
        };
        if (post) {
            OkHttpClientManager.postAsyn(target.toString(), callback, MapUtil.removeBaseKey(map));
        } else {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                target.append('&').append(keyValues[i]).append('=').append(Uri.encode(keyValues[i + 1]));
            }
            OkHttpClientManager.getInstance().getAsyn(target.toString(), callback);
        }
    }
}

/*
 * When a network is available, builds a URL for the task-completion endpoint and sends an
 * asynchronous GET whose response is discarded. MapUtil.getSortMap returns the base parameters and
 * passes an encoded URL template to its callback. If a user is logged in, the caller's entries are
 * added to the map, an MD5 signature is made from the map, a fixed key string and the token, and
 * the URL gets userid and the caller's entries appended.
 */
package com.zaldevex.reader.view.util;

import com.zaldevex.reader.view.app.ReaderApplication;
import com.zaldevex.reader.view.inter.ParameterCallBack;
import com.zaldevex.reader.view.manager.OkHttpClientManager;
import com.zaldevex.reader.view.support.NetType;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.Map;

public class OkHttpClientManagerUtils {
    public void getAsynData(String url, final String token, Map<String, String> maps) {
        NetType netType = NetUtils.checkNet();
        // With no network, nothing is sent and the method returns silently.
        if (netType != NetType.TYPE_NONE) {
            // The one-element array lets the anonymous callback write the URL. The code reads it
            // right after getSortMap returns, so it depends on the callback having run by then.
            final String[] checkurl = {""};
            Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
                @Override
                public void commonUrlParameter(String urlencode) {
                    checkurl[0] = urlencode;
                }
            }, "https://api.reader.example/task/completeTask?");
            // Without a logged-in user, the template is sent unformatted, with no signature,
            // userid or caller parameters.
            if (ReaderApplication.user != null) {
                for (Map.Entry<String, String> entry : maps.entrySet()) {
                    MapUtil.putKeyValue(checkMap, entry.getKey(), entry.getValue());
                }
                String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_SIGN_SECRET", token);
                // The template is filled once; each entry then joins the query as it was signed.
                checkurl[0] = String.format(checkurl[0], md5Secreate) + "&userid=" + ReaderApplication.user.getUserid();
                for (Map.Entry<String, String> entry : maps.entrySet()) {
                    // Keys and values are appended exactly as given, with no URL encoding applied
                    // here.
                    checkurl[0] = checkurl[0] + "&" + entry.getKey() + "=" + entry.getValue();
                }
            }
            // Both callbacks are empty, so failures and responses are ignored.
            OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                }

                @Override
                public void onResponse(String s) {
                }
            });
        }
    }
}

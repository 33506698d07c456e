/*
 * Fetches the page named by the intent extra "url" as a string through the shared OkHttp manager,
 * then hands the HTML to the WebView rather than letting the WebView load the address itself. A
 * failed fetch shows a fixed toast and leaves the WebView empty.
 */
package com.zaldevex.literature.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.zaldevex.literature.R;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.manager.OkHttpClientManager;
import com.zaldevex.reader.view.util.ToastUtils;

import java.io.IOException;

import okhttp3.Request;

/**
 * Shows the web page at the extra "url" (invitation, VIP rules, privacy), fetched through
 * OkHttpClientManager so that the server setting applies to it.
 */
public class AdvActivity extends BaseAppActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adv);
        final WebView webView = (WebView) findViewById(R.id.adv_web);
        final String url = getIntent().getStringExtra("url");
        OkHttpClientManager.getInstance().getAsyn(url, new OkHttpClientManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtils.showSingleToast("页面加载失败");
            }

            @Override
            public void onResponse(String response) {
                // The requested url is used as the base so relative links, images and scripts in
                // the page resolve against it; the body is treated as UTF-8 HTML.
                webView.loadDataWithBaseURL(url, response, "text/html", "utf-8", null);
            }
        });
    }
}

/*
 * Shows the installed version from CommonApp.version. When a signed request to the about page
 * answers, the server's text goes into the content view. A failed request only raises a toast with
 * its message, and the content view stays as the layout defines it.
 */
package com.zaldevex.literature.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.SignedRequest;
import com.zaldevex.reader.view.util.ToastUtils;

/**
 * About the app: its version and the server's text.
 */
public class AboutActivity extends BaseAppActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.about_version)).setText("当前版本:" + CommonApp.version);
        // Final so the anonymous Answer can write into it when the request returns, after onCreate
        // has already ended.
        final TextView content = (TextView) findViewById(R.id.about_content);
        SignedRequest.get(UrlConstant.ABOUT_PAGE, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                content.setText(data);
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showSingleToast(msg);
            }
        });
    }
}

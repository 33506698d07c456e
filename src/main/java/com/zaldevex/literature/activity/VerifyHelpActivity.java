/*
 * Shows a back button and a text view filled with help text that SignedRequest.get fetches from
 * UrlConstant.REG_HELP. On success the returned data becomes the text; on failure the message is
 * shown as a toast and the text stays as the layout left it.
 */
package com.zaldevex.literature.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.SignedRequest;
import com.zaldevex.reader.view.util.ToastUtils;

/**
 * Help for a verification code that does not arrive, as the server words it.
 */
public class VerifyHelpActivity extends BaseAppActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_help);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Final so the anonymous callback can capture it.
        final TextView content = (TextView) findViewById(R.id.help_content);
        SignedRequest.get(UrlConstant.REG_HELP, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                // Only data is shown; the msg that comes with a success is ignored.
                content.setText(data);
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showSingleToast(msg);
            }
        });
    }
}

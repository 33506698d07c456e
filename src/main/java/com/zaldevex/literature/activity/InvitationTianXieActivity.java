/*
 * Sends the inviter's code, typed by the user, to the invite endpoint as a signed request with
 * userid and code. On success the server's message is shown, the account screen is notified
 * through ObservableManager and the screen closes. On failure the message is shown and the user
 * can try again.
 */
package com.zaldevex.literature.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zaldevex.literature.R;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.ObservableManager;
import com.zaldevex.reader.view.manager.SignedRequest;
import com.zaldevex.reader.view.util.ToastUtils;

/**
 * Enter the invitation code of the friend who invited the user.
 */
public class InvitationTianXieActivity extends BaseAppActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        final EditText code = (EditText) findViewById(R.id.invite_code);
        findViewById(R.id.invite_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed once and reused, so the value that was checked is the value that is
                // sent.
                String text = code.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showSingleToast("请输入邀请码");
                    return;
                }
                SignedRequest.get(UrlConstant.USERINVITE, new SignedRequest.Answer() {
                    @Override
                    public void success(String data, String msg) {
                        ToastUtils.showSingleToast(msg);
                        ObservableManager.newInstance().notify("AccountFragment", true);
                        finish();
                    }

                    @Override
                    public void failure(String msg) {
                        ToastUtils.showSingleToast(msg);
                    }
                }, "userid", CommonApp.user.getUserid() + "", "code", text);
            }
        });
    }
}

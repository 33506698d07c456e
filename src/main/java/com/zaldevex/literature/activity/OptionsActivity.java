/*
 * Sends user feedback through OptionsPresenter and shows a notice that the presenter fetches when
 * the screen opens. The submit button checks the trimmed content, then sends it with the user id
 * and the optional contact text. The screen closes only on feedSuccess; a failure or network error
 * shows a toast and leaves the text in place for another try.
 */
package com.zaldevex.literature.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.literature.listener.IOptionsView;
import com.zaldevex.literature.presenter.OptionsPresenter;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.util.ToastUtils;

/**
 * Feedback to the makers; a guest sends it as user 0.
 */
public class OptionsActivity extends BaseAppActivity implements IOptionsView {

    private TextView notice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);
        notice = (TextView) findViewById(R.id.options_notice);
        final EditText content = (EditText) findViewById(R.id.options_content);
        final EditText contact = (EditText) findViewById(R.id.options_contact);
        final OptionsPresenter presenter = new OptionsPresenter(this);
        findViewById(R.id.options_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = content.getText().toString().trim();
                // The text was trimmed first, so input of spaces alone counts as empty and nothing
                // is sent.
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showSingleToast("请输入您的意见");
                    return;
                }
                // With no signed-in user the id sent is "0"; the contact text is trimmed and may
                // be empty.
                presenter.addFeedback(CommonApp.user == null ? "0" : CommonApp.user.getUserid() + "", text, contact.getText().toString().trim());
            }
        });
        // The notice request runs apart from submitting, and getNoticeInfo fills the notice
        // whenever the answer comes.
        presenter.getNotice();
    }

    @Override
    public void getNoticeInfo(String msg) {
        notice.setText(msg);
    }

    @Override
    public void feedSuccess(String msg) {
        ToastUtils.showSingleToast(msg);
        finish();
    }

    @Override
    public void feedFailure(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void netError(String msg) {
        ToastUtils.showSingleToast(msg);
    }
}

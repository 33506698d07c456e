/*
 * Lets the user enter a new email address. ButterKnife binds the views after the layout is set.
 * Submit trims and validates the input, then passes it to the observer registered as
 * "UpdateInfoActivity" under the key "update_e-mail" and closes. Nothing is stored here.
 */
package com.zaldevex.literature.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldevex.literature.R;
import com.zaldevex.reader.view.manager.ObservableManager;
import com.zaldevex.literature.util.Validator;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.util.ToastUtils;

public class MailUpdateActivity extends BaseAppActivity {

    @BindView(R.id.update_mail_et_E_mail)
    EditText updateMailEtEMail;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_mail);
        // Binding must follow setContentView, or the bound views would not be found.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.rl_back, R.id.submit_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.submit_save:
                String e_mail =updateMailEtEMail.getText().toString().trim();
                // Invalid input keeps the screen open with a toast, so the user can correct it.
                if (Validator.isEmail(e_mail)){
                    ObservableManager.newInstance().notify("UpdateInfoActivity","update_e-mail",e_mail);
                    finish();
                }else {
                    ToastUtils.showSingleToast("您输入的邮箱格式有误,请检查后重新输入...");
                }
                break;
        }
    }

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.submit_save)
    TextView submitSave;


}

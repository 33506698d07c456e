/*
 * Loads the user's profile into a form with nickname, sex and e-mail, and saves it through
 * UpdateUserPresenter. A tap on the e-mail field opens MailUpdateActivity. The new address comes
 * back through the observer keyed "UpdateInfoActivity" rather than an activity result: function()
 * copies it into the field. A successful save updates the shared CommonApp.user, notifies
 * "AccountFragment" and closes the screen.
 */
package com.zaldevex.literature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.bean.PhoneUserBean;
import com.zaldevex.literature.bean.UpdateUserBean;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.literature.listener.IUpdateUserView;
import com.zaldevex.literature.presenter.UpdateUserPresenter;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.inter.Function;
import com.zaldevex.reader.view.manager.ObservableManager;
import com.zaldevex.reader.view.util.ToastUtils;

/**
 * Edits the profile: nickname, sex and the e-mail that MailUpdateActivity hands back.
 */
public class UpdateInfoActivity extends BaseAppActivity implements IUpdateUserView, Function {

    private EditText nickname;
    private RadioGroup sex;
    private TextView email;
    /**
     * Assigned in onCreate after the save listener is installed; the listener reads it only on
     * click, by which time it is set.
     */
    private UpdateUserPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_info);
        nickname = (EditText) findViewById(R.id.update_nickname);
        sex = (RadioGroup) findViewById(R.id.update_sex);
        email = (TextView) findViewById(R.id.update_email);
        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UpdateInfoActivity.this, MailUpdateActivity.class));
            }
        });
        findViewById(R.id.update_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nickname is trimmed but the e-mail is sent as shown. The female button gives
                // "女"; anything else, including no checked button (-1), gives "男".
                presenter.updateUser(CommonApp.user.getUserid() + "", nickname.getText().toString().trim(),
                        sex.getCheckedRadioButtonId() == R.id.update_female ? "女" : "男", email.getText().toString());
            }
        });
        ObservableManager.newInstance().registerObserver("UpdateInfoActivity", this);
        presenter = new UpdateUserPresenter(this);
        // The form starts empty and is filled when getUserDataSuc answers.
        presenter.getUserData(CommonApp.user.getUserid() + "");
    }

    @Override
    protected void onDestroy() {
        ObservableManager.newInstance().removeObserver("UpdateInfoActivity");
        super.onDestroy();
    }

    @Override
    public Object function(Object[] params) {
        // Needs at least two params with the first equal to "update_e-mail"; params[1] is cast to
        // String, so any other type throws ClassCastException.
        if (params.length > 1 && "update_e-mail".equals(params[0])) {
            email.setText((String) params[1]);
        }
        return null;
    }

    @Override
    public void getUserDataSuc(PhoneUserBean.DataBean dataBean) {
        nickname.setText(dataBean.getNickname());
        // Any sex other than "女", including null, checks the male button.
        sex.check("女".equals(dataBean.getSex()) ? R.id.update_female : R.id.update_male);
        email.setText(dataBean.getEmail());
    }

    @Override
    public void getUserDataFul(String fails) {
        ToastUtils.showSingleToast(fails);
    }

    @Override
    public void updateUserSuccess(UpdateUserBean updateUserBean, String str) {
        // Only the nickname is copied into the shared user object, as its username; sex and e-mail
        // are not.
        CommonApp.user.setUsername(updateUserBean.getNickname());
        ObservableManager.newInstance().notify("AccountFragment", true);
        ToastUtils.showSingleToast(str);
        // The toast is shown before finish, so the message outlives the screen.
        finish();
    }

    @Override
    public void updateUserFailure(String str) {
        ToastUtils.showSingleToast(str);
    }

    @Override
    public void netError(String string) {
        ToastUtils.showSingleToast(string);
    }
}

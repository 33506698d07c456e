/*
 * Runs the password-reset screen. The user enters a username, requests a verification code, types
 * a new password and submits. FindPassPresenter does the requests and answers through the
 * IFindPasswordView callbacks. One package check picks both the layout and which of the two submit
 * buttons is visible, and both buttons lead to complete(). After a code is sent, the username
 * field is locked and ScheduleUtil is handed the handler, which shows a countdown on the code
 * button. The countdown is stopped in onDestroy.
 */
package com.zaldevex.literature.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.listener.IFindPasswordView;
import com.zaldevex.literature.presenter.FindPassPresenter;
import com.zaldevex.literature.util.Validator;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.util.MD5;
import com.zaldevex.reader.view.util.PackageNameUtils;
import com.zaldevex.reader.view.util.ScheduleUtil;
import com.zaldevex.reader.view.util.SystemBarTintFactoryCartoon;
import com.zaldevex.reader.view.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import org.apache.commons.lang3.StringUtils;

@SuppressLint("WrongConstant")
public class FindPassword extends BaseAppActivity implements View.OnClickListener,IFindPasswordView {
    private ImageView confirm_passowrd_look_image;
    private EditText username, confirm_passowrd, phone_verify_num;
    private TextView btn_getVerifyCode;
    private Button complete;
    private LinearLayout layoutNewLl;
    private TextView anyeComplete;
    private FindPassPresenter findPassPresenter;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar tint is set before the layout is inflated.
        SystemBarTintFactoryCartoon.getInstance().initSystemBarTint(this,R.color.transparent);
        // initview repeats this check. Both layouts must contain every id looked up there, because
        // findViewById returns null for a missing id and the next call on it would throw.
        if (PackageNameUtils.getPackageNames(this)){
            setContentView(R.layout.forget_password_layout_new);
        }else {
            setContentView(R.layout.forget_password_layout_new_didi);
        }
        findPassPresenter = new FindPassPresenter(this);
        // This is created before initview runs. setTimer and onDestroy both depend on it being
        // non-null.
        scheduleUtil =new ScheduleUtil();
        initview();
    }
    @Override
    protected void onResume(){
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }
    @Override
    protected void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());  // （仅有Activity的应用中SDK自动调用不需要单独写）保证onPageEnd在onPause之前调用,因为 onPause 中会保存信息
        MobclickAgent.onPause(this);
    }

    private ScheduleUtil scheduleUtil;
    private void initview() {
        layoutNewLl = (LinearLayout) findViewById(R.id.layout_new_ll);
        layoutNewLl.setOnClickListener(this);
        username = (EditText) findViewById(R.id.username);
        phone_verify_num=(EditText)findViewById(R.id.phone_verify_num);
        btn_getVerifyCode = (TextView) findViewById(R.id.btn_getVerifyCode);
        confirm_passowrd = (EditText) findViewById(R.id.confirm_passowrd);
        btn_getVerifyCode.setOnClickListener(this);
        complete = (Button) findViewById(R.id.complete);
        anyeComplete = (TextView) findViewById(R.id.anye_complete);
        anyeComplete.setOnClickListener(this);
        complete.setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        confirm_passowrd_look_image = (ImageView) findViewById(R.id.confirm_passowrd_look_image);
        confirm_passowrd_look_image.setOnClickListener(this);
        if (PackageNameUtils.getPackageNames(this)){
            // Exactly one of the two submit buttons is visible for each layout, and both run the
            // same complete().
            anyeComplete.setVisibility(View.VISIBLE);
            complete.setVisibility(View.GONE);
        }else {
            anyeComplete.setVisibility(View.GONE);
            complete.setVisibility(View.VISIBLE);
        }

    }
    /**
     * 倒计时
     */
    private void setTimer() {
        // The handler was created on the main thread, so its messages update the button there.
        scheduleUtil.scheduleTime(handler);
    }


    @Override
    protected void onDestroy(){
        super.onDestroy();
        scheduleUtil.stopScheduleTime();
    }
    /**
     * The flag starts false to match the masked state in which the confirm field is first shown.
     */
    private boolean isPassword1Show = false, isPassword2Show = false;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 shows arg1 as the button text and blocks taps; arg1 59 shows "59". what 2
            // restores the label and re-enables taps. Any other what is ignored.
            switch (msg.what) {
                case 1:
                    btn_getVerifyCode.setClickable(false);
                    btn_getVerifyCode.setText(msg.arg1+ "");// 将剩余时间显示在Button上
                    break;
                case 2:
                    btn_getVerifyCode.setClickable(true);
                    btn_getVerifyCode.setText(getString(R.string.get_verify_code));
                    break;
            }
        };
    };

    /**
     * 完成
     */
    private void complete() {
        // The values are not trimmed. isBlank rejects input made only of spaces, but text with
        // spaces around it is sent as typed.
        String usernamestr = username.getText().toString();
        String verifystr=phone_verify_num.getText().toString();
        String confirmstr = confirm_passowrd.getText().toString();
        if (StringUtils.isBlank(usernamestr) || StringUtils.isBlank(verifystr) || StringUtils.isBlank(confirmstr)) {
            ToastUtils.showSingleToast("填入信息不完整");
            return;
        }
        if (!Validator.isPassword(confirmstr)) {
            ToastUtils.showSingleToast("密码只能有5-15个字符组成.");
            return;
        }
        // The presenter receives the MD5 digest of the new password, not the typed text.
        findPassPresenter.findPassword(usernamestr,verifystr,MD5.md5(confirmstr));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_passowrd_look_image:
                // Each tap flips between plain and masked text and swaps the eye icon.
                // setSelection keeps the cursor at the end after the transformation changes.
                isPassword2Show = !isPassword2Show;
                if (isPassword2Show) {
                    confirm_passowrd_look_image
                            .setImageResource(R.mipmap.register_look_password);
                    confirm_passowrd
                            .setTransformationMethod(HideReturnsTransformationMethod
                                    .getInstance());
                    confirm_passowrd.setSelection(confirm_passowrd.getText().toString().length());
                } else {
                    confirm_passowrd_look_image
                            .setImageResource(R.mipmap.register_password_look_icon);
                    confirm_passowrd
                            .setTransformationMethod(PasswordTransformationMethod
                                    .getInstance());
                    confirm_passowrd.setSelection(confirm_passowrd.getText().toString().length());
                }
                break;
            case R.id.btn_getVerifyCode:
                // A blank username is rejected before the format check, so each case gets its own
                // message.
                if(StringUtils.isBlank(username.getText().toString())){
                    ToastUtils.showSingleToast("请填写用户名");
                    break;
                }
                if(Validator.isUsername(username.getText().toString())){
                    findPassPresenter.sendVerifyCode(username.getText().toString());
                }else {
                    ToastUtils.showSingleToast("用户名长度5-15个字符之间,仅支持汉字、字母、数字、-和_");
                }
                break;
            case R.id.complete:
                complete();
                break;
            case R.id.anye_complete:
                complete();
                break;
            case R.id.layout_new_ll:
                // Tapping the background hides the soft keyboard, using the tapped view's window
                // token.
                InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                systemService.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
        }
    }

    /**
     * 网络错误
     * @param msg
     */
    @Override
    public void netError(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    private void goLogin(){
        Intent intent=new Intent();
        intent.putExtra("isOtherLogin",false);
        intent.setClass(FindPassword.this,LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 找回密码成功
     * @param msg
     */
    @Override
    public void setSuccess(String msg) {
        // On success the screen just closes. It does not open the login screen.
        ToastUtils.showSingleToast(msg);
        finish();
    }

    /**
     * 找回密码失败
     * @param msg
     */
    @Override
    public void setFailure(String msg) {
       ToastUtils.showSingleToast(msg);
    }

    /**
     * 发送验证码
     * @param msg
     */
    @Override
    public void sendVerifySuccess(String msg) {
        // Locking the username ties the sent code to that name. Nothing in this class re-enables
        // the field, even after the countdown ends.
        username.setEnabled(false);
        setTimer();
        ToastUtils.showSingleToast(msg);
    }

}

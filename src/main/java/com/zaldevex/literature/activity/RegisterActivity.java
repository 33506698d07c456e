/*
 * Runs a three-page sign-up wizard. Each page collects one piece of data into the activity's
 * fields, and the final page submits all of them in a single register call. Page one takes a
 * nickname and sex; the nickname is sent to CheckUserPresenter, and only its userNotExit callback
 * moves the pager on. Page two takes a phone number, requests an SMS code and drives a button
 * countdown through the handler; a 4-character code moves to page three. Page three takes the
 * password and calls RegisterUserPresenter. On success, the login data and user are stored locally
 * and MainActivity is opened.
 */
package com.zaldevex.literature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.adapter.ViewPagerAdapter;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.literature.comstant.Constants;
import com.zaldevex.literature.listener.ICheckUserView;
import com.zaldevex.literature.listener.IRegisterVerifyCodeView;
import com.zaldevex.literature.listener.IUserView;
import com.zaldevex.literature.presenter.CheckUserPresenter;
import com.zaldevex.literature.presenter.RegisterUserPresenter;
import com.zaldevex.literature.presenter.RegisterVerifyCodePresenter;
import com.zaldevex.literature.uiview.NoScrollViewPager;
import com.zaldevex.literature.util.ToastUtil;
import com.zaldevex.reader.view.util.MD5;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.bean.LoginWay;
import com.zaldevex.reader.view.bean.User;
import com.zaldevex.reader.view.db.LoginWayTable;
import com.zaldevex.reader.view.db.UserTable;
import com.zaldevex.reader.view.util.ScheduleUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseAppActivity implements View.OnClickListener, IRegisterVerifyCodeView, ICheckUserView, IUserView {
    private EditText tv_setusername;
    private NoScrollViewPager viewPager;
    /**
     * Holds the three inflated step pages in display order, so pager position 0, 1 and 2
     * correspond to nickname, phone and password.
     */
    private List<View> lists = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    private TextView back_iv;
    private EditText et_phone;
    private EditText et_verifyCode;
    private EditText et_setPassword;
    private Button circularProgressButton;
    /**
     * Phone number the verification code was requested for; it is filled only when a code is
     * requested and is passed to register on the last step.
     */
    private String phoneNum;
    private RegisterVerifyCodePresenter registerVerifyCodePresenter;
    private ToastUtil toastUtil;
    /**
     * Code typed on step two; it is stored only after it passes the 4-character check.
     */
    private String mVerfiyCode;
    private CheckUserPresenter checkUserPresenter;
    /**
     * Nickname captured only after the server reports it is free, so register receives the checked
     * name even if the field is edited later.
     */
    private String username;
    private String mPassword;
    private RegisterUserPresenter registerUserPresenter;
    private RadioGroup radioSexGroup;
    /**
     * Default sent to register when the radio group's selection never changes.
     */
    private String mSex = "男";
    private UserTable userTable;
    private LoginWayTable loginWayTable;
    private RadioButton rb_male;
    private RadioButton rb_female;
    private TextView third_current_phone;
    private TextView title;
    private ScheduleUtil scheduleUtil;
    ImageView mLookImage;
    private String registerTitle;

    /**
     * Receives the countdown ticks scheduled by setTimer. What 1 locks the code button and shows
     * arg1 as the remaining count; what 2 unlocks it and restores the label.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    circularProgressButton.setClickable(false);
                    circularProgressButton.setText("" + msg.arg1);
                    break;
                case 2:
                    circularProgressButton.setClickable(true);
                    circularProgressButton.setText(getString(R.string.get_verify_code));
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only loginWayTable is opened here; both tables are written in userSuccess.
        loginWayTable = new LoginWayTable(this);
        userTable = new UserTable(this);
        loginWayTable.open();
        registerVerifyCodePresenter = new RegisterVerifyCodePresenter(this);
        checkUserPresenter = new CheckUserPresenter(this);
        registerUserPresenter = new RegisterUserPresenter(this);
        toastUtil = new ToastUtil();
        setContentView(R.layout.activity_register);
        scheduleUtil = new ScheduleUtil();
        initView();
    }

    /**
     * 重置时间
     */
    private void setTimer() {
        // Hands the activity's handler to the scheduler, so countdown messages arrive through
        // handleMessage.
        scheduleUtil.scheduleTime(handler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown started by setTimer when the activity goes away.
        scheduleUtil.stopScheduleTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page tracking keyed by the class's simple name; it is paired with onPageEnd in
        // onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * 初始化viewpager
     */
    private void initView() {
        viewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        // Inflated without a parent because ViewPagerAdapter receives the detached views through
        // the lists field.
        View firstStep = getLayoutInflater().inflate(R.layout.register_setp_first, null);
        Button btnFirstStep = (Button) firstStep.findViewById(R.id.first_next_step);
        btnFirstStep.setOnClickListener(this);
        tv_setusername = (EditText) firstStep.findViewById(R.id.username);
        radioSexGroup = (RadioGroup) firstStep.findViewById(R.id.rg_sex);
        rb_male = (RadioButton) findViewById(R.id.rb_male);
        rb_female = (RadioButton) findViewById(R.id.rb_femal);
        back_iv = (TextView) findViewById(R.id.back_iv);
        back_iv.setOnClickListener(this);
        // Only the female button maps to "女"; any other checked id, including the male button,
        // maps to "男".
        radioSexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                //checkedId就是及时更新的id
                if (checkedId == R.id.rb_femal) {
                    mSex = "女";
                } else {
                    mSex = "男";
                }
            }
        });
        View secondStep = getLayoutInflater().inflate(R.layout.register_setp_second, null);
        TextView help_verify = (TextView) secondStep.findViewById(R.id.help_verify);
        help_verify.setOnClickListener(this);
        circularProgressButton = (Button) secondStep.findViewById(R.id.btn_getVerifyCode);
        circularProgressButton.setOnClickListener(this);
        Button btnSecondStep = (Button) secondStep.findViewById(R.id.second_next_step);
        et_phone = (EditText) secondStep.findViewById(R.id.phonenum);
        btnSecondStep.setOnClickListener(this);
        et_verifyCode = (EditText) secondStep.findViewById(R.id.phone_verify_code);
        View thirdStep = getLayoutInflater().inflate(R.layout.register_step_thrid, null);

        third_current_phone = (TextView) thirdStep.findViewById(R.id.current_phone_num);
        title = (TextView) findViewById(R.id.title);
        et_setPassword = (EditText) thirdStep.findViewById(R.id.setpassowrd);
        registerTitle = getResources().getString(R.string.newuser_register);
        // registerTitle is a format string that takes the 1-based step number, so the title starts
        // at step 1.
        title.setText(String.format(registerTitle, 1 + ""));
        Button btn_complete = (Button) thirdStep.findViewById(R.id.complete);
        btn_complete.setOnClickListener(this);
        lists.add(firstStep);
        lists.add(secondStep);
        lists.add(thirdStep);
        viewPagerAdapter = new ViewPagerAdapter(lists);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pager position is 0-based, so position 1 shows step "2".
                title.setText(String.format(registerTitle, (position + 1) + ""));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mLookImage = (ImageView) thirdStep.findViewById(R.id.look_image);
        // The tag holds the password-visibility toggle state and starts as "no"; onClick flips it
        // between "no" and "off".
        mLookImage.setTag("no");
        mLookImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                this.finish();
                break;
            case R.id.btn_getVerifyCode:
                // Pressing the get-code button on page two validates the number, locks it in and
                // starts both the countdown and the SMS request.
                String phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    toastUtil.showTextToast("手机号不能为空", this);
                } else {
                    boolean phone_isRight = valiPhoneNum(phone);
                    if (phone_isRight) {
                        // The phone field is disabled so the number shown on page three and sent
                        // to register stays the one the code was sent to.
                        et_phone.setEnabled(false);
                        phoneNum = phone;
                        // The current_phone string is a format template; the entered number is
                        // shown on the password page for confirmation.
                        String str = String.format(getResources().getString(R.string.current_phone), phone);
                        third_current_phone.setText(str);
                        setTimer();
                        registerVerifyCodePresenter.getRegisterVerfityCode(phone);
                    } else {
                        toastUtil.showTextToast("手机格式错误", this);
                    }
                }
                break;
            case R.id.look_image:
                // When the tag is "no", the tag becomes "off", the input type is set to the
                // password variation alone, and the look icon is shown; otherwise the text-class
                // password type and the other icon are restored.
                if (mLookImage.getTag() == "no") {
                    mLookImage.setTag("off");
                    et_setPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Moves the cursor back to the end of the text after the input type changes.
                    et_setPassword.setSelection(et_setPassword.getText().toString().length());
                    mLookImage.setImageResource(R.mipmap.register_look_password);
                } else {
                    mLookImage.setTag("no");
                    et_setPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    et_setPassword.setSelection(et_setPassword.getText().toString().length());
                    mLookImage.setImageResource(R.mipmap.register_password_look_icon);
                }
                break;
            case R.id.complete:
                MobclickAgent.onEvent(getApplicationContext(), "register_ complete");
                String password = et_setPassword.getText().toString();
                if (!TextUtils.isEmpty(password)) {
                    // Passwords must have at least 6 characters. For example, "abc12" is rejected
                    // with a toast, and "abc123" is sent to register.
                    if (password.length() >= 6) {
                        mPassword = password;
                        // All values come from earlier steps. The empty string goes into the
                        // parameter after sex, and the login type marks username/password
                        // registration.
                        registerUserPresenter.register(username, mPassword, phoneNum, mVerfiyCode, mSex, "", Constants.LOGIN_USERNAME_PASSWORD);
                    } else {
                        toastUtil.showTextToast("密码太短请重新输入", this);
                    }
                } else {
                    toastUtil.showTextToast("请输入密码", this);
                }
                break;
            case R.id.first_next_step:
                MobclickAgent.onEvent(getApplicationContext(), "register_nickname_nextstep");
                if (!TextUtils.isEmpty(tv_setusername.getText().toString())) {
                    // The pager advances only in the presenter's userNotExit callback; when the
                    // name is taken, userExit shows the message and the user stays on page one.
                    checkUserPresenter.checkUserName(tv_setusername.getText().toString());
                } else {
                    toastUtil.showTextToast("用户名不能为空", this);
                }
                break;
            case R.id.help_verify:
                Intent intent = new Intent();
                intent.setClass(this, VerifyHelpActivity.class);
                startActivity(intent);
                break;
            case R.id.second_next_step:
                String verifyCode = et_verifyCode.getText().toString();
                if (!TextUtils.isEmpty(verifyCode)) {
                    // Checks length only: "123" and "12345" are refused, and any 4 characters are
                    // accepted without contacting the server. An empty field does nothing and
                    // shows no toast.
                    if (verifyCode.length() != 4) {
                        toastUtil.showTextToast("验证码必须是4位数", this);
                    } else {
                        MobclickAgent.onEvent(getApplicationContext(), "register_cellphoneNumber_nextstep");
                        mVerfiyCode = verifyCode;
                        // Jumps directly to the third page (index 2) and sets the title to step 3
                        // as well.
                        viewPager.setCurrentItem(2);
                        title.setText(String.format(registerTitle, 3 + ""));
                    }
                }
                break;

        }
    }

    /**
     * 验证手机号
     */
    private boolean valiPhoneNum(String phone) {
        // Only the length is checked, so any 11-character string passes, for example "13800000000"
        // but also "abcdefghijk".
        return phone.length() == 11;
    }

    @Override
    public void success(String code) {
        // The code argument is not used; the user is only told the SMS was sent.
        toastUtil.showTextToast("验证码发送成功,请注意查收短信", this);
    }

    @Override
    public void faileCode(String msg) {
        toastUtil.showTextToast(msg, this);
    }

    @Override
    public void userExit(String msg) {
        toastUtil.showTextToast(msg, this);
    }

    @Override
    public void userNotExit() {
        // Stores the nickname the server accepted, then moves one page forward with animation from
        // wherever the pager is.
        username = tv_setusername.getText().toString();
        int item = viewPager.getCurrentItem();
        viewPager.setCurrentItem(item + 1, true);
    }

    @Override
    public void netError(String msg) {
        toastUtil.showTextToast(msg, this);
    }

    public void userSuccess(User user) {

    }

    @Override
    public void userSuccess(User user, int loginType) {
        toastUtil.showTextToast("注册成功", this);
        CommonApp.user = user;
        LoginWay loginWay = new LoginWay();
        loginWay.setUsername(username);
        // Only the MD5 hash of the password is written to the local login table, together with the
        // nickname and the username/password login type.
        loginWay.setPassword(MD5.md5(mPassword));
        loginWay.setLoginWay(Constants.LOGIN_USERNAME_PASSWORD);
        loginWayTable.insertLoginWay(loginWay);
        userTable.insertUser(user);
        // Other activities are closed before this one finishes, so MainActivity, started next,
        // becomes the new screen stack.
        CommonApp.closeAll();
        this.finish();
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        // The registration message from the returned user is passed to MainActivity under the
        // "msg1" extra.
        intent.putExtra("msg1", user.getRegMsg());
        startActivity(intent);

    }

    @Override
    public void userFail(String msg) {
        // Registration failures only show the presenter's message; the user stays on page three
        // and can retry.
        toastUtil.showTextToast(msg, this);
    }
}

/*
 * Logs the user in either with a name and password through UserLoginPresenter, or through a
 * WeChat, QQ or Weibo account via LoginApi, which is given the same presenter. A fresh LoginWay
 * record is built at each attempt and is filled by the password branch or by setWeChatInfo. When
 * the presenter reports success through IUserView, the user is put in ReaderApplication.user, the
 * user and the LoginWay are stored in their tables, the account screen is notified and the
 * activity closes. The loading indicator started at an attempt is ended by the success, failure
 * and network-error callbacks.
 */
package com.zaldevex.literature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zaldevex.literature.R;
import com.zaldevex.literature.comstant.Constants;
import com.zaldevex.literature.listener.IUserView;
import com.zaldevex.literature.presenter.UserLoginPresenter;
import com.zaldevex.literature.thridLogin.LoginApi;
import com.zaldevex.literature.thridLogin.OnLoginListener;
import com.zaldevex.reader.view.util.MD5;
import com.zaldevex.reader.view.app.ReaderApplication;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.bean.LoginWay;
import com.zaldevex.reader.view.bean.User;
import com.zaldevex.reader.view.db.LoginWayTable;
import com.zaldevex.reader.view.db.UserTable;
import com.zaldevex.reader.view.manager.ObservableManager;
import com.zaldevex.reader.view.util.SharedPreferencesUtil;
import com.zaldevex.reader.view.util.ToastUtils;

import java.util.HashMap;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Login by user name and password, or through WeChat, QQ or Weibo; the user is saved and the screen
 * closes back to where it was opened.
 */
public class LoginActivity extends BaseAppActivity implements View.OnClickListener, IUserView {

    private EditText username;
    private EditText password;
    private UserLoginPresenter presenter;
    /**
     * Replaced at the start of each attempt, so fields from an earlier platform or password try do
     * not carry over into the record saved on success.
     */
    private LoginWay loginWay = new LoginWay();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        presenter = new UserLoginPresenter(this);
        username = (EditText) findViewById(R.id.login_username);
        password = (EditText) findViewById(R.id.login_password);
        View back = findViewById(R.id.back_iv);
        // Callers that allow backing out pass "back" true. Otherwise the arrow is INVISIBLE:
        // hidden but still taking its space in the layout.
        back.setVisibility(getIntent().getBooleanExtra("back", false) ? View.VISIBLE : View.INVISIBLE);
        back.setOnClickListener(this);
        for (int id : new int[]{R.id.login_btn, R.id.login_register, R.id.login_forget, R.id.login_wechat, R.id.login_qq, R.id.login_weibo}) {
            findViewById(id).setOnClickListener(this);
        }
        // Set when the account was logged in on another device; the toast tells the user why they
        // are here.
        if (getIntent().getBooleanExtra("isOtherLogin", false)) {
            ToastUtils.showSingleToast("账号已在其他设备登录，请重新登录");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.login_btn:
                String name = username.getText().toString().trim();
                // Only the name is trimmed; the password is taken exactly as typed.
                String pwd = password.getText().toString();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
                    ToastUtils.showSingleToast("请输入用户名和密码");
                    break;
                }
                loginWay = new LoginWay();
                loginWay.setLoginWay(Constants.LOGIN_USERNAME_PASSWORD);
                loginWay.setUsername(name);
                // LoginWay keeps the MD5 of the password, while the presenter below receives the
                // typed text.
                loginWay.setPassword(MD5.md5(pwd));
                showCustomLoading();
                // The stored "readmin" value goes with the request, or "0" when none has been
                // saved.
                presenter.login(name, pwd, SharedPreferencesUtil.getInstance().getString("readmin", "0"));
                break;
            case R.id.login_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login_forget:
                startActivity(new Intent(this, FindPassword.class));
                break;
            case R.id.login_wechat:
                thirdLogin(Wechat.NAME, Constants.LOGIN_WEICHAT);
                break;
            case R.id.login_qq:
                thirdLogin(QQ.NAME, Constants.LOGIN_QQ);
                break;
            case R.id.login_weibo:
                thirdLogin(SinaWeibo.NAME, Constants.LOGIN_SINA);
                break;
        }
    }

    private void thirdLogin(String platform, int way) {
        loginWay = new LoginWay();
        loginWay.setLoginWay(way);
        showCustomLoading();
        LoginApi api = new LoginApi(presenter);
        api.setPlatform(platform);
        api.setOnLoginListener(new OnLoginListener() {
            @Override
            public boolean onLogin(String platform, HashMap<String, Object> res) {
                return true;
            }

            @Override
            public boolean onRegister(Object obj) {
                return false;
            }
        });
        // The loading shown above is ended only in userSuccess, userFail or netError.
        api.login(this);
    }

    /**
     * What the platform tells of the user, kept to log in the same way again.
     */
    public void setWeChatInfo(String sex, String nickname, String openid, String logo, String unionid, String token) {
        // Writes into the LoginWay that thirdLogin created, so it must run after thirdLogin and
        // before userSuccess stores that record.
        loginWay.setSex(sex);
        loginWay.setNickname(nickname);
        loginWay.setOpenid(openid);
        loginWay.setLogo(logo);
        loginWay.setUnionid(unionid);
        loginWay.setToken(token);
    }

    @Override
    public void userSuccess(User user, int state) {
        disCustomLoading();
        ReaderApplication.user = user;
        new UserTable(this).insertUser(user);
        new LoginWayTable(this).insertLoginWay(loginWay);
        ObservableManager.newInstance().notify("AccountFragment", true);
        ToastUtils.showSingleToast("登录成功");
        finish();
    }

    @Override
    public void userFail(String msg) {
        disCustomLoading();
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void netError(String msg) {
        disCustomLoading();
        ToastUtils.showSingleToast(msg);
    }
}

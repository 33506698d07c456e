/*
 * Starts the password login and the three third-party logins through a UserExecuteImpl, with this
 * presenter as the callback. The overrides below receive each result and forward success, failure
 * and network errors to the IUserView. The executor is protected, so a subclass can start other
 * user requests that report back through the same callback.
 */
package com.zaldevex.literature.presenter;

import com.zaldevex.literature.comstant.Constants;
import com.zaldevex.literature.listener.ICommonListener;
import com.zaldevex.literature.listener.IUserView;
import com.zaldevex.literature.model.IUserExecute;
import com.zaldevex.literature.model.UserExecuteImpl;
import com.zaldevex.reader.view.bean.User;

/**
 * Logs in by name and password or through WeChat, QQ or Weibo; the state handed to the view is
 * the login way (1 password, 2 WeChat, 3 QQ, 4 Weibo).
 */
public class UserLoginPresenter implements ICommonListener<User> {

    private IUserView userView;
    /**
     * Created in the constructor; RegisterUserPresenter uses it to register with this presenter as
     * the callback.
     */
    protected IUserExecute userExecute;

    public UserLoginPresenter(IUserView userView) {
        this.userView = userView;
        userExecute = new UserExecuteImpl();
    }

    public void login(String username, String password, String readTime) {
        // Only this method passes a login type, Constants.LOGIN_USERNAME_PASSWORD; the other login
        // methods pass none.
        userExecute.login(username, password, readTime, Constants.LOGIN_USERNAME_PASSWORD, this);
    }

    public void loginWeixin(String openId, String nickname, String logo, String sex, String readTime, String unionid) {
        userExecute.loginWeixin(openId, nickname, logo, sex, readTime, unionid, this);
    }

    public void loginQq(String openId, String nickname, String logo, String sex, String readTime, String token) {
        userExecute.loginQq(openId, nickname, logo, sex, readTime, token, this);
    }

    public void sinaLogin(String openId, String nickname, String logo, String sex, String readTime) {
        userExecute.sinaLogin(openId, nickname, logo, sex, readTime, this);
    }

    @Override
    public void callBackSuccess(User user) {
        // A success without a state is reported to the view as state 1.
        userView.userSuccess(user, 1);
    }

    @Override
    public void callBackSuccess(User user, int state) {
        // The state from the executor reaches the view unchanged.
        userView.userSuccess(user, state);
    }

    @Override
    public void callBackFaile(String e) {
        userView.userFail(e);
    }

    @Override
    public void netError(String msg) {
        userView.netError(msg);
    }
}

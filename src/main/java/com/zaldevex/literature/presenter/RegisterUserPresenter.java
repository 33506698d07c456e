package com.zaldevex.literature.presenter;

import com.zaldevex.literature.listener.IUserView;

/**
 * Registers a new user; the result reaches the view as a login's does.
 */
public class RegisterUserPresenter extends UserLoginPresenter {

    public RegisterUserPresenter(IUserView userView) {
        super(userView);
    }

    public void register(String username, String password, String mobile, String code, String sex, String ip, int loginType) {
        userExecute.register(username, password, mobile, code, sex, ip, loginType, this);
    }
}

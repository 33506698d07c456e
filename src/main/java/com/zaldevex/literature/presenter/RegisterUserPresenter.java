package com.zaldevex.literature.presenter;

import com.zaldevex.literature.listener.ICommonListener;
import com.zaldevex.literature.listener.IUserView;
import com.zaldevex.literature.model.IUserExecute;
import com.zaldevex.literature.model.UserExecuteImpl;
import com.zaldevex.reader.view.bean.User;

/**
 * Registers a new user and reports the result to the view.
 */
public class RegisterUserPresenter implements ICommonListener<User> {

    private IUserView userView;
    private IUserExecute userExecute;

    public RegisterUserPresenter(IUserView userView) {
        this.userView = userView;
        userExecute = new UserExecuteImpl();
    }

    public void register(String username, String password, String mobile, String code, String sex, String ip, int loginType) {
        userExecute.register(username, password, mobile, code, sex, ip, loginType, this);
    }

    @Override
    public void callBackSuccess(User user) {
        userView.userSuccess(user, 1);
    }

    @Override
    public void callBackSuccess(User user, int state) {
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

/*
 * Checks whether a user name is already taken. checkUserName asks UserExecuteImpl and passes the
 * presenter as the callback. Either success callback tells the view the user does not exist, and a
 * failure passes its message to userExit. Network errors are dropped without telling the view.
 */
package com.zaldevex.literature.presenter;

import com.zaldevex.literature.listener.ICheckUserView;
import com.zaldevex.literature.listener.ICommonListener;
import com.zaldevex.literature.model.IUserExecute;
import com.zaldevex.literature.model.UserExecuteImpl;

public class CheckUserPresenter implements ICommonListener<String> {
    ICheckUserView checkUserView;
    IUserExecute userExecute;

    public CheckUserPresenter(ICheckUserView checkUserView) {
        this.checkUserView = checkUserView;
        userExecute = new UserExecuteImpl();
    }

    public void checkUserName(String userName) {
        userExecute.checkUserNmae(userName, this);
    }

    @Override
    public void callBackSuccess(String obj, int status) {
        checkUserView.userNotExit();
    }

    @Override
    public void callBackSuccess(String obj) {
        checkUserView.userNotExit();
    }

    @Override
    public void callBackFaile(String errorMsg) {
        checkUserView.userExit(errorMsg);
    }

    @Override
    public void netError(String msg) {

    }
}

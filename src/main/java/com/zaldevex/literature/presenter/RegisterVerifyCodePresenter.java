/*
 * Requests a registration verification code for a phone number and reports the outcome to the
 * view. The presenter passes itself to UserExecuteImpl as the callback. The one-argument success
 * calls success with an empty string, and failure and network-error messages go to faileCode and
 * netError.
 */
package com.zaldevex.literature.presenter;

import com.zaldevex.literature.listener.ICommonListener;
import com.zaldevex.literature.listener.IRegisterVerifyCodeView;
import com.zaldevex.literature.model.IUserExecute;
import com.zaldevex.literature.model.UserExecuteImpl;

public class RegisterVerifyCodePresenter implements ICommonListener<String> {
    private IRegisterVerifyCodeView registerVerifyCodeView;
    private IUserExecute userExecute;

    public RegisterVerifyCodePresenter(IRegisterVerifyCodeView registerVerifyCodeView) {
        this.registerVerifyCodeView = registerVerifyCodeView;
        this.userExecute = new UserExecuteImpl();
    }

    public void getRegisterVerfityCode(String phoenNum) {
        userExecute.getVerfiyCode(phoenNum, this);
    }

    /**
     * The success callback that carries a status does nothing. If the model reports through this
     * overload, the view is not notified at all.
     */
    @Override
    public void callBackSuccess(String obj, int status) {

    }

    @Override
    public void callBackSuccess(String obj) {
        // The server text is not passed on; on success the view gets an empty string.
        registerVerifyCodeView.success("");
    }

    @Override
    public void callBackFaile(String errorMsg) {
        registerVerifyCodeView.faileCode(errorMsg);
    }

    @Override
    public void netError(String msg) {
        registerVerifyCodeView.netError(msg);
    }
}

/*
 * Drives the two steps of a password reset with signed POSTs. sendVerifyCode asks for a code for
 * the user name. findPassword then sends the name, the code and the new password, which the caller
 * has already hashed.
 */
package com.zaldevex.literature.presenter;

import com.zaldevex.literature.listener.IFindPasswordView;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.SignedRequest;

/**
 * Resets a forgotten password: a code sent for the user name, then the new password's MD5.
 */
public class FindPassPresenter {

    private IFindPasswordView view;

    public FindPassPresenter(IFindPasswordView view) {
        this.view = view;
    }

    public void sendVerifyCode(String username) {
        SignedRequest.post(UrlConstant.FORGET_PWD_CODE, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                view.sendVerifySuccess(msg);
            }

            @Override
            public void failure(String msg) {
                // Shares setFailure with findPassword, so this callback alone does not tell the
                // view which step failed.
                view.setFailure(msg);
            }

            @Override
            public void netError(String msg) {
                view.netError(msg);
            }
        }, "username", username);
    }

    /**
     * passwordMd5 is sent as given, under the name password. No hashing happens here, so the
     * caller must pass the digest.
     */
    public void findPassword(String username, String code, String passwordMd5) {
        SignedRequest.post(UrlConstant.FORGET_PASSOWRD, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                view.setSuccess(msg);
            }

            @Override
            public void failure(String msg) {
                view.setFailure(msg);
            }

            @Override
            public void netError(String msg) {
                view.netError(msg);
            }
        }, "username", username, "code", code, "password", passwordMd5);
    }
}

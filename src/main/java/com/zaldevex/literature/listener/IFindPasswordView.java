/*
 * Callbacks for password recovery: verification code sent, new password set or not, and network
 * errors.
 */
package com.zaldevex.literature.listener;

public interface IFindPasswordView {
    void sendVerifySuccess(String msg);
    void setSuccess(String msg);
    void setFailure(String msg);
    void netError(String msg);
}

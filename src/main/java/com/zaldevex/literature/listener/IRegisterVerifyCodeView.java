/*
 * Receives a code or failure message, a network error, or a User with an int type.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.reader.view.bean.User;

/**
 * 注册发送验证码回调接口
 */

public interface IRegisterVerifyCodeView {

    void success(String code);

    void faileCode(String msg);
    void netError(String msg);

    void userSuccess(User user, int type);

    void userFail(String msg);
}

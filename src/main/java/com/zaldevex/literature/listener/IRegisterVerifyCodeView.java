package com.zaldevex.literature.listener;

import com.zaldevex.reader.view.bean.User;

/**
 * 注册发送验证码回调接口
 */

public interface IRegisterVerifyCodeView {

    void verfiyCodeSuc(String string);

    void verfiyCodeFul(String string);

    /**
     * Besides the code-send results, this view also receives a User with an int type.
     */
    void userSuccess(User user, int type);

    void userFail(String string);
}

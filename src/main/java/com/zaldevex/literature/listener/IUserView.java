/*
 * Receives a User with an int state, or a failure or network-error message.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.reader.view.bean.User;

/**
 * 用户抽象接口
 */

public interface IUserView {

    void userSuccess(User user,int state);

    void userFail(String msg);

    void netError(String msg);
}

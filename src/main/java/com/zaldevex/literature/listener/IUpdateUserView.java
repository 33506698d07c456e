/*
 * Delivers an UpdateUserBean plus message on update, a PhoneUserBean.DataBean on fetch, and
 * messages for either failing or for network errors.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.PhoneUserBean;
import com.zaldevex.literature.bean.UpdateUserBean;

/**
 * 男女选择界面
 */

public interface IUpdateUserView {
    void netError(String string);

    void updateUserSuccess(UpdateUserBean updateUserBean, String str);

    void updateUserFailure(String str);

    void getUserDataSuc(PhoneUserBean.DataBean dataBean);

    void getUserDataFul(String fails);
}

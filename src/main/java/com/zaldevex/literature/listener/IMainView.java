/*
 * Callbacks for a main screen: banner news, a finished task with the user code, and login-day and
 * read-length results. A signal with no arguments reports a user-info update, and failure paths
 * follow.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.BannerNewsBean;
import com.zaldevex.literature.bean.ReadLengthBean;

public interface IMainView {

    void netError(String msg);//网路错误
    void getFailure(String msg);
    void getUserTaskFin(String msg,String userCode);
    void getBannerImg(BannerNewsBean banner);
    void updateUserInfoSucess();
    void getLoginDays(String msg);
    void getReadLengthSuccess(ReadLengthBean readLengthBean);
    void getReadLengthFailure(String msg);

}

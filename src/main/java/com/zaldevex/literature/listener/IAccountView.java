package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.LoadingBean;

/**
 * Account screen callbacks for sign-in and loading info.
 */
public interface IAccountView {
    void netError(String msg);//网络错误
    void failure(String msg);//网络请求失败
    void signFailure(String msg);
    /**
     * Sign-in success passes the message and the data, the count of coupons gained.
     */
    void signSuccess(String msg,String data);
    void getLoadingInfo(LoadingBean loadingBean);
}

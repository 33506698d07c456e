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
     * Sign-in success passes both a result String and a message.
     */
    void signSuccess(String result,String msg);
    void getLoadingInfo(LoadingBean loadingBean);
}

/*
 * Callbacks for a loading screen: the LoadingBean on success, a getFiveCome message, or failure
 * and network error messages.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.LoadingBean;

public interface ILoadingView {
    void netError(String msg);//网络错误
    void failure(String msg);//网络请求失败
    void getLoadingInfo(LoadingBean loadingInfo);
    void getFiveCome(String msg);
}

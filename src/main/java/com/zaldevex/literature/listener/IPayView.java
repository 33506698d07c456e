/*
 * Callbacks giving a created order id, or failure and network error messages.
 */
package com.zaldevex.literature.listener;

public interface IPayView {
    void netError(String msg);//网络错误
    void failure(String msg);//网络请求失败
    void careteOrderSuccess(String orderId);
}

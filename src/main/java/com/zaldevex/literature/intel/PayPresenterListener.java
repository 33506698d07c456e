/*
 * Callbacks for creating a payment order: the new order id on success, otherwise a message for
 * order failure, request failure or network error.
 */
package com.zaldevex.literature.intel;

public interface PayPresenterListener {
    void netError(String msg);//网络错误
    void failure(String msg);//网络请求失败
    void CreateOrderSuccess(String orderId);//创建订单成功
    void CreateOrderFailure(String msg);//创建订单失败
}

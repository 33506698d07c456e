/*
 * Two callbacks with no arguments for the outcome of a payment, one for each result.
 */
package com.zaldevex.reader.view.contract;

public interface PayContract {//支付回调
    void payFul();
    void paySuc();
}

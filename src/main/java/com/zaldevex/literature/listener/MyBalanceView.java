/*
 * Receives a Balance, or a message on failure or network error.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.Balance;

/**
 *余额回调接口抽像
 */
public interface MyBalanceView {
    void getRemainder(Balance balance);

    void getFailure(String string);

    void netError(String string);
}

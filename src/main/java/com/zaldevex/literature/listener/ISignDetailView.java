/*
 * Receives a SignInfoBean, or a message on failure or network error.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.SignInfoBean;

/**
 * 签到详情
 */

public interface ISignDetailView {
    void getSignDetail(SignInfoBean signInfoBean);

    void getSignFailure(String string);

    void netError(String string);

}

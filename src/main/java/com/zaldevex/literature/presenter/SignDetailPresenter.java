/*
 * Fetches the user's sign-in record for the month and hands it to the view as a SignInfoBean. A
 * failure message or a network error goes to its own view method instead.
 */
package com.zaldevex.literature.presenter;

import com.google.gson.Gson;
import com.zaldevex.literature.bean.SignInfoBean;
import com.zaldevex.literature.listener.ISignDetailView;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.SignedRequest;

/**
 * The days of this month the user signed in.
 */
public class SignDetailPresenter {

    private ISignDetailView view;

    public SignDetailPresenter(ISignDetailView view) {
        this.view = view;
    }

    public void getMonthSign(String userid) {
        SignedRequest.get(UrlConstant.GET_MONTH_SIGN, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                // The answer data must be one JSON object with the shape of SignInfoBean.
                view.getSignDetail(new Gson().fromJson(data, SignInfoBean.class));
            }

            @Override
            public void failure(String msg) {
                view.getSignFailure(msg);
            }

            @Override
            public void netError(String msg) {
                view.netError(msg);
            }
        }, "userid", userid);
    }
}

/*
 * Fetches a user's balances with one signed GET, decodes the data as a single Balance object and
 * hands it to the view. Failures and network errors go to their own view callbacks.
 */
package com.zaldevex.literature.presenter;

import com.google.gson.Gson;
import com.zaldevex.literature.bean.Balance;
import com.zaldevex.literature.listener.MyBalanceView;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.SignedRequest;

/**
 * The user's balances.
 */
public class MyBalancePresenter {

    private MyBalanceView view;

    public MyBalancePresenter(MyBalanceView view) {
        this.view = view;
    }

    public void getRemainder(String userid) {
        SignedRequest.get(UrlConstant.GET_MY_REMAINER, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                // A new Gson is built for each answer. The data must be a JSON object, since it is
                // decoded as one Balance rather than as a list.
                view.getRemainder(new Gson().fromJson(data, Balance.class));
            }

            @Override
            public void failure(String msg) {
                view.getFailure(msg);
            }

            @Override
            public void netError(String msg) {
                view.netError(msg);
            }
        }, "userid", userid);
    }
}

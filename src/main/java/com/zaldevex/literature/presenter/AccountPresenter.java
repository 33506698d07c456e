/*
 * Backs the account tab. userSign sends a signed GET and reports the result to IAccountView.
 * checkVersion borrows the loading model, which answers through this class's ILoadingView methods,
 * and those forward each result to the same view.
 */
package com.zaldevex.literature.presenter;

import com.zaldevex.literature.bean.LoadingBean;
import com.zaldevex.literature.listener.IAccountView;
import com.zaldevex.literature.listener.ILoadingView;
import com.zaldevex.literature.model.LoadingExecuteImpl;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.db.UserTable;
import com.zaldevex.reader.view.manager.SignedRequest;
import com.zaldevex.reader.view.util.AppUtils;

/**
 * The account tab's requests: the daily sign-in and the version check.
 */
public class AccountPresenter implements ILoadingView {

    private IAccountView view;

    public AccountPresenter(IAccountView view) {
        this.view = view;
    }

    /** Signs the user in for today; the answer's data is the number of coupons it gave. */
    public void userSign(String userid) {
        SignedRequest.get(UrlConstant.USER_SIGN, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                view.signSuccess(msg, data);
            }

            @Override
            public void failure(String msg) {
                view.signFailure(msg);
            }

            @Override
            public void netError(String msg) {
                // A network error is reported twice: first as a sign failure, then as a network
                // error. A view that listens only to sign results still hears of it.
                view.signFailure(msg);
                view.netError(msg);
            }
        }, "userid", userid);
    }

    /** Asks the start endpoint for the latest version. */
    public void checkVersion() {
        // A new UserTable on the application context is built on each call. Results come back
        // through getLoadingInfo, failure or netError below.
        new LoadingExecuteImpl().getLoadingInfo(this, new UserTable(AppUtils.getAppContext()));
    }

    @Override
    public void netError(String msg) {
        view.netError(msg);
    }

    @Override
    public void failure(String msg) {
        view.failure(msg);
    }

    @Override
    public void getLoadingInfo(LoadingBean loadingInfo) {
        view.getLoadingInfo(loadingInfo);
    }

    /**
     * getFiveCome is handled like any other failure: its message goes to view.failure.
     */
    @Override
    public void getFiveCome(String msg) {
        view.failure(msg);
    }
}

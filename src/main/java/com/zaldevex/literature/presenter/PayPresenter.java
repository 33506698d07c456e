/*
 * Presenter for recharge payments: createOrder passes the order details and itself to a recharge
 * model it constructs. The model's callbacks are relayed to the view. The order-creation failure
 * and general failure callbacks both end in the view's failure method.
 */
package com.zaldevex.literature.presenter;

import com.zaldevex.literature.intel.PayPresenterListener;
import com.zaldevex.literature.listener.IPayView;
import com.zaldevex.literature.model.RechagedExecute;
import com.zaldevex.literature.model.RechagedExecuteImpl;

public class PayPresenter implements PayPresenterListener {

    private IPayView iPayView;

    RechagedExecute rechagedExecute;

    public PayPresenter(IPayView iPayView) {
        this.iPayView = iPayView;
        rechagedExecute = new RechagedExecuteImpl();
    }

    public void createOrder(String userid, String money, String source, String orderType) {
        // The presenter is passed last, after the four order fields, as the callback.
        rechagedExecute.createOrder(userid, money, source, orderType, this);
    }


    @Override
    public void CreateOrderSuccess(String data) {
        iPayView.careteOrderSuccess(data);
    }

    @Override
    public void netError(String msg) {
        iPayView.netError(msg);
    }

    @Override
    public void failure(String msg) {
        iPayView.failure(msg);
    }

    @Override
    public void CreateOrderFailure(String data) {
        // An order-creation failure goes to the same view method as a general failure, so the view
        // cannot tell the two apart.
        iPayView.failure(data);
    }
}

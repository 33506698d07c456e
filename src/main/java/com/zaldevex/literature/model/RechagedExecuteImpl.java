/*
 * Creates a payment order with one signed GET. Each of the three outcomes is mapped onto the
 * listener: success passes the raw data string, failure passes the server's message, and network
 * errors go to netError.
 */
package com.zaldevex.literature.model;

import com.zaldevex.literature.intel.PayPresenterListener;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.SignedRequest;

public class RechagedExecuteImpl implements RechagedExecute {

    /** pay/newOrder answers the order to hand to the payment SDK. */
    @Override
    public void createOrder(String userid, String money, String source, String orderType, final PayPresenterListener listener) {
        SignedRequest.get(UrlConstant.PAY_NEWORDER, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                // The data string is handed on undecoded.
                listener.CreateOrderSuccess(data);
            }

            @Override
            public void failure(String msg) {
                listener.CreateOrderFailure(msg);
            }

            @Override
            public void netError(String msg) {
                listener.netError(msg);
            }
        }, "userid", userid, "money", money, "source", source, "order_type", orderType);
    }
}

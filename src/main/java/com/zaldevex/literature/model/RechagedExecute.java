package com.zaldevex.literature.model;

import com.zaldevex.literature.intel.PayPresenterListener;

/**
 * Orders for recharges and monthly passes.
 */
public interface RechagedExecute {

    void createOrder(String userid, String money, String source, String orderType, PayPresenterListener listener);
}

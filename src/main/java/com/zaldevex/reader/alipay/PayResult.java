package com.zaldevex.reader.alipay;

import java.util.Map;

/**
 * What the payment SDK answers: "9000" in resultStatus is a payment made.
 */
public class PayResult {

    private String resultStatus;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            memo = rawResult.get("memo");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}

/*
 * Reads the resultStatus and result entries from a payment result map once, at construction; a
 * missing key leaves its field null.
 */
package com.jalnotor.cellhome.util;

import java.util.Map;

/**
 * 支付宝支付结果（keys resultStatus, result）
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

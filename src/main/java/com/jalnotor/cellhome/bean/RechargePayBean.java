/*
 * Response whose data is a single string, not an object, next to the int code.
 */
package com.jalnotor.cellhome.bean;

public class RechargePayBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}

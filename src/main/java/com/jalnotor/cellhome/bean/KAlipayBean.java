package com.jalnotor.cellhome.bean;

/**
 * data is the form appended to pay/pay.html?form=.
 */
public class KAlipayBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}

package com.jalnotor.cellhome.bean;

/**
 * data is the Alipay order string.
 */
public class AliPayBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}

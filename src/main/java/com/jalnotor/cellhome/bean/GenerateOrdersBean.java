package com.jalnotor.cellhome.bean;

/**
 * data is the new order id (shop/orders) or the BV discount (reorderDiscount).
 */
public class GenerateOrdersBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}

/*
 * An integer code and a DataBean with one field, shippingPrice, kept as a string rather than a
 * number.
 */
package com.jalnotor.cellhome.bean;

public class ExpressBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String shippingPrice;

        public String getShippingPrice() {
            return shippingPrice;
        }
    }
}

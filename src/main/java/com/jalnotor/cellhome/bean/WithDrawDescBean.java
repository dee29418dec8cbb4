/*
 * Response wrapping one string, min, inside data; because it is text, a numeric comparison needs
 * parsing first.
 */
package com.jalnotor.cellhome.bean;

public class WithDrawDescBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String min;

        public String getMin() {
            return min;
        }
    }
}

/*
 * Login response: a code plus one data object holding userId and tradePasswordSet as ints, both 0
 * when absent.
 */
package com.jalnotor.cellhome.bean;

public class LoginBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int userId;
        private int tradePasswordSet;

        public int getUserId() {
            return userId;
        }

        public int getTradePasswordSet() {
            return tradePasswordSet;
        }
    }
}

/*
 * An integer code and one DataBean with three string values named day, month and all, read through
 * getters only.
 */
package com.jalnotor.cellhome.bean;

public class BalanceDateilBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String day;
        private String month;
        private String all;

        public String getDay() {
            return day;
        }

        public String getMonth() {
            return month;
        }

        public String getAll() {
            return all;
        }
    }
}

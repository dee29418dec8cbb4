/*
 * Holds an int code and a list of entries, each with one string value. Without setters, the fields
 * stay 0 or null unless set reflectively.
 */
package com.jalnotor.cellhome.bean;

import java.util.List;

public class HelpBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String value;

        public String getValue() {
            return value;
        }
    }
}

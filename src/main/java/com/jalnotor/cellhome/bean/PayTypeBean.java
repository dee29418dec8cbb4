/*
 * Response listing payment options. Each entry has a name string plus int value and status fields,
 * which read 0 when absent.
 */
package com.jalnotor.cellhome.bean;

import java.util.List;

public class PayTypeBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private int value;
        private int status;

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public int getStatus() {
            return status;
        }
    }
}

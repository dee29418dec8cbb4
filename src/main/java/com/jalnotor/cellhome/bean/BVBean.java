/*
 * An integer code plus a list of DataBean entries, each with needBv, title and upDiscount kept as
 * strings.
 */
package com.jalnotor.cellhome.bean;

import java.util.List;

public class BVBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String needBv;
        private String title;
        private String upDiscount;

        public String getNeedBv() {
            return needBv;
        }

        public String getTitle() {
            return title;
        }

        /**
         * title is the only field with a setter, so other code can relabel an entry after it is
         * read.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public String getUpDiscount() {
            return upDiscount;
        }
    }
}

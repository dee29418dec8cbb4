/*
 * Response listing entries that each hold only a categoryName string; the list itself is null if
 * the data field was never filled.
 */
package com.jalnotor.cellhome.bean;

import java.util.List;

public class RecommendedBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String categoryName;

        public String getCategoryName() {
            return categoryName;
        }
    }
}

/*
 * An integer code and a DataBean whose only field is an id stored as a String, not an int.
 */
package com.jalnotor.cellhome.bean;

public class CollectionBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}

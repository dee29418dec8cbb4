/*
 * Response with a code and one data object of two strings, background and tpl_path; getTpl_path
 * keeps the underscore so the accessor matches the field name.
 */
package com.jalnotor.cellhome.bean;

public class QrcodeBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String background;
        private String tpl_path;

        public String getBackground() {
            return background;
        }

        public String getTpl_path() {
            return tpl_path;
        }
    }
}

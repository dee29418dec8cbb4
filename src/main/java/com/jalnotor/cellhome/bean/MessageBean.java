/*
 * Message list response: code, then a data object wrapping a list whose entries each have an int
 * type, a title, content and a createDate string. Reaching the entries takes getData().getList().
 * Either step returns null if its field was never set, since nothing here assigns it.
 */
package com.jalnotor.cellhome.bean;

import java.util.List;

public class MessageBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int type;
            private String title;
            private String content;
            private String createDate;

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}

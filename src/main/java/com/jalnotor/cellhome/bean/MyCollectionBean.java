/*
 * Response for a list of product entries: code, then a data object wrapping a list. Each entry
 * carries its own row id and the productId it points to, kept as two separate ints, plus an image,
 * a title and a sale price string. Entries are reached through getData().getList(), which yields
 * null if either level was never filled.
 */
package com.jalnotor.cellhome.bean;

import java.util.List;

public class MyCollectionBean {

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

            private int id;
            private int productId;
            private String productImg;
            private String title;
            private String salePrice;

            public int getId() {
                return id;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductImg() {
                return productImg;
            }

            public String getTitle() {
                return title;
            }

            public String getSalePrice() {
                return salePrice;
            }
        }
    }
}

/*
 * Models a response whose data is a list of categories, each with an id, a name and its own list
 * of products. Each product carries an id, a name, an image path, a type, sale and market prices
 * as strings, and bv as a double. There are no setters or constructors, so any field never filled
 * reads back as 0 or null. A missing products list has to be checked before iterating.
 */
package com.jalnotor.cellhome.bean;

import java.util.List;

public class HomeDataBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String cateName;
        private List<ProductsBean> products;

        public int getId() {
            return id;
        }

        public String getCateName() {
            return cateName;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public static class ProductsBean {

            private int id;
            private String productName;
            private String imgPath;
            private int productType;
            /**
             * salePrice and marketPrice stay strings here, so any sum or comparison needs parsing
             * by the caller.
             */
            private String salePrice;
            private String marketPrice;
            private double bv;

            public int getId() {
                return id;
            }

            public String getProductName() {
                return productName;
            }

            public String getImgPath() {
                return imgPath;
            }

            public int getProductType() {
                return productType;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public double getBv() {
                return bv;
            }
        }
    }
}

/*
 * Category list response in which each category has a cateName, a groupImg and a products list.
 * Each product here carries only id, productName, imgPath and a salePrice string. The nesting
 * matches HomeDataBean, but there is no category id and there are fewer product fields. Its nested
 * types are therefore separate classes, not interchangeable with HomeDataBean's.
 */
package com.jalnotor.cellhome.bean;

import java.util.List;

public class TypeBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cateName;
        private String groupImg;
        private List<ProductsBean> products;

        public String getCateName() {
            return cateName;
        }

        public String getGroupImg() {
            return groupImg;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public static class ProductsBean {

            private int id;
            private String productName;
            private String imgPath;
            private String salePrice;

            public int getId() {
                return id;
            }

            public String getProductName() {
                return productName;
            }

            public String getImgPath() {
                return imgPath;
            }

            public String getSalePrice() {
                return salePrice;
            }
        }
    }
}

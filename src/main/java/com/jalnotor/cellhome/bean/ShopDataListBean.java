/*
 * Product list response. Each entry has the same product fields seen in HomeDataBean: id, name,
 * image path, type, prices as strings and bv as a double. It adds a shortDescription and two int
 * rating fields, totalRate and satisfactionRate.
 */
package com.jalnotor.cellhome.bean;

import java.util.List;

public class ShopDataListBean {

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
        private String productName;
        private String imgPath;
        private String shortDescription;
        private int productType;
        private String salePrice;
        private String marketPrice;
        private double bv;
        /**
         * Both rate fields are ints, so a ratio between them must be cast before dividing: 45 / 50
         * in int arithmetic gives 0, not 0.9.
         */
        private int totalRate;
        private int satisfactionRate;

        public int getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getShortDescription() {
            return shortDescription;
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

        public int getTotalRate() {
            return totalRate;
        }

        public int getSatisfactionRate() {
            return satisfactionRate;
        }
    }
}

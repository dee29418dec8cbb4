/*
 * An integer code and a list of DataBean entries, each naming a product and a SKU with their ids,
 * a product type, an image, three prices, a quantity and a bv value.
 */
package com.jalnotor.cellhome.bean;

import java.util.List;

public class CarBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Three distinct ids: the entry's own id, its skuId and its productId.
         */
        private int id;
        private int skuId;
        private int productId;
        private int productType;
        private String productName;
        private String skuName;
        private String skuImg;
        /**
         * The prices are strings while quantity is an int and bv a double, so totals need the
         * prices parsed first. For example, salePrice "12.50" times quantity 2 gives 25.00.
         */
        private String salePrice;
        private String vipPrice;
        private String marketPrice;
        private int quantity;
        private double bv;

        public int getId() {
            return id;
        }

        public int getSkuId() {
            return skuId;
        }

        public int getProductId() {
            return productId;
        }

        public int getProductType() {
            return productType;
        }

        public String getProductName() {
            return productName;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSkuImg() {
            return skuImg;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getBv() {
            return bv;
        }
    }
}

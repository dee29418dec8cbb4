/*
 * Response describing a single sku, not a list, so one response yields one sku. It holds id,
 * skuImg, skuName, salePrice and vipPrice, with the two prices as strings. bv is a double, and any
 * field the data lacks reads 0 or null.
 */
package com.jalnotor.cellhome.bean;

public class SkuBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String skuImg;
        private String skuName;
        private String salePrice;
        private String vipPrice;
        private double bv;

        public int getId() {
            return id;
        }

        public String getSkuImg() {
            return skuImg;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public double getBv() {
            return bv;
        }
    }
}

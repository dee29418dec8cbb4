/*
 * An integer code and one DataBean describing a product: its id, name, short description, main
 * image, product type, three string prices, a double bv, freeShipping and hasSKU ints, the
 * farvirate boolean with farvirateId, and three lists. banners and content reuse ImgBean, which
 * carries only a path. skus holds SkusBean entries that carry only an id.
 */
package com.jalnotor.cellhome.bean;

import java.util.List;

public class GoodsDetailBean {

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
        private String productName;
        private String shortDescription;
        private String imgPath;
        private int productType;
        private String salePrice;
        private String marketPrice;
        private String vipPrice;
        private double bv;
        private int freeShipping;
        private int hasSKU;
        /**
         * The boolean's getter is isFarvirate, the usual bean form for booleans, while farvirateId
         * uses a get prefix.
         */
        private boolean farvirate;
        private int farvirateId;
        /**
         * banners and content share ImgBean, so both lists are read the same way through getPath.
         */
        private List<ImgBean> banners;
        private List<ImgBean> content;
        private List<SkusBean> skus;

        public int getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getShortDescription() {
            return shortDescription;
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

        public String getVipPrice() {
            return vipPrice;
        }

        public double getBv() {
            return bv;
        }

        public int getFreeShipping() {
            return freeShipping;
        }

        public int getHasSKU() {
            return hasSKU;
        }

        public boolean isFarvirate() {
            return farvirate;
        }

        public int getFarvirateId() {
            return farvirateId;
        }

        public List<ImgBean> getBanners() {
            return banners;
        }

        public List<ImgBean> getContent() {
            return content;
        }

        public List<SkusBean> getSkus() {
            return skus;
        }

        public static class ImgBean {

            private String path;

            public String getPath() {
                return path;
            }
        }

        /**
         * Holds nothing but the SKU's id.
         */
        public static class SkusBean {

            private int id;

            public int getId() {
                return id;
            }
        }
    }
}

/*
 * Order list response: code, then a list of orders. Each order has an id string, an int status,
 * payment as a double, receiver name and phone, a four-part address, createDate and refundDate
 * strings, and a list of line items. Each item records product and sku names, an image, a double
 * salePrice, an int quantity and isRated, along with its own id and productId. With no setters,
 * every field keeps whatever was filled in, or 0 and null otherwise.
 */
package com.jalnotor.cellhome.bean;

import java.io.Serializable;
import java.util.List;

/**
 * DataBean and ItemsBean are Serializable: an order travels in a Bundle under "order".
 */
public class OrderBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializing an order also writes its items list, so the list object must itself be
     * serializable at runtime, as ArrayList is.
     */
    public static class DataBean implements Serializable {

        private String orderId;
        private int status;
        private double payment;
        /**
         * shippingPrice is a string while payment and item salePrice are doubles, so any total
         * that mixes them needs parsing first.
         */
        private String shippingPrice;
        private String receiverName;
        private String receiverPhone;
        private String addrProvince;
        private String addrCity;
        private String addrArea;
        private String addrDetail;
        private String createDate;
        private String refundDate;
        private List<ItemsBean> items;

        public String getOrderId() {
            return orderId;
        }

        public int getStatus() {
            return status;
        }

        public double getPayment() {
            return payment;
        }

        public String getShippingPrice() {
            return shippingPrice;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public String getAddrProvince() {
            return addrProvince;
        }

        public String getAddrCity() {
            return addrCity;
        }

        public String getAddrArea() {
            return addrArea;
        }

        public String getAddrDetail() {
            return addrDetail;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getRefundDate() {
            return refundDate;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Written out together with its order; each item keeps both its own id and the productId
         * it refers to.
         */
        public static class ItemsBean implements Serializable {

            private int id;
            private int productId;
            private String productName;
            private String imgPath;
            private String skuName;
            private double salePrice;
            private int quantity;
            /**
             * isRated is an int that reads 0 when absent; its other values aren't interpreted
             * anywhere in this class.
             */
            private int isRated;

            public int getId() {
                return id;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getImgPath() {
                return imgPath;
            }

            public String getSkuName() {
                return skuName;
            }

            public double getSalePrice() {
                return salePrice;
            }

            public int getQuantity() {
                return quantity;
            }

            public int getIsRated() {
                return isRated;
            }
        }
    }
}

/*
 * An integer code and a DataBean holding a totalMoney string and a list of ListBean records. Each
 * record has a remark, a change value, an isFreeze int, a creation time, a type, a nickname and
 * phone, an orderId, and a list of ItemsBean products. Each product has an image, a name, a price
 * and a quantity.
 */
package com.jalnotor.cellhome.bean;

import java.util.List;

public class CommissionDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * totalMoney is a string while ItemsBean.salePrice is a double, so comparing or summing
         * them needs a conversion.
         */
        private String totalMoney;
        private List<ListBean> list;

        public String getTotalMoney() {
            return totalMoney;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String remark;
            private String change;
            private int isFreeze;
            private String createTime;
            private int type;
            private String nickname;
            private String phone;
            private String orderId;
            /**
             * Returned as the stored reference; it may be null or empty when a record lists no
             * products.
             */
            private List<ItemsBean> items;

            public String getRemark() {
                return remark;
            }

            public String getChange() {
                return change;
            }

            public int getIsFreeze() {
                return isFreeze;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getType() {
                return type;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhone() {
                return phone;
            }

            public String getOrderId() {
                return orderId;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            /**
             * One product line. Nothing here multiplies, so callers compute line totals
             * themselves: salePrice 10.5 with quantity 2 gives 21.0.
             */
            public static class ItemsBean {

                private String imgPath;
                private String productName;
                private double salePrice;
                private int quantity;

                public String getImgPath() {
                    return imgPath;
                }

                public String getProductName() {
                    return productName;
                }

                public double getSalePrice() {
                    return salePrice;
                }

                public int getQuantity() {
                    return quantity;
                }
            }
        }
    }
}

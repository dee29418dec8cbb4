/*
 * An integer code and a list of DataBean attributes, each with an attributeId, attributeName, an
 * isSku int and a list of ValuesBean options. ParameterAdapter reads attributeName and valueStr
 * from it, and ShopDetailSpecificationsItemAdapter reads valueStr.
 */
package com.jalnotor.cellhome.bean;

import java.util.List;

public class GoodsSpecofocatiomsBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int attributeId;
        private String attributeName;
        private int isSku;
        private List<ValuesBean> values;

        public int getAttributeId() {
            return attributeId;
        }

        public String getAttributeName() {
            return attributeName;
        }

        public int getIsSku() {
            return isSku;
        }

        public List<ValuesBean> getValues() {
            return values;
        }

        /**
         * Pairs a numeric valueId with valueStr, the text the adapters put on screen.
         */
        public static class ValuesBean {

            private int valueId;
            private String valueStr;

            public int getValueId() {
                return valueId;
            }

            public String getValueStr() {
                return valueStr;
            }
        }
    }
}

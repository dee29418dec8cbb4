/*
 * An integer code and a DataBean with dataCount and a list of ListBean reviews. Each review holds
 * the reviewer's headImg and username, the content, a float mark, a date, the skuName and a list
 * of image strings.
 */
package com.jalnotor.cellhome.bean;

import java.util.List;

public class EvaluationBean {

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
         * dataCount is a field of its own, and nothing here ties it to list.size().
         */
        private int dataCount;
        private List<ListBean> list;

        public int getDataCount() {
            return dataCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String headImg;
            private String username;
            private String reviewContent;
            /**
             * A float, so fractional marks such as 4.5 are kept.
             */
            private float reviewMark;
            private String reviewDate;
            private String skuName;
            private List<String> imgs;

            public String getHeadImg() {
                return headImg;
            }

            public String getUsername() {
                return username;
            }

            public String getReviewContent() {
                return reviewContent;
            }

            public float getReviewMark() {
                return reviewMark;
            }

            public String getReviewDate() {
                return reviewDate;
            }

            public String getSkuName() {
                return skuName;
            }

            public List<String> getImgs() {
                return imgs;
            }
        }
    }
}

/*
 * An integer code and one DataBean with two lists, BANNER and AD. Each entry in either list is an
 * ADBean with path, bannerType, detail and title strings.
 */
package com.jalnotor.cellhome.bean;

import java.util.List;

/**
 * BANNER and AD entries share one shape, ADBean.
 */
public class BannerBean {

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
         * Neither list has an initializer, so either stays null when never filled; callers get
         * that null from the getter.
         */
        private List<ADBean> BANNER;
        private List<ADBean> AD;

        public List<ADBean> getBANNER() {
            return BANNER;
        }

        public List<ADBean> getAD() {
            return AD;
        }

        public static class ADBean {

            /**
             * All four values are plain strings; bannerType is not an enum, so any text can appear
             * there.
             */
            private String path;
            private String bannerType;
            private String detail;
            private String title;

            public String getPath() {
                return path;
            }

            public String getBannerType() {
                return bannerType;
            }

            public String getDetail() {
                return detail;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}

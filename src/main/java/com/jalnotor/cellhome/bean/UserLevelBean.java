/*
 * Level response: data holds two strings, big and small, and two progress objects of one shared
 * type, performance and roll.
 */
package com.jalnotor.cellhome.bean;

public class UserLevelBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String big;
        private String small;
        private ProgressBean performance;
        private ProgressBean roll;

        public String getBig() {
            return big;
        }

        public String getSmall() {
            return small;
        }

        public ProgressBean getPerformance() {
            return performance;
        }

        public ProgressBean getRoll() {
            return roll;
        }

        /**
         * Shared by performance and roll. current is a double but target is a string, so comparing
         * them needs target parsed first.
         */
        public static class ProgressBean {

            private double current;
            private String target;

            public double getCurrent() {
                return current;
            }

            public String getTarget() {
                return target;
            }
        }
    }
}

/*
 * Tracking response nested three levels: code, then a DataBeanX with companyName, nu and a list of
 * entries. Each entry has a context text and a time string. Since the outer data is a DataBeanX
 * with its own data list, getData().getData() reaches the entries.
 */
package com.jalnotor.cellhome.bean;

import java.util.List;

public class LogisticBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private String companyName;
        private String nu;
        private List<DataBean> data;

        public String getCompanyName() {
            return companyName;
        }

        public String getNu() {
            return nu;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }
        }
    }
}

/*
 * An integer code and a list of DataBean records, each a remark, a change value and a creation
 * time, all kept as strings, so any arithmetic on change needs parsing first.
 */
package com.jalnotor.cellhome.bean;

import java.util.List;

public class BalanceDetailBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String remark;
        private String change;
        private String createTime;

        public String getRemark() {
            return remark;
        }

        public String getChange() {
            return change;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}

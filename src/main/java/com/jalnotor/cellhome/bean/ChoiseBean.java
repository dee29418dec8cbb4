/*
 * An integer code and a DataBean wrapping one list of ListBean areas, each an areaId paired with
 * an areaName.
 */
package com.jalnotor.cellhome.bean;

import java.util.List;

public class ChoiseBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Names sit two levels down, at getData().getList(), and either level can be null.
             */
            private int areaId;
            private String areaName;

            public int getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }
        }
    }
}

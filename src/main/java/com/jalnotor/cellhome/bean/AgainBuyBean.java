/*
 * Read-only holder for an integer code and one DataBean of three string values, monthExpend, waitP
 * and team, exposed through getters.
 */
package com.jalnotor.cellhome.bean;

public class AgainBuyBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String monthExpend;
        private String waitP;
        private String team;

        public String getMonthExpend() {
            return monthExpend;
        }

        public String getWaitP() {
            return waitP;
        }

        public String getTeam() {
            return team;
        }
    }
}

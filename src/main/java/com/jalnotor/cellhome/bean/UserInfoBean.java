/*
 * Profile response with one data object. agentId and sc_level are ints, and every other profile
 * field, including balance, interest and voucher, is a string. gender is the only field with a
 * setter, so it is the one value that can change after the bean is filled. All others stay as
 * received.
 */
package com.jalnotor.cellhome.bean;

public class UserInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int agentId;
        private int sc_level;
        private String agentName;
        private String scName;
        private String headImg;
        private String nickname;
        private String phone;
        private String idCard;
        private String birthday;
        private String profile;
        private String gender;
        /**
         * balance, interest and voucher are strings, so showing them needs no conversion, but any
         * arithmetic needs a parse first.
         */
        private String balance;
        private String interest;
        private String voucher;

        public int getAgentId() {
            return agentId;
        }

        public int getSc_level() {
            return sc_level;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getScName() {
            return scName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getProfile() {
            return profile;
        }

        public String getGender() {
            return gender;
        }

        /**
         * Replaces gender on this instance only; nothing in this class sends the new value
         * anywhere.
         */
        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBalance() {
            return balance;
        }

        public String getInterest() {
            return interest;
        }

        public String getVoucher() {
            return voucher;
        }
    }
}

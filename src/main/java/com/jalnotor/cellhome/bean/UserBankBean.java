/*
 * Card list response. Each entry has an id and an int isDefault, plus bankName, bankCard,
 * bankLogo, cardholder and cardType as strings.
 */
package com.jalnotor.cellhome.bean;

import java.util.List;

public class UserBankBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /**
         * isDefault is an int, not a boolean, and reads 0 when the field is absent; which other
         * values it takes isn't fixed here.
         */
        private int isDefault;
        private String bankName;
        private String bankCard;
        private String bankLogo;
        private String cardholder;
        private String cardType;

        public int getId() {
            return id;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getBankLogo() {
            return bankLogo;
        }

        public String getCardholder() {
            return cardholder;
        }

        public String getCardType() {
            return cardType;
        }
    }
}

/*
 * Carries the address list response: an integer code and a list of DataBean addresses. Each
 * address holds the receiver's name and phone, a postal code, province, city and area names with
 * their numeric ids, the street detail and a default flag. Every field has a getter and none has a
 * setter.
 */
package com.jalnotor.cellhome.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Addresses of shop/MembersAddress. DataBean is passed between screens as a Serializable extra.
 */
public class AddressManagerBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every field is a String or an int, so the whole address serializes without any custom
     * handling.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String receiverName;
        private String receiverPhone;
        private String zipCode;
        private String addrProvince;
        private String addrCity;
        private String addrArea;
        private String addrDetail;
        /**
         * Numeric ids for the same three levels that addrProvince, addrCity and addrArea name as
         * text.
         */
        private int addrProvinceId;
        private int addrCityId;
        private int addrAreaId;
        private int isDefault;

        public int getId() {
            return id;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public String getZipCode() {
            return zipCode;
        }

        public String getAddrProvince() {
            return addrProvince;
        }

        public String getAddrCity() {
            return addrCity;
        }

        public String getAddrArea() {
            return addrArea;
        }

        public String getAddrDetail() {
            return addrDetail;
        }

        public int getAddrProvinceId() {
            return addrProvinceId;
        }

        public int getAddrCityId() {
            return addrCityId;
        }

        public int getAddrAreaId() {
            return addrAreaId;
        }

        public int getIsDefault() {
            return isDefault;
        }
    }
}

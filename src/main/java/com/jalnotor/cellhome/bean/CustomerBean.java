/*
 * Plain data holder for a response made of a status code and a data block; the block carries a
 * dataCount and a list of ListBean records, each a flat set of account fields. Every member is a
 * bare field with a getter and setter, with no checks or logic, so what a caller reads is exactly
 * what was last set. Unset int fields read as 0 and unset object fields as null, so a zero cannot
 * be told apart from a missing value.
 */
package com.jalnotor.cellhome.bean;

import java.util.List;

public class CustomerBean {

    /**
     * code is an int with default 0, so a bean never filled in reports 0 rather than failing.
     */
    private int code;
    /**
     * data stays null until setData runs; callers must check it before calling getDataCount or
     * getList.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the held DataBean itself, not a copy, so changes made through it show up in this
     * bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps the record list together with a separate count; nothing here ties dataCount to
     * list.size(), so the two can differ, for example a count of 50 with 10 records in the list.
     */
    public static class DataBean {

        private int dataCount;
        /**
         * list may be null, and a null list differs from an empty one: iterating getList() without
         * a check fails on null.
         */
        private List<ListBean> list;

        public int getDataCount() {
            return dataCount;
        }

        public void setDataCount(int dataCount) {
            this.dataCount = dataCount;
        }

        /**
         * Returns the stored list itself, so adding or removing through it changes this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the given list by reference; later changes to that list by the caller also show
         * in this bean.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Holds one record in fields of three kinds: int fields that default to 0, String fields
         * that default to null, and Object fields whose runtime type is whatever was passed to the
         * setter.
         */
        public static class ListBean {

            /**
             * userId and agentId are plain ints; a value of 0 may mean unset as well as an actual
             * id of 0.
             */
            private int userId;
            private int agentId;
            /**
             * Underscored names such as sc_level and is_sc also shape the getter names, e.g.
             * getSc_level.
             */
            private int sc_level;
            /**
             * agentTime is typed Object, so callers must check its type before casting, and a cast
             * to the wrong class throws ClassCastException.
             */
            private Object agentTime;
            /**
             * is_sc is an int, not a boolean, so any value, not only 0 and 1, can be stored.
             */
            private int is_sc;
            private int gradeId;
            private int placeReferUser;
            private int tmpUser;
            /**
             * dl_subsidy_date is kept as text; no parsing or format check happens here, so callers
             * that need a date must parse it and handle bad input.
             */
            private String dl_subsidy_date;
            /**
             * tradePassword, username and the other Object fields below accept any object, for
             * example a String or a Number, with no conversion.
             */
            private Object tradePassword;
            private Object username;
            /**
             * createDate, like dl_subsidy_date, is a String with no format enforced.
             */
            private String createDate;
            private Object birthday;
            private Object realName;
            private Object idCard;
            private Object email;
            private String headImg;
            /**
             * expend is a String, so numeric use needs parsing; an empty or non-numeric value
             * makes Double.parseDouble throw NumberFormatException.
             */
            private String expend;
            /**
             * orderSum and points are ints, capped at Integer.MAX_VALUE; setters store any int,
             * including negatives.
             */
            private int orderSum;
            private int points;
            /**
             * balance, interest, interestWait, voucher and voucherWait are all Strings, so sums
             * over them need parsing first; holding them as text keeps whatever digits and
             * decimals were set, such as "12.50", without float rounding.
             */
            private String balance;
            private String interest;
            private String interestWait;
            private String voucher;
            private String voucherWait;
            /**
             * phone is text, so leading zeros or a plus sign survive, which an int field would
             * lose.
             */
            private String phone;
            private Object qq;
            private Object weChat;
            private Object openid;
            private Object qrCode;
            /**
             * enabled, hidden and status are stored as any int, with no range check, so a caller
             * comparing them against fixed codes must handle unexpected values.
             */
            private int enabled;
            private int addressId;
            private int bankId;
            /**
             * gender is a String rather than an enum, so any text is accepted, including an empty
             * string.
             */
            private String gender;
            private String nickname;
            private Object unionId;
            private int hidden;
            /**
             * age is a stored int, not computed from birthday; the two are independent and may
             * disagree.
             */
            private int age;
            private Object photoWall;
            private Object profile;
            private Object miniopenid;
            /**
             * The three lastLogin fields are separate Object values set one by one, so a partly
             * filled record, for example a time with no IP, is possible.
             */
            private Object lastLoginTime;
            private Object lastLoginAdd;
            private Object lastLoginIP;
            private int status;
            /**
             * frozen_amount is a String like balance, so the same parsing applies.
             */
            private String frozen_amount;
            private String source;
            /**
             * referStatus is an int while referDate is an Object; setting one does not touch the
             * other.
             */
            private int referStatus;
            private Object referDate;
            private int referTmp;
            private String agentName;
            private Object scName;
            /**
             * payment, like the other amount fields, is text and is returned exactly as stored.
             */
            private String payment;

            /**
             * Getters and setters below read and write the matching field directly, with no
             * validation, copying or side effects.
             */
            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getAgentId() {
                return agentId;
            }

            public void setAgentId(int agentId) {
                this.agentId = agentId;
            }

            /**
             * getSc_level returns 0 when sc_level was never set.
             */
            public int getSc_level() {
                return sc_level;
            }

            public void setSc_level(int sc_level) {
                this.sc_level = sc_level;
            }

            public Object getAgentTime() {
                return agentTime;
            }

            public void setAgentTime(Object agentTime) {
                this.agentTime = agentTime;
            }

            public int getIs_sc() {
                return is_sc;
            }

            public void setIs_sc(int is_sc) {
                this.is_sc = is_sc;
            }

            public int getGradeId() {
                return gradeId;
            }

            public void setGradeId(int gradeId) {
                this.gradeId = gradeId;
            }

            public int getPlaceReferUser() {
                return placeReferUser;
            }

            public void setPlaceReferUser(int placeReferUser) {
                this.placeReferUser = placeReferUser;
            }

            public int getTmpUser() {
                return tmpUser;
            }

            public void setTmpUser(int tmpUser) {
                this.tmpUser = tmpUser;
            }

            public String getDl_subsidy_date() {
                return dl_subsidy_date;
            }

            public void setDl_subsidy_date(String dl_subsidy_date) {
                this.dl_subsidy_date = dl_subsidy_date;
            }

            public Object getTradePassword() {
                return tradePassword;
            }

            public void setTradePassword(Object tradePassword) {
                this.tradePassword = tradePassword;
            }

            public Object getUsername() {
                return username;
            }

            public void setUsername(Object username) {
                this.username = username;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public Object getBirthday() {
                return birthday;
            }

            public void setBirthday(Object birthday) {
                this.birthday = birthday;
            }

            public Object getRealName() {
                return realName;
            }

            public void setRealName(Object realName) {
                this.realName = realName;
            }

            public Object getIdCard() {
                return idCard;
            }

            public void setIdCard(Object idCard) {
                this.idCard = idCard;
            }

            public Object getEmail() {
                return email;
            }

            public void setEmail(Object email) {
                this.email = email;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getExpend() {
                return expend;
            }

            public void setExpend(String expend) {
                this.expend = expend;
            }

            public int getOrderSum() {
                return orderSum;
            }

            public void setOrderSum(int orderSum) {
                this.orderSum = orderSum;
            }

            public int getPoints() {
                return points;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getInterest() {
                return interest;
            }

            public void setInterest(String interest) {
                this.interest = interest;
            }

            public String getInterestWait() {
                return interestWait;
            }

            public void setInterestWait(String interestWait) {
                this.interestWait = interestWait;
            }

            public String getVoucher() {
                return voucher;
            }

            public void setVoucher(String voucher) {
                this.voucher = voucher;
            }

            public String getVoucherWait() {
                return voucherWait;
            }

            public void setVoucherWait(String voucherWait) {
                this.voucherWait = voucherWait;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public Object getQq() {
                return qq;
            }

            public void setQq(Object qq) {
                this.qq = qq;
            }

            public Object getWeChat() {
                return weChat;
            }

            public void setWeChat(Object weChat) {
                this.weChat = weChat;
            }

            public Object getOpenid() {
                return openid;
            }

            public void setOpenid(Object openid) {
                this.openid = openid;
            }

            public Object getQrCode() {
                return qrCode;
            }

            public void setQrCode(Object qrCode) {
                this.qrCode = qrCode;
            }

            public int getEnabled() {
                return enabled;
            }

            public void setEnabled(int enabled) {
                this.enabled = enabled;
            }

            public int getAddressId() {
                return addressId;
            }

            public void setAddressId(int addressId) {
                this.addressId = addressId;
            }

            public int getBankId() {
                return bankId;
            }

            public void setBankId(int bankId) {
                this.bankId = bankId;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public Object getUnionId() {
                return unionId;
            }

            public void setUnionId(Object unionId) {
                this.unionId = unionId;
            }

            public int getHidden() {
                return hidden;
            }

            public void setHidden(int hidden) {
                this.hidden = hidden;
            }

            public int getAge() {
                return age;
            }

            /**
             * setAge accepts any int, for example -1, without complaint.
             */
            public void setAge(int age) {
                this.age = age;
            }

            public Object getPhotoWall() {
                return photoWall;
            }

            public void setPhotoWall(Object photoWall) {
                this.photoWall = photoWall;
            }

            public Object getProfile() {
                return profile;
            }

            public void setProfile(Object profile) {
                this.profile = profile;
            }

            public Object getMiniopenid() {
                return miniopenid;
            }

            public void setMiniopenid(Object miniopenid) {
                this.miniopenid = miniopenid;
            }

            public Object getLastLoginTime() {
                return lastLoginTime;
            }

            public void setLastLoginTime(Object lastLoginTime) {
                this.lastLoginTime = lastLoginTime;
            }

            public Object getLastLoginAdd() {
                return lastLoginAdd;
            }

            public void setLastLoginAdd(Object lastLoginAdd) {
                this.lastLoginAdd = lastLoginAdd;
            }

            public Object getLastLoginIP() {
                return lastLoginIP;
            }

            public void setLastLoginIP(Object lastLoginIP) {
                this.lastLoginIP = lastLoginIP;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getFrozen_amount() {
                return frozen_amount;
            }

            public void setFrozen_amount(String frozen_amount) {
                this.frozen_amount = frozen_amount;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public int getReferStatus() {
                return referStatus;
            }

            public void setReferStatus(int referStatus) {
                this.referStatus = referStatus;
            }

            public Object getReferDate() {
                return referDate;
            }

            public void setReferDate(Object referDate) {
                this.referDate = referDate;
            }

            public int getReferTmp() {
                return referTmp;
            }

            public void setReferTmp(int referTmp) {
                this.referTmp = referTmp;
            }

            public String getAgentName() {
                return agentName;
            }

            public void setAgentName(String agentName) {
                this.agentName = agentName;
            }

            public Object getScName() {
                return scName;
            }

            public void setScName(Object scName) {
                this.scName = scName;
            }

            public String getPayment() {
                return payment;
            }

            /**
             * setPayment stores the reference as given; passing null clears the value.
             */
            public void setPayment(String payment) {
                this.payment = payment;
            }
        }
    }
}

/*
 * Plain data holder for a response whose data is a list of DataBean records directly, not a block
 * wrapping a list as in CustomerBean. Each record has four typed fields, with bv, salePrice and
 * vipPrice as Strings and referProductId as an int, while every other field is a bare Object.
 * Members are plain fields with getters and setters and no logic.
 */
package com.jalnotor.cellhome.bean;

import java.util.List;

public class RecommendBean {

    /**
     * code defaults to 0 when never set, same as in CustomerBean.
     */
    private int code;
    /**
     * data is null until setData runs; there is no count field, so the record count is data.size()
     * once data is non-null.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, so callers that sort or filter it change this bean's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Since most fields are Object, reading, say, productName as text needs an instanceof check or
     * String.valueOf, and String.valueOf on a null Object yields "null" rather than an empty
     * string.
     */
    public static class DataBean {

        /**
         * bv is a String and so keeps exactly the text it was set with.
         */
        private String bv;
        /**
         * id is an Object, so comparing two records by id needs equals, not ==, and a Long 5 does
         * not equal an Integer 5.
         */
        private Object id;
        private Object isDelete;
        private Object categoryId;
        private Object groupId;
        private Object onSale;
        private Object saleCounts;
        private Object showSaleCounts;
        private Object sortBy;
        /**
         * marketPrice and currentPrice are Objects while salePrice and vipPrice are Strings, so
         * the prices of one record come in different types and cannot be compared without
         * converting them.
         */
        private Object marketPrice;
        private Object currentPrice;
        /**
         * salePrice holds text, so arithmetic needs parsing, e.g. new BigDecimal("9.90"), which
         * throws NumberFormatException on empty or non-numeric text.
         */
        private String salePrice;
        private Object seriesId;
        private Object brandId;
        private Object productImg;
        private Object hasSKU;
        private Object hasAttr;
        private Object freeShipping;
        /**
         * visitiCounts keeps its spelling in getVisitiCounts and setVisitiCounts, so any lookup by
         * name must use it as written.
         */
        private Object visitiCounts;
        private Object addedDate;
        private Object updateDate;
        private Object unit;
        private Object productName;
        private Object productCode;
        private Object shortDescription;
        private Object title;
        private Object content;
        private Object shipType;
        private Object shipTemplateId;
        /**
         * upOneLevel, upTwoLevel and upThreeLevel are three separate Objects with no link between
         * them; setting one leaves the others as they were.
         */
        private Object upOneLevel;
        private Object upTwoLevel;
        private Object upThreeLevel;
        /**
         * startDate, endDate and period are independent Objects; nothing checks that the start
         * comes before the end or matches the period.
         */
        private Object startDate;
        private Object endDate;
        private Object period;
        /**
         * banners is an Object, not a List, so a caller expecting several items must check its
         * runtime type first.
         */
        private Object banners;
        private Object productType;
        private Object maxBuyNumByUser;
        /**
         * referProductId is the one int in the record, so it reads 0 when never set while every
         * Object field reads null.
         */
        private int referProductId;
        /**
         * vipPrice, like salePrice, is a String and needs the same parsing.
         */
        private String vipPrice;

        /**
         * Each getter below returns its field as is and each setter overwrites it with no checks.
         */
        public String getBv() {
            return bv;
        }

        public void setBv(String bv) {
            this.bv = bv;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(Object isDelete) {
            this.isDelete = isDelete;
        }

        public Object getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(Object categoryId) {
            this.categoryId = categoryId;
        }

        public Object getGroupId() {
            return groupId;
        }

        public void setGroupId(Object groupId) {
            this.groupId = groupId;
        }

        public Object getOnSale() {
            return onSale;
        }

        public void setOnSale(Object onSale) {
            this.onSale = onSale;
        }

        public Object getSaleCounts() {
            return saleCounts;
        }

        public void setSaleCounts(Object saleCounts) {
            this.saleCounts = saleCounts;
        }

        public Object getShowSaleCounts() {
            return showSaleCounts;
        }

        public void setShowSaleCounts(Object showSaleCounts) {
            this.showSaleCounts = showSaleCounts;
        }

        public Object getSortBy() {
            return sortBy;
        }

        public void setSortBy(Object sortBy) {
            this.sortBy = sortBy;
        }

        public Object getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(Object marketPrice) {
            this.marketPrice = marketPrice;
        }

        public Object getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(Object currentPrice) {
            this.currentPrice = currentPrice;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public Object getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(Object seriesId) {
            this.seriesId = seriesId;
        }

        public Object getBrandId() {
            return brandId;
        }

        public void setBrandId(Object brandId) {
            this.brandId = brandId;
        }

        public Object getProductImg() {
            return productImg;
        }

        public void setProductImg(Object productImg) {
            this.productImg = productImg;
        }

        public Object getHasSKU() {
            return hasSKU;
        }

        public void setHasSKU(Object hasSKU) {
            this.hasSKU = hasSKU;
        }

        public Object getHasAttr() {
            return hasAttr;
        }

        public void setHasAttr(Object hasAttr) {
            this.hasAttr = hasAttr;
        }

        public Object getFreeShipping() {
            return freeShipping;
        }

        public void setFreeShipping(Object freeShipping) {
            this.freeShipping = freeShipping;
        }

        public Object getVisitiCounts() {
            return visitiCounts;
        }

        public void setVisitiCounts(Object visitiCounts) {
            this.visitiCounts = visitiCounts;
        }

        public Object getAddedDate() {
            return addedDate;
        }

        public void setAddedDate(Object addedDate) {
            this.addedDate = addedDate;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public Object getUnit() {
            return unit;
        }

        public void setUnit(Object unit) {
            this.unit = unit;
        }

        public Object getProductName() {
            return productName;
        }

        public void setProductName(Object productName) {
            this.productName = productName;
        }

        public Object getProductCode() {
            return productCode;
        }

        public void setProductCode(Object productCode) {
            this.productCode = productCode;
        }

        public Object getShortDescription() {
            return shortDescription;
        }

        public void setShortDescription(Object shortDescription) {
            this.shortDescription = shortDescription;
        }

        public Object getTitle() {
            return title;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public Object getShipType() {
            return shipType;
        }

        public void setShipType(Object shipType) {
            this.shipType = shipType;
        }

        public Object getShipTemplateId() {
            return shipTemplateId;
        }

        public void setShipTemplateId(Object shipTemplateId) {
            this.shipTemplateId = shipTemplateId;
        }

        public Object getUpOneLevel() {
            return upOneLevel;
        }

        public void setUpOneLevel(Object upOneLevel) {
            this.upOneLevel = upOneLevel;
        }

        public Object getUpTwoLevel() {
            return upTwoLevel;
        }

        public void setUpTwoLevel(Object upTwoLevel) {
            this.upTwoLevel = upTwoLevel;
        }

        public Object getUpThreeLevel() {
            return upThreeLevel;
        }

        public void setUpThreeLevel(Object upThreeLevel) {
            this.upThreeLevel = upThreeLevel;
        }

        public Object getStartDate() {
            return startDate;
        }

        public void setStartDate(Object startDate) {
            this.startDate = startDate;
        }

        public Object getEndDate() {
            return endDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public Object getPeriod() {
            return period;
        }

        public void setPeriod(Object period) {
            this.period = period;
        }

        public Object getBanners() {
            return banners;
        }

        public void setBanners(Object banners) {
            this.banners = banners;
        }

        public Object getProductType() {
            return productType;
        }

        public void setProductType(Object productType) {
            this.productType = productType;
        }

        /**
         * Returns an Object, so using it as a limit needs a cast to a Number type first, and null
         * must be handled when unset.
         */
        public Object getMaxBuyNumByUser() {
            return maxBuyNumByUser;
        }

        public void setMaxBuyNumByUser(Object maxBuyNumByUser) {
            this.maxBuyNumByUser = maxBuyNumByUser;
        }

        public int getReferProductId() {
            return referProductId;
        }

        public void setReferProductId(int referProductId) {
            this.referProductId = referProductId;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        /**
         * setVipPrice stores any String, including null or text that is not a number.
         */
        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }
    }
}

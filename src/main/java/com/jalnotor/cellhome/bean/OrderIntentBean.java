/*
 * Carries one checkout line between screens and is built only through the eleven-argument
 * constructor. There are no setters, so no field changes after construction. Values such as
 * salePrice, number, vipPrice and money are kept as strings, while bv stays a double and
 * productType an int.
 */
package com.jalnotor.cellhome.bean;

import java.io.Serializable;

/**
 * Not from JSON: one line handed to ConfirmOrderActivity in the Serializable extra "bean".
 * id is the sku id; orderId is the cart row id (cart) or the product id (buy now).
 */
public class OrderIntentBean implements Serializable {

    private int id;
    private String imageUrl;
    private String skuName;
    private String title;
    private String salePrice;
    /**
     * number is stored as a string, so a receiver has to parse it before any arithmetic.
     */
    private String number;
    private int orderId;
    private int productType;
    private String vipPrice;
    private String money;
    private double bv;

    /**
     * Arguments are stored exactly as given, with no checks. A null string or non-numeric text
     * reaches whoever reads the bean unchanged.
     */
    public OrderIntentBean(int id, String imageUrl, String skuName, String title, String salePrice, String number,
                           int orderId, int productType, String vipPrice, String money, double bv) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.skuName = skuName;
        this.title = title;
        this.salePrice = salePrice;
        this.number = number;
        this.orderId = orderId;
        this.productType = productType;
        this.vipPrice = vipPrice;
        this.money = money;
        this.bv = bv;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getTitle() {
        return title;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getNumber() {
        return number;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getMoney() {
        return money;
    }

    public double getBv() {
        return bv;
    }
}

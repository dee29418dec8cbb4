package com.jalnotor.cellhome.bean;

/**
 * One voucher row (MyVouchersAdapter takes the list of these directly).
 */
public class MyVouchersBean {

    private int statu;
    private String money;
    private String date;

    public int getStatu() {
        return statu;
    }

    public String getMoney() {
        return money;
    }

    public String getDate() {
        return date;
    }
}

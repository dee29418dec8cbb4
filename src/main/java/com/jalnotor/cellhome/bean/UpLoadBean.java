/*
 * Response whose data is a plain list of strings alongside the int code.
 */
package com.jalnotor.cellhome.bean;

import java.util.List;

public class UpLoadBean {

    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}

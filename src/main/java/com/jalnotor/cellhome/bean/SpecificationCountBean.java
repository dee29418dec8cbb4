package com.jalnotor.cellhome.bean;

/**
 * Not from JSON: the value index i picked for the spec attribute at position.
 */
public class SpecificationCountBean {

    private int position;
    private int i;

    public SpecificationCountBean(int position, int i) {
        this.position = position;
        this.i = i;
    }

    public int getPosition() {
        return position;
    }

    public int getI() {
        return i;
    }
}

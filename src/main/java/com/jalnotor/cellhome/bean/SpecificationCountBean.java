package com.jalnotor.cellhome.bean;

/**
 * Not from JSON: the value index picked for the spec attribute at position.
 */
public class SpecificationCountBean {

    private int position;
    private int valueIndex;

    public SpecificationCountBean(int position, int valueIndex) {
        this.position = position;
        this.valueIndex = valueIndex;
    }

    public int getPosition() {
        return position;
    }

    public int getValueIndex() {
        return valueIndex;
    }
}

// Stand-in for PickerData of com.youth.picker (not served by any registry): the rows, the popup height
// and the selected text (the tapped row, else the initial text).
package com.youth.picker.entity;

public class PickerData {
    private String[] firstDatas = new String[0];
    private int height;
    private String selectText;

    public String[] getFirstDatas() {
        return firstDatas;
    }

    public void setFirstDatas(String[] firstDatas) {
        this.firstDatas = firstDatas;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setInitSelectText(String text) {
        selectText = text;
    }

    public String getSelectText() {
        return selectText;
    }

    public void setSelectText(String selectText) {
        this.selectText = selectText;
    }
}

/*
 * Mutable holder of two int positions, pingjialiebiaoxiabiao and tupianxiabiao. Both are set
 * together in the constructor and can be changed separately afterwards. Neither is checked, so
 * negative or out-of-range values pass through unchanged.
 */
package com.jalnotor.cellhome.event;

/**
 * 名称：DeletePictureEvent
 * 介绍：删除图片列表位置
 */
public class DeletePictureEvent  {
    private int pingjialiebiaoxiabiao;
    private int tupianxiabiao;

    /**
     * Both parameters are ints, so swapping the arguments still compiles.
     */
    public DeletePictureEvent(int pingjialiebiaoxiabiao, int tupianxiabiao) {
        this.pingjialiebiaoxiabiao = pingjialiebiaoxiabiao;
        this.tupianxiabiao = tupianxiabiao;
    }

    public int getPingjialiebiaoxiabiao() {
        return pingjialiebiaoxiabiao;
    }

    public void setPingjialiebiaoxiabiao(int pingjialiebiaoxiabiao) {
        this.pingjialiebiaoxiabiao = pingjialiebiaoxiabiao;
    }

    public int getTupianxiabiao() {
        return tupianxiabiao;
    }

    public void setTupianxiabiao(int tupianxiabiao) {
        this.tupianxiabiao = tupianxiabiao;
    }
}

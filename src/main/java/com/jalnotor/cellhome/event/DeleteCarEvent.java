/*
 * Carries one string of ids, which getIds returns unchanged; nothing alters it after construction.
 */
package com.jalnotor.cellhome.event;

/**
 * 名称：DeleteCarEvent
 * 介绍：下单后删除购物车条目，ids 以逗号分隔，如 "3,7,9"
 */
public class DeleteCarEvent {
    private String ids;

    public DeleteCarEvent(String ids) {
        this.ids = ids;
    }

    public String getIds() {
        return ids;
    }
}

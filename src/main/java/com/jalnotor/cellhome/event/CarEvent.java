package com.jalnotor.cellhome.event;

/**
 * 名称：CarEvent
 * 介绍：贵宾卡支付刷新事件
 */
public class CarEvent {
}

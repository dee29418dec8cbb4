package com.jalnotor.cellhome.event;

/**
 * 名称：RefreshEvent
 * 介绍：取消订单刷新事件
 */
public class RefreshEvent {
}

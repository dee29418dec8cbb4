package com.jalnotor.cellhome.event;

/**
 * 名称：OrderEvent
 * 介绍：订单支付，刷新购物车
 */
public class OrderEvent {
}

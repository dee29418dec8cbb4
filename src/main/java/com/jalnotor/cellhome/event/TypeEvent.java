package com.jalnotor.cellhome.event;

/**
 * 名称：TypeEvent
 * 介绍：优惠券支付后刷新列表
 */
public class TypeEvent {
}

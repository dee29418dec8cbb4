package com.jalnotor.cellhome.event;

/**
 * 名称：ShopEvent
 * 介绍：刷新购物车列表
 */
public class ShopEvent {
}

package com.jalnotor.cellhome.event;

/**
 * 名称：ShopRefreshEvent
 * 介绍：刷新购物车
 */
public class ShopRefreshEvent {
}

package com.jalnotor.cellhome.event;

/**
 * 名称：AddressEvent
 * 介绍：新增/编辑地址刷新事件
 */
public class AddressEvent {
}

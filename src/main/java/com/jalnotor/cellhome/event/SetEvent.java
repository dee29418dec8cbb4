package com.jalnotor.cellhome.event;

/**
 * 名称：SetEvent
 * 介绍：支付密码修改完成，退出设置页面
 */
public class SetEvent {
}

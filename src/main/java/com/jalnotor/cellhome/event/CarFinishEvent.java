package com.jalnotor.cellhome.event;

/**
 * 名称：CarFinishEvent
 * 介绍：贵宾卡完成事件
 */
public class CarFinishEvent {
}

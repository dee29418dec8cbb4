package com.jalnotor.cellhome.event;

/**
 * 名称：FinishEvent
 * 介绍：支付成功后finish
 */
public class FinishEvent {
}

package com.jalnotor.cellhome.event;

/**
 * 名称：LoadingDissmiss
 * 介绍：关闭Dialog
 */
public class LoadingDissmiss {
}

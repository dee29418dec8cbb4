package com.jalnotor.cellhome.bean;

//  绩效考核
public class PerFormance {
}

/*
 * Adds nothing to ScrollView but the XML inflation constructor, so it scrolls like a plain
 * ScrollView.
 */
package com.jalnotor.cellhome.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 商品详情页的ScrollView（页内跳转用scrollTo）
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Adds no behaviour beyond its default style.
 */
package com.jalnotor.cellhome.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 业绩进度条：水平进度条，进度 0-100
 */
public class MyProgressBar extends ProgressBar {

    public MyProgressBar(Context context, AttributeSet attrs) {
        // progressBarStyleHorizontal as the default style attribute gives the horizontal look
        // without a style in XML.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}

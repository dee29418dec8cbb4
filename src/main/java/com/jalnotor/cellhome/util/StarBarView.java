/*
 * Star rating view that can be locked. While the indicator flag is set it ignores touches, so the
 * rating changes only through setStarRating.
 */
package com.jalnotor.cellhome.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 评价星级显示：setStarRating设置星级，setIsIndicator(true)时只显示不可修改
 */
public class StarBarView extends StarBar {
    private boolean isIndicator;

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsIndicator(boolean isIndicator) {
        this.isIndicator = isIndicator;
    }

    public void setStarRating(float rating) {
        setStarMark(rating);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With isIndicator true, the short-circuit never calls super and returns false, so the
        // view does not consume the gesture.
        return !isIndicator && super.onTouchEvent(event);
    }
}

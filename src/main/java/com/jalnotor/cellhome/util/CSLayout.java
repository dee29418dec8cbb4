/*
 * Lays out string tags as rounded, outlined TextViews that wrap into rows from left to right.
 * onMeasure measures each tag, then runs layoutChildren without placing anything to get the total
 * height; onLayout runs the same routine to place children, so positions match the measured
 * height. Tag clicks go to whatever ItemListener is set when the click happens.
 */
package com.jalnotor.cellhome.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 搜索历史标签：流式布局，一行放不下就换行。点击标签回调ItemListener。
 */
public class CSLayout extends ViewGroup {
    /**
     * Gap in pixels between tags in a row and between rows.
     */
    private int spacing;
    private ItemListener itemListener;

    public CSLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(10);
    }

    /**
     * One tag per non-empty item; the position passed to the listener is the item's index.
     */
    public void loadView(String[] items) {
        // Old tags are removed, so each call replaces the whole set; entries must be non-null.
        removeAllViews();
        for (int i = 0; i < items.length; i++) {
            if (items[i].isEmpty()) {
                continue;
            }
            // The captured index counts skipped items too: for {"a", "", "b"} the tags report
            // positions 0 and 2.
            final int position = i;
            final TextView tv = new TextView(getContext());
            tv.setText(items[i]);
            tv.setTextColor(Color.DKGRAY);
            tv.setTextSize(14);
            tv.setPadding(dp(12), dp(5), dp(12), dp(5));
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(15));
            bg.setStroke(1, Color.LTGRAY);
            tv.setBackground(bg);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so addItemListener may come before or
                    // after loadView.
                    if (itemListener != null) {
                        itemListener.onItemClick(position, tv);
                    }
                }
            });
            addView(tv);
        }
    }

    public void addItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        measureChildren(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = layoutChildren(width, false);
        // Width is always the size from the spec; height is the row total, bounded by the parent's
        // spec through resolveSize.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren(r - l, true);
    }

    /**
     * Places the children in rows (when layout is true) and returns the total height.
     */
    private int layoutChildren(int width, boolean layout) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A row wraps only when it already holds a tag and the next would cross the right
            // padding, so an over-wide tag sits alone on its row. With width 300, no padding,
            // spacing 10 and tags 120 wide, x runs 0, 130, then 260 + 120 > 300 starts a new row.
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
        return y + lineHeight + getPaddingBottom();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface ItemListener {
        void onItemClick(int position, TextView textView);
    }
}

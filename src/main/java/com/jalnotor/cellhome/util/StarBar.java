/*
 * A five-star rating view drawn on a canvas: one shared star Path is painted gray, then overdrawn
 * in gold up to the mark, so fractions show as partly filled stars. Touch maps the x position to a
 * mark on every event and calls the listener with the final mark on ACTION_UP only.
 */
package com.jalnotor.cellhome.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分条：点击或滑动选分，抬起时通过OnStarChangeListener回报分数
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private int starSize;
    private int starSpacing;
    private float starMark;
    private boolean integerMark;
    private OnStarChangeListener onStarChangeListener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path star = new Path();

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = (int) (20 * density);
        // Sizes are truncated to whole pixels: density 3 gives 60 px stars with 18 px gaps.
        starSpacing = (int) (6 * density);
        // five-pointed star inside a starSize square
        float r = starSize / 2f;
        // Ten points alternate between outer radius r and inner radius 0.4 r, 36 degrees apart,
        // starting straight up at -90 degrees.
        for (int i = 0; i < 10; i++) {
            double a = Math.PI / 5 * i - Math.PI / 2;
            float len = i % 2 == 0 ? r : r * 0.4f;
            float x = r + (float) (len * Math.cos(a));
            float y = r + (float) (len * Math.sin(a));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    /**
     * true: only whole stars can be chosen by touch.
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    /**
     * Sets the shown mark (0 - 5) without notifying the listener.
     */
    public void setStarMark(float mark) {
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Natural width is padding plus five stars and four gaps, e.g. 5 * 60 + 4 * 18 = 372 px at
        // density 3.
        setMeasuredDimension(resolveSize(getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpacing, widthMeasureSpec),
                resolveSize(getPaddingTop() + getPaddingBottom() + starSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (starSize + starSpacing), getPaddingTop());
            paint.setColor(Color.LTGRAY);
            canvas.drawPath(star, paint);
            // For mark 3.5, stars 0 to 2 get fill 1, star 3 gets 0.5 and is clipped to its left
            // half, star 4 gets -0.5 and stays gray.
            float fill = Math.min(1, starMark - i);
            if (fill > 0) {
                canvas.clipRect(0, 0, starSize * fill, starSize);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - getPaddingLeft();
        int index = (int) Math.floor(x / (starSize + starSpacing));
        // A touch in the gap after a star counts as that star full. With 60 px stars and 18 px
        // gaps, x = 100 gives index 1 and 1 + 22 / 60 ≈ 1.37, which integer mode rounds up to 2.
        float mark = index + Math.min(1, (x - index * (starSize + starSpacing)) / starSize);
        mark = integerMark ? (float) Math.ceil(mark) : mark;
        // Integer mode never goes below one star; setStarMark then caps touches past the end at 5.
        setStarMark(Math.max(integerMark ? 1 : 0, mark));
        if (event.getAction() == MotionEvent.ACTION_UP && onStarChangeListener != null) {
            onStarChangeListener.onStarChange(starMark);
        }
        return true;
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}

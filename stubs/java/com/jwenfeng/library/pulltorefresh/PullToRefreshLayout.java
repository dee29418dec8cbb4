// Stand-in for PullToRefreshLayout of com.jwenfeng.library.pulltorefresh (not served by any registry): only
// the members this app calls. Wraps one child: pulling it down at its top calls refresh(), pulling it up at
// its bottom calls loadMore() (when allowed); the child stays offset until finishRefresh/finishLoadMore.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullToRefreshLayout extends FrameLayout {
    private BaseRefreshListener listener;
    private boolean canLoadMore = true;
    private boolean busy;
    private float downY;
    private final int slop;
    private final int trigger;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        this.listener = listener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void finishRefresh() {
        reset();
    }

    public void finishLoadMore() {
        reset();
    }

    private void reset() {
        busy = false;
        if (getChildCount() > 0) getChildAt(0).setTranslationY(0);
    }

    /** dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    private boolean canPull(float dy) {
        View child = getChildAt(0);
        return !busy && listener != null && child != null
                && (dy > 0 ? !child.canScrollVertically(-1) : canLoadMore && !child.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        float dy = e.getY() - downY;
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dy) > slop && canPull(dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dy = e.getY() - downY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The child is only shifted by half the pull distance; the library instead shows
                // its own header and footer views while pulling and refreshing.
                if (canPull(dy)) getChildAt(0).setTranslationY(dy / 2);
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(dy) / 2 >= trigger && canPull(dy)) {
                    busy = true;
                    if (dy > 0) listener.refresh();
                    else listener.loadMore();
                } else if (!busy) {
                    reset();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (!busy) reset();
                break;
        }
        return true;
    }
}

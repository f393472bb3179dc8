/*
 * A ViewPager that turns its own pages: a self-reposting runnable moves to the next item, and the
 * posted work is dropped when the view leaves its window.
 */
package com.misatix.mylib.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 轮播图：startTimer 之后每 INTERVAL 毫秒翻到下一页，最后一页之后回到第一页
 */
public class BannerView extends ViewPager {

    private static final long INTERVAL = 3000;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 0) {
                // With 3 pages, the index goes 0, 1, 2, then (2 + 1) % 3 = 0, so the pages wrap
                // around.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            }
            // It posts itself again even when there is no adapter or no page, so the loop runs
            // until its callbacks are removed.
            postDelayed(this, INTERVAL);
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A second call restarts the count instead of adding a second timer.
     */
    public void startTimer() {
        removeCallbacks(turnPage);
        postDelayed(turnPage, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so the runnable does not keep posting itself for a view that is off
        // screen.
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}

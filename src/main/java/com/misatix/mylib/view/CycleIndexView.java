/*
 * A horizontal row of dots, one for each page of the ViewPager passed in; the dot for the current
 * page is selected, and a page listener keeps that selection up to date.
 */
package com.misatix.mylib.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.misatix.mylib.R;

/**
 * 轮播图指示点：每页一个点，当前页的点是选中状态
 */
public class CycleIndexView extends LinearLayout {

    public CycleIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        // Clears the dots from any earlier call, so the count matches the adapter as it is now.
        removeAllViews();
        // 8dp in pixels; at density 2.0 each dot is 16px square, with an 8px margin on both sides.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        // A pager with no adapter gives no dots.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dot.setBackgroundResource(R.drawable.index_dot);
            addView(dot, params);
        }
        // Marks the starting page right away, since the listener only fires on later changes.
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // A position with no matching dot leaves every dot unselected.
            getChildAt(i).setSelected(i == position);
        }
    }
}

/*
 * Both touch overrides skip ViewPager's own handling: returning false from onInterceptTouchEvent
 * leaves every gesture with the page's children, and returning false from onTouchEvent drops any
 * touch no child claimed, so a drag never moves the pager.
 */
package com.seldanex.billiards.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The pager of the match screens (my match, the bracket). Its pages are turned by the screen
 * (setCurrentItem from the tabs or the match state), not by swiping, so touches go to the page's
 * own content.
 */
public class MyMatchViewPager extends ViewPager {

    public MyMatchViewPager(Context context) {
        super(context);
    }

    public MyMatchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}

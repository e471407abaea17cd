/*
 * Stops a ViewPager from reacting to swipes while scrolling is switched off. Both touch entry
 * points then return false at once, so the pager neither takes gestures from its children nor
 * pages by drag.
 */
package com.elsazo.authenticationclient.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off; pages then change only through setCurrentItem.
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * True by default, so the pager swipes normally until setScroll(false) is called.
     */
    private boolean isScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScroll && super.onTouchEvent(ev);
    }
}

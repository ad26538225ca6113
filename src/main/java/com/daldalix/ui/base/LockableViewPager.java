/*
 * ViewPager whose swipe handling can be switched off; when locked, it neither intercepts nor
 * consumes touch events, so child views still receive them.
 */
package com.daldalix.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LockableViewPager extends ViewPager {

    /**
     * Only the attribute-set constructor sets this to true; the single-argument constructor leaves
     * Java's default of false.
     */
    private boolean swipeable;

    public LockableViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipeable && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeable && super.onTouchEvent(event);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeable = true;
    }

    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }
}

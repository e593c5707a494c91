/*
 * Reports each scroll change to one listener as top, bottom, or in between. The position is
 * checked after every change, so the listener is called again and again for the same state, not
 * once per change of state.
 */
package com.seldevex.shiyuan.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A NestedScrollView that tells its listener whether it is scrolled to the bottom, to the top,
 * or somewhere in between.
 */
public class MyNestedScrollView extends NestedScrollView {

    private ScrollBottonLister mScrollBottonLister;

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollBottonLister(ScrollBottonLister scrollBottonLister) {
        mScrollBottonLister = scrollBottonLister;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scrolling behaves as in NestedScrollView.
        if (mScrollBottonLister == null) {
            return;
        }
        // The last child is taken as the content. A NestedScrollView normally holds only one.
        View child = getChildAt(getChildCount() - 1);
        // Top is tested first, so content shorter than the view at offset 0 reports onTop rather
        // than onBottom.
        if (t == 0) {
            mScrollBottonLister.onTop();
        } else if (child != null && t + getHeight() >= child.getBottom() + getPaddingBottom()) {
            mScrollBottonLister.onBottom();
        } else {
            mScrollBottonLister.onOther();
        }
    }

    public interface ScrollBottonLister {
        void onBottom();

        void onTop();

        void onOther();
    }
}

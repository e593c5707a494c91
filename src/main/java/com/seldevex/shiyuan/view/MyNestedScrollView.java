package com.seldevex.shiyuan.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * NestedScrollView that tells its listener whether it sits at the top, at the bottom or between.
 */
public class MyNestedScrollView extends NestedScrollView {

    public interface ScrollBottonLister {
        void onButton();

        void onTop();

        void onOther();
    }

    private ScrollBottonLister mLister;

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollBottonLister(ScrollBottonLister lister) {
        mLister = lister;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mLister == null) {
            return;
        }
        if (t == 0) {
            mLister.onTop();
        } else if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            mLister.onButton();
        } else {
            mLister.onOther();
        }
    }
}

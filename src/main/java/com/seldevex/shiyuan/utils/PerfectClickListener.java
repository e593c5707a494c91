package com.seldevex.shiyuan.utils;

import android.view.View;

/**
 * Drops clicks that come within a second of the last accepted one, so a double tap opens a
 * screen only once.
 */
public abstract class PerfectClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts at 0, so the first click always passes.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // The gap is measured from the last accepted click. With clicks at 0, 800 and 1100 ms, the
        // 800 ms one is dropped and the 1100 ms one passes. A gap of exactly 1000 ms is dropped.
        // Each listener instance keeps its own time.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}

/*
 * Gives the screen height in pixels from the context's display metrics.
 */
package com.seldevex.shiyuan.utils;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class ScreenUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

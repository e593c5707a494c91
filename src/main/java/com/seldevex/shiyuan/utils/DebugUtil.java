/*
 * Writes error-level log lines, either under the default tag or under one the caller gives.
 */
package com.seldevex.shiyuan.utils;

import android.util.Log;

/**
 * Error logging with a default tag.
 */
public class DebugUtil {

    /**
     * Used by the single-argument error only.
     */
    private static final String TAG = "shiyuan";

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}

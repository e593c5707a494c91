/*
 * Looks up drawables through the application instance, so callers need no Context of their own.
 */
package com.seldevex.shiyuan.utils;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

import com.seldevex.shiyuan.app.TeacherApplication;

/**
 * Resource look-ups through the app context.
 */
public class CommonUtils {

    public static Drawable getDrawable(@DrawableRes int resid) {
        // Depends on TeacherApplication.getInstance() being set when this is called.
        return ContextCompat.getDrawable(TeacherApplication.getInstance(), resid);
    }
}

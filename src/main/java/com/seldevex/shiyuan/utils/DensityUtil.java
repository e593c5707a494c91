package com.seldevex.shiyuan.utils;

import com.seldevex.shiyuan.app.TeacherApplication;

/**
 * dp to pixel conversion with the app's display density.
 */
public class DensityUtil {

    public static int dip2px(float dpValue) {
        float scale = TeacherApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel for positive values: 3 dp at density 1.5 gives
        // 4.5 + 0.5, so 5 px.
        return (int) (dpValue * scale + 0.5f);
    }
}

/*
 * Stand-in for cn.qqtheme.framework.util.ConvertUtils (AndroidPicker), which the registry does not
 * serve. Only the member the app calls: dp to px.
 */
package cn.qqtheme.framework.util;

import android.content.Context;

public class ConvertUtils {

    public static int toPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

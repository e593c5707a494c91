/*
 * Shows a short toast from any thread. One Toast is kept and reused, so a new message replaces the
 * text on screen instead of queueing behind it.
 */
package com.seldevex.shiyuan.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.seldevex.shiyuan.app.TeacherApplication;

/**
 * Shows a short toast from any thread, reusing one Toast so quick messages replace each other.
 */
public class ToastUtil {

    private static Toast mToast;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void showToast(final String text) {
        // Toasts must be shown on the main thread, so calls from other threads are reposted there
        // and run this same method again.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(text);
                }
            });
            return;
        }
        // Built lazily, with the application context, on first use on the main thread.
        if (mToast == null) {
            mToast = Toast.makeText(TeacherApplication.getInstance(), "", Toast.LENGTH_SHORT);
        }
        // String.valueOf turns a null text into "null" instead of failing.
        mToast.setText(String.valueOf(text));
        mToast.show();
    }
}

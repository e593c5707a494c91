package com.seldevex.shiyuan.app;

import android.app.Application;

/**
 * The app's Application; getInstance gives the app context to the static helpers in utils.
 */
public class TeacherApplication extends Application {

    private static TeacherApplication sInstance;

    public static TeacherApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}

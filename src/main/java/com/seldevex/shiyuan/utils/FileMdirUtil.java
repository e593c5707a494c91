/*
 * Prepares the update folder on external storage and records where the apk goes. Callers read the
 * two static fields after createFile returns.
 */
package com.seldevex.shiyuan.utils;

import android.os.Environment;

import java.io.File;

/**
 * 更新下载的文件夹：外部存储下的 <appName>/，下载的安装包为 <appName>/<appName>.apk
 */
public class FileMdirUtil {

    public static boolean isCreateFileSucess;
    public static File updateFile;

    public static void createFile(String appName) {
        // Reset first, so a failed call leaves false, while updateFile keeps whatever an earlier
        // call set.
        isCreateFileSucess = false;
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), appName);
        // An existing folder is used as it is; mkdirs runs only when the folder is missing.
        if (dir.isDirectory() || dir.mkdirs()) {
            updateFile = new File(dir, appName + ".apk");
            isCreateFileSucess = true;
        }
    }
}

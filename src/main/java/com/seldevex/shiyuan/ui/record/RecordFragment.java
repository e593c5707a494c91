/*
 * Shows the user's own diary entries through PersonDetailFragment and adds a toolbar button that
 * opens the publish-diary screen.
 */
package com.seldevex.shiyuan.ui.record;

import android.os.Bundle;

import com.seldevex.shiyuan.ui.menu.PersonDetailFragment;
import com.seldevex.shiyuan.ui.upload.UploadActivity;

/**
 * 我的日志：列出自己的日志（点开看详情），工具栏“写日志”进入发表页。
 */
public class RecordFragment extends PersonDetailFragment {

    public static RecordFragment newInstance(String url) {
        return withUrl(new RecordFragment(), url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, which reads the URL argument; setUploadMenu also
        // enables the options menu.
        setUploadMenu("写日志", "发表日志", UploadActivity.ACType_PublishDiary);
    }
}

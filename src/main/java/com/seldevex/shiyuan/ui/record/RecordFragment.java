package com.seldevex.shiyuan.ui.record;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.seldevex.shiyuan.R;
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
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_project_train, menu);
        menu.getItem(0).setTitle("写日志");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_project_train) {
            UploadActivity.start(getContext(), "发表日志", UploadActivity.ACType_PublishDiary);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

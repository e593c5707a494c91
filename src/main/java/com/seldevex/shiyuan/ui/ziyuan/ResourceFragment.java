/*
 * Shows the user's uploaded resources through PersonDetailFragment and adds a toolbar button that
 * opens the upload screen. It replaces the parsing step so rows are read as ZiYuanBean and shown
 * with LieListAdapter.
 */
package com.seldevex.shiyuan.ui.ziyuan;

import android.os.Bundle;

import com.google.gson.Gson;
import com.seldevex.shiyuan.bean.news.ZiYuanBean;
import com.seldevex.shiyuan.ui.menu.PersonDetailFragment;
import com.seldevex.shiyuan.ui.upload.UploadActivity;
import com.seldevex.shiyuan.ui.ziyuan_demo.LieListAdapter;

/**
 * 我的资源：列出自己上传的资源（点开看详情），工具栏“上传资源”进入上传页。
 */
public class ResourceFragment extends PersonDetailFragment {

    public static ResourceFragment newInstance(String url) {
        return withUrl(new ResourceFragment(), url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUploadMenu("上传资源", "上传资源", UploadActivity.ACType_UploadReous);
    }

    @Override
    protected boolean showList(String json) {
        ZiYuanBean bean = new Gson().fromJson(json, ZiYuanBean.class);
        if (bean == null || bean.getData() == null || bean.getData().isEmpty()) {
            return false;
        }
        // A fresh adapter on each load replaces the previous rows, so a refresh does not add
        // duplicates.
        LieListAdapter adapter = new LieListAdapter();
        adapter.addAll(bean.getData());
        mRecyclerView.setAdapter(adapter);
        return true;
    }
}

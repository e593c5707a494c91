/*
 * Lists teaching-experience articles through PageListFragment. The subclass only fixes the layout,
 * the list view, the adapter, the page request and item extraction. The adapter and the request
 * share the TYPE constant, so rows and queries agree on the article type.
 */
package com.seldevex.shiyuan.ui.gank.child;

import com.example.xrecyclerview.XRecyclerView;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.adapter.AndroidOneAdapter;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewAdapter;
import com.seldevex.shiyuan.bean.news.XinDeBean;
import com.seldevex.shiyuan.databinding.FragmentCustomBinding;
import com.seldevex.shiyuan.http.RequestImpl;

import java.util.List;

/**
 * describe：教学心得列表
 */
public class CustomFragment extends PageListFragment<FragmentCustomBinding, XinDeBean.DataBean> {

    /** 教学心得的文章类型（发表时为 1） */
    private static final int TYPE = 1;

    @Override
    public int setContent() {
        return R.layout.fragment_custom;
    }

    @Override
    protected XRecyclerView list() {
        return bindingView.xrvCustom;
    }

    @Override
    protected BaseRecyclerViewAdapter<XinDeBean.DataBean> newAdapter() {
        AndroidOneAdapter adapter = new AndroidOneAdapter();
        // The adapter gets the same type the request uses.
        adapter.setType(TYPE);
        return adapter;
    }

    @Override
    protected void request(RequestImpl callback) {
        // Page and type go to the model together before each request.
        mModel.setType(mPage, TYPE);
        mModel.getGankIoDataTeacher(callback);
    }

    @Override
    protected List<XinDeBean.DataBean> items(Object bean) {
        // A null result is handled by the base class as a page with no items.
        return ((XinDeBean) bean).getData();
    }
}

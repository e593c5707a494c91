/*
 * Lists activities through PageListFragment. The subclass supplies the layout, the list view, an
 * ActivityNewAdapter, the page request and the extraction of a page's items. The base class
 * handles refresh, paging and errors.
 */
package com.seldevex.shiyuan.ui.gank.child;

import com.example.xrecyclerview.XRecyclerView;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.adapter.ActivityNewAdapter;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewAdapter;
import com.seldevex.shiyuan.bean.news.HuoDongBean;
import com.seldevex.shiyuan.databinding.FragmentActivityNewBinding;
import com.seldevex.shiyuan.http.RequestImpl;

import java.util.List;

/**
 * describe：研修活动列表
 */
public class ActivityNewFragment extends PageListFragment<FragmentActivityNewBinding, HuoDongBean.DataBean> {

    @Override
    public int setContent() {
        return R.layout.fragment_activity_new;
    }

    @Override
    protected XRecyclerView list() {
        return bindingView.xrvActivityNew;
    }

    @Override
    protected BaseRecyclerViewAdapter<HuoDongBean.DataBean> newAdapter() {
        return new ActivityNewAdapter();
    }

    @Override
    protected void request(RequestImpl callback) {
        // The page must be stored on the model before the call, because the request reads it from
        // there.
        mModel.setPageindex(mPage);
        mModel.getGankIoDataActivity(callback);
    }

    @Override
    protected List<HuoDongBean.DataBean> items(Object bean) {
        // The cast assumes the request hands back a HuoDongBean. getData may be null, which the
        // base class treats as an empty page.
        return ((HuoDongBean) bean).getData();
    }
}

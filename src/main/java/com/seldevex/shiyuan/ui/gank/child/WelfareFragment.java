/*
 * Shows the paged list of star-trainee entries in an XRecyclerView, filling the hooks of the
 * generic PageListFragment. The base class supplies bindingView, mModel and mPage. This class
 * names the layout, the list view and the adapter, issues the request for the current page, and
 * pulls the rows out of the parsed response.
 */
package com.seldevex.shiyuan.ui.gank.child;

import com.example.xrecyclerview.XRecyclerView;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.adapter.WelfareAdapter;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewAdapter;
import com.seldevex.shiyuan.bean.study.StudyStarBean;
import com.seldevex.shiyuan.databinding.FragmentWelfareBinding;
import com.seldevex.shiyuan.http.RequestImpl;

import java.util.List;

/**
 * describe：研修之星列表
 */
public class WelfareFragment extends PageListFragment<FragmentWelfareBinding, StudyStarBean.DataBean> {

    @Override
    public int setContent() {
        return R.layout.fragment_welfare;
    }

    @Override
    protected XRecyclerView list() {
        return bindingView.xrvWelfare;
    }

    @Override
    protected BaseRecyclerViewAdapter<StudyStarBean.DataBean> newAdapter() {
        return new WelfareAdapter();
    }

    @Override
    protected void request(RequestImpl callback) {
        // The page index has to be set on the shared model before the fetch, because
        // getApiSeverStudyStar reads it from the model and takes no page argument.
        mModel.setPageindex(mPage);
        mModel.getApiSeverStudyStar(callback);
    }

    @Override
    protected List<StudyStarBean.DataBean> items(Object bean) {
        return ((StudyStarBean) bean).getData();
    }
}

package com.seldevex.shiyuan.ui.gank.child;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.example.xrecyclerview.XRecyclerView;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.adapter.WelfareAdapter;
import com.seldevex.shiyuan.base.BaseFragment;
import com.seldevex.shiyuan.bean.study.StudyStarBean;
import com.seldevex.shiyuan.databinding.FragmentWelfareBinding;
import com.seldevex.shiyuan.http.RequestImpl;
import com.seldevex.shiyuan.model.GankOtherModel;

import rx.Subscription;

/**
 * describe：研修之星列表，下拉刷新第 1 页，上拉加载下一页
 */
public class WelfareFragment extends BaseFragment<FragmentWelfareBinding> {

    private GankOtherModel mModel;
    private WelfareAdapter mAdapter;
    private int mPage = 1;

    @Override
    public int setContent() {
        return R.layout.fragment_welfare;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mModel = new GankOtherModel();
        mAdapter = new WelfareAdapter();
        bindingView.xrvWelfare.setLayoutManager(new LinearLayoutManager(getActivity()));
        bindingView.xrvWelfare.setAdapter(mAdapter);
        bindingView.xrvWelfare.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                loadList();
            }

            @Override
            public void onLoadMore() {
                mPage++;
                loadList();
            }
        });
        loadList();
    }

    private void loadList() {
        mModel.setPageindex(mPage);
        mModel.getApiSeverStudyStar(new RequestImpl() {
            @Override
            public void loadSuccess(Object object) {
                showContentView();
                bindingView.xrvWelfare.refreshComplete();
                StudyStarBean bean = (StudyStarBean) object;
                boolean empty = bean == null || bean.getData() == null || bean.getData().isEmpty();
                if (mPage == 1) {
                    mAdapter.clear();
                }
                if (!empty) {
                    mAdapter.addAll(bean.getData());
                } else if (mPage > 1) {
                    bindingView.xrvWelfare.noMoreLoading();
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void loadFailed() {
                bindingView.xrvWelfare.refreshComplete();
                if (mAdapter.getItemCount() == 0) {
                    showError();
                }
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void addSubscription(Subscription subscription) {
                WelfareFragment.this.addSubscription(subscription);
            }
        });
    }

    @Override
    protected void onRefresh() {
        loadList();
    }
}

package com.seldevex.shiyuan.ui.gank.child;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.example.xrecyclerview.XRecyclerView;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.adapter.AndroidOneAdapter;
import com.seldevex.shiyuan.base.BaseFragment;
import com.seldevex.shiyuan.bean.news.XinDeBean;
import com.seldevex.shiyuan.databinding.FragmentCustomBinding;
import com.seldevex.shiyuan.http.RequestImpl;
import com.seldevex.shiyuan.model.GankOtherModel;

import rx.Subscription;

/**
 * describe：教学心得列表，下拉刷新第 1 页，上拉加载下一页
 */
public class CustomFragment extends BaseFragment<FragmentCustomBinding> {

    /** 教学心得的文章类型（发表时为 1） */
    private static final int TYPE = 1;
    private GankOtherModel mModel;
    private AndroidOneAdapter mAdapter;
    private int mPage = 1;

    @Override
    public int setContent() {
        return R.layout.fragment_custom;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mModel = new GankOtherModel();
        mAdapter = new AndroidOneAdapter();
        mAdapter.setType(TYPE);
        bindingView.xrvCustom.setLayoutManager(new LinearLayoutManager(getActivity()));
        bindingView.xrvCustom.setAdapter(mAdapter);
        bindingView.xrvCustom.setLoadingListener(new XRecyclerView.LoadingListener() {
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
        mModel.setType(mPage, TYPE);
        mModel.getGankIoDataTeacher(new RequestImpl() {
            @Override
            public void loadSuccess(Object object) {
                showContentView();
                bindingView.xrvCustom.refreshComplete();
                XinDeBean bean = (XinDeBean) object;
                boolean empty = bean == null || bean.getData() == null || bean.getData().isEmpty();
                if (mPage == 1) {
                    mAdapter.clear();
                }
                if (!empty) {
                    mAdapter.addAll(bean.getData());
                } else if (mPage > 1) {
                    bindingView.xrvCustom.noMoreLoading();
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void loadFailed() {
                bindingView.xrvCustom.refreshComplete();
                if (mAdapter.getItemCount() == 0) {
                    showError();
                }
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void addSubscription(Subscription subscription) {
                CustomFragment.this.addSubscription(subscription);
            }
        });
    }

    @Override
    protected void onRefresh() {
        loadList();
    }
}

/*
 * Drives a paged list: a pull refresh reloads page 1, and loading more asks for the next page.
 * Subclasses provide the list view, an adapter, the request for page mPage and a way to pull items
 * from a reply. onActivityCreated builds the model and adapter before the first loadList, and
 * every later load shares mPage with the subclass's request. On failure, a load-more attempt is
 * undone by moving mPage back, so the next scroll retries the same page.
 */
package com.seldevex.shiyuan.ui.gank.child;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.example.xrecyclerview.XRecyclerView;
import com.seldevex.shiyuan.base.BaseFragment;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewAdapter;
import com.seldevex.shiyuan.http.RequestImpl;
import com.seldevex.shiyuan.model.GankOtherModel;

import java.util.List;

import rx.Subscription;

/**
 * describe：分页列表（研修之星、研修活动、教学心得），下拉刷新第 1 页，上拉加载下一页
 */
public abstract class PageListFragment<SV extends ViewDataBinding, T> extends BaseFragment<SV> {

    /**
     * Built before the first request; subclasses read it inside request.
     */
    protected GankOtherModel mModel;
    /**
     * 1-based page number; subclasses send it with each request.
     */
    protected int mPage = 1;
    private BaseRecyclerViewAdapter<T> mAdapter;

    /** 列表控件 */
    protected abstract XRecyclerView list();

    protected abstract BaseRecyclerViewAdapter<T> newAdapter();

    /** 按 mPage 请求一页 */
    protected abstract void request(RequestImpl callback);

    /** 返回的一页数据，可为空 */
    protected abstract List<T> items(Object bean);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mModel = new GankOtherModel();
        mAdapter = newAdapter();
        list().setLayoutManager(new LinearLayoutManager(getActivity()));
        list().setAdapter(mAdapter);
        list().setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from the first page.
                mPage = 1;
                loadList();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; loadFailed steps it back if that page fails.
                mPage++;
                loadList();
            }
        });
        loadList();
    }

    private void loadList() {
        request(new RequestImpl() {
            @Override
            public void loadSuccess(Object object) {
                showContentView();
                list().refreshComplete();
                // A null reply is treated like an empty page.
                List<T> data = object == null ? null : items(object);
                // Only page 1 replaces existing rows; later pages append to them.
                if (mPage == 1) {
                    mAdapter.clear();
                }
                if (data != null && !data.isEmpty()) {
                    mAdapter.addAll(data);
                } else if (mPage > 1) {
                    list().noMoreLoading();
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void loadFailed() {
                list().refreshComplete();
                // Rows already shown stay visible; the error view appears only when nothing is
                // listed.
                if (mAdapter.getItemCount() == 0) {
                    showError();
                }
                // If page 3 fails, mPage returns to 2, so the next load-more asks for page 3
                // again.
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void addSubscription(Subscription subscription) {
                // Passes each subscription the request creates to the fragment's own
                // addSubscription.
                PageListFragment.this.addSubscription(subscription);
            }
        });
    }

    @Override
    protected void onRefresh() {
        loadList();
    }
}

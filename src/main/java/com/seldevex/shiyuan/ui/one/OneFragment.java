/*
 * Shows a paged, vertically scrolling list of projects fetched through GankOtherModel, and caches
 * the first page in ACache under Constants.XIANG_MU. onActivityCreated creates the cache, adapter
 * and model, starts a first load, and wires pull-to-refresh (back to page 1) and load-more (next
 * page) to loadProjects. The request callback replaces the list and the cache entry for page 1,
 * appends rows for later pages, and moves the page counter back when a request fails. loadData is
 * gated by isPrepared, mIsVisible and isFirst, and setAdapter clears isFirst, so that path only
 * acts until a full list has been shown once.
 */
package com.seldevex.shiyuan.ui.one;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.example.xrecyclerview.XRecyclerView;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.adapter.OneAdapter;
import com.seldevex.shiyuan.app.Constants;
import com.seldevex.shiyuan.base.BaseFragment;
import com.seldevex.shiyuan.bean.study.ProjectBean;
import com.seldevex.shiyuan.databinding.FragmentOneBinding;
import com.seldevex.shiyuan.http.RequestImpl;
import com.seldevex.shiyuan.http.cache.ACache;
import com.seldevex.shiyuan.model.GankOtherModel;
import com.seldevex.shiyuan.utils.DebugUtil;

import rx.Subscription;

public class OneFragment extends BaseFragment<FragmentOneBinding> {
    private Activity activity;
    private GankOtherModel mModel;
    /**
     * Set to true only at the end of onActivityCreated, once the cache, adapter, model and loading
     * listener exist; loadData returns early before that.
     */
    private boolean isPrepared = false;
    /**
     * Cleared by setAdapter after a full list is displayed, so later loadData calls return without
     * doing anything.
     */
    private boolean isFirst = true;
    /**
     * Page index for the next loadProjects call: 1 means a fresh list that replaces the current
     * rows, and higher values append rows.
     */
    private int mPage = 1;
    private ProjectBean mProjectBean;
    private OneAdapter oneAdapter;
    /**
     * Holds the most recent non-empty page-1 response, which loadData reads back.
     */
    private ACache aCache;

    @Override
    public int setContent() {
        return R.layout.fragment_one;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        aCache = ACache.get(getActivity());
        oneAdapter = new OneAdapter(activity);
        mModel = new GankOtherModel();
        loadProjects();
        bindingView.listOne.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                loadProjects();
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request is made, and loadFailed undoes it. For
                // example, a failed load of page 3 drops mPage back to 2, so the next load-more
                // asks for page 3 again.
                mPage++;
                loadProjects();
            }
        });
        isPrepared = true;
    }

    @Override
    protected void loadData() {
        DebugUtil.error("------OneFragment---loadData: ");
        if (!isPrepared || !mIsVisible || !isFirst) {
            return;
        }
        // If no project data is held yet, the load is deferred 150 ms through postDelayLoad;
        // otherwise the list is filled from the cached page-1 response.
        if (null == mProjectBean || null == mProjectBean.getData() || mProjectBean.getData().size() <= 0) {
            postDelayLoad();
        } else {
            showContentView();
            mProjectBean = (ProjectBean) aCache.getAsObject(Constants.XIANG_MU);
            setAdapter(mProjectBean);
        }
    }

    private void loadProjects() {
        mModel.setPageindex(mPage);
        mModel.getApiSeverProject(new RequestImpl() {
            @Override
            public void loadSuccess(Object object) {
                showContentView();
                ProjectBean projectBean = (ProjectBean) object;
                // Page 1 with data replaces the cache entry and rebuilds the whole list. Page 1
                // without data only stops the refresh indicator and leaves the current rows in
                // place.
                if (mPage == 1) {
                    if (null != projectBean && null != projectBean.getData() && projectBean.getData().size() > 0) {
                        aCache.remove(Constants.XIANG_MU);
                        // The third argument is ACache's save time in seconds, so 43200 keeps the
                        // entry for 12 hours.
                        aCache.put(Constants.XIANG_MU, projectBean, 43200);
                        setAdapter(projectBean);
                    } else {
                        bindingView.listOne.refreshComplete();
                    }
                } else {
                    // For later pages, rows are appended to the existing adapter contents. An
                    // empty or null page tells the list there is nothing more to load.
                    if (null != projectBean && projectBean.getData() != null && projectBean.getData().size() > 0) {
                        bindingView.listOne.refreshComplete();
                        oneAdapter.addAll(projectBean.getData());
                        oneAdapter.notifyDataSetChanged();
                    } else {
                        bindingView.listOne.noMoreLoading();
                    }
                }
            }

            @Override
            public void loadFailed() {
                bindingView.listOne.refreshComplete();
                // The error view appears only when the list is empty, so rows that are already
                // loaded stay visible after a failed refresh or load-more.
                if (oneAdapter != null && oneAdapter.getItemCount() == 0) {
                    showError();
                }
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void addSubscription(Subscription s) {
                // Passes the Rx subscription to the base fragment's addSubscription, so the
                // request is tracked there.
                OneFragment.this.addSubscription(s);
            }
        });
    }

    /**
     * Replaces the adapter contents, then attaches a new vertical LinearLayoutManager and the
     * adapter, ends the refresh indicator and clears isFirst. It is called for non-empty page-1
     * responses and for the cached list in loadData.
     */
    private void setAdapter(ProjectBean projectBean) {
        oneAdapter.clear();
        oneAdapter.addAll(projectBean.getData());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bindingView.listOne.setLayoutManager(mLayoutManager);
        bindingView.listOne.setAdapter(oneAdapter);
        oneAdapter.notifyDataSetChanged();
        bindingView.listOne.refreshComplete();
        isFirst = false;
    }

    private void postDelayLoad() {
        // Posts loadProjects to run on the list view's thread after 150 ms; the lock covers only
        // the posting, not the load itself.
        synchronized (this) {
            bindingView.listOne.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadProjects();
                }
            }, 150);
        }
    }

    @Override
    protected void onRefresh() {
        // This base-class refresh hook reloads whatever page mPage currently holds, without
        // resetting it to 1.
        loadProjects();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugUtil.error("--OneFragment   ----onDestroy");
    }
    @Override
    public void onResume() {
        super.onResume();
        DebugUtil.error("--OneFragment   ----onResume");
    }
}

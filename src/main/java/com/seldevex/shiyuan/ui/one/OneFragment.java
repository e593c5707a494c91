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
    private boolean isPrepared = false;
    private boolean isFirst = true;
    private int mPage = 1;
    private ProjectBean mHotMovieBean;
    private OneAdapter oneAdapter;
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
        loadHotMovie();
        bindingView.listOne.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                loadHotMovie();
            }

            @Override
            public void onLoadMore() {
                mPage++;
                loadHotMovie();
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
        if (null == mHotMovieBean || null == mHotMovieBean.getData() || mHotMovieBean.getData().size() <= 0) {
            postDelayLoad();
        } else {
            showContentView();
            mHotMovieBean = (ProjectBean) aCache.getAsObject(Constants.XIANG_MU);
            setAdapter(mHotMovieBean);
        }
    }

    private void loadHotMovie() {
        mModel.setPageindex(mPage);
        mModel.getApiSeverProject(new RequestImpl() {
            @Override
            public void loadSuccess(Object object) {
                showContentView();
                ProjectBean hotMovieBean = (ProjectBean) object;
                if (mPage == 1) {
                    if (null != hotMovieBean && null != hotMovieBean.getData() && hotMovieBean.getData().size() > 0) {
                        aCache.remove(Constants.XIANG_MU);
                        aCache.put(Constants.XIANG_MU, hotMovieBean, 43200);
                        setAdapter(hotMovieBean);
                    } else {
                        bindingView.listOne.refreshComplete();
                    }
                } else {
                    if (null != hotMovieBean && hotMovieBean.getData() != null && hotMovieBean.getData().size() > 0) {
                        bindingView.listOne.refreshComplete();
                        oneAdapter.addAll(hotMovieBean.getData());
                        oneAdapter.notifyDataSetChanged();
                    } else {
                        bindingView.listOne.noMoreLoading();
                    }
                }
            }

            @Override
            public void loadFailed() {
                bindingView.listOne.refreshComplete();
                if (oneAdapter != null && oneAdapter.getItemCount() == 0) {
                    showError();
                }
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void addSubscription(Subscription s) {
                OneFragment.this.addSubscription(s);
            }
        });
    }

    private void setAdapter(ProjectBean hotMovieBean) {
        oneAdapter.clear();
        oneAdapter.addAll(hotMovieBean.getData());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bindingView.listOne.setLayoutManager(mLayoutManager);
        bindingView.listOne.setAdapter(oneAdapter);
        oneAdapter.notifyDataSetChanged();
        bindingView.listOne.refreshComplete();
        isFirst = false;
    }

    private void postDelayLoad() {
        synchronized (this) {
            bindingView.listOne.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadHotMovie();
                }
            }, 150);
        }
    }

    @Override
    protected void onRefresh() {
        loadHotMovie();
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

/*
 * Shows the signed-in user's fan list from the focusList endpoint and keeps the parsed FocusBean
 * in ACache under Constants.FEN_SI. onActivityCreated reads the cached copy, creates the adapter,
 * starts a network request at once, and only then marks the fragment prepared. loadData acts only
 * while the fragment is prepared, visible and still on its first load. It either refetches or
 * displays the cached list. Each successful response replaces the cache entry and goes through
 * setAdapter, which shows the list or an empty-state view. onRefresh simply refetches.
 */
package com.seldevex.shiyuan.ui.navheader;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.vallavel.myhttputils.MyHttpUtils;
import com.vallavel.myhttputils.bean.StringCallBack;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.Constants;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.base.BaseFragment;
import com.seldevex.shiyuan.bean.news.FocusBean;
import com.seldevex.shiyuan.databinding.FragmentFollowOneBinding;
import com.seldevex.shiyuan.http.cache.ACache;
import com.seldevex.shiyuan.utils.DebugUtil;

public class FollowTwoFragment extends BaseFragment<FragmentFollowOneBinding> {

    private static final String TAG = "FollowTwoFragment";

    /**
     * Stays true until setAdapter has shown a non-empty list; after that, loadData does nothing.
     */
    private boolean mIsFirst = true;
    /**
     * Set only after the cache, the cached bean and the adapter exist, so loadData never runs
     * against unset fields.
     */
    private boolean mIsPrepared;
    private FollowTowAdapter mAndroidAdapter;
    private ACache mACache;
    /**
     * Snapshot read from the cache at creation; loadData uses it to decide between refetching and
     * showing cached data.
     */
    private FocusBean mAllBean;

    @Override
    public int setContent() {
        return R.layout.fragment_follow_one;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DebugUtil.error("--CustomFragment   ----onActivityCreated");
        mACache = ACache.get(getContext());
        // The cast result may be null when no entry is stored; the null check in loadData covers
        // that case.
        mAllBean = (FocusBean) mACache.getAsObject(Constants.FEN_SI);
        bindingView.xrvFollowOne.clearHeader();
        mAndroidAdapter = new FollowTowAdapter();
        // The request is asynchronous, so setAdapter runs later, on success only, and the adapter
        // must already exist.
        loadCustomData();
        mIsPrepared = true;
    }

    @Override
    protected void loadData() {
        // mIsVisible comes from the base fragment; all three flags must be true before anything
        // loads.
        if (mIsPrepared && mIsVisible && mIsFirst) {
            // A missing bean, missing list or empty list triggers a fetch; otherwise the cached
            // list is shown.
            if ((mAllBean == null
                    || mAllBean.getFansdata() == null
                    || mAllBean.getFansdata().size() <= 0)) {
                loadCustomData();
            } else {
                showContentView();
                // Re-reads the cache because the request started in onActivityCreated may have
                // replaced the entry since mAllBean was read.
                mAllBean = (FocusBean) mACache.getAsObject(Constants.FEN_SI);
                setAdapter(mAllBean);
            }
        }
    }

    private void loadCustomData() {
        MyHttpUtils.build().url("http://www.teacherspace.example/mobile/mine/focusList?ticket=" + TeacherApplication.ticket).onExecute(new StringCallBack() {
            @Override
            public void onFailed(Throwable throwable) {
            }

            @Override
            public void onSucceed(String s) {
                showContentView();
                FocusBean mCustomBean = new Gson().fromJson(s, FocusBean.class);
                // Removes the old entry before storing the new one with a lifetime argument of
                // 50000, so later cache reads see this response.
                mACache.remove(Constants.FEN_SI);
                mACache.put(Constants.FEN_SI, mCustomBean, 50000);
                setAdapter(mCustomBean);
            }
        });
    }

    private void setAdapter(FocusBean mCustomBean) {
        // An empty or missing list shows llLoadingCommunity instead and leaves mIsFirst true, so
        // the next loadData tries again.
        if (mCustomBean.getFansdata() != null && mCustomBean.getFansdata().size() > 0) {
            bindingView.llLoadingCommunity.setVisibility(View.GONE);
            bindingView.xrvFollowOne.setVisibility(View.VISIBLE);
            // Clearing before addAll makes every load replace the rows instead of appending
            // duplicates.
            mAndroidAdapter.clear();
            mAndroidAdapter.addAll(mCustomBean.getFansdata());
            bindingView.xrvFollowOne.setLayoutManager(new LinearLayoutManager(getActivity()));
            bindingView.xrvFollowOne.setAdapter(mAndroidAdapter);
            // Pull-to-refresh and load-more are both turned off, so the list is always shown in
            // one piece.
            bindingView.xrvFollowOne.setPullRefreshEnabled(false);
            bindingView.xrvFollowOne.setLoadingMoreEnabled(false);
            mAndroidAdapter.notifyDataSetChanged();
            mIsFirst = false;
        } else {
            bindingView.xrvFollowOne.setVisibility(View.GONE);
            bindingView.llLoadingCommunity.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRefresh() {
        // Refetches and overwrites the cached entry, then redraws through setAdapter.
        loadCustomData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugUtil.error("--CustomFragment   ----onDestroy");
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugUtil.error("FollowTwoFragment   ----onResume");
    }
}

/*
 * Shows the list of followed users, taken from a local cache or fetched from the network.
 * `onActivityCreated` reads the cached `FocusBean` and creates the adapter. It also starts a
 * network load at once, then marks the fragment prepared. `loadData` renders the cached bean if it
 * has entries and otherwise fetches again, but only while `mIsFirst` holds. `loadCustomData`
 * parses the response, replaces the cache entry and renders it through `setAdapter`.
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

public class FollowOneFragment extends BaseFragment<FragmentFollowOneBinding> {

    private static final String TAG = "FollowOneFragment";
    private FollowOneAdapter mAndroidAdapter;
    /**
     * Set only after the adapter exists, so `loadData` cannot render before then.
     */
    private boolean mIsPrepared;
    /**
     * Stays true until a non-empty list has been shown; after that, `loadData` does nothing.
     */
    private boolean mIsFirst = true;
    private ACache mACache;
    private FocusBean mAllBean;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DebugUtil.error("--CustomFragment   ----onActivityCreated");
        mACache = ACache.get(getContext());
        // May be null when nothing is cached yet; `loadData` checks for that before using it.
        mAllBean = (FocusBean) mACache.getAsObject(Constants.GUAN_ZHU);
        bindingView.xrvFollowOne.clearHeader();
        mAndroidAdapter = new FollowOneAdapter();

        // The fetch starts here whether or not the fragment is visible.
        loadCustomData();
        mIsPrepared = true;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_follow_one;
    }


    @Override
    protected void loadData() {
        // `mIsVisible` comes from the base fragment. All three flags must hold before anything
        // loads.
        if (mIsPrepared && mIsVisible && mIsFirst) {
            if (mAllBean != null && mAllBean.getFollowdata() != null && mAllBean.getFollowdata().size() > 0) {
                showContentView();
                // Re-read from the cache so the newest stored copy is shown, including one written
                // by `loadCustomData`.
                mAllBean = (FocusBean) mACache.getAsObject(Constants.GUAN_ZHU);
                setAdapter(mAllBean);
            } else {
                loadCustomData();
            }
        }

    }


    private void loadCustomData() {
        // The ticket held in `TeacherApplication` is sent as a query parameter.
        MyHttpUtils.build()
                .url("http://www.training-portal.example/mobile/mine/focusList?ticket=" + TeacherApplication.ticket)
                .onExecute(new StringCallBack() {
                    @Override
                    public void onSucceed(String s) {
                        showContentView();
                        FocusBean focusBean = new Gson().fromJson(s, FocusBean.class);
                        mACache.remove(Constants.GUAN_ZHU);
                        // The old entry is removed and replaced, so a later `loadData` can render
                        // without a request.
                        mACache.put(Constants.GUAN_ZHU, focusBean, 50000);
                        setAdapter(focusBean);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        // On failure the error state is shown and the cache is left unchanged.
                        showError();
                    }
                });
    }

    private void setAdapter(FocusBean mCustomBean) {
        // A non-empty list hides the empty view, replaces the adapter's contents and attaches the
        // adapter, with pull-refresh and load-more turned off. An empty list shows the empty view
        // instead and leaves `mIsFirst` true, so a later visible `loadData` can try again.
        if (mCustomBean.getFollowdata() != null && mCustomBean.getFollowdata().size() > 0) {
            bindingView.llLoadingCommunity.setVisibility(View.GONE);
            bindingView.xrvFollowOne.setVisibility(View.VISIBLE);
            mAndroidAdapter.clear();
            mAndroidAdapter.addAll(mCustomBean.getFollowdata());
            bindingView.xrvFollowOne.setLayoutManager(new LinearLayoutManager(getActivity()));
            bindingView.xrvFollowOne.setAdapter(mAndroidAdapter);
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
        // Refresh always goes to the network and skips the cache.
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
        DebugUtil.error("FollowOneFragment   ----onResume");
    }
}

/*
 * Shows one paged list of community posts whose kind comes from the argument to newInstance.
 * onActivityCreated builds the model and adapter, requests page 1 and registers pull-to-refresh
 * and load-more listeners, and all of these go through loadAndroidData. That method gives the page
 * and kind to GankOtherModel; its callback replaces the list for page 1 or appends a later page.
 * mPage is shared by every load path and moves back one when a later page fails, and a non-empty
 * page 1 is also kept in ACache.
 */
package com.seldevex.shiyuan.ui.community;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.xrecyclerview.XRecyclerView;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.adapter.CoummunityAdapter;
import com.seldevex.shiyuan.app.Constants;
import com.seldevex.shiyuan.base.BaseFragment;
import com.seldevex.shiyuan.bean.study.CommunityBean;
import com.seldevex.shiyuan.databinding.FragmentCoummunityBinding;
import com.seldevex.shiyuan.http.RequestImpl;
import com.seldevex.shiyuan.http.cache.ACache;
import com.seldevex.shiyuan.model.GankOtherModel;
import com.seldevex.shiyuan.utils.DebugUtil;

import rx.Subscription;

/**
 * <p>
 * describe：社区帖子列表
 */

public class CoummunityFragment extends BaseFragment<FragmentCoummunityBinding> {

    private static final String TAG = "CoummunityFragment";

    /**
     * Bundle key for the kind string passed to newInstance.
     */
    private static final String TYPE = "param1";
    //参数
    private String type_all = "";

    private ACache mACache;

    private CommunityBean mAndroidBean;
    private GankOtherModel mModel;
    private CoummunityAdapter mAndroidAdapter;
    /**
     * Page requested next: 1 means replace the list, anything higher means append to it.
     */
    private int mPage = 1;

    /**
     * Stays true until setAdapter first runs, so loadData does nothing once the list has been
     * filled.
     */
    private boolean mIsFirst = true;
    //是否在准备中
    private boolean mIsPrepared;

    /**
     * The kind goes into the arguments Bundle rather than a field so it survives the system
     * recreating the fragment.
     */
    public static CoummunityFragment newInstance(String param1) {
        CoummunityFragment fragment = new CoummunityFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public CoummunityFragment() {
    }

    @Override
    public int setContent() {
        return R.layout.fragment_coummunity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type_all = getArguments().getString(TYPE);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mACache = ACache.get(getContext());
        mModel = new GankOtherModel();
        DebugUtil.error(TAG + "----" + "onActivityCreated");
        mAndroidAdapter = new CoummunityAdapter();
        //第一次加载数据
        loadAndroidData();
        // Refresh resets mPage to 1 so the callback replaces the list; load more raises it so the
        // callback appends.
        bindingView.xrvCoummunity.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                loadAndroidData();
            }

            @Override
            public void onLoadMore() {
                mPage++;
                loadAndroidData();
            }
        });
        mIsPrepared = true;
    }

    @Override
    protected void loadData() {
        if (mIsPrepared && mIsVisible && mIsFirst) {
            if (mAndroidBean != null && mAndroidBean.getData() != null && mAndroidBean.getData().size() > 0) {
                //有数据不需要处理

                showContentView();
                mAndroidBean = (CommunityBean) mACache.getAsObject(Constants.GANK_ANDROID);
                setAdapter(mAndroidBean);
            } else {
                //无数据、重新加载
                loadAndroidData();

            }
        }
    }
    private void loadAndroidData() {

          // The page and kind have to be set on the model first, because the request call itself
          // takes only the callback.
          mModel.setTypeAll(mPage,type_all);
        //一刀切  缓存方式  ，后期根据业务选择是否清除缓存
        mModel.getApiSeverCommunity(new RequestImpl() {
            @Override
            public void loadSuccess(Object object) {
                showContentView();
                CommunityBean communityBean = (CommunityBean) object;
                // For page 1, a non-empty result replaces the adapter contents and is cached; a
                // null or empty one hides the list and shows the loading layout instead.
                if (mPage == 1) {
                    //下拉刷新的为第一次加载，需要去缓存
                    if (communityBean != null && communityBean.getData() != null && communityBean.getData().size() > 0) {
                        setAdapter(communityBean);
                        //sav不为空，则缓存

                        mACache.remove(Constants.GANK_ANDROID);
                        mACache.put(Constants.GANK_ANDROID, communityBean, 30 * 1000);
                    } else {
                        //属于没有数据的状态
                        bindingView.xrvCoummunity.setVisibility(View.GONE);
                        bindingView.llLoadingCommunity.setVisibility(View.VISIBLE);
                    }

                } else {
                    // For later pages, a non-empty result goes after the rows already shown; a
                    // null or empty one tells the list there is nothing more to load.
                    if (communityBean != null && communityBean.getData() != null && communityBean.getData().size() > 0) {
                        bindingView.xrvCoummunity.refreshComplete();
                        mAndroidAdapter.addAll(communityBean.getData());
                        mAndroidAdapter.notifyDataSetChanged();

                    } else {
                        bindingView.xrvCoummunity.noMoreLoading();
                    }
                }
            }

            @Override
            public void loadFailed() {
                // Stops the refresh or load-more spinner. The error view appears only when nothing
                // is listed yet. A failed later page moves mPage back so the next load-more asks
                // for it again: load-more from page 2 sets mPage to 3, the request fails, mPage
                // returns to 2, and the next load-more asks for 3 again.
                bindingView.xrvCoummunity.refreshComplete();
                if (mAndroidAdapter.getItemCount() == 0) {
                    showError();
                }
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void addSubscription(Subscription subscription) {
                // Passes the request's subscription to BaseFragment, which keeps it with the
                // fragment's other subscriptions.
                CoummunityFragment.this.addSubscription(subscription);
            }
        });

    }


    /**
     * Each call shows the list in place of the empty view, clears the adapter, reattaches a new
     * layout manager and the adapter, and ends first-load mode.
     */
    private void setAdapter(CommunityBean mAndroidBean) {
        bindingView.xrvCoummunity.setVisibility(View.VISIBLE);
        bindingView.llLoadingCommunity.setVisibility(View.GONE);
        mAndroidAdapter.clear();
        mAndroidAdapter.addAll(mAndroidBean.getData());
        bindingView.xrvCoummunity.setLayoutManager(new LinearLayoutManager(getActivity()));
        bindingView.xrvCoummunity.setAdapter(mAndroidAdapter);
        mAndroidAdapter.notifyDataSetChanged();
        bindingView.xrvCoummunity.refreshComplete();

        mIsFirst = false;
    }

    @Override
    protected void onRefresh() {
        loadAndroidData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugUtil.error(TAG + "   " + "----onDestroy");
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugUtil.error(TAG + "   " + "----onResume");
    }
}

/*
 * Shows a filtered, paged list of resources with a LieListAdapter, fetching each page through
 * GankOtherModel with the section, subject and resource type codes from the arguments. A first
 * load starts in onActivityCreated, and the lazy loadData hook from BaseFragment can start one too
 * while mIsFirst is still set; setAdapter clears that flag once page 1 is shown. Pull to refresh
 * resets mPage to 1, load more raises it, and a failed request lowers it again. Page 1 replaces
 * the rows and later pages append, while request subscriptions are handed to BaseFragment through
 * addSubscription.
 */
package com.seldevex.shiyuan.ui.ziyuan_demo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.xrecyclerview.XRecyclerView;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.base.BaseFragment;
import com.seldevex.shiyuan.bean.news.ZiYuanBean;
import com.seldevex.shiyuan.databinding.FragmentLieListBinding;
import com.seldevex.shiyuan.http.RequestImpl;
import com.seldevex.shiyuan.http.cache.ACache;
import com.seldevex.shiyuan.model.GankOtherModel;
import com.seldevex.shiyuan.utils.DebugUtil;

import rx.Subscription;

public class LieListFragment extends BaseFragment<FragmentLieListBinding> {
    private static final String TAG = "LieListFragment";
    private LieListAdapter mAndroidAdapter;
    private String type_all = "";
    private GankOtherModel mModel;
    private ACache mACache;
    private ZiYuanBean mAndroidBean;
    private boolean mIsPrepared;
    private int mPage = 1;
    /**
     * Stays true until setAdapter first fills the list; while it is true, loadData may still start
     * a load.
     */
    private boolean mIsFirst = true;

    private static final String TYPE = "param";
    private static final String ARG_SECTION_CODE = "param1";
    private static final String ARG_SUBJECT_CODE = "param2";
    private static final String ARG_RESOURCE_TYPE = "param3";
    private String sectionCode = "";
    private String subjectCode = "";
    private String resourceType = "";

    /**
     * Only the three filter keys are written; the TYPE key is unused here. Missing arguments
     * leave the codes as empty strings.
     */
    public static LieListFragment newInstance(String sectionCode,String subjectCode,String resourceType) {
        LieListFragment fragment = new LieListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SECTION_CODE, sectionCode);
        args.putString(ARG_SUBJECT_CODE, subjectCode);
        args.putString(ARG_RESOURCE_TYPE, resourceType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sectionCode = getArguments().getString(ARG_SECTION_CODE);
            subjectCode = getArguments().getString(ARG_SUBJECT_CODE);
            resourceType = getArguments().getString(ARG_RESOURCE_TYPE);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The model and adapter must exist before loadAndroidData runs just below, since it uses
        // both.
        mModel = new GankOtherModel();
        DebugUtil.error(TAG + "----" + "onActivityCreated");
        mAndroidAdapter = new LieListAdapter();
        loadAndroidData();
        bindingView.listLieList.setLoadingListener(new XRecyclerView.LoadingListener() {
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
        // Set last, so loadData does nothing until the model, adapter and loading listener are in
        // place.
        mIsPrepared = true;
    }

    @Override
    protected void loadData() {
        // mIsVisible comes from BaseFragment; all three flags must hold, so the hook acts only
        // while the prepared fragment is visible and no list has yet been shown.
        if (mIsPrepared && mIsVisible && mIsFirst) {
            if (mAndroidBean != null && mAndroidBean.getData() != null && mAndroidBean.getData().size() > 0) {
                setAdapter(mAndroidBean);
            } else {
                loadAndroidData();
            }
        }
    }

    private void loadAndroidData() {
        // The page and filter codes are set on the model before each request, so the call uses the
        // current mPage.
        mModel.setFilter(mPage,sectionCode,subjectCode,resourceType);
        mModel.getApiSeverResource(new RequestImpl() {
            @Override
            public void loadSuccess(Object object) {
                showContentView();
                ZiYuanBean gankIoDataBean = (ZiYuanBean) object;
                if (mPage == 1) {
                    if (gankIoDataBean != null && gankIoDataBean.getData() != null && gankIoDataBean.getData().size() > 0) {
                        setAdapter(gankIoDataBean);
                    } else {
                        // An empty first page hides the list and shows the llLoadingCommunity view
                        // in its place.
                        bindingView.listLieList.setVisibility(View.GONE);
                        bindingView.llLoadingCommunity.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (gankIoDataBean != null && gankIoDataBean.getData() != null && gankIoDataBean.getData().size() > 0) {
                        bindingView.listLieList.refreshComplete();
                        mAndroidAdapter.addAll(gankIoDataBean.getData());
                        mAndroidAdapter.notifyDataSetChanged();
                    } else {
                        // An empty later page stops paging, and mPage keeps that page's number.
                        bindingView.listLieList.noMoreLoading();
                    }
                }

            }

            @Override
            public void loadFailed() {
                bindingView.listLieList.refreshComplete();
                // The error view appears only when no rows are shown, so a failed later page keeps
                // the rows already loaded.
                if (mAndroidAdapter.getItemCount() == 0) {
                    showError();
                }
                // Stepping back means the next load more asks for the failed page again: a failure
                // on page 3 leaves mPage at 2, and the next load more requests 3.
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void addSubscription(Subscription subscription) {
                LieListFragment.this.addSubscription(subscription);
            }
        });
    }

    /**
     * Replaces all rows with this response's data and attaches a new LinearLayoutManager on each
     * call; the parameter shadows the field of the same name.
     */
    private void setAdapter(ZiYuanBean mAndroidBean) {
        mAndroidAdapter.clear();
        mAndroidAdapter.addAll(mAndroidBean.getData());
        bindingView.listLieList.setLayoutManager(new LinearLayoutManager(getContext()));
        bindingView.listLieList.setAdapter(mAndroidAdapter);
        mAndroidAdapter.notifyDataSetChanged();
        bindingView.listLieList.refreshComplete();
        mIsFirst = false;
    }


    @Override
    public int setContent() {
        return R.layout.fragment_lie_list;
    }

    @Override
    protected void onRefresh() {
        loadAndroidData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugUtil.error(TAG + "   ----" + "onDestroy");
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugUtil.error(TAG + "   ----" + "onResume");
    }
}

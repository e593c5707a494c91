/*
 * Shows a paged list of expert teachers. onActivityCreated builds the model and TeacherAdapter,
 * loads page 1, and wires refresh and load-more to loadAndroidData. Page 1 replaces the adapter
 * contents and is cached. Later pages are appended, and a page of fewer than 10 entries marks the
 * end of the list. mPage is shared by all load paths and moves back one when a later page fails.
 */
package com.seldevex.shiyuan.ui.community;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.xrecyclerview.XRecyclerView;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.Constants;
import com.seldevex.shiyuan.base.BaseFragment;
import com.seldevex.shiyuan.bean.study.ExpertTeacherBean;
import com.seldevex.shiyuan.databinding.FragmentTeacherBinding;
import com.seldevex.shiyuan.http.RequestImpl;
import com.seldevex.shiyuan.http.cache.ACache;
import com.seldevex.shiyuan.model.GankOtherModel;
import com.seldevex.shiyuan.utils.DebugUtil;

import rx.Subscription;

/**
 * <p>
 * describe：专家头条
 */

public class TeacherFragment extends BaseFragment<FragmentTeacherBinding> {

    private static final String TAG = "CoummunityFragment";
    private static final String TYPE = "param1";
    //参数
    private String type;
    private ACache mACache;
    private ExpertTeacherBean mAndroidBean;
    private GankOtherModel mModel;
    private TeacherAdapter mAndroidAdapter;
    private View mHeaderView;//头布局
    private int mPage = 1;
    /**
     * Cleared by setAdapter; loadData acts only while it is true.
     */
    private boolean mIsFirst = true;
    //是否在准备中
    private boolean mIsPrepared;
 private String mPosition="2.json";
    /**
     * The argument goes into a Bundle so it survives the system recreating the fragment.
     */
    public static TeacherFragment newInstance(String param1) {
        TeacherFragment fragment = new TeacherFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public TeacherFragment() {
    }

    @Override
    public int setContent() {
        return R.layout.fragment_teacher;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(TYPE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mACache = ACache.get(getContext());
        mModel = new GankOtherModel();
        DebugUtil.error(TAG + "----" + "onActivityCreated");
        mAndroidAdapter = new TeacherAdapter();
        //第一次加载数据
        loadAndroidData();
        // Refresh resets to page 1 so the result replaces the list; load more advances the page so
        // the result is appended.
        bindingView.xrvTeacher.setLoadingListener(new XRecyclerView.LoadingListener() {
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
        // Acts only once the fragment is prepared, visible and still unfilled. With data already
        // in mAndroidBean it rebuilds the list from the cached object; otherwise it requests
        // again.
        if (mIsPrepared && mIsVisible && mIsFirst) {
            if (mAndroidBean != null && mAndroidBean.getData() != null && mAndroidBean.getData().size() > 0) {
                //有数据不需要处理

                showContentView();
                mAndroidBean = (ExpertTeacherBean) mACache.getAsObject(Constants.GANK_ANDROID);
                setAdapter(mAndroidBean);
            } else {
                //无数据、重新加载
                loadAndroidData();

            }
        }

    }

    private void loadAndroidData() {
        // Only the page number is set on the model before the request.
        mModel.setPageindex(mPage);

        //一刀切  缓存方式  ，后期根据业务选择是否清除缓存
        mModel.getApiSeverExpertTeacher(new RequestImpl() {
            @Override
            public void loadSuccess(Object object) {
                showContentView();
                ExpertTeacherBean teacherBean = (ExpertTeacherBean) object;
                // For page 1, a non-empty result replaces the list and the cache entry, with a
                // lifetime value of 30000. A null or empty one only stops the spinner, so whatever
                // was listed stays.
                if (mPage == 1) {
                    //下拉刷新的为第一次加载，需要去缓存
                    if (teacherBean != null && teacherBean.getData() != null && teacherBean.getData().size() > 0) {
                        setAdapter(teacherBean);
                        //sav不为空，则缓存
                        mACache.remove(Constants.GANK_ANDROID);
                        mACache.put(Constants.GANK_ANDROID, teacherBean, 30 * 1000);

                    } else {
                        bindingView.xrvTeacher.refreshComplete();
                    }

                } else {
                    // The spinner stops before the result is checked, so it ends whether or not
                    // rows are added.
                    bindingView.xrvTeacher.refreshComplete();
                    if (teacherBean != null && teacherBean.getData() != null && teacherBean.getData().size() > 0) {
                        mAndroidAdapter.addAll(teacherBean.getData());
                        mAndroidAdapter.notifyDataSetChanged();

                    }
                    // A page shorter than 10 entries counts as the last one. A page of 7 is
                    // appended and then load-more is turned off. A page of exactly 10 leaves it
                    // on, and the next load-more may return an empty page, which adds nothing and
                    // turns it off.
                    if (teacherBean == null || teacherBean.getData() == null || teacherBean.getData().size() < 10) {
                        bindingView.xrvTeacher.noMoreLoading();
                    }
                }
            }

            @Override
            public void loadFailed() {
                // The error view appears only when nothing is listed. A failed later page moves
                // mPage back so the next load-more asks for it again: if page 3 fails, mPage
                // returns to 2.
                bindingView.xrvTeacher.refreshComplete();
                if (mAndroidAdapter.getItemCount() == 0) {
                    showError();
                }
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void addSubscription(Subscription subscription) {
                TeacherFragment.this.addSubscription(subscription);
            }
        });


    }


    /**
     * Replaces all rows with the given page, reattaches a new layout manager and the adapter,
     * stops the refresh spinner and ends first-load mode; it changes no view's visibility.
     */
    private void setAdapter(ExpertTeacherBean mAndroidBean) {
        mAndroidAdapter.clear();
        mAndroidAdapter.addAll(mAndroidBean.getData());
        bindingView.xrvTeacher.setLayoutManager(new LinearLayoutManager(getActivity()));
        bindingView.xrvTeacher.setAdapter(mAndroidAdapter);
        mAndroidAdapter.notifyDataSetChanged();
        bindingView.xrvTeacher.refreshComplete();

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

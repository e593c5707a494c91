/*
 * Shows one user's activity feed from the getState API as a paged list in an XRecyclerView backed
 * by SingleAdapter. newInstance stores type and uid as arguments, and onCreate reads them back.
 * onActivityCreated then builds the cache and adapter, starts the first request, sizes the list
 * and wires pull-to-refresh and load-more. Pull-to-refresh sets mPage back to 1 and replaces the
 * rows, while load-more moves mPage forward by rows and lets loadAndroidData append the next
 * batch. A code 0 reply that arrives while mPage is 1 is also written to ACache under
 * Constants.GANK_ANDROID, and every request is handed to addSubscription.
 */
package com.seldevex.shiyuan.ui.buluo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.FrameLayout;

import com.example.xrecyclerview.XRecyclerView;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.Constants;
import com.seldevex.shiyuan.base.BaseFragment;
import com.seldevex.shiyuan.databinding.FragmentSingleBinding;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.http.cache.ACache;
import com.seldevex.shiyuan.ui.comment.CDateBean;
import com.seldevex.shiyuan.utils.DebugUtil;
import com.seldevex.shiyuan.utils.DensityUtil;
import com.seldevex.shiyuan.utils.ScreenUtils;
import com.seldevex.shiyuan.utils.ToastUtil;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SingleFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SingleFragment extends BaseFragment<FragmentSingleBinding> {
    private static final String TYPE = "param1";
    private static final String UID = "uid";
    private String type;
    private String uid;
    private ACache mACache;
    private SingleAdapter mAndroidAdapter;
    /**
     * Sent as the page argument. It starts at 1 and grows by rows on each load-more, so it reads
     * 1, 11, 21 and so on.
     */
    private int mPage = 1;
    /**
     * Batch size sent with every request; a batch shorter than this is taken as the end of the
     * feed.
     */
    private int rows = 10;
    private static final String TAG = "SingleFragment";
    private CDateBean mAndroidBean;


    public SingleFragment() {
        // Required empty public constructor
    }


    /**
     * Both values go into the arguments Bundle, which Android restores when it recreates the
     * fragment, so they are read back in onCreate.
     */
    public static SingleFragment newInstance(String param1,String uid) {
        SingleFragment fragment = new SingleFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, param1);
        args.putString(UID, uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when the empty constructor is used directly, type and uid
        // stay null and requests send the string "null" as uid.
        if (getArguments() != null) {
            type = getArguments().getString(TYPE);
            uid = getArguments().getString(UID);
        }
    }

    @Override
    public int setContent() {
        return R.layout.fragment_single;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mACache = ACache.get(getContext());
        mAndroidAdapter = new SingleAdapter();
        // The request starts before the list gets its adapter. The reply is delivered on the main
        // thread only after this method returns, so the adapter is attached by then.
        loadAndroidData();
        // List height is the screen height less DensityUtil.dip2px(40). With a 1920 px screen and
        // 120 px from dip2px, it is 1800 px.
        int hight = ScreenUtils.getScreenHeight(bindingView.xrvSingleBuluo.getContext())- DensityUtil.dip2px(40);
        Log.e(TAG, "onActivityCreated: Hight"+hight );
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, hight);
        bindingView.xrvSingleBuluo.setLayoutParams(lp);


        bindingView.xrvSingleBuluo.setLayoutManager(new LinearLayoutManager(getActivity()));
        bindingView.xrvSingleBuluo.setAdapter(mAndroidAdapter);

        // 下拉刷新 上拉加载
        bindingView.xrvSingleBuluo.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always asks for the first batch again.
                mPage = 1;
                bindingView.xrvSingleBuluo.reset();

                Subscription subscription=HttpClient.Builder.getApiServer().getState(String.valueOf(uid), String.valueOf(mPage), String.valueOf(rows))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CDateBean>() {
                            @Override
                            public void onCompleted() {
                                bindingView.xrvSingleBuluo.refreshComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                bindingView.xrvSingleBuluo.refreshComplete();
                                Log.e(TAG, "onError: " + e.getMessage());
                                // Rows already shown are kept; the error view appears only when
                                // the list is empty.
                                if (mAndroidAdapter.getItemCount() == 0) {
                                    showError();
                                }
                            }

                            @Override
                            public void onNext(CDateBean cDateBean) {
                                // The list is cleared before the code is checked, so a reply with
                                // a non-zero code leaves an empty list plus a toast.
                                mAndroidAdapter.clear();
                                if (cDateBean.getCode() == 0) {
                                    mAndroidBean = cDateBean;
                                    // 二条缓存
                                    if (mPage == 1) {
                                        // Only the newest first-page reply is kept under this key;
                                        // the third argument is 30 * 1000, or 30000.
                                        mACache.remove(Constants.GANK_ANDROID);
                                        mACache.put(Constants.GANK_ANDROID, cDateBean, 30 * 1000);
                                    }
                                    if (cDateBean.getData() != null) {
                                        if (cDateBean.getData().size() > 0) {
                                            setAdapter(cDateBean);
                                        }

                                        // With rows at 10, a batch of 7 stops further loading,
                                        // while a batch of exactly 10 leaves load-more on. An
                                        // empty batch adds nothing and also stops it.
                                        if (cDateBean.getData().size() < rows) {
                                            bindingView.xrvSingleBuluo.noMoreLoading();
                                        }
                                    } else {
                                        // A null data list is treated as the end of the feed.
                                        bindingView.xrvSingleBuluo.noMoreLoading();
                                    }
                                } else {
                                    ToastUtil.showToast(cDateBean.getMessage());

                                }

                            }
                        });
                addSubscription(subscription);

            }

            @Override
            public void onLoadMore() {
                mPage = mPage + rows;
                loadAndroidData();
            }
        });
    }



    /**
     * Used by the first load, load-more and the base onRefresh. It appends to whatever rows exist
     * and never clears them, and onCompleted switches to the content view.
     */
    private void loadAndroidData(){
        Subscription subscription=HttpClient.Builder.getApiServer().getState(String.valueOf(uid), String.valueOf(mPage), String.valueOf(rows))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CDateBean>() {
                    @Override
                    public void onCompleted() {
                        showContentView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        bindingView.xrvSingleBuluo.refreshComplete();
                        if (mAndroidAdapter.getItemCount() == 0) {
                            showError();
                        }

                    }

                    @Override
                    public void onNext(CDateBean cDateBean) {
                        // Unlike the pull-to-refresh path, a non-zero code here only shows a
                        // toast; any data in that reply is still appended below.
                        if (cDateBean.getCode() == 0) {
                            mAndroidBean = cDateBean;
                            // 二条缓存
                            if (mPage == 1) {
                                mACache.remove(Constants.GANK_ANDROID);
                                mACache.put(Constants.GANK_ANDROID, cDateBean, 30 * 1000);
                            }
                        } else {
                            ToastUtil.showToast(cDateBean.getMessage());

                        }
                        if (cDateBean.getData() != null) {
                            if (cDateBean.getData().size() > 0) {
                                setAdapter(cDateBean);
                            }

                            if (cDateBean.getData().size() < rows) {
                                bindingView.xrvSingleBuluo.noMoreLoading();
                            }
                        } else {
                            bindingView.xrvSingleBuluo.noMoreLoading();
                        }

                    }
                });
        addSubscription(subscription);
    }

    /**
     * The parameter hides the field of the same name. This method also ends the refresh animation,
     * so on the loadAndroidData path a successful reply stops that animation only when it brings
     * rows.
     */
    private void setAdapter(CDateBean mAndroidBean) {

        mAndroidAdapter.addAll(mAndroidBean.getData());
        mAndroidAdapter.notifyDataSetChanged();
        bindingView.xrvSingleBuluo.refreshComplete();
    }

    /**
     * Reruns loadAndroidData with the current mPage, so it appends rather than starting over.
     */
    @Override
    protected void onRefresh() {
        loadAndroidData();
    }

    /**
     * Both lifecycle overrides only log through DebugUtil.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugUtil.error("SingleFragment   ----onDestroy");
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugUtil.error("SingleFragment   ----onResume");
    }
}

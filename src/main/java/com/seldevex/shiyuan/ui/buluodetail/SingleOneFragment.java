/*
 * Shows one user's posts from the getNote API as a paged list, using SingleOneAdapter with uid as
 * the list owner so avatar taps on that user do nothing. onCreate reads the arguments.
 * onActivityCreated then builds the cache and adapter, starts the first request, sizes the list
 * and wires pull-to-refresh and load-more. Pull-to-refresh asks for page 1 and replaces rows only
 * on a code 0 reply, and load-more advances mPage by rows and appends. Successful first-page
 * replies are cached under Constants.GANK_ANDROID.
 */
package com.seldevex.shiyuan.ui.buluodetail;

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
import com.seldevex.shiyuan.utils.DensityUtil;
import com.seldevex.shiyuan.utils.ScreenUtils;
import com.seldevex.shiyuan.utils.ToastUtil;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SingleOneFragment extends BaseFragment<FragmentSingleBinding> {
    private static final String TYPE = "param1";
    private static final String UID = "uid";
    private String type;
    private String uid;
    private ACache mACache;
    private SingleOneAdapter mAndroidAdapter;
    private CDateBean mAndroidBean;
    /**
     * Starts at 1 and grows by rows on each load-more: 1, 11, 21.
     */
    private int mPage = 1;
    /**
     * Batch size; a reply with fewer items than this ends load-more.
     */
    private int rows = 10;
    /**
     * Same tag text as SingleFragment, so logs from both fragments appear under one tag.
     */
    private static final String TAG = "SingleFragment";

    /**
     * No constructor is declared, so Java supplies the public no-argument one that Android needs
     * to recreate the fragment. The arguments Bundle carries type and uid across recreation.
     */
    public static SingleOneFragment newInstance(String param1, String uid) {
        SingleOneFragment fragment = new SingleOneFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, param1);
        args.putString(UID, uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, uid stays null and String.valueOf sends "null" to the API.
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
        mAndroidAdapter = new SingleOneAdapter();
        // The owner id is set before any request is made, so every row is bound with it in place.
        mAndroidAdapter.setAuthorid(uid);
        loadAndroidData();

        // List height is the screen height less DensityUtil.dip2px(40), for example 1920 - 120 =
        // 1800 px.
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
                // Refresh always asks for the first batch again.
                mPage = 1;
                // Unlike SingleFragment, the refresh path here does not call reset(); the pull
                // itself clears noMoreLoading in XRecyclerView before this runs.
                Subscription subscription=HttpClient.Builder.getApiServer().getNote(String.valueOf(uid), String.valueOf(mPage), String.valueOf(rows))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CDateBean>() {
                            @Override
                            public void onCompleted() {
                                // On this path, completion both stops the refresh animation and
                                // shows the content view.
                                bindingView.xrvSingleBuluo.refreshComplete();
                                showContentView();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e(TAG, "onError: " + e.getMessage());
                                bindingView.xrvSingleBuluo.refreshComplete();
                                // Existing rows are kept on error; the error view shows only for
                                // an empty list.
                                if (mAndroidAdapter.getItemCount() == 0) {
                                    showError();
                                }
                            }

                            @Override
                            public void onNext(CDateBean cDateBean) {
                                // The list is cleared only once the result code is 0. A reply
                                // with a non-zero code leaves the list as it was.
                                if (cDateBean.getCode() == 0) {
                                    mAndroidAdapter.clear();
                                    mAndroidBean = cDateBean;
                                    // 二条缓存
                                    if (mPage == 1) {
                                        // Keeps only the newest first-page reply under this key,
                                        // with 30 * 1000 as the third argument.
                                        mACache.remove(Constants.GANK_ANDROID);
                                        mACache.put(Constants.GANK_ANDROID, cDateBean, 30 * 1000);
                                    }
                                    if (cDateBean.getData() != null) {
                                        if (cDateBean.getData().size() > 0) {
                                            setAdapter(cDateBean);
                                        }

                                        // With rows at 10, a batch of 7 stops load-more and a
                                        // batch of 10 keeps it on. A batch of 0 adds nothing but
                                        // still stops it.
                                        if (cDateBean.getData().size() < rows) {
                                            bindingView.xrvSingleBuluo.noMoreLoading();
                                        }
                                    } else {
                                        // A null data list also ends load-more.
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
                // The next batch is appended by loadAndroidData without clearing.
                mPage = mPage + rows;
                loadAndroidData();
            }
        });
    }

    /**
     * This base hook does nothing; the first request is started from onActivityCreated.
     */
    @Override
    protected void loadData() {
    }

    /**
     * Used for the first load, load-more and the base onRefresh; it only appends and never clears
     * rows.
     */
    private void loadAndroidData(){
        Subscription subscription=HttpClient.Builder.getApiServer().getNote(String.valueOf(uid), String.valueOf(mPage), String.valueOf(rows))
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
                        // The refresh animation stops as soon as any reply arrives, whatever its
                        // code or size.
                        bindingView.xrvSingleBuluo.refreshComplete();
                        // Only a code 0 reply changes the list or the load-more state; otherwise
                        // the only effect is a toast with the server message.
                        if (cDateBean.getCode() == 0) {
                            mAndroidBean = cDateBean;
                            // 二条缓存
                            if (mPage == 1) {
                                mACache.remove(Constants.GANK_ANDROID);
                                mACache.put(Constants.GANK_ANDROID, cDateBean, 30 * 1000);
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
                        } else {
                            ToastUtil.showToast(cDateBean.getMessage());

                        }


                    }
                });
        addSubscription(subscription);
    }

    /**
     * Appends and redraws the whole list; the refresh animation is left to onNext, which stops it
     * first.
     */
    private void setAdapter(CDateBean mAndroidBean) {

        mAndroidAdapter.addAll(mAndroidBean.getData());
        mAndroidAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads with the current mPage, so rows are appended, not replaced.
     */
    @Override
    protected void onRefresh() {

        loadAndroidData();
    }
}

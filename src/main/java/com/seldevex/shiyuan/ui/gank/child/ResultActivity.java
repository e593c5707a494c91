/*
 * Shows a paged list of GainBean items in a two-column staggered grid, fetching each page from
 * HttpClient's API server on an io thread and handling the result on the main thread.
 * Pull-to-refresh resets mPage to 1 and load-more increments it, and both then call
 * loadDouBanTop250. Its observer replaces the adapter contents for page 1 and appends them for
 * later pages. mPage is the shared state between these steps, and it is rolled back after a failed
 * load-more so the same page is asked for again.
 */
package com.seldevex.shiyuan.ui.gank.child;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.example.xrecyclerview.XRecyclerView;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.base.BaseActivity;
import com.seldevex.shiyuan.bean.news.GainBean;
import com.seldevex.shiyuan.databinding.ActivityResultBinding;
import com.seldevex.shiyuan.http.HttpClient;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//成果
public class ResultActivity extends BaseActivity<ActivityResultBinding> {

    /**
     * Created once in onCreate and kept across refreshes; it is attached to the list only after a
     * non-empty first page arrives.
     */
    private ResultAdapter mDouBanTopAdapter;
    /**
     * Page number sent with each request, starting at 1; on page 1 the results replace the list,
     * and on any higher page they are appended.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        showContentView();
        setTitle("成果展示");
        mDouBanTopAdapter = new ResultAdapter(this);
        loadDouBanTop250();
        // Both callbacks change mPage before loading, because loadDouBanTop250 reads it to build
        // the request and the observer reads it again when results arrive.
        bindingView.xrvResult.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                loadDouBanTop250();
            }

            @Override
            public void onLoadMore() {
                mPage++;
                loadDouBanTop250();
            }
        });

    }

    private void loadDouBanTop250() {
        // The observer checks mPage when the response comes back, not the value that was sent, and
        // the subscription is passed to addSubscription for BaseActivity to hold.
        Subscription subscribe = HttpClient.Builder.getApiServer().getGain(mPage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GainBean>() {

                    @Override
                    public void onCompleted() {
                        showContentView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        bindingView.xrvResult.refreshComplete();
                        // The error view appears only when nothing has loaded yet, so a failed
                        // load-more leaves the existing items on screen.
                        if (mDouBanTopAdapter.getItemCount() == 0) {
                            showError();
                        }
                        // Undoes the increment from onLoadMore: if page 3 fails, mPage goes back
                        // to 2 and the next load-more asks for 3 again.
                        if(mPage > 1){
                            mPage--;
                        }
                    }

                    @Override
                    public void onNext(GainBean gainBean) {
                        if (mPage == 1){
                            if (gainBean != null && gainBean.getData() != null
                                    && gainBean.getData().size() > 0) {
                                mDouBanTopAdapter.clear();
                                mDouBanTopAdapter.addAll(gainBean.getData());
                                // The layout manager and adapter are set on each successful
                                // first-page load rather than in onCreate.
                                bindingView.xrvResult.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                                bindingView.xrvResult.setAdapter(mDouBanTopAdapter);
                                mDouBanTopAdapter.notifyDataSetChanged();
                                bindingView.xrvResult.refreshComplete();
                            } else {
                                // A missing or empty first page hides the list instead of showing
                                // an empty grid.
                                bindingView.xrvResult.setVisibility(View.GONE);
                            }
                        }else {
                            if (gainBean != null && gainBean.getData() != null && gainBean.getData().size() > 0) {
                                bindingView.xrvResult.refreshComplete();
                                mDouBanTopAdapter.addAll(gainBean.getData());
                                mDouBanTopAdapter.notifyDataSetChanged();
                            } else {
                                // An empty later page ends paging, and mPage stays at that empty
                                // page number.
                                bindingView.xrvResult.noMoreLoading();
                            }
                        }
                    }
                });
        addSubscription(subscribe);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onRefresh() {
        loadDouBanTop250();
    }

    /**
     * No extras are passed, so each launch starts from the field default of page 1.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, ResultActivity.class);
        mContext.startActivity(intent);
    }
}

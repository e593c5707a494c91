/*
 * Lets the user tick the groups to add to. Groups are fetched page by page from HttpClient's
 * getGroup and shown through GroupAdapter in an XRecyclerView. The groups passed in under
 * "list_bean" that are still in the saved "Han" name list seed the adapter's ticked map. The
 * adapter rewrites "Han" on every tick change. The upload menu item rebuilds the result list from
 * that map, returns it under A_type with resultCode, and finishes.
 */
package com.seldevex.shiyuan.action;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;

import com.example.xrecyclerview.XRecyclerView;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.base.BaseActivity;
import com.seldevex.shiyuan.databinding.ActivityGroupBinding;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.utils.DebugUtil;
import com.seldevex.shiyuan.utils.SPUtils;
import com.seldevex.shiyuan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @comment 选择添加到的群组
 */

public class GroupActivity extends BaseActivity<ActivityGroupBinding> {
    private static final String TAG = "GroupActivity";
    private GroupAdapter mGroupAdapter;
    /**
     * Pages start at 1. Page 1 replaces the adapter's rows, later pages append, and a failed
     * request moves the page back so it is asked for again.
     */
    private int mPage = 1;
    /**
     * Passed to setResult instead of RESULT_OK; the caller must compare against this value (3).
     */
    public static int resultCode = 3;
    /**
     * Extra key under which the ticked groups are returned.
     */
    public static String A_type = "list";

    /**
     * Replaced in onCreate by the list from the intent, then cleared and rebuilt from the
     * adapter's map on upload.
     */
    private ArrayList<GroupCheckBean> mLists = new ArrayList<>();
    private ArrayList<GroupBooleanBean> mBooleans = new ArrayList<>();
    /**
     * Names of the returned groups, written to "Han" on upload.
     */
    private ArrayList<String> mTickedNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        showContentView();
        // Created before the loop below, so its ticked map can be seeded.
        mGroupAdapter = new GroupAdapter(this);
        setTitle("管理组");
        mLists = getIntent().getParcelableArrayListExtra("list_bean");
        // Groups sent in and still ticked in "Han" count as ticked before their rows are bound
        // (on later pages), so upload keeps them.
        for (GroupCheckBean bean : mLists) {
            if (SPUtils.getStrListValue("Han").contains(bean.name)) {
                mGroupAdapter.getListMap().put(bean.name, bean);
            }
        }

        // Loads page 1; further pages come from onLoadMore.
        initData();
        bindingView.xrvGroup.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request; onError lowers it again if the load
                // fails.
                mPage++;

                initData();
            }
        });



    }

    private void initData() {
        // The request runs on the io scheduler and its callbacks run on the main thread. The
        // subscription is kept through addSubscription.
        Subscription subscription = HttpClient.Builder.getTingServer()
                .getGroup(mPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupBean>() {
                    @Override
                    public void onCompleted() {
                        showContentView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the loading indicator whether or not rows exist.
                        bindingView.xrvGroup.refreshComplete();
                        // The error screen is shown only when nothing has loaded yet; rows already
                        // shown stay visible.
                        if (mGroupAdapter.getItemCount() == 0) {
                            showError();
                        }
                        // e.g. if loading page 3 fails, mPage returns to 2, so the next load-more
                        // asks for page 3 again.
                        if (mPage > 1) {
                            mPage--;
                        }
                    }

                    @Override
                    public void onNext(GroupBean groupBean) {
                        // An empty or null first page sets nothing, so the adapter is never
                        // attached and the list stays empty.
                        if (mPage == 1) {
                            if (groupBean != null && groupBean.getData() != null && groupBean.getData().size() > 0) {
                                setAdapter(groupBean);
                            }
                        } else {
                            if (groupBean != null && groupBean.getData() != null && groupBean.getData().size() > 0) {
                                bindingView.xrvGroup.refreshComplete();
                                mGroupAdapter.addAll(groupBean.getData());
                                mGroupAdapter.notifyDataSetChanged();
                            } else {
                                // An empty later page marks the end of the list so no more loads
                                // are triggered.
                                bindingView.xrvGroup.noMoreLoading();
                            }
                        }
                    }
                });
        addSubscription(subscription);
    }

    private void setAdapter(GroupBean groupBean) {
        // Clearing first means a repeated first-page load replaces the rows instead of adding them
        // twice.
        mGroupAdapter.clear();
        mGroupAdapter.addAll(groupBean.getData());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bindingView.xrvGroup.setLayoutManager(layoutManager);
        bindingView.xrvGroup.setAdapter(mGroupAdapter);
        // Only load-more is used here; pull-to-refresh stays off.
        bindingView.xrvGroup.setPullRefreshEnabled(false);
        mGroupAdapter.notifyDataSetChanged();
        bindingView.xrvGroup.refreshComplete();
    }

    @Override
    public void onBackPressed() {
        // Leaving by back sets no result. Ticks already saved to "Han" by the adapter stay saved.
        super.onBackPressed();
        finish();
    }

    /**
     * Reloads with the current mPage. Only a result for page 1 replaces the list; a result for a
     * later page is appended.
     */
    @Override
    protected void onRefresh() {
        initData();
    }

    @Override
    public boolean  onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_upload, menu);
        return true;
    }

    /**
     * Upload rebuilds the result from the adapter's ticked map (groups sent in that are still
     * ticked included) and saves the names under "Han". It then returns with resultCode even when
     * nothing is ticked; the toast is only a hint.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_upload:
                // Both lists are rebuilt from scratch, so groups unticked since the screen opened
                // are dropped.
                mLists.clear();
                mTickedNames.clear();
                Map<String, GroupCheckBean> map = mGroupAdapter.getListMap();
                // The order follows the HashMap's iteration order, not the order of the rows on
                // screen.
                for (Map.Entry<String, GroupCheckBean> entry : map.entrySet()) {
                    mLists.add(entry.getValue());
                }
                for (int i = 0; i < mLists.size(); i++) {
                    mTickedNames.add(mLists.get(i).name);
                }
                // Overwrites the saved list with exactly the names being returned.
                SPUtils.putStrListValue("Han",mTickedNames);
                if (mLists.size()>0){
                    for (int i = 0; i < mLists.size(); i++) {
                        DebugUtil.error(TAG, i + "---" + mLists.get(i).name);
                    }
                }else {
                    ToastUtil.showToast("请选择要添加的组");
                }

                // Reuses the starting intent, so its original extras, "list_bean" included, go
                // back along with the new list.
                Intent intent = getIntent();
                intent.putParcelableArrayListExtra(A_type, mLists);


                setResult(resultCode,intent);
                finish();


                return true;
            default:return super.onOptionsItemSelected(item);
        }

    }
}

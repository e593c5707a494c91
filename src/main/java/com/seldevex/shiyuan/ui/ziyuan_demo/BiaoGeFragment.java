/*
 * Shows pages of resource records from the getBiaoGe API in a three-column staggered XRecyclerView
 * and opens a detail screen when a row is tapped. Page 1 is loaded when the activity is created
 * and again on pull-to-refresh, and load-more asks for the next page number. initList copies each
 * response into mSourseBeans, which the adapter holds by reference, so new pages are appended
 * there and shown with notifyDataSetChanged. mPage is the shared counter: it is raised before a
 * load-more request, lowered if that request fails, and reset to 1 when a refresh succeeds.
 */
package com.seldevex.shiyuan.ui.ziyuan_demo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.xrecyclerview.XRecyclerView;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.bean.news.SourseBean;
import com.seldevex.shiyuan.bean.news.ZiYuanBean;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.ui.all_detail.ResourceDetailActivity;
import com.seldevex.shiyuan.utils.ToastUtil;

import java.util.ArrayList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BiaoGeFragment extends Fragment {

    private StaggeredGridLayoutManager mLayoutManager;
    private XRecyclerView mListBiaoGe;
    private BiaoGeAdapter mBiaoGeAdapter;
    private int mPage = 1;
    private static final String TYPE = "param2";
    private ArrayList<SourseBean> mSource = new ArrayList<>();
    /**
     * Rows shown so far, shared with the adapter once setAdapter has run. initList only appends,
     * so this list must be replaced before page 1 is copied in again.
     */
    private ArrayList<SourseBean> mSourseBeans = new ArrayList<>();

    public BiaoGeFragment() {
    }

    /**
     * Packs the given list under the TYPE key; onCreate reads it back from the arguments.
     */
    public static BiaoGeFragment newInstance(ArrayList<SourseBean> sourseBean) {
        BiaoGeFragment fragment = new BiaoGeFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(TYPE, sourseBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSource = getArguments().getParcelableArrayList(TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_biao_ge, container, false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // getView is non-null only after onCreateView has returned, which is why the list is
        // looked up here and not in onCreate.
        setView();
        mBiaoGeAdapter = new BiaoGeAdapter();
        // A view made anew (back from the back stack) starts again from page 1 in a new list.
        mPage = 1;
        mSourseBeans = new ArrayList<>();
        loadData();
        mListBiaoGe.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 1 into a new list, which replaces the old rows; the page
                // counter goes back to 1 only once page 1 has come.
                HttpClient.Builder.getApiServer().getBiaoGe(1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ZiYuanBean>() {
                            @Override
                            public void onCompleted() {
                                mListBiaoGe.refreshComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed refresh leaves the rows and the page counter as they were.
                                mListBiaoGe.refreshComplete();
                                ToastUtil.showToast("网络故障");
                            }

                            @Override
                            public void onNext(ZiYuanBean gankIoDataBean) {
                                mPage = 1;
                                mSourseBeans = new ArrayList<>();
                                initList(gankIoDataBean);
                                setAdapter(mSourseBeans);
                            }
                        });
            }

            @Override
            public void onLoadMore() {
                // The counter is raised before the request so that loadData asks for the next
                // page; loadData lowers it again if the request fails.
                mPage++;
                loadData();
            }
        });
        super.onActivityCreated(savedInstanceState);
    }

    private void loadData() {
        // The request runs on an io thread and its results arrive on the main thread, so the
        // callbacks can touch views.
        HttpClient.Builder.getApiServer().getBiaoGe(mPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZiYuanBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failed page is asked for again on the next load-more.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mListBiaoGe.refreshComplete();
                        ToastUtil.showToast("网络故障");
                    }

                    @Override
                    public void onNext(ZiYuanBean gankIoDataBean) {
                        // Page 1 goes through setAdapter, which attaches the adapter and the
                        // layout manager. An empty first page sets nothing on the list.
                        if (mPage == 1) {
                            if (gankIoDataBean.getData().size() > 0) {
                                initList(gankIoDataBean);
                                setAdapter(mSourseBeans);
                            }
                        } else {
                            if (gankIoDataBean.getData().size() > 0) {
                                initList(gankIoDataBean);
                                // This is the same list object the adapter already holds, so the
                                // call stores it again and the notify shows the appended rows.
                                mBiaoGeAdapter.addAll(mSourseBeans);
                                mBiaoGeAdapter.notifyDataSetChanged();
                                mListBiaoGe.refreshComplete();
                            } else {
                                // An empty later page ends paging, and mPage keeps the number that
                                // was just asked for.
                                mListBiaoGe.noMoreLoading();
                            }

                        }


                    }
                });
    }

    /**
     * Copies seven fields of each response item into a new SourseBean and appends it. An empty
     * data list adds nothing.
     */
    private void initList(ZiYuanBean gankIoDataBean) {
        for (int i = 0; i < gankIoDataBean.getData().size(); i++) {
            SourseBean sourseBean = new SourseBean();
            sourseBean.setDatetime(gankIoDataBean.getData().get(i).getDatetime());
            sourseBean.setId(gankIoDataBean.getData().get(i).getId());
            sourseBean.setImgUrl(gankIoDataBean.getData().get(i).getImgUrl());
            sourseBean.setTitle(gankIoDataBean.getData().get(i).getTitle());
            sourseBean.setUrl(gankIoDataBean.getData().get(i).getUrl());
            sourseBean.setUserName(gankIoDataBean.getData().get(i).getUserName());
            sourseBean.setUserId(gankIoDataBean.getData().get(i).getUserId());
            mSourseBeans.add(sourseBean);
        }
    }

    public void setAdapter(final ArrayList<SourseBean> bean) {
        // Empties the adapter's current list before adopting bean. On refresh, that is the
        // previous page-1 list, which the field has already replaced.
        mBiaoGeAdapter.clear();
        mBiaoGeAdapter.addAll(bean);
        // Three columns with rows flowing vertically; a new manager is made on every call.
        mLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mListBiaoGe.setAdapter(mBiaoGeAdapter);
        mListBiaoGe.setLayoutManager(mLayoutManager);
        mListBiaoGe.setLoadingMoreEnabled(true);
        mBiaoGeAdapter.notifyDataSetChanged();
        mListBiaoGe.refreshComplete();

        // Set after notifyDataSetChanged, so rows get the handler when they are bound from here
        // on. The handler closes over bean and indexes the list passed in this call.
        mBiaoGeAdapter.setOnItemClickListener(new BiaoGeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The reported position is one past the bean index: a tap reported as position 3
                // opens the bean at index 2.
                ResourceDetailActivity.start(view.getContext(), bean.get(position-1).getTitle(),
                        bean.get(position-1).getId(), "home/resource","4");
            }
        });
    }

    private void setView() {
        mListBiaoGe = (XRecyclerView) getView().findViewById(R.id.list_biao_ge);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}

/*
 * Shows the resource list as rows in an XRecyclerView and pages through it with the getBiaoGe
 * request, run on the io scheduler with results handled on the main thread. onActivityCreated
 * binds the view, makes the adapter and asks for page 1, and the loading listener then drives pull
 * to refresh and load more. Page 1 goes through setAdapter, which fills the adapter from
 * mSourseBeans and installs the click listener. Later pages are appended by initList and pushed to
 * the adapter already attached. mPage and mSourseBeans are shared by all three paths, and mPage is
 * stepped back when a request fails.
 */
package com.seldevex.shiyuan.ui.ziyuan_demo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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

/**
 * Paged list of resources fetched with getBiaoGe; every loaded page is copied into mSourseBeans,
 * which keeps growing until a refresh or a view made anew replaces it with page 1.
 */
public class LieBiaoFragment extends Fragment {
    private static final String TYPE="param2";
    private String type;
    private XRecyclerView mListLieBiao;
    private LieBiaoAdapter mLieBiaoAdapter;
    private ArrayList<SourseBean> mSourseBeans=new ArrayList<>();
    /**
     * Page of the latest request, starting at 1; the error path in loadData never takes it below
     * 1.
     */
    private int mPage=1;
    private LinearLayoutManager mLayoutManager;

    public LieBiaoFragment() {
        // Required empty public constructor
    }


    /**
     * Stores param2 under the TYPE key so onCreate can read it back whether the fragment is newly
     * made or restored.
     */
    public static LieBiaoFragment newInstance(String param2) {
        LieBiaoFragment fragment = new LieBiaoFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            type=getArguments().getString(TYPE);

        }
    }

    /**
     * Activity 创建的时候
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // setView needs getView(), which works here because onCreateView has already returned the
        // inflated layout.
        setView();
        mLieBiaoAdapter=new LieBiaoAdapter();
        // A view made anew (back from the back stack) starts again from page 1 in a new list.
        mPage=1;
        mSourseBeans=new ArrayList<>();
        loadData();
        /**
         * 监听加载情况
         */
        mListLieBiao.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh reloads page 1 into a new list, which replaces the old rows; the
                // page counter goes back to 1 only once page 1 has come.
                HttpClient.Builder.getApiServer().getBiaoGe(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ZiYuanBean>() {
                            @Override
                            public void onCompleted() {
                                mListLieBiao.refreshComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed refresh ends the pull indicator and leaves the rows
                                // and the page counter as they were.
                                mListLieBiao.refreshComplete();
                                ToastUtil.showToast("网络故障");
                            }

                            @Override
                            public void onNext(ZiYuanBean gankIoDataBean) {
                                mPage=1;
                                mSourseBeans=new ArrayList<>();
                                initList(gankIoDataBean);
                                // setAdapter is given the new list, so the click listener it
                                // installs indexes the refreshed rows and not the list they
                                // replaced.
                                setAdapter(mSourseBeans);
                            }
                        });



            }

            @Override
            public void onLoadMore() {
            // The page number is advanced before the request; loadData steps it back on error, so a
            // failed page is asked for again on the next load more.
            mPage++;
                loadData();
            }
        });
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Requests page mPage and, on the main thread, either builds the list for page 1 or appends to
     * it for later pages.
     */
    private void loadData() {
        HttpClient.Builder.getApiServer().getBiaoGe(mPage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZiYuanBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mPage>1){
                            mPage--;
                        }
                        mListLieBiao.refreshComplete();
                        ToastUtil.showToast("网络故障");
                    }

                    @Override
                    public void onNext(ZiYuanBean gankIoDataBean) {
                        // On page 1 an empty result adds nothing and leaves the list as it was.
                        if(mPage==1){
                            if(gankIoDataBean.getData().size()>0){
                                initList(gankIoDataBean);
                                setAdapter(mSourseBeans);
                            }
                        }else {
                            if(gankIoDataBean.getData().size()>0){
                                // the adapter shows the whole list, as the click handler indexes it
                                initList(gankIoDataBean);
                                mLieBiaoAdapter.addAll(mSourseBeans);
                                mLieBiaoAdapter.notifyDataSetChanged();
                                mListLieBiao.refreshComplete();
                            }else {
                                // An empty later page is reported with noMoreLoading and nothing
                                // is appended; mPage keeps the number of that empty page.
                                mListLieBiao.noMoreLoading();
                            }
                        }
                    }
                });


    }

    /**
     * Copies the seven fields of each DataBean in the response into a new SourseBean and appends
     * it to mSourseBeans in response order. It never clears the list, so callers that want a fresh
     * list replace mSourseBeans first, as onRefresh and onActivityCreated do; a 10-row list plus a
     * 5-item page ends as 15 rows.
     */
    private void initList(ZiYuanBean gankIoDataBean) {
        for (int i=0;i<gankIoDataBean.getData().size();i++){
            SourseBean sourseBean=new SourseBean();
               sourseBean.setDatetime(gankIoDataBean.getData().get(i).getDatetime() );
               sourseBean.setId(gankIoDataBean.getData().get(i).getId() );
                sourseBean.setImgUrl(gankIoDataBean.getData().get(i).getImgUrl() );
                    sourseBean.setTitle(gankIoDataBean.getData().get(i).getTitle() );
                sourseBean.setUrl(gankIoDataBean.getData().get(i).getUrl() );
                    sourseBean.setUserName(gankIoDataBean.getData().get(i).getUserName() );
                   sourseBean.setUserId(gankIoDataBean.getData().get(i).getUserId() );
            mSourseBeans.add(sourseBean);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_lie_biao, container, false);
    }

    /**
     * Clears the adapter and refills it from bean, then reattaches it with a new
     * LinearLayoutManager and turns on pull to refresh and load more; it is used for each page 1
     * load. The click listener keeps bean itself, and because later pages are appended to that
     * same list, clicks on those rows still find them.
     */
    public void setAdapter(final ArrayList<SourseBean> bean){
        mLieBiaoAdapter.clear();
        mLieBiaoAdapter.addAll(bean);
        mLayoutManager=new LinearLayoutManager(getContext());
        mListLieBiao.setAdapter(mLieBiaoAdapter);
        mListLieBiao.setLayoutManager(mLayoutManager);
        mListLieBiao.setPullRefreshEnabled(true);
        mListLieBiao.setLoadingMoreEnabled(true);
        mLieBiaoAdapter.notifyDataSetChanged();
        mListLieBiao.refreshComplete();
        mLieBiaoAdapter.setOnItemClickListener(new LieBiaoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                // Positions handed to the listener run one ahead of the list index, so position 1
                // opens bean.get(0); the detail screen gets the row's title and id with the fixed
                // path and type arguments.
                ResourceDetailActivity.start(view.getContext(),bean.get(position-1).getTitle(),
                        bean.get(position-1).getId(),"home/resource","4");
            }
        });
    }


    private void setView() {
        mListLieBiao=getView().findViewById(R.id.list_lie_biao);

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

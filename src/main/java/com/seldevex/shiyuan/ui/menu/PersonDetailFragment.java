/*
 * Shows one column of the personal space: it fetches the argument URL, parses the response and
 * lists the rows, or shows a "nothing yet" hint when there are none. Pull-to-refresh refetches the
 * same URL, and there is no paging. Subclasses register an upload button with setUploadMenu and
 * can override showList to parse a different response type. Every list update and hint change runs
 * in loadData's success callback, which first checks that the view still exists.
 */
package com.seldevex.shiyuan.ui.menu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.xrecyclerview.XRecyclerView;
import com.google.gson.Gson;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.adapter.AndroidOneAdapter;
import com.seldevex.shiyuan.bean.news.XinDeBean;
import com.seldevex.shiyuan.ui.upload.UploadActivity;
import com.seldevex.shiyuan.utils.ToastUtil;
import com.vallavel.myhttputils.MyHttpUtils;
import com.vallavel.myhttputils.bean.StringCallBack;

/**
 * 个人空间栏目的一页：列出 dataUrl 返回的内容（下拉刷新重新加载）。
 */
public class PersonDetailFragment extends Fragment {

    /**
     * The Bundle key under which withUrl stores the URL and from which onCreate reads it back.
     */
    private static final String URL = "url";
    private String url;
    protected XRecyclerView mRecyclerView;
    private TextView mTvTiShi;
    /**
     * 工具栏按钮的名称，和它打开的上传页的标题、类型
     */
    private String mMenuName, mUploadTitle, mUploadType;

    public static PersonDetailFragment newInstance(String url) {
        return withUrl(new PersonDetailFragment(), url);
    }

    /**
     * Generic so that subclasses' newInstance methods get their own type back, for example
     * RecordFragment, without a cast.
     */
    protected static <F extends Fragment> F withUrl(F fragment, String url) {
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, url stays null and the request goes out with a null URL.
        if (getArguments() != null) {
            url = getArguments().getString(URL);
        }
    }

    /**
     * 工具栏加一个按钮，点击进入上传页
     */
    protected void setUploadMenu(String menuName, String uploadTitle, String uploadType) {
        mMenuName = menuName;
        mUploadTitle = uploadTitle;
        mUploadType = uploadType;
        // The options menu is requested only here, so onCreateOptionsMenu runs only for fragments
        // that called setUploadMenu and the three fields are set before it reads them.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items the host activity or another fragment added, so the toolbar
        // shows only this fragment's single button.
        menu.clear();
        inflater.inflate(R.menu.menu_project_train, menu);
        // The first item of menu_project_train is retitled; onOptionsItemSelected identifies it by
        // R.id.action_project_train.
        menu.getItem(0).setTitle(mMenuName);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_project_train) {
            UploadActivity.start(getContext(), mUploadTitle, mUploadType);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_record_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The shared layout has a catalogue chooser that this screen does not use, so it is
        // hidden.
        view.findViewById(R.id.ll_choose_catalogue_how).setVisibility(View.GONE);
        mTvTiShi = (TextView) view.findViewById(R.id.tv_tishi);
        mRecyclerView = (XRecyclerView) view.findViewById(R.id.xrv_custom_detail);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {
                // All rows come in one response, so load-more ends at once and shows the no-more
                // state.
                mRecyclerView.noMoreLoading();
            }
        });
        // First load. Later loads come only from pull-to-refresh.
        loadData();
    }

    private void loadData() {
        MyHttpUtils.build().url(url).onExecute(new StringCallBack() {
            @Override
            public void onSucceed(String result) {
                // The response can arrive after the view has been destroyed. The fields would then
                // hold stale views, so the result is dropped.
                if (getView() == null) {
                    return;
                }
                mRecyclerView.refreshComplete();
                boolean any = showList(result);
                mRecyclerView.setVisibility(any ? View.VISIBLE : View.GONE);
                mTvTiShi.setVisibility(any ? View.GONE : View.VISIBLE);
                // The hint text is set on every success but shows only when showList returned
                // false.
                mTvTiShi.setText("暂时没有内容");
            }

            @Override
            public void onFailed(Throwable throwable) {
                // A toast is shown on every failure, while refreshComplete is called only while
                // the view exists.
                if (getView() != null) {
                    mRecyclerView.refreshComplete();
                }
                ToastUtil.showToast("加载失败，请检查网络");
            }
        });
    }

    /**
     * 把返回的 json 列进 mRecyclerView；没有内容时返回 false
     */
    protected boolean showList(String json) {
        // A response that is not valid JSON for XinDeBean makes Gson throw here, inside the
        // success callback.
        XinDeBean bean = new Gson().fromJson(json, XinDeBean.class);
        if (bean == null || bean.getData() == null || bean.getData().isEmpty()) {
            return false;
        }
        // A fresh adapter on each load replaces the previous rows, so a refresh does not append
        // duplicates.
        AndroidOneAdapter adapter = new AndroidOneAdapter();
        adapter.setType(1);
        adapter.addAll(bean.getData());
        mRecyclerView.setAdapter(adapter);
        return true;
    }
}

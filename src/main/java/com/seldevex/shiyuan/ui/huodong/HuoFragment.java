/*
 * Shows activities fetched from one URL, passed in through newInstance, in an XRecyclerView. It
 * switches between a 我发起的 list parsed from InActivity data and a 我参与的 list parsed from UnActivity
 * data. Both loaders append converted HuoBean rows to the shared mProjectBean and then install a
 * fresh HuoAdapter over it, so callers clear that list first. The text of mTvShow records which
 * category is showing and steers pull-to-refresh. The options menu item is titled and shown from
 * the same response's ButtonData, fetched again when the menu is created and each time it is
 * prepared.
 */
package com.seldevex.shiyuan.ui.huodong;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cocosw.bottomsheet.BottomSheet;
import com.example.xrecyclerview.XRecyclerView;
import com.google.gson.Gson;
import com.vallavel.myhttputils.MyHttpUtils;
import com.vallavel.myhttputils.bean.StringCallBack;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.action.LaunchActivity;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.utils.ToastUtil;
import com.seldevex.shiyuan.view.webview.WebViewActivity;

import java.util.ArrayList;

public class HuoFragment extends Fragment {
    /**
     * Backing list handed by reference to every adapter that setAdapter creates. It is recreated
     * empty in onActivityCreated and mutated by the loaders and by the clear-before-reload steps.
     */
    private ArrayList<HuoBean> mProjectBean;
    private HuoAdapter mAndroidAdapter;
    private TextView mTvShow;
    private TextView mTvTiShi;
    private LinearLayout mLineLayout;
    private static final String TAG = "HuoFragment";
    private XRecyclerView mRecyclerView;
    /**
     * Bundle key under which newInstance stores the request URL for onCreate to read back.
     */
    private static final String URL = "url";
    //请求更新的URL；
    private String url;

    /**
     * Passing the URL through the arguments Bundle lets the framework recreate the fragment with
     * the same URL.
     */
    public static HuoFragment newInstance(String url) {
        HuoFragment fragment = new HuoFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps url across configuration changes without onCreate running
        // again, while onActivityCreated still runs again for the new view.
        setRetainInstance(true);
        if (getArguments() != null) {
            url = getArguments().getString(URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_record_detail, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        // A new empty list here means each new view starts with no rows, even for a retained
        // instance.
        mProjectBean = new ArrayList<>();
        setHasOptionsMenu(true);//打开选项菜单
        // setView must come first, because setListener, loadCustomData's callback and the loading
        // listener all use the views it looks up.
        setView();
        loadCustomData();
        setListener();
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh fetches the same URL; once it answers, the category shown is
                // loaded again in place of the rows. Either way the refresh animation ends.
                MyHttpUtils.build().url(url).onExecute(new StringCallBack() {
                    @Override
                    public void onSucceed(String result) {
                        mRecyclerView.refreshComplete();
                        mProjectBean.clear();
                        if (mAndroidAdapter != null) {
                            mAndroidAdapter.notifyDataSetChanged();
                        }
                        // The current label picks what to reload: 我参与的 reloads UnActivity rows,
                        // and any other text reloads InActivity rows. The refresh response itself
                        // is not parsed; the chosen loader makes its own request.
                        if ("我参与的".equals(mTvShow.getText().toString())) {
                            loadCustomDownData();
                        } else {
                            loadCustomData();
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        mRecyclerView.refreshComplete();
                        ToastUtil.showToast("刷新失败，请检查网络");
                    }
                });

            }

            @Override
            public void onLoadMore() {
                // Load-more immediately reports that nothing more is available, so the rows from
                // the category fetch are all the list ever shows.
                mRecyclerView.noMoreLoading();
            }
        });


        super.onActivityCreated(savedInstanceState);
    }

    private void setListener() {
        mLineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch compares which against menu item ids from huo_test, not positions. An
                // id matching neither case does nothing.
                new BottomSheet.Builder(getActivity(), R.style.BottomSheet_StyleDialog).title("选择分类").sheet(R.menu.huo_test).listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.gank_app:
                                // The shared list is cleared before reloading, and the list told
                                // so. Both loaders append to mProjectBean, so without this the two
                                // categories would pile up.
                                mProjectBean.clear();
                                if (mAndroidAdapter != null) {
                                    mAndroidAdapter.notifyDataSetChanged();
                                }
                                mTvShow.setText("我参与的");
                                loadCustomDownData();
                                break;
                            // Same reset as the case above, for the 我发起的 category.
                            case R.id.gank_qian:
                                mProjectBean.clear();
                                if (mAndroidAdapter != null) {
                                    mAndroidAdapter.notifyDataSetChanged();
                                }
                                mTvShow.setText("我发起的");
                                loadCustomData();
                                break;
                        }
                    }
                }).show();
            }
        });
    }

    private void setView() {
        mRecyclerView = (XRecyclerView) getView().
                findViewById(R.id.xrv_custom_detail);
        mTvTiShi = (TextView) getView().findViewById(R.id.tv_tishi);
        mTvShow = (TextView) getView().findViewById(R.id.tx_name_how);
        // Starts on 我发起的, matching the loadCustomData call that onActivityCreated makes next.
        mTvShow.setText("我发起的");
        mLineLayout = (LinearLayout) getView().findViewById(R.id.ll_choose_catalogue_how);
    }

    //我参与的
    private void loadCustomDownData() {
        // Any non-null UnData list, even an empty one, shows the recycler. Only a null response,
        // UnActivity or UnData shows the 暂时没有活动 hint. A failed request changes nothing, so a list
        // cleared before the call stays empty.
        MyHttpUtils.build().url(url).onExecute(new StringCallBack() {
            @Override
            public void onSucceed(String result) {
                HuoDetailBean huoDetailBean = new Gson().fromJson(result, HuoDetailBean.class);
                if (huoDetailBean == null || huoDetailBean.getUnActivity() == null || huoDetailBean.getUnActivity().getUnData() == null) {
                    mRecyclerView.setVisibility(View.GONE);
                    mTvTiShi.setVisibility(View.VISIBLE);
                    mTvTiShi.setText("暂时没有活动");
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mTvTiShi.setVisibility(View.GONE);
                    // Each entry is copied field by field into a new HuoBean tagged 我参与的. The rows
                    // are appended to mProjectBean rather than replacing its contents.
                    for (int i = 0; i < huoDetailBean.getUnActivity().getUnData().size(); i++) {
                        HuoBean projectBean = new HuoBean();
                        projectBean.setImgUrl(huoDetailBean.getUnActivity().getUnData().get(i).getImgUrl());
                        projectBean.setId(huoDetailBean.getUnActivity().getUnData().get(i).getId());
                        projectBean.setType(huoDetailBean.getUnActivity().getUnData().get(i).getType());
                        projectBean.setStateType("我参与的");
                        projectBean.setTitle(huoDetailBean.getUnActivity().getUnData().get(i).getTitle());
                        projectBean.setDatetime(huoDetailBean.getUnActivity().getUnData().get(i).getDatetime());
                        projectBean.setUserId(huoDetailBean.getUnActivity().getUnData().get(i).getUserId());
                        projectBean.setUserName(huoDetailBean.getUnActivity().getUnData().get(i).getUserName());
                        projectBean.setStartTime(huoDetailBean.getUnActivity().getUnData().get(i).getStartTime());
                        projectBean.setEndTime(huoDetailBean.getUnActivity().getUnData().get(i).getEndTime());
                        projectBean.setUserId(huoDetailBean.getUnActivity().getUnData().get(i).getUserId());
                        projectBean.setStatus(huoDetailBean.getUnActivity().getUnData().get(i).getStatus());
                        projectBean.setIndex(huoDetailBean.getUnActivity().getUnData().get(i).getIndex());
                        mProjectBean.add(projectBean);
                    }

                    // Each load installs a new adapter over the whole shared list instead of
                    // notifying the existing one.
                    setAdapter(mProjectBean);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {

            }
        });
    }

    //我发起的
    private void loadCustomData() {
        // Same flow as loadCustomDownData, but for InActivity and InData: rows are tagged 我发起的,
        // the hint shows only when a level of the response is null, and a failure leaves the view
        // untouched.
        MyHttpUtils.build().url(url).onExecute(new StringCallBack() {
            @Override
            public void onSucceed(String result) {
                HuoDetailBean huoDetailBean = new Gson().fromJson(result, HuoDetailBean.class);
                if (huoDetailBean != null && null != huoDetailBean.getInActivity() && null != huoDetailBean.getInActivity().getInData()) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mTvTiShi.setVisibility(View.GONE);
                    for (int i = 0; i < huoDetailBean.getInActivity().getInData().size(); i++) {
                        HuoBean projectBean = new HuoBean();
                        projectBean.setImgUrl(huoDetailBean.getInActivity().getInData().get(i).getImgUrl());
                        projectBean.setId(huoDetailBean.getInActivity().getInData().get(i).getId());
                        projectBean.setType(huoDetailBean.getInActivity().getInData().get(i).getType());
                        projectBean.setStateType("我发起的");
                        projectBean.setTitle(huoDetailBean.getInActivity().getInData().get(i).getTitle());
                        projectBean.setDatetime(huoDetailBean.getInActivity().getInData().get(i).getDatetime());
                        projectBean.setUserId(huoDetailBean.getInActivity().getInData().get(i).getUserId());
                        projectBean.setUserName(huoDetailBean.getInActivity().getInData().get(i).getUserName());
                        projectBean.setStartTime(huoDetailBean.getInActivity().getInData().get(i).getStartTime());
                        projectBean.setEndTime(huoDetailBean.getInActivity().getInData().get(i).getEndTime());
                        projectBean.setUserId(huoDetailBean.getInActivity().getInData().get(i).getUserId());
                        projectBean.setStatus(huoDetailBean.getInActivity().getInData().get(i).getStatus());
                        projectBean.setIndex(huoDetailBean.getInActivity().getInData().get(i).getIndex());
                        mProjectBean.add(projectBean);
                    }
                    setAdapter(mProjectBean);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    mTvTiShi.setVisibility(View.VISIBLE);
                    mTvTiShi.setText("暂时没有活动");
                }
            }

            @Override
            public void onFailed(Throwable throwable) {

            }
        });
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        // Clearing first stops repeated calls from adding the inflated items a second time. On
        // success, item 0's inflated title is later replaced by the ButtonData title.
        menu.clear();
        inflater.inflate(R.menu.menu_project_train, menu);

        MyHttpUtils.build().url(url).onExecute(new StringCallBack() {
            @Override
            public void onSucceed(String result) {
                HuoDetailBean huoDetailBean = new Gson().fromJson(result, HuoDetailBean.class);
                // The first menu item's title comes from ButtonData, when the response has one.
                if (huoDetailBean != null && huoDetailBean.getButtonData() != null) {
                    menu.getItem(0).setTitle(huoDetailBean.getButtonData().getTitle());
                }
            }

            @Override
            public void onFailed(Throwable throwable) {

            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        //网络请求
        MyHttpUtils.build().url(url).onExecute(new StringCallBack() {
            @Override
            public void onSucceed(String result) {
                HuoDetailBean huoDetailBean = new Gson().fromJson(result, HuoDetailBean.class);
                // The action item is shown only when the response has a non-null ButtonData with a
                // non-null title.
                if (huoDetailBean != null && huoDetailBean.getButtonData() != null && huoDetailBean.getButtonData().getTitle() != null) {
                    menu.findItem(R.id.action_project_train).setVisible(true);
                } else {
                    menu.findItem(R.id.action_project_train).setVisible(false);
                    // No button data or a null title both hides the item and makes it non-checkable.
                    menu.findItem(R.id.action_project_train).setCheckable(false);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                // On failure the item keeps whatever visibility and checkable state it already
                // had.
                ToastUtil.showToast("网络故障");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.action_project_train:
                LaunchActivity.start(getContext());
                // Returning true marks the selection as consumed; other ids go to the superclass.
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * The parameter is the shared mProjectBean, so the click handler below reads whatever the list
     * holds at click time.
     */
    private void setAdapter(final ArrayList<HuoBean> mCustomBean) {
        mAndroidAdapter = new HuoAdapter(getActivity(), mCustomBean);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAndroidAdapter);
        mAndroidAdapter.notifyDataSetChanged();
        mAndroidAdapter.setOnItemClickListener(new HuoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter passes the layout position minus one, so the first row arrives as 0.
                // It reads mCustomBean.get(0) and sends index=1 with that row's id and the
                // application ticket, using the row's title as the page title.
                WebViewActivity.loadUrl(view.getContext(), "https://www.teacher-portal.example/mobile/activity/index?id=" + mCustomBean.get(position).getId() + "&index=" + (position + 1) + "&ticket=" + TeacherApplication.ticket, mCustomBean.get(position).getTitle());
                Log.e(TAG, "onItemClick: " + mCustomBean.get(position).getIndex());
            }
        });
    }

    /**
     * Only defers to the superclass, so returning to this fragment does not fetch again; loading
     * happens in onActivityCreated and on refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}

/*
 * Shows a retained fragment that lists either in-progress or ended projects, both read from the
 * same JSON endpoint passed in through newInstance. Each load fetches the URL with MyHttpUtils,
 * parses it with Gson into ProjectDetailBean and copies the chosen section into mProjectBean, a
 * list the adapter holds directly. The label text in mTvShow records which section is current, and
 * pull-to-refresh uses it to decide what to reload. A bottom sheet switches between the two
 * sections, and in-progress loads also record button data in mProjectTrainBean. The options menu
 * item takes its title and visibility from separate fetches of the same URL, and when chosen it
 * starts JiHuoActivity with the recorded data.
 */
package com.seldevex.shiyuan.ui.pei;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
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
import com.seldevex.shiyuan.ui.train.JiHuoActivity;
import com.seldevex.shiyuan.utils.ToastUtil;

import java.util.ArrayList;

public class ProjectFragment extends Fragment {

    /**
     * Argument key under which newInstance stores the endpoint and onCreate reads it back.
     */
    private static final String URL = "url";
    /**
     * Backing list shared by reference with OnProjectAdapter. The loaders only append to it, so it
     * has to be cleared before each reload or rows repeat (3 items would become 6).
     */
    private ArrayList<ProjectBean> mProjectBean;
    /**
     * Filled from the response's button data by loadCustomData, and read when the menu action is
     * chosen.
     */
    private ProjectTrainBean mProjectTrainBean;
    /**
     * Endpoint that every request in this fragment fetches; it stays null if the fragment was
     * created without arguments.
     */
    private String url;
    private Toolbar mToolbar;
    /**
     * Its text also serves as the current-section state: the refresh handler compares it with the
     * ended-projects label.
     */
    private TextView mTvShow;
    /**
     * Empty-state message shown in place of the list when a section is missing from the response.
     */
    private TextView mTvTiShi;
    private LinearLayout mLineLayout;
    private XRecyclerView mXecyclerView;
    private OnProjectAdapter mAndroidAdapter;
    private String message;

    public static ProjectFragment newInstance(String url) {
        ProjectFragment fragment = new ProjectFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setRetainInstance(true) keeps this instance and its fields across activity recreation on
        // configuration changes.
        setRetainInstance(true);
        if (getArguments() != null) {
            url = getArguments().getString(URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_project_detail, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        mProjectBean = new ArrayList<>();
        mProjectTrainBean = new ProjectTrainBean();
        // setView must run first. It looks up views through getView(), which exists only after
        // onCreateView, and the loaders and the listener rely on those fields.
        setView();
        loadCustomData();
        setHasOptionsMenu(true);
        setListener();
        mXecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                MyHttpUtils.build()
                        .url(url)
                        .onExecute(new StringCallBack() {
                            @Override
                            public void onSucceed(String s) {
                                // The response string s is not read. On success the list is
                                // emptied and then refilled by the loader for the section named in
                                // mTvShow, which fetches url again.
                                mXecyclerView.refreshComplete();
                                mProjectBean.clear();
                                // The adapter is null until a load has succeeded once. Clearing
                                // and then notifying removes the old rows before the new data
                                // arrives.
                                if (mAndroidAdapter != null) {
                                    mAndroidAdapter.notifyDataSetChanged();
                                }
                                if ("已结束的项目".equals(mTvShow.getText().toString())) {
                                    loadCustomDownData();
                                } else {
                                    loadCustomData();
                                }
                            }

                            @Override
                            public void onFailed(Throwable e) {
                                mXecyclerView.refreshComplete();
                                ToastUtil.showToast("刷新失败，请检查网络");
                            }
                        });
            }

            @Override
            public void onLoadMore() {
                // Each section arrives complete in one response, so load-more ends at once without
                // a request.
                mXecyclerView.noMoreLoading();
            }
        });

        super.onActivityCreated(savedInstanceState);
    }

    private void setListener() {
        // Tapping the category row opens a bottom sheet built from R.menu.gank_test. gank_app
        // switches to ended projects, gank_qian to in-progress projects, and any other id does
        // nothing.
        mLineLayout.setOnClickListener(v -> {
            new BottomSheet.Builder(getActivity(), R.style.BottomSheet_StyleDialog).title("选择分类").sheet(R.menu.gank_test).listener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case R.id.gank_app:
                            mTvShow.setText("已结束的项目");
                            // The list is cleared before the request, so the previous section
                            // disappears even if the new request fails.
                            mProjectBean.clear();
                            if (mAndroidAdapter != null) {
                                mAndroidAdapter.notifyDataSetChanged();
                            }
                            loadCustomDownData();
                            break;
                        case R.id.gank_qian:
                            mTvShow.setText("进行中的项目");
                            mProjectBean.clear();
                            if (mAndroidAdapter != null) {
                                mAndroidAdapter.notifyDataSetChanged();
                            }
                            loadCustomData();

                            break;
                        default:
                            break;
                    }
                }
            }).show();
        });

    }

    private void setView() {
        // getView() must not be null here, so this only works after onCreateView has returned the
        // inflated layout.
        mXecyclerView = (XRecyclerView) getView().findViewById(R.id.xrv_custom_detail);
        mTvTiShi = (TextView) getView().findViewById(R.id.tv_tishi);
        mTvShow = (TextView) getView().findViewById(R.id.tx_name_how);
        mLineLayout = (LinearLayout) getView().findViewById(R.id.ll_choose_catalogue_how);
        mTvShow.setText("进行中的项目");
    }

    //加载已结束的项目
    private void loadCustomDownData() {
        MyHttpUtils.build().url(url).onExecute(new StringCallBack() {
            @Override
            public void onSucceed(String s) {
                ProjectDetailBean projectDetailBean = new Gson().fromJson(s, ProjectDetailBean.class);
                // Only a missing section (a null bean, a null DownProject or a null list) shows
                // the empty message. A list that is present but empty keeps the list visible with
                // no rows.
                if (projectDetailBean != null && projectDetailBean.getDownProject() != null && projectDetailBean.getDownProject().getDownData() != null) {
                    mXecyclerView.setVisibility(View.VISIBLE);
                    mTvTiShi.setVisibility(View.GONE);
                    // Each entry is copied into a ProjectBean whose stateType is fixed to the
                    // ended label, which the adapter then shows as the row's state.
                    for (int i = 0; i < projectDetailBean.getDownProject().getDownData().size(); i++) {
                        ProjectBean projectBean = new ProjectBean();
                        projectBean.setCycle(projectDetailBean.getDownProject().getDownData().get(i).getCycle());
                        projectBean.setId(projectDetailBean.getDownProject().getDownData().get(i).getId());
                        projectBean.setImgurl(projectDetailBean.getDownProject().getDownData().get(i).getImgurl());
                        projectBean.setStateType("已结束的项目");
                        projectBean.setTitle(projectDetailBean.getDownProject().getDownData().get(i).getTitle());
                        projectBean.setType(projectDetailBean.getDownProject().getDownData().get(i).getType());
                        projectBean.setYear(projectDetailBean.getDownProject().getDownData().get(i).getYear());
                        projectBean.setUrl(projectDetailBean.getDownProject().getDownData().get(i).getUrl());
                        mProjectBean.add(projectBean);
                    }
                    // setAdapter creates a new adapter over the same shared list each time.
                    setAdapter(mProjectBean);
                } else {
                    mXecyclerView.setVisibility(View.GONE);
                    mTvTiShi.setVisibility(View.VISIBLE);
                    mTvTiShi.setText("暂时没有项目");
                }
            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void loadCustomData() {
        MyHttpUtils.build()
                .url(url)
                .onExecute(new StringCallBack() {
                    @Override
                    public void onSucceed(String s) {
                        ProjectDetailBean projectDetailBean = new Gson().fromJson(s, ProjectDetailBean.class);
                        //组装进行中的项目列表
                        if (projectDetailBean != null && projectDetailBean.getOnProject() != null && projectDetailBean.getOnProject().getOnData() != null) {
                            mXecyclerView.setVisibility(View.VISIBLE);
                            mTvTiShi.setVisibility(View.GONE);
                            // Same copying as in loadCustomDownData, but from the in-progress
                            // section, with the in-progress label as stateType.
                            for (int i = 0; i < projectDetailBean.getOnProject().getOnData().size(); i++) {
                                ProjectBean projectBean = new ProjectBean();
                                projectBean.setCycle(projectDetailBean.getOnProject().getOnData().get(i).getCycle());
                                projectBean.setId(projectDetailBean.getOnProject().getOnData().get(i).getId());
                                projectBean.setImgurl(projectDetailBean.getOnProject().getOnData().get(i).getImgurl());
                                projectBean.setStateType("进行中的项目");
                                projectBean.setTitle(projectDetailBean.getOnProject().getOnData().get(i).getTitle());
                                projectBean.setType(projectDetailBean.getOnProject().getOnData().get(i).getType());
                                projectBean.setYear(projectDetailBean.getOnProject().getOnData().get(i).getYear());
                                projectBean.setUrl(projectDetailBean.getOnProject().getOnData().get(i).getUrl());
                                mProjectBean.add(projectBean);
                            }
                            setAdapter(mProjectBean);
                        } else {
                            mXecyclerView.setVisibility(View.GONE);
                            mTvTiShi.setVisibility(View.VISIBLE);
                            mTvTiShi.setText("暂时没有项目");
                        }

                        //激活培训项目按钮对象
                        if (projectDetailBean != null && projectDetailBean.getButtonData() != null) {
                            // Button data is recorded whether or not the project list was present;
                            // when it is absent, mProjectTrainBean keeps its earlier values.
                            mProjectTrainBean.setTitle(projectDetailBean.getButtonData().getTitle());
                            mProjectTrainBean.setDataUrl(projectDetailBean.getButtonData().getDataUrl());
                            mProjectTrainBean.setType(projectDetailBean.getButtonData().getDataUrl());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }


    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        // menu.clear() removes every item already in the menu before menu_project_train is
        // inflated, so getItem(0) below refers to the first item of that resource.
        menu.clear();
        inflater.inflate(R.menu.menu_project_train, menu);
        // The title arrives asynchronously. Until the callback runs, item 0 keeps the title from
        // the menu resource, and a failed fetch leaves it that way.
        MyHttpUtils.build()
                .url(url)
                .onExecute(new StringCallBack() {
                    @Override
                    public void onSucceed(String s) {
                        ProjectDetailBean projectDetailBean = new Gson().fromJson(s, ProjectDetailBean.class);
                        //设置标题显示名称
                        if (projectDetailBean != null && projectDetailBean.getButtonData() != null) {
                            menu.getItem(0).setTitle(projectDetailBean.getButtonData().getTitle());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // Visibility of the train action depends on another fetch of url. It is hidden and made
        // non-checkable when there is no button title, and shown otherwise; until the reply
        // arrives, the resource's default applies.
        MyHttpUtils.build()
                .url(url)
                .onExecute(new StringCallBack() {
                    @Override
                    public void onSucceed(String s) {
                        ProjectDetailBean projectDetailBean = new Gson().fromJson(s, ProjectDetailBean.class);

                        if (projectDetailBean == null || projectDetailBean.getButtonData() == null || projectDetailBean.getButtonData().getTitle() == null) {
                            menu.findItem(R.id.action_project_train).setVisible(false);
                            menu.findItem(R.id.action_project_train).setCheckable(false);
                        } else {
                            menu.findItem(R.id.action_project_train).setVisible(true);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.action_project_train:
                // Uses the data URL and title recorded by loadCustomData. If no response has
                // carried button data yet, these are whatever a newly constructed ProjectTrainBean
                // holds.
                JiHuoActivity.start(getContext(), mProjectTrainBean.getDataUrl(), mProjectTrainBean.getTitle());
                handled = true;
                break;
            default:
                // Any other item goes to the default handling, and its result is returned.
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Builds a new OnProjectAdapter over the given list and a new LinearLayoutManager (vertical by
     * default) on each call, then ends the refresh indicator.
     */
    private void setAdapter(ArrayList<ProjectBean> mCustomBean) {
        mAndroidAdapter = new OnProjectAdapter(getContext(), mCustomBean);
        mXecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mXecyclerView.setAdapter(mAndroidAdapter);
        mXecyclerView.refreshComplete();
        mAndroidAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

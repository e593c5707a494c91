/*
 * Hosts the app's main screen: a toolbar whose icon opens a drawer, seven pages in a tabbed
 * ViewPager, and a drawer header. The header shows either a login entry or the signed-in user's
 * avatar, name, role and personal menu. onCreate wires these up in order, then listens on RxBus
 * for section jumps and checks for a newer app version. The drawer picks its state from
 * TeacherApplication.ticket, and onResume compares that ticket with the one last shown, so a login
 * made elsewhere is picked up on return. Every Rx subscription goes into one
 * CompositeSubscription, which onDestroy unsubscribes.
 */
package com.seldevex.shiyuan;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.seldevex.shiyuan.adapter.PersonAdapter;
import com.seldevex.shiyuan.app.Constants;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.bean.geren.PersonBean;
import com.seldevex.shiyuan.databinding.ActivityMainBinding;
import com.seldevex.shiyuan.databinding.AppBarMainBinding;
import com.seldevex.shiyuan.databinding.NavHeaderMainBinding;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.http.rx.RxBus;
import com.seldevex.shiyuan.http.rx.RxCodeConstants;
import com.seldevex.shiyuan.home.HomePageFragment;
import com.seldevex.shiyuan.ui.LoginActivity;
import com.seldevex.shiyuan.ui.community.StarTeacherFragment;
import com.seldevex.shiyuan.ui.community.TribalFragment;
import com.seldevex.shiyuan.ui.gank.child.ActivityNewFragment;
import com.seldevex.shiyuan.ui.gank.child.CustomFragment;
import com.seldevex.shiyuan.ui.gank.child.ResultActivity;
import com.seldevex.shiyuan.ui.one.OneFragment;
import com.seldevex.shiyuan.ui.ziyuan_demo.SourseDemoFragment;
import com.seldevex.shiyuan.ui.UpdateTwoService;
import com.seldevex.shiyuan.ui.navheader.UserDetailActivity;
import com.seldevex.shiyuan.ui.ziliao.PersonDataBean;
import com.seldevex.shiyuan.utils.DebugUtil;
import com.seldevex.shiyuan.utils.ImgLoadUtil;
import com.seldevex.shiyuan.utils.SPUtils;
import com.seldevex.shiyuan.utils.ToastUtil;
import com.seldevex.shiyuan.view.MyFragmentPagerAdapter;

import java.util.ArrayList;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 主界面：工具栏、主页面（ViewPager）和侧滑菜单（个人信息、个人空间、个人菜单）。
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityMainBinding mBinding;
    private AppBarMainBinding mAppBar;
    private NavHeaderMainBinding mNavBinding;
    /**
     * mFragments and mTitles grow in step in addPage(), so index i in each list belongs to the
     * same page and tab.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private final ArrayList<String> mTitles = new ArrayList<>();
    /**
     * 首页栏目（RxBus JUMP_TYPE 的序号）→ 显示它的页面
     */
    private final SparseIntArray mSectionPages = new SparseIntArray();
    /**
     * 侧滑菜单当前显示的登录状态，登录后返回时据此刷新
     */
    private String mShownTicket;
    /**
     * Set by the first showUser(); onResume() refreshes the drawer only after that.
     */
    private boolean mNavShown;
    private CompositeSubscription mSubscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bindings must exist before the init calls below, because they all reach their views
        // through them.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mAppBar = mBinding.include;
        mNavBinding = mBinding.navHeader;
        // The header binding gets this activity as its listener, and onClick() tells the two
        // drawer entries apart by their view.
        mNavBinding.setListener(this);
        initToolbar();
        initPages();
        initNavView();
        initRxBus();
        checkUpdate();
    }

    /**
     * 主页面：每页一行，标题、页面和它显示的首页栏目（0 社区交流，1 成果展示，2 专家名师，3 部落动态，4 研修之星）。
     */
    private void initPages() {
        // A page's index follows call order, so 首页 is page 0 and 文章 is page 6.
        addPage("首页", new HomePageFragment());
        addPage("资源", SourseDemoFragment.newInstance("资源"));
        // Registered third, so this is page 2: sections 0 and 3 both jump to it.
        addPage("社区", new TribalFragment(), 0, 3);
        // Page 3, reached from sections 2 and 4; section 1 has no page and is handled in
        // initRxBus().
        addPage("名师", new StarTeacherFragment(), 2, 4);
        addPage("项目", new OneFragment());
        addPage("活动", new ActivityNewFragment());
        addPage("文章", new CustomFragment());
        mAppBar.vpContent.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
        // A limit equal to the page count keeps all seven pages alive, so switching tabs never
        // recreates one.
        mAppBar.vpContent.setOffscreenPageLimit(mFragments.size());
        mAppBar.tabMain.setupWithViewPager(mAppBar.vpContent);
    }

    private void addPage(String title, Fragment page, int... sections) {
        for (int section : sections) {
            // A page's index is the list size before it is added, so the mapping must be stored
            // before add().
            mSectionPages.put(section, mFragments.size());
        }
        mFragments.add(page);
        mTitles.add(title);
    }

    private void initToolbar() {
        setSupportActionBar(mAppBar.toolbar);
        mAppBar.toolbar.setNavigationIcon(new DrawerArrowDrawable(mAppBar.toolbar.getContext()));
        // Tapping the arrow opens the drawer on the start side.
        mAppBar.toolbar.setNavigationOnClickListener(v -> mBinding.drawerLayout.openDrawer(GravityCompat.START));
    }

    private void initNavView() {
        mNavBinding.llTourist.setOnClickListener(this);
        mNavBinding.gerenKongjian.setOnClickListener(this);
        showUser();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从登录页返回时刷新侧滑菜单；头像可能在个人空间里换过，每次重新加载
        if (mNavShown && !String.valueOf(TeacherApplication.ticket).equals(mShownTicket)) {
            showUser();
        } else if (mNavShown && TeacherApplication.ticket != null) {
            showAvatar();
        }
    }

    private void showAvatar() {
        ImgLoadUtil.displayCircle(mNavBinding.ivAvatar,
                "http://upload.edu-portal.example/avatar/8500/" + TeacherApplication.uid + ".jpg");
    }

    /**
     * 游客显示登录入口；已登录显示头像、姓名、身份和个人菜单
     */
    private void showUser() {
        mNavShown = true;
        // Stored before the guest check, so a guest is also remembered as "null" for onResume().
        mShownTicket = String.valueOf(TeacherApplication.ticket);
        if (TeacherApplication.ticket == null) {
            mNavBinding.llTourist.setVisibility(View.VISIBLE);
            mNavBinding.llAll.setVisibility(View.GONE);
            return;
        }
        mNavBinding.llTourist.setVisibility(View.GONE);
        mNavBinding.llAll.setVisibility(View.VISIBLE);
        showAvatar();
        // Shows the saved name at once, with the stored login name as the default, until
        // loadUserInfo() replaces it with the server's value.
        mNavBinding.tvUsername.setText(SPUtils.getString(Constants.NAME, SPUtils.getString("username", "")));
        mNavBinding.tvWorkIndentity.setText(SPUtils.getString(Constants.NAME_JORE, ""));
        // Both requests start on every showUser() call, so each redraw after a login fetches fresh
        // data.
        loadUserInfo();
        loadPersonSpace();
    }

    /**
     * 个人菜单（我的研修、我的培训、我的资源、我的日志…），每行打开 PeiActivity
     */
    private void loadPersonSpace() {
        PersonAdapter adapter = new PersonAdapter();
        mNavBinding.xrvPersonSpace.setLayoutManager(new LinearLayoutManager(this));
        // The menu list needs neither pull-to-refresh nor paging, so both extra rows are removed;
        // nested scrolling is off so it scrolls with the drawer content.
        mNavBinding.xrvPersonSpace.clearHeader();
        mNavBinding.xrvPersonSpace.setLoadMoreGone();
        mNavBinding.xrvPersonSpace.setNestedScrollingEnabled(false);
        mNavBinding.xrvPersonSpace.setAdapter(adapter);
        // The network work runs on the io scheduler and the result comes back on the main thread,
        // where views may be touched.
        addSubscription(HttpClient.Builder.getApiServer().getPersonSpace(TeacherApplication.ticket)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PersonBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(PersonBean bean) {
                        // A response without data leaves the menu empty; rows are appended to the
                        // list, not replaced.
                        if (bean.getData() != null) {
                            adapter.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    /**
     * 个人资料：显示并保存姓名、身份等（个人空间页读取）
     */
    private void loadUserInfo() {
        addSubscription(HttpClient.Builder.getApiServer().getPersonData(TeacherApplication.ticket)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PersonDataBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(PersonDataBean bean) {
                        if (bean.getData() == null) {
                            return;
                        }
                        PersonDataBean.DataBean data = bean.getData();
                        // 没有姓名时仍显示用户名
                        String name = TextUtils.isEmpty(data.getName()) ? SPUtils.getString("username", "") : data.getName();
                        // Saved before the views are set, so other screens that read these keys
                        // see the same values.
                        SPUtils.putString(Constants.NAME, name);
                        SPUtils.putString(Constants.NAME_JORE, data.getRole());
                        SPUtils.putString(Constants.NAME_SEX, data.getSex());
                        SPUtils.putString(Constants.NAME_COUNTY, data.getCounty());
                        SPUtils.putString(Constants.NAME_IMGURL, data.getPhoto());
                        mNavBinding.tvUsername.setText(name);
                        mNavBinding.tvWorkIndentity.setText(data.getRole());
                    }
                }));
    }

    /**
     * 检查更新：服务器的版本号比本应用新时提示，确定后由 UpdateTwoService 下载安装（每次启动只提示一次）
     */
    private void checkUpdate() {
        // Once a dialog has been shown in this process, any later MainActivity skips the request.
        if (TeacherApplication.update) {
            return;
        }
        addSubscription(HttpClient.Builder.getAppUpdate().getAppUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(version -> {
                    int current;
                    try {
                        // If reading the app's own package info fails, the check is dropped
                        // without a message.
                        current = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        return;
                    }
                    // Compares integer version codes: server 12 against installed 11 shows the
                    // dialog, while 11 or lower does nothing. No dialog is built for an activity
                    // that is finishing.
                    if (version.VERSION_NO <= current || isFinishing()) {
                        return;
                    }
                    // Set before the dialog shows, so choosing the negative button still
                    // suppresses further prompts during this run.
                    TeacherApplication.update = true;
                    new AlertDialog.Builder(this)
                            .setTitle("发现新版本 " + version.versionName)
                            .setMessage(version.VERSION_CONTENT)
                            .setNegativeButton("以后再说", null)
                            .setPositiveButton("立即更新", (dialog, which) -> startService(new Intent(this, UpdateTwoService.class)
                                    .putExtra("Key_App_Name", getString(R.string.app_name))
                                    .putExtra("Key_Down_Url", version.VERSION_URL)))
                            .show();
                }, e -> DebugUtil.error("update: " + e)));
    }

    /**
     * 首页栏目的“更多”：切换到显示该栏目的页面
     */
    private void initRxBus() {
        addSubscription(RxBus.getDefault().toObservable(RxCodeConstants.JUMP_TYPE, Integer.class)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer section) {
                        // Section 1 opens a screen of its own instead of switching pages.
                        if (section == 1) {
                            ResultActivity.start(MainActivity.this);
                            return;
                        }
                        // A section not registered by addPage() gives -1 and is ignored.
                        int page = mSectionPages.get(section, -1);
                        if (page >= 0) {
                            mAppBar.vpContent.setCurrentItem(page);
                        }
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        // The drawer is closed first so it is not left open behind the screen being started.
        mBinding.drawerLayout.closeDrawer(GravityCompat.START);
        if (v == mNavBinding.llTourist) {
            LoginActivity.Start(this);
        } else if (v == mNavBinding.gerenKongjian) {
            UserDetailActivity.onStrart(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does Back leave the
        // activity.
        if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mBinding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    private void addSubscription(Subscription s) {
        // Created on first use, so every subscription made in onCreate lands in the same set.
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeSubscription();
        }
        mSubscriptions.add(s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops pending requests from calling back into the views of a destroyed
        // activity.
        if (mSubscriptions != null && mSubscriptions.hasSubscriptions()) {
            mSubscriptions.unsubscribe();
        }
    }
}

/*
 * Shows another user's space: a blurred avatar header, profile counters and sex icon, a follow
 * button, a message button and two tabs of content. start() passes the display name and user id as
 * extras. onCreate reads them first because every request, image address and fragment is built
 * from the uid. Following goes through the RxJava API client and messaging opens
 * NoteMessagActivity. Both require TeacherApplication.ticket to be non-null; otherwise the user is
 * sent to LoginActivity. Profile data arrives asynchronously in initData and fills the header
 * views when it succeeds.
 */
package com.seldevex.shiyuan.ui.navheader;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.vallavel.myhttputils.MyHttpUtils;
import com.vallavel.myhttputils.bean.StringCallBack;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.bean.NewRequestBean;
import com.seldevex.shiyuan.databinding.ActivityOspaceBinding;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.ui.LoginActivity;
import com.seldevex.shiyuan.ui.NoteMessagActivity;
import com.seldevex.shiyuan.ui.buluo.SingleFragment;
import com.seldevex.shiyuan.ui.buluodetail.SingleOneFragment;
import com.seldevex.shiyuan.ui.navheader.ospaceBean.OspaceBean;
import com.seldevex.shiyuan.utils.ImgLoadUtil;
import com.seldevex.shiyuan.utils.ToastUtil;
import com.seldevex.shiyuan.view.MyFragmentPagerAdapter;
import com.seldevex.shiyuan.view.statusbar.StatusBarUtil;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OspaceActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Display name from the "title" extra; used in the collapsed title and in the "To:" label for
     * messages.
     */
    private String mTitle;
    /**
     * Parallel to mFragments: the entry at each index is the tab label of the page at the same
     * index.
     */
    private ArrayList<String> mTitleList = new ArrayList<>(2);
    private ArrayList<Fragment> mFragments = new ArrayList<>(2);
    private ActivityOspaceBinding bindingView;
    /**
     * User id from the "uid" extra, kept as a string; the follow request parses it with
     * Integer.valueOf, so it must hold a decimal integer there.
     */
    private String uid;
    private int i;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_ospace);
        // Must run before any step below that reads uid or mTitle.
        getIntentData();
        setSupportActionBar(bindingView.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (bindingView.toolbar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.icon_back);
        }
        bindingView.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        bindingView.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and grows negative while collapsing.
                // With a 600 px header the title appears once the offset reaches -300 and is
                // replaced by a blank space when scrolled back.
                if (verticalOffset <= -bindingView.headLayout.getHeight() / 2) {
                    bindingView.collapsingToolbarLayout.setTitle(mTitle + "的空间");
                } else {
                    bindingView.collapsingToolbarLayout.setTitle(" ");
                }
            }
        });
        initListener();
        loadBlurAndSetStatusBar();
        // Runs asynchronously; the counters, name, sex icon and follow state fill in only after a
        // successful response.
        initData();
        initFragmentList();
        // The page and title lists must already be filled by initFragmentList, because the adapter
        // is built from them.
        MyFragmentPagerAdapter myAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitleList);
        bindingView.mainTheSpace.setAdapter(myAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        bindingView.mainTheSpace.setOffscreenPageLimit(2);
        myAdapter.notifyDataSetChanged();
        bindingView.tabTheSpace.setTabMode(TabLayout.MODE_FIXED);
        // Creates the tabs from the pager, so the tab labels follow mTitleList order.
        bindingView.tabTheSpace.setupWithViewPager(bindingView.mainTheSpace);
    }

    private void initListener() {
        bindingView.btnAddCareOpaceAc.setOnClickListener(this);
        bindingView.btnLiveNote.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_addCare_opace_ac:
                if (TeacherApplication.ticket != null) {
                    // The request runs on the io scheduler, and the result is delivered on the
                    // main thread because onNext updates the button.
                    HttpClient.Builder.getApiServer().Attention(Integer.valueOf(uid), TeacherApplication.ticket).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NewRequestBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(NewRequestBean newRequestBean) {
                            // Code 0 with message "success" marks the button as followed and
                            // disables it. Code 0 with any other message changes nothing, and a
                            // non-zero code shows the server's message.
                            if (newRequestBean.getCode() == 0) {
                                if (newRequestBean.getMessage().equals("success")) {
                                    ToastUtil.showToast("关注成功！");
                                    bindingView.btnAddCareOpaceAc.setText("已关注");
                                    bindingView.btnAddCareOpaceAc.setClickable(false);
                                }
                            } else {
                                ToastUtil.showToast(newRequestBean.getMessage());
                            }
                        }
                    });
                } else {
                    ToastUtil.showToast("请先登录！");
                    LoginActivity.Start(this);
                }
                break;
            case R.id.btn_live_note:
                if (TeacherApplication.ticket != null) {
                    // The message screen receives the target uid and a label built as "To:" plus
                    // the display name.
                    NoteMessagActivity.start(this, uid, "To:" + mTitle);
                } else {
                    ToastUtil.showToast("请先登录！");
                    LoginActivity.Start(this);
                }
                break;
        }
    }

    private void initData() {
        MyHttpUtils.build().url("http://www.teacherspace.example/mobile/ta/message?id=" + uid + "&ticket=" + TeacherApplication.ticket).onExecute(new StringCallBack() {
            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onSucceed(String s) {
                // Profile fields sit under getMessage().getData(); when data is absent, the
                // server's message text is shown as a toast instead.
                OspaceBean ospacebean = new Gson().fromJson(s, OspaceBean.class);
                if (ospacebean.getMessage().getData() != null && !ospacebean.getMessage().getData().equals("")) {
                    bindingView.tvVpowerOspaceAc.setText(String.valueOf(ospacebean.getMessage().getData().getVpower()));
                    bindingView.tvPublishOspaceAc.setText(String.valueOf(ospacebean.getMessage().getData().getWorks()));
                    bindingView.tvCareOspaceAc.setText(String.valueOf(ospacebean.getMessage().getData().getCare()));
                    // Each of the two known values selects its own icon. Any other non-empty value
                    // leaves the layout's default image, and a null or empty value hides the icon.
                    if (ospacebean.getMessage().getData().getSex() != null && !ospacebean.getMessage().getData().getSex().equals("")) {
                        if (ospacebean.getMessage().getData().getSex().equals("男")) {
                            bindingView.ivSex.setImageResource(R.drawable.ic_nan);
                        } else if (ospacebean.getMessage().getData().getSex().equals("女")) {
                            bindingView.ivSex.setImageResource(R.drawable.ic_nv);
                        }
                    } else {
                        bindingView.ivSex.setVisibility(View.GONE);
                    }
                    bindingView.tvName.setText(ospacebean.getMessage().getData().getUserName());
                    // An existing follow puts the button in the same disabled state as a
                    // successful follow in onClick.
                    if (ospacebean.getMessage().getData().isIscare()) {
                        bindingView.btnAddCareOpaceAc.setText("已关注");
                        bindingView.btnAddCareOpaceAc.setClickable(false);
                    } else {
                        bindingView.btnAddCareOpaceAc.setText("加个关注");
                    }
                } else {
                    ToastUtil.showToast(ospacebean.getMessage().getMessage());
                }
            }
        });
    }

    private void loadBlurAndSetStatusBar() {
        // The same avatar address is used here and in both blurred loads below.
        ImgLoadUtil.displayCircle(bindingView.ivXiangBu,"http://upload.teacherspace.example/avatar/8500/" + uid + ".jpg");
        StatusBarUtil.setTranslucent(this, 112);
        // Memory and disk caching are both skipped, so each of the two blurred loads fetches the
        // image separately. This copy, blurred at radius 100, becomes the header background;
        // setBackground needs API 16, hence the TargetApi annotation.
        Glide.with(this).load("http://upload.teacherspace.example/avatar/8500/" + uid + ".jpg").skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).bitmapTransform(new BlurTransformation(this, 100)).into(new SimpleTarget<GlideDrawable>() {
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                bindingView.headLayout.setBackground(resource);
            }
        });
        // A second blurred copy becomes the scrim shown when the toolbar is collapsed.
        Glide.with(this).load("http://upload.teacherspace.example/avatar/8500/" + uid + ".jpg").skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).bitmapTransform(new BlurTransformation(this, 100)).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                bindingView.collapsingToolbarLayout.setContentScrim(resource);
            }
        });
    }

    private void getIntentData() {
        // A missing extra leaves the field null, which then appears literally in request addresses
        // and titles.
        if (getIntent() != null) {
            mTitle = getIntent().getStringExtra("title");
            uid = getIntent().getStringExtra("uid");
        }
    }

    private void initFragmentList() {
        // Titles and fragments are added in the same order so each index pairs a label with its
        // page, and both fragments receive the same uid.
        mTitleList.add("TA的空间动态");
        mTitleList.add("TA的空间留言");
        mFragments.add(SingleFragment.newInstance("TA的空间动态", uid));
        mFragments.add(SingleOneFragment.newInstance("TA的空间留言", uid));
    }

    /**
     * 指定跳转
     */
    public static void start(Context mContext, String title, String id) {
        // The extra keys "title" and "uid" must match those read in getIntentData.
        Intent intent = new Intent(mContext, OspaceActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("uid", id);
        mContext.startActivity(intent);
    }
}

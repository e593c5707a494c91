/*
 * Shows the signed-in user's profile page: an avatar, a blurred header background, the name, the
 * title, a sex icon and follower and following counts, taken from SPUtils and a focus-list
 * request, plus rows that open related screens. Changing the avatar runs in order.
 * initDialogChooseImage checks the storage permission and, if it is missing, requests it and
 * re-enters through onRequestPermissionsResult. PicCrop then crops a camera or gallery image.
 * onActivityResult uploads the crop through FileUtil and, on success, reloads the avatar and
 * background from the user's avatar URL. bindingView is set in onCreate and every later callback
 * reads it.
 */
package com.seldevex.shiyuan.ui.navheader;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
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
import com.seldevex.shiyuan.app.Constants;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.bean.UploadHeadBean;
import com.seldevex.shiyuan.bean.news.FocusBean;
import com.seldevex.shiyuan.databinding.ActivitySpaceBinding;
import com.seldevex.shiyuan.http.file.RetrofitCallback;
import com.seldevex.shiyuan.ui.account.PhotoActivity;
import com.seldevex.shiyuan.ui.ziliao.PersonDataActivity;
import com.seldevex.shiyuan.utils.FileUtil;
import com.seldevex.shiyuan.utils.ImgLoadUtil;
import com.seldevex.shiyuan.utils.PicCrop;
import com.seldevex.shiyuan.utils.SPUtils;
import com.seldevex.shiyuan.utils.ToastUtil;
import com.seldevex.shiyuan.view.webview.WebViewPersonActivity;

import jp.wasabeef.glide.transformations.BlurTransformation;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的空间
 */

public class UserDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "UserDetailActivity";
    /**
     * Holds the inflated activity_space views. It is assigned in onCreate before any listener or
     * network callback can reach it.
     */
    private ActivitySpaceBinding bindingView;
    /**
     * Kept only while the chooser is built and shown. A new dialog is created on each avatar click
     * that has permission.
     */
    private AlertDialog chooseHeadDailog;
    /**
     * Request code that onRequestPermissionsResult matches, so it ignores permission results meant
     * for other requests.
     */
    private static final int KEY_PERMISSION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(UserDetailActivity.this, R.layout.activity_space);
        setSupportActionBar(bindingView.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The toolbar was already passed to setSupportActionBar above, so actionBar is non-null
        // here whenever the toolbar exists.
        if (null != bindingView.toolbar) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);//设置可以返回
            //实现点击图标返回前一页面
            actionBar.setHomeAsUpIndicator(R.drawable.icon_back);
        }
        bindingView.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        bindingView.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and grows more negative as the bar
                // collapses. With a headLayout 400 px tall the title appears once the offset
                // reaches -200, which is half collapsed.
                if (verticalOffset <= -bindingView.headLayout.getHeight() / 2) {
                    bindingView.collapsingToolbarLayout.setTitle("我的空间");
                } else {
                    // A single space rather than the name keeps the collapsing layout from drawing
                    // any visible title while expanded.
                    bindingView.collapsingToolbarLayout.setTitle(" ");
                }
            }
        });
        // The avatar URL is built from the stored user id plus ".jpg". It is the same URL the
        // upload success path reloads, so both stay in step.
        ImgLoadUtil.displayCircle(bindingView.ivXiangBu,"http://upload.edu-portal.example/avatar/8500/"+SPUtils.getString(Constants.USERID,"")+".jpg");
        initBackground("http://upload.edu-portal.example/avatar/8500/"+SPUtils.getString(Constants.USERID,"")+".jpg");
        bindingView.tvName.setText(SPUtils.getString("name", ""));
        bindingView.textView2.setText(SPUtils.getString("name_jore", ""));
        if (SPUtils.getString("name_sex", "").equals("男")) {
            bindingView.ivSex.setImageResource(R.drawable.ic_nan);
        } else {
            bindingView.ivSex.setImageResource(R.drawable.ic_nv);
        }
        // Counts come from the network, so they fill in after the local profile fields are already
        // shown.
        initData();
        initListener();
    }

    /**
     * 获取用户关注-粉丝-列表
     */
    private void initData() {
        // The ticket is read from TeacherApplication at call time, so it must be set before this
        // screen opens.
        MyHttpUtils.build().url("http://www.edu-portal.example/mobile/mine/focusList?ticket=" + TeacherApplication.ticket)
                .onExecute(new StringCallBack() {
                    @Override
                    public void onSucceed(String s) {
                        FocusBean focusBean = new Gson().fromJson(s, FocusBean.class);
                        // A null or empty fans list both show 0. For example, three entries show
                        // "我的粉丝3人".
                        if (focusBean.getFansdata() != null && focusBean.getFansdata().size() > 0) {
                            bindingView.tvFans.setText("我的粉丝" + focusBean.getFansdata().size() + "人");
                        } else {
                            bindingView.tvFans.setText("我的粉丝" + 0 + "人");
                        }
                        if (focusBean.getFollowdata() != null && focusBean.getFollowdata().size() > 0) {
                            bindingView.tvFollow.setText("已关注" + focusBean.getFollowdata().size() + "人");
                        } else {
                            bindingView.tvFollow.setText("已关注" + 0 + "人");
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }

    private void initListener() {
        bindingView.relativeOne.setOnClickListener(this);
        bindingView.relativeTwo.setOnClickListener(this);
        bindingView.relativeThree.setOnClickListener(this);
        bindingView.relativeFirst.setOnClickListener(this);
        bindingView.relativeSecond.setOnClickListener(this);
        bindingView.relativeThreeOne.setOnClickListener(this);
        bindingView.relativeThreeThree.setOnClickListener(this);
        bindingView.relativeTwoThree.setOnClickListener(this);
        bindingView.ivShezhi.setOnClickListener(this);
        bindingView.ivFocus.setOnClickListener(this);
        // The next call replaces this listener, so avatar clicks open the image chooser instead of
        // reaching onClick.
        bindingView.ivXiangBu.setOnClickListener(this);//换头像
        bindingView.ivXiangBu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDialogChooseImage();
            }
        });
    }

    /**
     * Static launcher that needs only a Context. The activity reads everything else from SPUtils
     * and TeacherApplication.
     */
    public static void onStrart(Context context) {
        context.startActivity(new Intent(context, UserDetailActivity.class));
    }

    private void initDialogChooseImage() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PackageManager pm = getPackageManager();

        // Only the storage permission is checked, but when it is missing both storage and camera
        // are requested together.
        if (PackageManager.PERMISSION_GRANTED != permissionCheck) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    KEY_PERMISSION
            );
        } else {
            // We have the Permission so we can proceed as normal
            chooseHeadDailog = new AlertDialog.Builder(this)
                    .setMessage("头像来自")
                    .setPositiveButton("相机", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            // Starts the camera crop flow. Its result comes back through
                            // onActivityResult.
                            PicCrop.cropAvatarFromCamera(UserDetailActivity.this);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("图库", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            PicCrop.cropAvatarFromGallery(UserDetailActivity.this);
                            dialog.dismiss();
                        }
                    }).create();
            chooseHeadDailog.show();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == KEY_PERMISSION) {
            boolean allGranted = true;
            PackageManager pm = getPackageManager();
            // If grantResults is empty, allGranted stays true. initDialogChooseImage then checks
            // the permission again itself and re-requests it if it is still missing.
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                initDialogChooseImage();
            } else {
                ToastUtil.showToast("很抱歉，巧妇难为无米之炊！");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is handed to PicCrop, which reports either a cropped file URI or
        // an error through the handler.
        PicCrop.onActivityResult(requestCode, resultCode, data, this, new PicCrop.CropHandler() {
            @Override
            public void handleCropResult(Uri uri, int path) {
                // The crop URI's path is used as a local file path both for the immediate preview
                // and for the upload.
                String url = uri.getPath();
                ImgLoadUtil.displayCircle(bindingView.ivXiangBu, url);
                // The dialog is local and captured by the callbacks. Every branch of onSuccess and
                // onFailure dismisses it.
                ProgressDialog dialog = new ProgressDialog(UserDetailActivity.this);
                dialog.setTitle("头像上传中……");
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog.show();
                new FileUtil().uploadAvatar(SPUtils.getString(Constants.USERID, ""), url, new RetrofitCallback<UploadHeadBean>() {
                    @Override
                    public void onSuccess(Response<UploadHeadBean> response) {
                        // Only error code 0 reloads the server image. Any other code just closes
                        // the dialog, leaving the local preview in place.
                        if (response.body().getError() == 0) {
                            ToastUtil.showToast("头像更换成功！");
                            // The server image keeps the same URL, which is why initBackground
                            // bypasses the caches: a cached copy would show the old avatar.
                            String Headurl="http://upload.edu-portal.example/avatar/8500/"+SPUtils.getString(Constants.USERID, "")+".jpg";
                            ImgLoadUtil.displayCircle(bindingView.ivXiangBu, Headurl);
                            initBackground(Headurl);
                        }
                        dialog.dismiss();
                    }
                    @Override
                    public void onLoading(long total, long progress) {
                        // total and progress are cast to int for the ProgressDialog, which takes
                        // int maximum and progress values.
                        dialog.setMax((int) total);
                        dialog.setProgress((int) progress);
                    }
                    @Override
                    public void onFailure(Call<UploadHeadBean> call, Throwable t) {
                        dialog.dismiss();
                        ToastUtil.showToast("上传失败:"+t.getMessage()+"，请稍后再试！");
                    }
                });
            }
            @Override
            public void handleCropError(Intent data) {
                // Shows the error intent's data string as the message.
                ToastUtil.showToast(data.getDataString());
            }
        });
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 动态设置背景图和背景色
     */
        private void initBackground(String url) {
            // Both loads skip the memory and disk caches so a re-upload under the same URL is
            // fetched fresh. The header background and the collapsed-toolbar scrim each get their
            // own blurred copy, with blur radius 100.
            Glide.with(this)
                    .load(url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .bitmapTransform(new BlurTransformation(this, 100))
                    .into(new SimpleTarget<GlideDrawable>() {
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // setBackground(Drawable) exists only from API 16, which the TargetApi
                            // annotation declares for this call.
                            bindingView.headLayout.setBackground(resource);
                        }
                    });
            Glide.with(this)
                    .load(url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .bitmapTransform(new BlurTransformation(this, 100))
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // The scrim is what the collapsing toolbar shows once scrolled up, so
                            // the collapsed bar shows the same blurred avatar as the header.
                            bindingView.collapsingToolbarLayout.setContentScrim(resource);
                        }
                    });
    }


    @Override
    public void onClick(View v) {
        // Several ids open the same screen. Follow lists open from iv_focus, relative_first and
        // relative_three_three, and profile data opens from iv_shezhi and relative_one.
        switch (v.getId()) {
            case R.id.iv_focus:
                FollowActivity.start(UserDetailActivity.this);
                break;
            case R.id.iv_shezhi:
                startActivity(new Intent(UserDetailActivity.this, PersonDataActivity.class));
                break;
            case R.id.relative_one:
                startActivity(new Intent(UserDetailActivity.this, PersonDataActivity.class));
                break;
            case R.id.relative_three:
                // Opens the poll-code settings page in a web view, authenticated by the same
                // ticket as initData.
                WebViewPersonActivity.loadUrl(this, "http://www.edu-portal.example/mobile/mine/setting/pollcode?ticket=" + TeacherApplication.ticket, "加载中");
                break;
            case R.id.relative_first:
                FollowActivity.start(UserDetailActivity.this);
                break;
            case R.id.relative_two_three://我的空间
                OspaceActivity.start(this, SPUtils.getString("name", ""), TeacherApplication.uid);
                break;
            case R.id.relative_three_one:
                startActivity(new Intent(UserDetailActivity.this, PhotoActivity.class));
                break;
            case R.id.relative_three_three:
                FollowActivity.start(UserDetailActivity.this);
                break;
        }

    }

}

/*
 * Shows one teacher post: it reads the title, id, path and type extras, requests the post's
 * detail, and fills in the header, HTML body, attachment strip and counters, then pages its
 * comments into an XRecyclerView nested inside a scroll view. The detail response's onNext stores
 * the bean and its uid, id and type. The avatar click, comment paging, share and new-comment calls
 * all read these, so they only act on real data after the first result. A new comment goes out
 * through RelpyActivity's result, then a create request, then a comment refresh. The share popup
 * builds a web-page message for the Tencent open SDK.
 */
package com.seldevex.shiyuan.ui.all_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.xrecyclerview.XRecyclerView;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.base.BaseActivity;
import com.seldevex.shiyuan.bean.NewRequestBean;
import com.seldevex.shiyuan.databinding.ActivityAllDetailBinding;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.ui.LoginActivity;
import com.seldevex.shiyuan.ui.comment.CDateBean;
import com.seldevex.shiyuan.ui.comment.RelpyActivity;
import com.seldevex.shiyuan.ui.navheader.OspaceActivity;
import com.seldevex.shiyuan.ui.navheader.UserDetailActivity;
import com.seldevex.shiyuan.utils.HtmlFormat;
import com.seldevex.shiyuan.utils.ImgLoadUtil;
import com.seldevex.shiyuan.utils.ToastUtil;
import com.seldevex.shiyuan.view.MyNestedScrollView;
import com.seldevex.shiyuan.view.webview.WebViewActivity;
import com.seldevex.shiyuan.weicat.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TeacherDetailActivity extends BaseActivity<ActivityAllDetailBinding> {
    /**
     * Starts as the id parsed from the intent and is replaced by the server's id on each detail
     * result; comment, share and detail requests read it.
     */
    long id;
    /**
     * Author uid as a string, compared with the logged-in uid to choose between the user's own
     * page and another user's space.
     */
    String uid;
    /**
     * Post type from the detail response, sent as the first argument of every comment request; it
     * stays 0 until the detail arrives.
     */
    long type;
    private boolean isnomore = false;
    /**
     * A 1-based offset of the next comment to fetch, not a page number: it grows by the number of
     * comments received.
     */
    private long pageindex;
    /**
     * Batch size for comment requests, set to 5 in initView before any request is made.
     */
    private long rows;
    /**
     * Parsed from the intent and used only as the last path segment of the shared page URL.
     */
    private int type_share;
    private String res;
    private static final String TAG = "ResourceDetailActivity";
    private String mTitle;

    /**
     * Null until the first detail result; the share and new-comment paths depend on it being set.
     */
    AllDetailBean allBeatilBean;
    /**
     * One intent reused for every reply launch; its result comes back through onActivityResult.
     */
    private Intent iRelpy;
    /**
     * Type from the intent, passed with mPath and id to the detail request.
     */
    private int mType;
    private CommentAdapter mCommentAdp;
    /**
     * Request codes for startActivityForResult; only KEY_Comment leads to a request.
     */
    private static final int KEY_Comment = 0;
    private static final int KEY_ReComment = 1;

    /**
     * Built with itemsOnClick, so every button in the popup is routed through that listener.
     */
    SharePopupWindow mSharePopupWindow;
    /**
     * Request path from the intent, handed to getDetailTeacher unchanged.
     */
    private String mPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        iRelpy = new Intent(this, RelpyActivity.class);
        setContentView(R.layout.activity_all_detail);
        showContentView();

        // Must run before the popup and initView, because initView sets the title and starts the
        // detail load, which reads mPath, id and mType.
        getIntentData();
        mSharePopupWindow = new SharePopupWindow(this, itemsOnClick);
        initView();
    }

    private void initData() {
        loadDetail();
    }

    /**
     * Wires the avatar, scroll, list and reply listeners, sets the paging defaults, and only then
     * starts the first load, so rows is 5 before any comment request.
     */
    private void initView() {

        // When the uid matches the logged-in user, the avatar opens that user's own detail page;
        // otherwise it opens the author's space with the stored author name.
        bindingView.ivHead.setOnClickListener(view -> {
            // uid stays null until the detail request delivers its first result, so a tap on the
            // avatar before that does nothing.
            if (uid == null) {
                return;
            }
            if(uid.equals(TeacherApplication.uid)){
                UserDetailActivity.onStrart(this);
            }else {
                OspaceActivity.start(this,allBeatilBean.getAuthor(),uid);
            }
        });
        setTitle(mTitle);

        mCommentAdp = new CommentAdapter();

        // Defaults for the first comment request; OnFreshComments resets pageindex to 1 again
        // anyway.
        pageindex = 1;
        rows = 5;

//        MyNestedScrollView 监听滑动位置，据此开关评论列表的下拉刷新
        bindingView.mnsvInvitationActivity.setScrollBottonLister(new MyNestedScrollView.ScrollBottonLister() {
            @Override
            public void onBottom() {
                Log.e(TAG, "onBottom: 滑动到底部");
            }

            @Override
            public void onTop() {
//                onTop()表示已滑动到顶部，此时若xrecyclerview也在顶部，就开启下拉刷新
                if (bindingView.xrCommentInvitation.isOnTop()) {
                    Log.e(TAG, "onTop: 滑动到顶部");
                    Log.e(TAG, "onTop: bindingView.xrCommentInvitation.isOnTop()");
                    bindingView.xrCommentInvitation.setPullRefreshEnabled(true);
                } else {
                    bindingView.xrCommentInvitation.setPullRefreshEnabled(false);
                }
            }

            @Override
            public void onOther() {
//                这是是介于顶部和底部之间，禁止下拉刷新
                bindingView.xrCommentInvitation.setPullRefreshEnabled(false);
            }
        });
        // Load-more and pull-refresh both start enabled; the scroll listener above then switches
        // pull-refresh on and off as the outer view moves.
        bindingView.xrCommentInvitation.setLayoutManager(new LinearLayoutManager(this));
        bindingView.xrCommentInvitation.setLoadingMoreEnabled(true);
        bindingView.xrCommentInvitation.setPullRefreshEnabled(true);
        bindingView.xrCommentInvitation.setAdapter(mCommentAdp);
        // Pull-refresh restarts the list from offset 1; load-more continues from the current
        // pageindex.
        bindingView.xrCommentInvitation.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                OnFreshComments();
            }

            @Override
            public void onLoadMore() {
                getComment();
            }
        });

//        回复按钮，未登录时跳转登录，否则打开回复页面
        bindingView.tvHuifuInvitation.setOnClickListener(v -> {
            if (TeacherApplication.ticket == null) {
                ToastUtil.showToast("请登录！");
                LoginActivity.Start(this);
            } else {
                // The reply text comes back in onActivityResult under KEY_Comment.
                startActivityForResult(iRelpy, KEY_Comment);
            }
        });

        initData();
    }

    /**
     * Every numeric extra is carried as a string (see start) and parsed with Integer.parseInt, so
     * a missing or non-numeric extra throws NumberFormatException here.
     */
    private void getIntentData() {
        if (getIntent() != null) {
            mTitle = getIntent().getStringExtra("title");
            // The parsed int is widened into the long field.
            id = Integer.parseInt(getIntent().getStringExtra("id"));
            mPath = getIntent().getStringExtra("path");
            mType = Integer.parseInt(getIntent().getStringExtra("mType"));
            type_share = Integer.parseInt(getIntent().getStringExtra("type_share"));
        }

    }

    /**
     * Reloads the whole detail, and this in turn refreshes the comments from the first offset.
     */
    @Override
    protected void onRefresh() {
        loadDetail();
    }

    //    请求详情数据
    private void loadDetail() {
        // The request runs on the io scheduler and delivers on the main thread, so the view
        // updates below are made on the UI thread; the subscription is handed to addSubscription.
        Subscription subscription = HttpClient.Builder.getApiServer()
                .getDetailTeacher(mPath,id,mType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllDetailBean>() {
                    @Override
                    public void onCompleted() {
                        showContentView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // On failure the error view is shown and the stored bean, uid and type
                        // keep their earlier values.
                        showError();
                    }

                    @Override
                    public void onNext(AllDetailBean detailBean) {
                        // The bean, uid, id and type are stored before OnFreshComments, because
                        // the comment request reads type and id.
                        allBeatilBean = detailBean;
                        uid = String.valueOf(allBeatilBean.getUid());
                        id = allBeatilBean.getId();
                        type = allBeatilBean.getType();

                        // Each detail load, the first one included, restarts comment paging.
                        OnFreshComments();

                        bindingView.setBean(detailBean);
                        bindingView.executePendingBindings();

                        // The share button gets its listener only here, so the popup, and with it
                        // share(), can't be reached before a bean exists.
                        bindingView.btnFenxiangInvitation.setOnClickListener(
                                v -> mSharePopupWindow.showPopupWindow()
                        );
                        bindingView.tvUsernameInvitation.setText(detailBean.getAuthor());
                        bindingView.tvClassInvitation.setText(detailBean.getIdentity());
                        bindingView.tvOwernInvitation.setText("楼主");
                        bindingView.tvDateInvitation.setText(detailBean.getTime());
//                        title
                        bindingView.tvTitleInvitation.setText(detailBean.getTitle());

                        // With an image URL, the URL serves both as the round avatar and as the
                        // large picture; without one, the avatar URL is built from the uid and the
                        // picture is hidden.
                        if (detailBean.getImgUrl() != null) {
                            ImgLoadUtil.displayCircle(bindingView.ivHead, detailBean.getImgUrl());
                            bindingView.ivShowTeacher.setVisibility(View.VISIBLE);
                            ImgLoadUtil.displayRandom(3, detailBean.getImgUrl(), bindingView.ivShowTeacher);
                        } else {
                            ImgLoadUtil.displayCircle(bindingView.ivHead, "http://upload.teacher-portal.example/avatar/8500/"+uid+".jpg");
                            bindingView.ivShowTeacher.setVisibility(View.GONE);
                        }

                        // The HTML is rewritten by HtmlFormat and loaded with a null base URL; a
                        // null content hides the web view.
                        if (detailBean.getContent() != null) {
                            bindingView.webviewDetail.setVisibility(View.VISIBLE);
                            bindingView.webviewDetail.loadDataWithBaseURL(null, HtmlFormat.getNewContent(detailBean.getContent()), "text/html", "utf-8", null);
                        } else {
                            bindingView.webviewDetail.setVisibility(View.GONE);
                        }

                        // Attachments show in a horizontal list with a new adapter on every load;
                        // a null or empty list hides it.
                        if (detailBean.getAttBean() != null && !detailBean.getAttBean().isEmpty()) {
                            bindingView.rvAttachentAllDetailAc.setVisibility(View.VISIBLE);
                            List<AllDetailBean.AttBean> attBeans = detailBean.getAttBean();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(TeacherDetailActivity.this);
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            bindingView.rvAttachentAllDetailAc.setLayoutManager(layoutManager);
                            bindingView.rvAttachentAllDetailAc.setAdapter(new AttBeanAdatper(attBeans));

                        } else {
                            bindingView.rvAttachentAllDetailAc.setVisibility(View.GONE);
                        }

                        // Each counter is shown with its label prefix, so a like count of 3 reads
                        // "赞：3".
                        bindingView.btntZanInvitation.setText("赞：" + detailBean.getFabulous());
                        bindingView.btntLiulanInvitation.setText("浏览：" + detailBean.getLook());
                        bindingView.btntFenxiangInvitation.setText("分享：" + detailBean.getShare());
                    }
                });
        addSubscription(subscription);
    }

    //    根据ID获取评论
    public void getComment() {
        Subscription subscription = HttpClient.Builder.getApiServer()
                .getComments(type, id, pageindex, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CDateBean>() {
                    @Override
                    public void call(CDateBean commentBean) {
                        bindingView.xrCommentInvitation.refreshComplete();
                        // commentBean is dereferenced here, before the null check below
                        // so that check only protects getData().
                        bindingView.tvPinglunshuInvitation.setText("全部评论:" + commentBean.getCount());
                        mCommentAdp.setFloorCount(commentBean.getCount());
                        if (null != commentBean && null != commentBean.getData() && commentBean.getData().size() > 0) {
                            mCommentAdp.addAll(commentBean.getData());
                            mCommentAdp.notifyDataSetChanged();
                            // Loading stops when a short batch arrives or when the next offset
                            // (1-based) passes the total. Example: pageindex 1, rows 5, count 6
                            // gives 6, not past 6, so the sixth comment can still be loaded.
                            if (commentBean.getData().size() < rows || (pageindex + rows) > commentBean.getCount()) {
                                bindingView.xrCommentInvitation.noMoreLoading();
                            }
                            // For example, pageindex 1 plus a batch of 5 gives 6, the offset of
                            // the next request.
                            pageindex = pageindex + commentBean.getData().size();
                        } else {
                            // A null or empty batch ends paging, and pageindex stays unchanged.
                            bindingView.xrCommentInvitation.noMoreLoading();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // On error pageindex isn't advanced, so the next load-more asks for the
                        // same offset again.
                        bindingView.xrCommentInvitation.refreshComplete();
                        ToastUtil.showToast(e.getMessage());
                    }
                });
        addSubscription(subscription);
    }

    //    刷新获取评论
    final void OnFreshComments() {
        pageindex = 1;
        bindingView.xrCommentInvitation.reset();
        Subscription subscription = HttpClient.Builder.getApiServer()
                .getComments(type, id, pageindex, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CDateBean>() {
                    @Override
                    public void call(CDateBean commentBean) {
                        bindingView.xrCommentInvitation.refreshComplete();
                        bindingView.tvPinglunshuInvitation.setText("全部评论:" + commentBean.getCount());
                        mCommentAdp.setFloorCount(commentBean.getCount());
                        if (null != commentBean && null != commentBean.getData() && commentBean.getData().size() > 0) {
                            // The adapter is cleared only when the new batch has items; an empty
                            // refresh leaves the old rows in place and only ends paging.
                            mCommentAdp.clear();
                            mCommentAdp.addAll(commentBean.getData());
                            mCommentAdp.notifyDataSetChanged();
                            if (commentBean.getData().size() < rows || (pageindex + rows) > commentBean.getCount()) {
                                bindingView.xrCommentInvitation.noMoreLoading();
                            }
                            // After a full first batch of 5, pageindex becomes 6, ready for
                            // load-more.
                            pageindex = pageindex + commentBean.getData().size();
                        } else {
                            bindingView.xrCommentInvitation.noMoreLoading();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        bindingView.xrCommentInvitation.refreshComplete();
                        // The shown comments stay, so loading more goes on after them.
                        pageindex = mCommentAdp.getItemCount() + 1;
                        ToastUtil.showToast(e.getMessage());
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Builds a web-page message whose URL joins id and type_share, takes the title (or the author
     * when there is none) as its title, and takes the stripped HTML text (or the image URL after a
     * prefix) as its description. It uses a 150×150 launcher icon as the thumbnail, sends the
     * request through the application's API object with the given scene, then finishes the
     * activity.
     */
    private void share(AllDetailBean allBeatilBean, int type) {

        WXWebpageObject webpage = new WXWebpageObject();
        // The id used here is the one the detail response stored, not only the intent value.
        webpage.webpageUrl = "http://www.teacher-portal.example/mobile/home/detail/"+id+"/"+type_share;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        if (allBeatilBean.getTitle() != null) {
            msg.title = allBeatilBean.getTitle();
        } else {
            msg.title = allBeatilBean.getAuthor();
        }
        if (allBeatilBean.getContent() != null) {
            msg.description = Htmlregex.htmlRegex(allBeatilBean.getContent());
        } else {
            msg.description = "来自" + allBeatilBean.getImgUrl();
        }
        Log.e(TAG, Htmlregex.stripHtmlTags(String.valueOf(allBeatilBean.getContent())));
        // The thumbnail comes from the app icon resource, not from the post's image.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The "webpage" prefix plus the current time in milliseconds makes up the transaction tag.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // The popup's click handler passes 0 or 1, and the value goes straight into the request's
        // scene.
        req.scene = type;
        TeacherApplication.api.sendReq(req);
        // The detail screen closes as soon as the request is handed over.
        finish();
    }

    /**
     * With a null prefix the tag is only the millisecond time; otherwise the prefix comes first,
     * e.g. "webpage" followed by the digits.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Each tap first dismisses the popup; the two share rows call share with scene 0 or 1, and
     * tx_3 only dismisses.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            mSharePopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.relative_one:
                    share(allBeatilBean, 0);
                    break;
                case R.id.relative_two:
                    share(allBeatilBean, 1);
                    break;
                case R.id.tx_3:
                    mSharePopupWindow.dismiss();
                    break;
                default:
                    break;
            }

        }

    };

    /**
     * This uses allBeatilBean, so a comment is sent only after the detail has loaded. With a null
     * bean nothing is sent.
     */
    private void newComment(String comment) {
        Log.e(TAG, "newComment: 发起新建评论请求");
        if (allBeatilBean == null) {
            ToastUtil.showToast("网络故障");
            return;
        }
        // The ticket, the text, and the id and type as strings go to the create call; the id and
        // type come from the loaded bean, not from the intent.
        Subscription subscription = HttpClient.Builder.getApiServer()
                .newComment(TeacherApplication.ticket, comment, String.valueOf(allBeatilBean.getId()), String.valueOf(allBeatilBean.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewRequestBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(NewRequestBean newRequestBean) {
                        // Code 1 is handled as a login problem: the server's message is shown and
                        // the login screen opens. Any other code refreshes the comments and shows
                        // a success toast.
                        if (newRequestBean.getCode() == 1) {
                            ToastUtil.showToast(newRequestBean.getMessage());
                            LoginActivity.Start(TeacherDetailActivity.this);
                        } else {
                            OnFreshComments();
                            ToastUtil.showToast("评论成功！");
                        }
                    }
                });
        addSubscription(subscription);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results carrying a non-null RES text are handled; a KEY_ReComment result is
        // accepted but sends nothing.
        if (data != null) {
            res = data.getStringExtra(RelpyActivity.RES);
            if (res != null) {
                switch (requestCode) {
                    case KEY_Comment:
                        newComment(res);
                        break;
                    case KEY_ReComment:
                        break;
                }//网络请求

                Log.e(TAG, "onActivityResult: " + requestCode + ":" + res
                );
            }
        }
    }


    /**
     * Numbers go in as strings because getIntentData reads every extra with getStringExtra and
     * parses it; a non-numeric type_share would make that parse throw.
     */
    public static void start(Context mContext, String title, long id, String path, int type, String type_share) {
        Intent intent = new Intent(mContext, TeacherDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", String.valueOf(id));
        intent.putExtra("path", path);
        intent.putExtra("type_share", type_share);
        intent.putExtra("mType", String.valueOf(type));
        mContext.startActivity(intent);
    }

    /**
     * Shows attachments from the list it was given: each row shows a title and an image loaded by
     * Glide with load_err as the error image, and a tap opens the attachment URL in
     * WebViewActivity with its title.
     */
    public static class AttBeanAdatper extends RecyclerView.Adapter<AttBeanAdatper.ViewHolder> {
        private List<AllDetailBean.AttBean> mBeanList;

        public AttBeanAdatper(List<AllDetailBean.AttBean> beanList) {
            mBeanList = beanList;
        }

        @Override
        public AttBeanAdatper.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attbean_item, null);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AttBeanAdatper.ViewHolder holder, int position) {
            // attBean and holder are effectively final, so the click listener for that row
            // captures them.
            AllDetailBean.AttBean attBean = mBeanList.get(position);
            holder.tv_title.setText(attBean.getTitle());
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.loadUrl(holder.iv_android_pic.getContext(), attBean.getUrl(), attBean.getTitle());
                }
            });
            Glide.with(holder.tv_title.getContext()).load(attBean.getImgUrl()).error(R.drawable.load_err).into(holder.iv_android_pic);
        }

        @Override
        public int getItemCount() {
            return mBeanList.size();
        }

        /**
         * Looks up the title, image and clickable row container once for each inflated item.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_title;
            ImageView iv_android_pic;
            LinearLayout item;

            public ViewHolder(View view) {
                super(view);
                tv_title = (TextView) view.findViewById(R.id.tv_attbean_item);
                iv_android_pic = (ImageView) view.findViewById(R.id.iv_attbean_item);
                item = (LinearLayout) view.findViewById(R.id.ll_attbean_item);
            }
        }
    }
}

/*
 * Shows the detail of one resource and its paged comments, and lets the user reply and share it.
 * start packs the title, id, path and share type into intent extras, getIntentData reads them, and
 * initView wires the views and ends by calling loadDetail. loadDetail fetches the detail on an IO
 * thread and binds it on the main thread. It also stores uid, id and type, which the comment calls
 * need, so comments are only fetched after the detail arrives. Replies go through RelpyActivity
 * for a result and are posted by newComment. The share popup sends a webpage message through
 * TeacherApplication.api.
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

public class ResourceDetailActivity extends BaseActivity<ActivityAllDetailBinding> {

    /**
     * Request code for RelpyActivity; onActivityResult only acts on results carrying this code.
     */
    private static final int KEY_Comment = 0;//评论

    private static final String TAG = "ResourceDetailActivity";
    /**
     * Starts as the intent extra, then is replaced by the loaded detail's id; it is used both for
     * comment paging and for the share link.
     */
    long id;// 资源的id
    /**
     * Stays 0 until loadDetail's onNext copies the detail's type; getComments and newComment
     * depend on it.
     */
    long type;// 类型
    /**
     * Author id as a string, null until the detail loads; the avatar tap compares it with
     * TeacherApplication.uid.
     */
    String uid;
    private CommentAdapter mCommentAdp;

    /**
     * A 1-based offset of the next comment to fetch, not a page number: it grows by the number of
     * comments received.
     */
    private long pageindex;
    private long rows;
    /**
     * Last text returned by RelpyActivity under RelpyActivity.RES.
     */
    private String res;
    /**
     * Built once in onCreate and reused for every reply request.
     */
    private Intent iRelpy;
    private String mTitle;
    private String mPath;
    SharePopupWindow mSharePopupWindow;
    /**
     * Parsed from the "type_share" extra and placed after the id in the shared link.
     */
    private int type_share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iRelpy = new Intent(this, RelpyActivity.class);
        setContentView(R.layout.activity_all_detail);
        showContentView();
        // Must run before initView: initView uses mTitle, and the detail request it triggers uses
        // mPath and id.
        getIntentData();
        // Created before the detail loads, because onNext sets the share button to show this
        // popup.
        mSharePopupWindow = new SharePopupWindow(this, itemsOnClick);
        initView();
    }

    private void initData() {
        loadDetail();
    }

    private void initView() {
        bindingView.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // uid is set only once the detail has loaded. A tap before that does nothing.
                if (uid == null) {
                    return;
                }
                // The current user's own avatar opens their user detail; any other author opens
                // that author's space, passing the author name and uid.
                if(uid.equals(TeacherApplication.uid)){
                    UserDetailActivity.onStrart(ResourceDetailActivity.this);
                }else{
                    OspaceActivity.start(ResourceDetailActivity.this, allBeatilBean.getAuthor(),uid);
                }
            }
        });
        setTitle(mTitle);
        mCommentAdp = new CommentAdapter();
        // Paging starts at offset 1 with pages of 10 comments.
        pageindex = 1;
        rows = 10;
        // Pull-to-refresh is enabled only when the scroll view reports its top and the comment
        // list is also at its top, so a pull in mid-page scrolls instead of refreshing.
        bindingView.mnsvInvitationActivity.setScrollBottonLister(new MyNestedScrollView.ScrollBottonLister() {
            @Override
            public void onBottom() {
                Log.e(TAG, "onBottom: 滑动到底部");
            }

            @Override
            public void onTop() {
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
                bindingView.xrCommentInvitation.setPullRefreshEnabled(false);
            }
        });
        bindingView.xrCommentInvitation.setLayoutManager(new LinearLayoutManager(this));
        bindingView.xrCommentInvitation.setLoadingMoreEnabled(true);
        bindingView.xrCommentInvitation.setPullRefreshEnabled(true);
        bindingView.xrCommentInvitation.setAdapter(mCommentAdp);
        // Refresh restarts the comment list from offset 1 and replaces it; load-more appends the
        // next page from pageindex.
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
        bindingView.tvHuifuInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null ticket means no login, so the user is sent to LoginActivity instead of
                // the reply screen.
                if (TeacherApplication.ticket == null) {
                    ToastUtil.showToast("请登录！");
                    LoginActivity.Start(ResourceDetailActivity.this);
                } else {
                    // With KEY_Comment as the request code, onActivityResult routes the returned
                    // text to newComment.
                    startActivityForResult(iRelpy, KEY_Comment);
                }
            }
        });
        // Runs last because the detail response calls OnFreshComments, which needs the adapter and
        // the list set up above.
        initData();
    }

    /**
     * Closes the popup and then maps the first button to scene 0 and the second to scene 1 for
     * share; tx_3 only closes it.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            mSharePopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.relative_one:
                    // allBeatilBean is set here, because the share button only opens this popup
                    // after the detail has loaded.
                    share(allBeatilBean, 0);
                    break;
                case R.id.relative_two:
                    share(allBeatilBean, 1);
                    break;
                case R.id.tx_3:
                    mSharePopupWindow.dismiss();
                    break;
            }
        }
    };

    private void getIntentData() {
        if (getIntent() != null) {
            mTitle = getIntent().getStringExtra("title");
            // Extras arrive as strings: start writes the id with String.valueOf, and it is read
            // back with Integer.parseInt, so an id outside int range or a missing extra throws
            // NumberFormatException.
            id = Integer.parseInt(getIntent().getStringExtra("id"));
            // Must also be a numeric string; a null or non-numeric extra throws here.
            type_share = Integer.parseInt(getIntent().getStringExtra("type_share"));
            mPath = getIntent().getStringExtra("path");
        }
    }

    @Override
    protected void onRefresh() {
        // Reloads the whole detail, and that reload then refreshes the comments from offset 1.
        loadDetail();
    }

    /**
     * Holds the last loaded detail; it stays null until the first onNext, and newComment and share
     * read it.
     */
    AllDetailBean allBeatilBean;

    private void loadDetail() {
        // The detail is requested with the path and id from the intent, and the subscription is
        // handed to addSubscription.
        Subscription mSubscription = HttpClient.Builder.getApiServer().getDetailBean(mPath, id)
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
                        // On failure the error view is shown, and uid, type and the share button
                        // stay unset.
                        showError();
                    }

                    @Override
                    public void onNext(AllDetailBean detailBean) {
                        allBeatilBean = detailBean;
                        // These fields are set before OnFreshComments because the comment request
                        // reads type and id.
                        uid = String.valueOf(allBeatilBean.getUid());
                        id = allBeatilBean.getId();
                        type = allBeatilBean.getType();
                        OnFreshComments();
                        // executePendingBindings applies the binding at once, before the explicit
                        // setText calls below set individual views.
                        bindingView.setBean(detailBean);
                        bindingView.executePendingBindings();
                        bindingView.btnFenxiangInvitation.setOnClickListener(v -> mSharePopupWindow.showPopupWindow());
                        bindingView.tvUsernameInvitation.setText(detailBean.getAuthor());
                        bindingView.tvClassInvitation.setText(detailBean.getIdentity());
                        bindingView.tvOwernInvitation.setText("楼主");
                        bindingView.tvDateInvitation.setText(detailBean.getTime());
                        bindingView.tvTitleInvitation.setText(detailBean.getTitle());
                        // With an image URL, both the round avatar and the teacher image use it;
                        // otherwise the avatar address is built from uid and the teacher image is
                        // hidden.
                        if (detailBean.getImgUrl() != null) {
                            ImgLoadUtil.displayCircle(bindingView.ivHead, detailBean.getImgUrl());
                            bindingView.ivShowTeacher.setVisibility(View.VISIBLE);
                            ImgLoadUtil.displayRandom(3, detailBean.getImgUrl(), bindingView.ivShowTeacher);
                        } else {
                            ImgLoadUtil.displayCircle(bindingView.ivHead, "http://upload.portal.example/avatar/8500/" + uid + ".jpg");
                            bindingView.ivShowTeacher.setVisibility(View.GONE);
                        }
                        if (detailBean.getContent() != null) {
                            bindingView.webviewDetail.setVisibility(View.VISIBLE);
                            // The HTML is reformatted by HtmlFormat.getNewContent and loaded with
                            // no base URL; a null content hides the web view.
                            bindingView.webviewDetail.loadDataWithBaseURL(null, HtmlFormat.getNewContent(detailBean.getContent()), "text/html", "utf-8", null);
                        } else {
                            bindingView.webviewDetail.setVisibility(View.GONE);
                        }
                        // Attachments appear as a horizontal list only when the list is non-null
                        // and non-empty; a new adapter is set on each load.
                        if (detailBean.getAttBean() != null && !detailBean.getAttBean().isEmpty()) {
                            bindingView.rvAttachentAllDetailAc.setVisibility(View.VISIBLE);
                            List<AllDetailBean.AttBean> mBeans = detailBean.getAttBean();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(ResourceDetailActivity.this);
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            bindingView.rvAttachentAllDetailAc.setLayoutManager(layoutManager);
                            bindingView.rvAttachentAllDetailAc.setAdapter(new AttBeanAdatper(mBeans));
                        } else {
                            bindingView.rvAttachentAllDetailAc.setVisibility(View.GONE);
                        }
                        bindingView.btntZanInvitation.setText("赞：" + detailBean.getFabulous());
                        bindingView.btntLiulanInvitation.setText("浏览：" + detailBean.getLook());
                        bindingView.btntFenxiangInvitation.setText("分享：" + detailBean.getShare());
                    }
                });
        addSubscription(mSubscription);
    }

    /**
     * Appends the page that starts at pageindex; the success and error paths below mirror those in
     * OnFreshComments, except that nothing is cleared.
     */
    public void getComment() {
        Subscription mSubscription = HttpClient.Builder.getApiServer().getComments(type, id, pageindex, rows)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CDateBean>() {
                    @Override
                    public void call(CDateBean mCommentBean) {
                        // Stops the loading indicator on every response, whether or not data came
                        // back.
                        bindingView.xrCommentInvitation.refreshComplete();
                        bindingView.tvPinglunshuInvitation.setText("全部评论:" + mCommentBean.getCount());
                        // The adapter receives the total comment count, not the page size.
                        mCommentAdp.setFloorCount(mCommentBean.getCount());
                        if (mCommentBean != null && mCommentBean.getData() != null && mCommentBean.getData().size() > 0) {
                            mCommentAdp.addAll(mCommentBean.getData());
                            mCommentAdp.notifyDataSetChanged();
                            // Paging stops when the page came back short of rows, or when the next
                            // offset (1-based) passes the total. Example: rows 10, pageindex 11, 10
                            // items, count 20 gives 21 > 20, so no more loading.
                            if (mCommentBean.getData().size() < rows || (pageindex + mCommentBean.getData().size()) > mCommentBean.getCount()) {
                                bindingView.xrCommentInvitation.noMoreLoading();
                            }
                            // Advances by the number received: starting at 1 with 10 comments
                            // gives 11, and with 4 comments gives 5.
                            pageindex = pageindex + mCommentBean.getData().size();
                        } else {
                            // A null or empty page ends paging.
                            bindingView.xrCommentInvitation.noMoreLoading();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // pageindex is left unchanged here, so the next load-more asks for the
                        // same offset again.
                        bindingView.xrCommentInvitation.refreshComplete();
                        ToastUtil.showToast(e.getMessage());
                    }
                });
        addSubscription(mSubscription);
    }

    /**
     * 刷新评论
     */
    final void OnFreshComments() {
        // Paging restarts at offset 1, and reset clears the list's no-more-loading state before
        // the request.
        pageindex = 1;
        bindingView.xrCommentInvitation.reset();
        Subscription mSubscription = HttpClient.Builder.getApiServer().getComments(type, id, pageindex, rows)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CDateBean>() {
                    @Override
                    public void call(CDateBean mCommentBean) {
                        bindingView.xrCommentInvitation.refreshComplete();
                        bindingView.tvPinglunshuInvitation.setText("全部评论:" + mCommentBean.getCount());
                        mCommentAdp.setFloorCount(mCommentBean.getCount());
                        if (mCommentBean != null && mCommentBean.getData() != null && mCommentBean.getData().size() > 0) {
                            // Old comments are cleared only when new ones arrive, so an empty
                            // response leaves the previous list on screen.
                            mCommentAdp.clear();
                            mCommentAdp.addAll(mCommentBean.getData());
                            mCommentAdp.notifyDataSetChanged();
                            // Same stop rule as getComment: starting at 1 with 3 comments and a
                            // count of 3, the page is short of 10, so loading stops and pageindex
                            // becomes 4.
                            if (mCommentBean.getData().size() < rows || (pageindex + mCommentBean.getData().size()) > mCommentBean.getCount()) {
                                bindingView.xrCommentInvitation.noMoreLoading();
                            }
                            pageindex = pageindex + mCommentBean.getData().size();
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
        addSubscription(mSubscription);
    }

    /**
     * 新建评论
     */
    private void newComment(String comment) {
        // Posts the reply text with the login ticket and the loaded detail's id and type, all
        // passed as strings.
        Log.e(TAG, "newComment: 发起新建评论请求");
        // Without the loaded detail there is no id and type to comment on.
        if (allBeatilBean == null) {
            ToastUtil.showToast("网络故障");
            return;
        }
        Subscription mSubscription = HttpClient.Builder
                .getApiServer()
                .newComment(TeacherApplication.ticket, comment, allBeatilBean.getId() + "", allBeatilBean.getType() + "")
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
                        // Code 1 is handled as a login problem: the server message is shown and
                        // the login screen opens. Any other code refreshes the comments from
                        // offset 1 so the new comment shows.
                        if (newRequestBean.getCode() == 1) {
                            ToastUtil.showToast(newRequestBean.getMessage());
                            LoginActivity.Start(ResourceDetailActivity.this);
                        } else {
                            OnFreshComments();
                            ToastUtil.showToast("评论成功！");
                        }
                    }
                });
        addSubscription(mSubscription);
    }

    /**
     * 分享
     *
     * @param bean 资源详情
     * @param type 分享场景，直接作为 req.scene
     */

    private void share(AllDetailBean bean, int type) {
        //分享网页到微信
        WXWebpageObject webpage = new WXWebpageObject();//创建一个WXWebpageObject对象，用于封装要发送的url
        // The link is built from the current id and type_share; the parameter type here shadows
        // the field of the same name.
        webpage.webpageUrl = "http://www.portal.example/mobile/home/detail/" + id + "/" + type_share;
        WXMediaMessage msg = new WXMediaMessage(webpage);//使用WXWebpageObject对象创建WXMediaMessage对象
        // Title falls back to the author, and description falls back to a text built from the
        // image URL when there is no HTML content.
        if (bean.getTitle() != null) {
            msg.title = bean.getTitle();
        } else {
            msg.title = bean.getAuthor();
        }
        if (bean.getContent() != null) {
            // Htmlregex.htmlRegex turns the HTML content into the plain description.
            msg.description = Htmlregex.htmlRegex(bean.getContent());
        } else {
            msg.description = "来自" + bean.getImgUrl();
        }

        // The thumbnail is the launcher icon scaled to 150 by 150; the full-size bitmap is
        // recycled as soon as the scaled copy exists.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A transaction such as "webpage" followed by the current milliseconds tells requests
        // apart.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = type;
        TeacherApplication.api.sendReq(req);//发送信息到微信
        // The activity closes right after the request is sent.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked: any returned data with a non-null RES string and a matching
        // request code is posted.
        if (data != null) {

            res = data.getStringExtra(RelpyActivity.RES);
            if (res != null) {
                switch (requestCode) {
                    case KEY_Comment:
                        newComment(res);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Both the id and type_share go in as strings, the form getIntentData parses.
     */
    public static void start(Context mContext, String title, long mId, String mPath, String type_share) {
        Intent intent = new Intent(mContext, ResourceDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", String.valueOf(mId));
        intent.putExtra("path", mPath);
        intent.putExtra("type_share", type_share);
        mContext.startActivity(intent);
    }

    private String buildTransaction(final String type) {
        // A null type gives just the milliseconds; otherwise the type comes before them.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 附加文件的 适配器
     */
    public static class AttBeanAdatper extends RecyclerView.Adapter<AttBeanAdatper.ViewHolder> {

        /**
         * The adapter keeps the given list itself and reads its size and items directly.
         */
        private List<AllDetailBean.AttBean> mBeanList;

        public AttBeanAdatper(List<AllDetailBean.AttBean> beanList) {
            mBeanList = beanList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the item is not attached to the list at this point.
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.attbean_item, null);
            return new ViewHolder(mView);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final AllDetailBean.AttBean attBean = mBeanList.get(position);
            holder.tv_title.setText(attBean.getTitle());
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap opens the attachment URL in WebViewActivity, titled with the
                    // attachment title.
                    WebViewActivity.loadUrl(holder.iv_android_pic.getContext(), attBean.getUrl(), attBean.getTitle());
                }
            });
            // Glide loads the attachment image and shows load_err if loading fails.
            Glide.with(holder.tv_title.getContext())
                    .load(attBean.getImgUrl())
                    .error(R.drawable.load_err)
                    .into(holder.iv_android_pic);
        }

        @Override
        public int getItemCount() {
            return mBeanList.size();
        }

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

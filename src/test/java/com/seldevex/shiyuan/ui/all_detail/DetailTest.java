/*
 * Drives the detail screens under Robolectric against StandInServer. Each test starts from a reset
 * server and a guest login. It seeds data by calling the API directly (comment, postArticle), then
 * opens a detail screen either from the home feed or from a bare host activity through open. It
 * reads the screen through its data binding. The helpers act only through real views: clicks,
 * synthetic touch drags, and the reply screen's result handed back with receiveResult. waitFor
 * then polls until the asynchronous loads show. Tests that go offline turn the network back on in
 * a finally block so the next test starts online.
 */
package com.seldevex.shiyuan.ui.all_detail;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.databinding.ActivityAllDetailBinding;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.ui.LoginActivity;
import com.seldevex.shiyuan.ui.comment.RelpyActivity;
import com.seldevex.shiyuan.view.webview.WebViewActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import standin.StandInServer;

import static com.seldevex.shiyuan.MainPages.holder;
import static com.seldevex.shiyuan.MainPages.idle;
import static com.seldevex.shiyuan.MainPages.json;
import static com.seldevex.shiyuan.MainPages.logIn;
import static com.seldevex.shiyuan.MainPages.offline;
import static com.seldevex.shiyuan.MainPages.start;
import static com.seldevex.shiyuan.MainPages.started;
import static com.seldevex.shiyuan.MainPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The detail screens as the list rows open them (home/news, home/resource, home/teachArticle), with
 * their comments, the reply bar, sharing and attachments, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /**
     * The server is shared by all tests, and the ticket and uid are static, so both are cleared
     * before each test; until logIn runs, the app sees a guest.
     */
    @Before
    public void setUp() {
        StandInServer.shared().reset();
        TeacherApplication.ticket = null;
        TeacherApplication.uid = null;
    }

    /** A news item with its comments, ten by item offset, the rest on scrolling, all again on pulling. */
    @Test
    public void detailShowsItemAndComments() {
        logIn("wangli", "王丽");
        // Eleven comments go on news item "1" (type "1") before the screen opens, so a first page
        // of ten leaves exactly one row for load-more.
        for (int i = 1; i <= 11; i++) comment("评论" + i, "1", "1");
        // the first news row of the home feed
        Activity main = start();
        // The home feed loads asynchronously, so the row must be waited for before it can be
        // clicked.
        waitFor(() -> main.findViewById(R.id.ll_two_one_one) != null);
        main.findViewById(R.id.ll_two_one_one).performClick();
        ActivityAllDetailBinding b = binding(started(ResourceDetailActivity.class, main));
        // The count shows the server total (11), not the ten rows on screen; once it reads 11, the
        // first page has been bound.
        waitFor(() -> "全部评论:11".equals(b.tvPinglunshuInvitation.getText().toString()));
        assertEquals("《天地人》教学设计获评优秀成果", b.tvTitleInvitation.getText().toString());
        assertEquals("王明", b.tvUsernameInvitation.getText().toString());
        assertEquals("楼主", b.tvOwernInvitation.getText().toString());
        assertEquals("浏览：1", b.btntLiulanInvitation.getText().toString());
        List<String> rows = texts(b.xrCommentInvitation, R.id.tv_message_invit_item);
        assertEquals(10, rows.size());
        // Newest comes first, and the floor label counts down from the total: row 0 is "评论11" on
        // "11楼".
        assertEquals("评论11", rows.get(0));
        assertEquals("11楼", texts(b.xrCommentInvitation, R.id.tv_lou_invit_item).get(0));

        // Dragging up from y=400 to y=100 scrolls past the end and asks for the next page; the one
        // remaining comment is appended at index 10 as "评论1" on "1楼".
        drag(b.xrCommentInvitation, 400, 100);
        waitFor(() -> texts(b.xrCommentInvitation, R.id.tv_message_invit_item).size() == 11);
        assertEquals("评论1", texts(b.xrCommentInvitation, R.id.tv_message_invit_item).get(10));
        assertEquals("1楼", texts(b.xrCommentInvitation, R.id.tv_lou_invit_item).get(10));

        comment("评论12", "1", "1");
        // A twelfth comment is now on the server; dragging down from y=10 to y=1000 pulls to
        // refresh, which replaces the list with a fresh first page of ten headed by "评论12".
        drag(b.xrCommentInvitation, 10, 1000);
        waitFor(() -> "全部评论:12".equals(b.tvPinglunshuInvitation.getText().toString()));
        rows = texts(b.xrCommentInvitation, R.id.tv_message_invit_item);
        assertEquals(10, rows.size());
        assertEquals("评论12", rows.get(0));
    }

    /** A reply typed on the reply screen is posted and shows at the top of the list. */
    @Test
    public void postedCommentAppears() {
        logIn("wangli", "王丽");
        // Item 2 has no comments, so the count starts at "全部评论:0".
        Activity detail = open(ResourceDetailActivity.class,
                host -> ResourceDetailActivity.start(host, "新闻", 2, "home/news", "2"));
        ActivityAllDetailBinding b = binding(detail);
        // Waiting for the title as well as the count makes sure the detail itself has loaded
        // before replying; avatarAndReplyWaitForDetail shows that a reply made before then is not
        // sent.
        waitFor(() -> "全部评论:0".equals(b.tvPinglunshuInvitation.getText().toString()) && b.tvTitleInvitation.length() > 0);
        reply(detail, b, "写得很好");
        waitFor(() -> "全部评论:1".equals(b.tvPinglunshuInvitation.getText().toString()));
        assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("写得很好", texts(b.xrCommentInvitation, R.id.tv_message_invit_item).get(0));
        assertEquals("王丽", texts(b.xrCommentInvitation, R.id.tv_username_invit_item).get(0));
    }

    /** A guest is sent to log in; a ticket the server no longer knows gets its message and the login screen. */
    @Test
    public void commentNeedsLogin() {
        Activity detail = open(ResourceDetailActivity.class,
                host -> ResourceDetailActivity.start(host, "新闻", 1, "home/news", "2"));
        ActivityAllDetailBinding b = binding(detail);
        waitFor(() -> b.tvTitleInvitation.length() > 0);
        // With no ticket (from setUp), the reply bar shows "请登录！" and starts LoginActivity instead
        // of the reply screen.
        b.tvHuifuInvitation.performClick();
        assertEquals("请登录！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // A non-null ticket gets past the local check, so the reply screen opens and the comment
        // is posted; the server's refusal brings "请先登录" and the login screen, and the count stays
        // at 0.
        TeacherApplication.ticket = "expired";
        reply(detail, b, "评论");
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals("全部评论:0", b.tvPinglunshuInvitation.getText().toString());
    }

    /** The share button opens the popup; "微信好友" sends the page through the WeChat API and closes the screen. */
    @Test
    public void shareSendsToWeChat() {
        // Collects every request passed to sendReq, in order.
        List<BaseReq> sent = new ArrayList<>();
        IWXAPI sdk = TeacherApplication.api;
        // The dynamic proxy records sendReq arguments and still forwards every call to the
        // previous api object, so return values are unchanged. Because api is static, the finally
        // block puts the old object back even when an assertion fails.
        TeacherApplication.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
                    return method.invoke(sdk, args);
                });
        try {
            Activity detail = open(ResourceDetailActivity.class,
                    host -> ResourceDetailActivity.start(host, "新闻", 1, "home/news", "2"));
            ActivityAllDetailBinding b = binding(detail);
            waitFor(() -> b.tvTitleInvitation.length() > 0);
            b.btnFenxiangInvitation.performClick();
            // The popup is looked up through the application shadow, which keeps the most recently
            // shown PopupWindow.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            // Clicking relative_one must dismiss the popup, send exactly one request, and finish
            // the detail screen.
            popup.getContentView().findViewById(R.id.relative_one).performClick();

            assertFalse(popup.isShowing());
            assertEquals(1, sent.size());
            SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
            // WXSceneSession is the SDK's scene for sending to a single chat.
            assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
            assertEquals("《天地人》教学设计获评优秀成果", req.message.title);
            assertEquals("本次成果展示收录了一年级识字教学设计。", req.message.description);
            assertEquals("http://www.portal.example/mobile/home/detail/1/2", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
            // The request must carry a non-empty thumbnail.
            assertTrue(req.message.thumbData.length > 0);
            assertTrue(detail.isFinishing());
        } finally {
            TeacherApplication.api = sdk;
        }
    }

    /** An article's attachment tile opens the web view with the file's address and name. */
    @Test
    public void attachmentOpensWebView() {
        logIn("wangli", "王丽");
        // before the article exists the detail fails; the error view's retry loads it once it is there
        Activity detail = open(TeacherDetailActivity.class,
                host -> TeacherDetailActivity.start(host, "", 1, "home/teachArticle", 1, "1"));
        // No article exists yet, so loading detail 1 fails and the error view ll_error_refresh
        // becomes visible.
        View error = detail.findViewById(R.id.ll_error_refresh);
        waitFor(() -> error.getVisibility() == View.VISIBLE);

        // The article is posted only after the failure; clicking the error view must then load it
        // without reopening the screen.
        String url = postArticle();
        error.performClick();
        ActivityAllDetailBinding b = binding(detail);
        // The title alone is not enough: the attachment list loads with it, so the test waits for
        // its single tile too.
        waitFor(() -> "教学日记".equals(b.tvTitleInvitation.getText().toString()) && b.rvAttachentAllDetailAc.getChildCount() == 1);

        ViewGroup tile = (ViewGroup) b.rvAttachentAllDetailAc.getChildAt(0);
        assertEquals("教案.doc", ((TextView) tile.findViewById(R.id.tv_attbean_item)).getText().toString());
        tile.performClick();
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web view gets the address that the upload returned and the file name as its title.
        assertEquals(url, web.getStringExtra("mUrl"));
        assertEquals("教案.doc", web.getStringExtra("mTitle"));
    }

    /** Five comments a page on an article: the sixth comes on scrolling, numbered from the total down. */
    @Test
    public void articleCommentsPageByFive() {
        logIn("wangli", "王丽");
        postArticle();
        // Six comments on item "1" of type "3" (the article), one more than an article's page of
        // five.
        for (int i = 1; i <= 6; i++) comment("评论" + i, "1", "3");
        ActivityAllDetailBinding b = binding(open(TeacherDetailActivity.class,
                host -> TeacherDetailActivity.start(host, "", 1, "home/teachArticle", 1, "1")));
        waitFor(() -> "全部评论:6".equals(b.tvPinglunshuInvitation.getText().toString()));
        assertEquals(5, texts(b.xrCommentInvitation, R.id.tv_message_invit_item).size());
        // Floors count down from the total, so row 0 of six is "6楼".
        assertEquals("6楼", texts(b.xrCommentInvitation, R.id.tv_lou_invit_item).get(0));
        drag(b.xrCommentInvitation, 400, 100);
        waitFor(() -> texts(b.xrCommentInvitation, R.id.tv_message_invit_item).size() == 6);
        assertEquals("评论1", texts(b.xrCommentInvitation, R.id.tv_message_invit_item).get(5));
        assertEquals("1楼", texts(b.xrCommentInvitation, R.id.tv_lou_invit_item).get(5));
        // a row bound again, as on scrolling back to it, keeps its floor
        assertEquals("6楼", ((TextView) holder(b.xrCommentInvitation, 0).itemView.findViewById(R.id.tv_lou_invit_item)).getText().toString());
    }

    /** Offline, loading more and pulling fail and keep the comments; back online, loading more goes on after them. */
    @Test
    public void commentsLoadAfterFailure() throws IOException {
        logIn("wangli", "王丽");
        postArticle();
        // News item 1 gets eleven comments and the article six, so the two screens page 10 of 11
        // and 5 of 6, which are the shown/all pairs passed to failThenLoad.
        for (int i = 1; i <= 11; i++) comment("评论" + i, "1", "1");
        for (int i = 1; i <= 6; i++) comment("评论" + i, "1", "3");
        failThenLoad(binding(open(ResourceDetailActivity.class,
                host -> ResourceDetailActivity.start(host, "新闻", 1, "home/news", "2"))), 10, 11);
        failThenLoad(binding(open(TeacherDetailActivity.class,
                host -> TeacherDetailActivity.start(host, "", 1, "home/teachArticle", 1, "1"))), 5, 6);
    }

    /** Before the detail has come (offline it never does), the author's avatar opens nothing and a reply is not sent. */
    @Test
    public void avatarAndReplyWaitForDetail() throws IOException {
        logIn("wangli", "王丽");
        try {
            // Going offline before the screens open means their detail requests fail; the finally
            // block turns the network back on.
            offline(true);
            Activity[] details = {
                    open(ResourceDetailActivity.class, host -> ResourceDetailActivity.start(host, "新闻", 1, "home/news", "2")),
                    open(TeacherDetailActivity.class, host -> TeacherDetailActivity.start(host, "", 1, "home/teachArticle", 1, "1"))};
            for (Activity detail : details) binding(detail).ivHead.performClick();
            assertNull(shadowOf(details[0]).getNextStartedActivity());
            for (Activity detail : details) {
                // Each reply ends with the toast "网络故障", because the post cannot reach the server
                // offline.
                reply(detail, binding(detail), "评论");
                assertEquals("网络故障", ShadowToast.getTextOfLatestToast());
            }
        } finally {
            offline(false);
        }
    }

    /**
     * Checks that failed paging keeps the comments already shown and that paging resumes correctly
     * afterwards. Offline, a load-more drag and then a pull drag must each show exactly one toast.
     * Back online, the rows must still number shown, and one load-more must bring the list to all.
     * For the news screen, (10, 11) appends just "评论1" at index 10.
     */
    private static void failThenLoad(ActivityAllDetailBinding b, int shown, int all) throws IOException {
        waitFor(() -> ("全部评论:" + all).equals(b.tvPinglunshuInvitation.getText().toString()));
        // Toasts from earlier steps are already counted, so the waits below compare against this
        // baseline. Waiting on the count, not the text, tells the second failure apart from the
        // first even if both toasts read the same.
        int toasts = ShadowToast.shownToastCount();
        try {
            offline(true);
            drag(b.xrCommentInvitation, 400, 100);
            waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
            drag(b.xrCommentInvitation, 10, 1000);
            waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        } finally {
            offline(false);
        }
        // Neither failed request may clear or append rows.
        assertEquals(shown, texts(b.xrCommentInvitation, R.id.tv_message_invit_item).size());
        drag(b.xrCommentInvitation, 400, 100);
        // After the failures, load-more must fetch the page that follows the shown rows, neither
        // repeating nor skipping one; the last row is the oldest comment, "评论1".
        waitFor(() -> texts(b.xrCommentInvitation, R.id.tv_message_invit_item).size() == all);
        assertEquals("评论1", texts(b.xrCommentInvitation, R.id.tv_message_invit_item).get(all - 1));
    }

    /** An article with one uploaded attachment, as the upload screen posts it; returns the file's address. */
    private static String postArticle() {
        // Uploads a multipart part named "file" and blocks on the first emission of the Rx call to
        // get the stored file's address.
        String url = HttpClient.Builder.getApiServer().uploadFile(MultipartBody.Part.createFormData("file", "教案.doc",
                RequestBody.create(MediaType.parse("application/msword"), "教案"))).toBlocking().first().getUrl();
        // fileJson is a JSON array carried inside a JSON string, so its quotes are escaped twice:
        // the Java \\\" becomes \" in the request body.
        String article = "{\"title\":\"教学日记\",\"content\":\"<p>今天的课</p>\",\"fileJson\":"
                + "\"[{\\\"fileName\\\":\\\"教案.doc\\\",\\\"url\\\":\\\"" + url + "\\\"}]\"}";
        // Saves the article under the current ticket, so the caller must have logged in first. The
        // tests that call this right after a reset then open the article as item id 1.
        HttpClient.Builder.getApiServer().creatsaveType(TeacherApplication.ticket,
                json(article)).toBlocking().first();
        return url;
    }

    /** A comment as the reply bar posts it: on an item id of a type (the detail's type: news 1, article 3). */
    private static void comment(String text, String id, String type) {
        // Posts under whatever ticket is current and blocks until the server answers, so the
        // comment exists before any screen loads.
        HttpClient.Builder.getApiServer().newComment(TeacherApplication.ticket, text, id, type).toBlocking().first();
    }

    /** The reply bar, the reply screen it opens, and its result handed back to the detail screen. */
    private static void reply(Activity detail, ActivityAllDetailBinding b, String text) {
        // Clicking the reply bar starts the reply screen for a result. The shadow's
        // getNextStartedActivityForResult takes that request off the queue, so a later check sees
        // only what is started after it.
        b.tvHuifuInvitation.performClick();
        Intent next = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(RelpyActivity.class.getName(), next.getComponent().getClassName());
        // The reply screen is built from the detail's own intent, so it gets whatever extras the
        // detail passed.
        RelpyActivity relpy = Robolectric.buildActivity(RelpyActivity.class, next).setup().get();
        ((TextView) relpy.findViewById(R.id.et_text_relpy)).setText(text);
        relpy.findViewById(R.id.btn_fasong_repy).performClick();
        // Sending must finish the reply screen, or there would be no result to hand back.
        assertTrue(relpy.isFinishing());
        // Delivers the reply screen's result code and intent to the detail screen, as returning
        // from the reply screen would; only then does the detail screen see the reply.
        shadowOf(detail).receiveResult(next, shadowOf(relpy).getResultCode(), shadowOf(relpy).getResultIntent());
    }

    /**
     * A bare Activity serves as the host that the screen's static start method launches from;
     * started then returns the screen that the host launched.
     */
    private static <T extends Activity> T open(Class<T> screen, Consumer<Activity> start) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        return started(screen, host);
    }

    private static ActivityAllDetailBinding binding(Activity detail) {
        // DataBindingUtil.getBinding works only on the root view of a bound layout, so this relies
        // on the reply bar's parent being that root.
        return DataBindingUtil.getBinding((View) detail.findViewById(R.id.tv_huifu_invitation).getParent());
    }

    /** The texts of one view of each comment row, top to bottom. */
    private static List<String> texts(ViewGroup list, int id) {
        // Only attached children are read, so rows not laid out are missing. Children without the
        // view are skipped, so the indices count only rows that have it.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i).findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /** A finger drag on the view from one height to another. */
    private static void drag(View v, int fromY, int toY) {
        // Every event shares the same down time t. The five moves are evenly spaced 20 ms apart:
        // 400 to 100 gives y values of 340, 280, 220, 160 and 100, with the up event at t+120.
        // idle then runs the work the gesture queued.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 5; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, toY, 0));
        idle();
    }
}

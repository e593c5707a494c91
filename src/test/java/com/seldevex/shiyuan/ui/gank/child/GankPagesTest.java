/*
 * Covers the achievements grid opened from the home feed and the 活动 and 文章 pages of the main
 * screen, plus the error-and-retry path of every list page. Each test starts from a reset
 * StandInServer, online and logged out, and tearDown turns the network back on. Data is seeded by
 * blocking API calls under a ticket from logIn. The ticket is then cleared or kept to test guest
 * and user behaviour. Lists are read with texts and rows clicked through row, and every wait polls
 * through waitFor.
 */
package com.seldevex.shiyuan.ui.gank.child;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.seldevex.shiyuan.MainActivity;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.http.rx.RxBus;
import com.seldevex.shiyuan.ui.all_detail.ResourceDetailActivity;
import com.seldevex.shiyuan.ui.all_detail.TeacherDetailActivity;
import com.seldevex.shiyuan.ui.navheader.UserDetailActivity;
import com.seldevex.shiyuan.view.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

import static com.seldevex.shiyuan.MainPages.json;
import static com.seldevex.shiyuan.MainPages.loadMore;
import static com.seldevex.shiyuan.MainPages.logIn;
import static com.seldevex.shiyuan.MainPages.offline;
import static com.seldevex.shiyuan.MainPages.row;
import static com.seldevex.shiyuan.MainPages.show;
import static com.seldevex.shiyuan.MainPages.start;
import static com.seldevex.shiyuan.MainPages.started;
import static com.seldevex.shiyuan.MainPages.texts;
import static com.seldevex.shiyuan.MainPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Achievements (opened from the home feed's section 1), and the 活动 and 文章 pages of the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class GankPagesTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.shared().reset();
        // The network switch outlives a test, so it is turned back on before each test as well as
        // after it.
        offline(false);
        TeacherApplication.ticket = null;
        TeacherApplication.uid = null;
    }

    @After
    public void tearDown() throws Exception {
        offline(false);
    }

    /** J9: section 1's "more" opens the achievements grid; a card opens its news detail. */
    @Test
    public void achievements() {
        MainActivity main = start();
        // Posting (0, 1) on RxBus from the main screen starts ResultActivity.
        RxBus.getDefault().post(0, 1);
        ResultActivity result = started(ResultActivity.class, main);
        RecyclerView grid = (RecyclerView) result.findViewById(R.id.xrv_result);
        waitFor(() -> texts(grid).contains("初中物理探究实验汇编"));
        assertTrue(texts(grid).containsAll(Arrays.asList("《天地人》教学设计获评优秀成果", "作者：王明",
                "小学数学“图形的认识”课例", "作者：李华")));
        loadMore(grid);
        waitFor(() -> texts(grid).contains("没有更多了"));
        // pulling down below the cards reloads the first page
        long t = SystemClock.uptimeMillis();
        // DOWN at y=1500, MOVEs at 1700, 1900, 2100, 2300 and 2500, all stamped t; the tall screen
        // puts these points below the last card.
        for (int y = 1500; y <= 2500; y += 200) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 1500 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 2500, 0));
        // The refresh is done only when the footer and "正在刷新..." are both gone and the first page
        // is back.
        waitFor(() -> texts(grid).contains("初中物理探究实验汇编") && !texts(grid).contains("没有更多了")
                && !texts(grid).contains("正在刷新..."));

        row(grid, "小学数学“图形的认识”课例").performClick();
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(ResourceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("id"));
        // A card opens the news detail with id "2" and path "home/news".
        assertEquals("home/news", detail.getStringExtra("path"));
    }

    /** A failed first load shows the error view; its retry loads the grid. */
    @Test
    public void achievementsRetryAfterFailedLoad() throws Exception {
        // Offline before the activity is built, so its first load fails and shows the error view.
        offline(true);
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
        View error = result.findViewById(R.id.ll_error_refresh);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        offline(false);
        error.performClick();
        RecyclerView grid = (RecyclerView) result.findViewById(R.id.xrv_result);
        waitFor(() -> texts(grid).contains("初中物理探究实验汇编"));
        // A successful retry hides the error view again.
        assertEquals(View.GONE, error.getVisibility());
    }

    /** J11: the events that users launched, paged; guests are refused, users get the event page. */
    @Test
    public void events() {
        // Eleven events are created, one more than the first page shows.
        String ticket = logIn("huodong01", null);
        for (int i = 1; i <= 11; i++) {
            HttpClient.Builder.getApiServer().uploadActivity(ticket, json("{\"activityName\":\"活动" + i
                    + "\",\"startDate\":\"2020-1-1\",\"endDate\":\"2099-12-31\",\"formId\":\"11\"}")).toBlocking().first();
        }
        // The list is then opened as a guest.
        TeacherApplication.ticket = null;
        MainActivity main = start();
        RecyclerView list = show(main, "活动").getView().findViewById(R.id.xrv_activity_new);
        waitFor(() -> texts(list).contains("活动11"));
        assertTrue(texts(list).containsAll(Arrays.asList("活动11", "进行中", "huodong01", "1", "0", "活动2")));
        // texts returns whole strings, so "活动1" matches only that row and not "活动11"; it appears
        // only after load-more.
        assertTrue(!texts(list).contains("活动1"));
        loadMore(list);
        waitFor(() -> texts(list).contains("活动1"));

        row(list, "活动5").performClick();
        assertEquals("该活动暂时未对游客开放", ShadowToast.getTextOfLatestToast());
        // A guest gets the toast, and no screen is started.
        assertNull(shadowOf(main).getNextStartedActivity());

        TeacherApplication.ticket = ticket;
        row(list, "活动5").performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // With the ticket restored, the event URL ends with its id, index=1 and the user's ticket.
        assertTrue(page.getStringExtra("mUrl"), page.getStringExtra("mUrl")
                .endsWith("/mobile/activity/index?id=5&index=1&ticket=" + ticket));
    }

    /** J12: teaching articles (type 1), paged; a row opens the article, the own avatar one's own space. */
    @Test
    public void teachingArticles() {
        // Eleven type-1 articles and one type-2 article; only type 1 may appear in the list.
        String ticket = logIn("xinde01", null);
        for (int i = 1; i <= 11; i++) {
            HttpClient.Builder.getApiServer().creatsaveType(ticket, json("{\"articleType\":\"1\",\"title\":\"心得" + i
                    + "\",\"content\":\"<p>正文" + i + "</p>\",\"contentSummary\":\"<p>摘要" + i + "</p>\"}")).toBlocking().first();
        }
        HttpClient.Builder.getApiServer().creatsaveType(ticket,
                json("{\"articleType\":\"2\",\"title\":\"另一类文章\",\"content\":\"-\"}")).toBlocking().first();
        MainActivity main = start();
        RecyclerView list = show(main, "文章").getView().findViewById(R.id.xrv_custom);
        waitFor(() -> texts(list).contains("心得11"));
        List<String> first = texts(row(list, "心得11"));
        // A row shows the title, the summary without its <p> tags, and "作者：" followed by the
        // author's name.
        assertEquals(Arrays.asList("心得11", "摘要11", "作者：xinde01"), first.subList(0, 3));
        assertTrue(!texts(list).contains("心得1") && !texts(list).contains("另一类文章"));
        loadMore(list);
        waitFor(() -> texts(list).contains("心得1"));
        assertTrue(!texts(list).contains("另一类文章"));

        // The ll_all area opens TeacherDetailActivity with id "3", path "home/teachArticle" and
        // mType "1".
        row(list, "心得3").findViewById(R.id.ll_all).performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(TeacherDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("3", article.getStringExtra("id"));
        assertEquals("home/teachArticle", article.getStringExtra("path"));
        assertEquals("1", article.getStringExtra("mType"));
        // With the uid that logIn set, the author's avatar opens UserDetailActivity.
        row(list, "心得3").findViewById(R.id.iv_android_pic).performClick();
        assertEquals(UserDetailActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TeacherApplication.uid = null;
        // With uid cleared, the screen started next carries the author's name as its title extra.
        row(list, "心得3").findViewById(R.id.iv_android_pic).performClick();
        assertEquals("xinde01", shadowOf(main).getNextStartedActivity().getStringExtra("title"));
    }

    /** Started without the network, every list page shows its error view; each retry loads its list. */
    @Test
    public void listPagesRetryAfterFailedLoad() throws Exception {
        String ticket = logIn("retry01", null);
        // One event and one article, so the 活动 and 文章 pages have a row to show after the retry.
        HttpClient.Builder.getApiServer().uploadActivity(ticket, json("{\"activityName\":\"教研活动\"}")).toBlocking().first();
        HttpClient.Builder.getApiServer().creatsaveType(ticket, json("{\"articleType\":\"1\",\"title\":\"心得\",\"contentSummary\":\"摘要\"}")).toBlocking().first();
        offline(true);
        MainActivity main = start();
        Fragment tribal = show(main, "社区");
        Fragment stars = show(main, "名师");
        // Seven pages, in the same order as the shown list below, so entry i of shown is the text
        // expected on page i.
        List<Fragment> lists = Arrays.asList(tab(tribal, R.id.vp_tribal, 0), tab(tribal, R.id.vp_tribal, 1),
                tab(stars, R.id.vp_star_teacher, 0), tab(stars, R.id.vp_star_teacher, 1),
                show(main, "项目"), show(main, "活动"), show(main, "文章"));
        for (Fragment page : lists) {
            // Every page must first show its own error view, proving that each first load failed.
            waitFor(() -> page.getView().findViewById(R.id.ll_error_refresh).getVisibility() == View.VISIBLE);
        }
        offline(false);
        for (Fragment page : lists) {
            // Only the error view is clicked; that alone must load the page's list.
            page.getView().findViewById(R.id.ll_error_refresh).performClick();
        }
        List<String> shown = Arrays.asList("如何在低年级开展整本书阅读？", "实验课安全要点讨论", "陈静", "王明",
                "2024年小学语文骨干教师研修", "教研活动", "心得");
        for (int i = 0; i < lists.size(); i++) {
            // root and text are copied into locals because the lambda can only capture effectively
            // final variables, which the loop index is not.
            View root = lists.get(i).getView();
            String text = shown.get(i);
            waitFor(() -> root.findViewById(R.id.ll_error_refresh).getVisibility() == View.GONE && texts(root).contains(text));
        }
    }

    private static Fragment tab(Fragment parent, int pager, int index) {
        // The pager's current item is left unchanged; this only returns the adapter's item at the
        // given index.
        return ((FragmentPagerAdapter) ((ViewPager) parent.getView().findViewById(pager)).getAdapter()).getItem(index);
    }
}

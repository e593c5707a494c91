/*
 * Exercises the 社区 and 名师 pages of the main screen: their lists, paging, tab switching, row clicks
 * and reloads after an empty first page or a rebuilt view. Each test resets StandInServer and logs
 * out. It reaches a tab's fragment through tab, which moves the pager and returns the adapter's
 * item, and then finds the list in it with list. The tall screen qualifier lets many rows be laid
 * out, which matters because texts can only read rows that are attached.
 */
package com.seldevex.shiyuan.ui.community;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.seldevex.shiyuan.MainActivity;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.databinding.ItemWelfareBinding;
import com.seldevex.shiyuan.http.rx.RxBus;
import com.seldevex.shiyuan.ui.all_detail.ResourceDetailActivity;
import com.seldevex.shiyuan.ui.navheader.OspaceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

import static com.seldevex.shiyuan.MainPages.loadMore;
import static com.seldevex.shiyuan.MainPages.row;
import static com.seldevex.shiyuan.MainPages.show;
import static com.seldevex.shiyuan.MainPages.start;
import static com.seldevex.shiyuan.MainPages.table;
import static com.seldevex.shiyuan.MainPages.texts;
import static com.seldevex.shiyuan.MainPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 社区 and 名师 pages of the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class CommunityTest {

    /**
     * The server and the static login state are shared between tests, so both are reset here.
     */
    @Before
    public void setUp() {
        StandInServer.shared().reset();
        TeacherApplication.ticket = null;
        TeacherApplication.uid = null;
    }

    /** J7: latest and elite posts, paged; a post opens its detail screen. */
    @Test
    public void communityPosts() {
        MainActivity activity = start();
        Fragment tribal = show(activity, "社区");
        RecyclerView latest = list(tab(tribal, 0), R.id.xrv_coummunity);
        waitFor(() -> texts(latest).contains("如何在低年级开展整本书阅读？"));
        // Each post adds its title, author and date to the texts in that order, so nine entries
        // cover three posts.
        assertEquals(Arrays.asList("如何在低年级开展整本书阅读？", "王明", "2024-05-12", "分享一份期中复习计划", "杨帆",
                "2024-05-11", "实验课安全要点讨论", "吴刚", "2024-05-09"), texts(latest).subList(0, 9));
        loadMore(latest);
        waitFor(() -> texts(latest).contains("没有更多了"));
        // Ten entries: the nine texts of three posts plus the "没有更多了" footer.
        assertEquals(10, texts(latest).size());

        RecyclerView elite = list(tab(tribal, 1), R.id.xrv_coummunity);
        waitFor(() -> texts(elite).contains("实验课安全要点讨论"));
        // The elite tab holds some of the latest posts but not all of them.
        assertTrue(texts(elite).contains("如何在低年级开展整本书阅读？"));
        assertFalse(texts(elite).contains("分享一份期中复习计划"));

        // Only the line_she_qu view of the row is clicked; it must start ResourceDetailActivity
        // with id "3" and path "community".
        row(elite, "实验课安全要点讨论").findViewById(R.id.line_she_qu).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResourceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("id"));
        assertEquals("community", detail.getStringExtra("path"));
    }

    /** J8: study stars and expert teachers, reached by the home feed's "more" links too. */
    @Test
    public void studyStarsAndExperts() {
        MainActivity activity = start();
        // Posting (0, 2) on RxBus before showing 名师 leaves its pager on index 1; posting (0, 4)
        // then moves it to index 0.
        RxBus.getDefault().post(0, 2);
        Fragment starTeacher = show(activity, "名师");
        ViewPager tabs = starTeacher.getView().findViewById(R.id.vp_star_teacher);
        assertEquals(1, tabs.getCurrentItem());
        RxBus.getDefault().post(0, 4);
        assertEquals(0, tabs.getCurrentItem());

        RecyclerView stars = list(tab(starTeacher, 0), R.id.xrv_welfare);
        waitFor(() -> texts(stars).contains("陈静"));
        // The first star row reads name, subject, then the two numbers "9" and "18".
        assertEquals(Arrays.asList("陈静", "小学英语", "9", "18"), texts(stars).subList(0, 4));
        loadMore(stars);
        waitFor(() -> texts(stars).contains("没有更多了"));
        assertTrue(texts(stars).contains("赵敏"));
        ((ItemWelfareBinding) DataBindingUtil.getBinding(row(stars, "周洁"))).ivHeadEmba.performClick();
        // The avatar in 周洁's row opens OspaceActivity with uid "9".
        Intent space = shadowOf(activity).getNextStartedActivity();
        assertEquals(OspaceActivity.class.getName(), space.getComponent().getClassName());
        assertEquals("9", space.getStringExtra("uid"));

        RecyclerView experts = list(tab(starTeacher, 1), R.id.xrv_teacher);
        waitFor(() -> texts(experts).contains("王明"));
        List<String> names = Arrays.asList("王明", "李华", "张伟", "刘芳", "陈静", "杨帆", "赵敏", "黄磊", "周洁", "吴刚");
        // The first page holds exactly these ten names in this order.
        assertEquals(names, texts(experts).subList(0, 10));
        loadMore(experts);
        waitFor(() -> texts(experts).contains("孙强"));
        // Positions 9 to 12 span the page boundary: the last row of page one, then the two loaded
        // rows and the footer.
        assertEquals(Arrays.asList("吴刚", "郑丽", "孙强", "没有更多了"), texts(experts).subList(9, 13));

        row(experts, "孙强").performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResourceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12", detail.getStringExtra("id"));
        // An expert row opens the shared detail screen with id "12" and path
        // "starRoad/expertTeacher".
        assertEquals("starRoad/expertTeacher", detail.getStringExtra("path"));
    }

    /** An empty first page, then posts: a later reload shows them in place of the empty view. */
    @Test
    public void postsShownAfterAnEmptyFirstPage() throws Exception {
        // The community rows are copied before the table is cleared, so the first load gets an
        // empty page; they are put back after the empty view shows.
        List<JsonObject> posts = new ArrayList<>(table("community"));
        table("community").clear();
        MainActivity activity = start();
        Fragment tribal = show(activity, "社区");
        View empty = tab(tribal, 0).getView().findViewById(R.id.ll_loading_community);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        table("community").addAll(posts);
        // Moving to tab 1 and back to tab 0 is what makes the latest tab load again here; the
        // empty view must then be hidden.
        tab(tribal, 1);
        RecyclerView latest = list(tab(tribal, 0), R.id.xrv_coummunity);
        waitFor(() -> texts(latest).contains("如何在低年级开展整本书阅读？"));
        assertEquals(View.GONE, empty.getVisibility());
    }

    /** A page whose view is made again (as a pager or the back stack does) keeps its two tabs. */
    @Test
    public void pagesMadeAgainKeepTheirTabs() {
        MainActivity activity = start();
        for (String title : new String[]{"社区", "名师"}) {
            Fragment page = show(activity, title);
            // commitNow runs each step at once, so detaching destroys the fragment's view and
            // attaching builds a new one before the tabs are counted.
            activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
            activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
            TabLayout tabs = page.getView().findViewById(page instanceof TribalFragment ? R.id.tab_tribal : R.id.tab_star_teacher);
            assertEquals(2, tabs.getTabCount());
        }
    }

    private static Fragment tab(Fragment parent, int index) {
        // Moving the pager shows the page; the returned getItem result is then read through
        // getView, so the callers rely on it being the fragment the pager shows.
        ViewPager pager = parent.getView().findViewById(parent instanceof TribalFragment ? R.id.vp_tribal : R.id.vp_star_teacher);
        pager.setCurrentItem(index);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private static RecyclerView list(Fragment page, int id) {
        return page.getView().findViewById(id);
    }
}

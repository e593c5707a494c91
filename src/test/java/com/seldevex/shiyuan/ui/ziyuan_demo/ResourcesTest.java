package com.seldevex.shiyuan.ui.ziyuan_demo;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.example.xrecyclerview.XRecyclerView;
import com.seldevex.shiyuan.MainActivity;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.bean.LoginBean;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.ui.all_detail.ResourceDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import standin.StandInServer;

import static com.seldevex.shiyuan.MainPages.allTexts;
import static com.seldevex.shiyuan.MainPages.holder;
import static com.seldevex.shiyuan.MainPages.idle;
import static com.seldevex.shiyuan.MainPages.json;
import static com.seldevex.shiyuan.MainPages.loadMore;
import static com.seldevex.shiyuan.MainPages.offline;
import static com.seldevex.shiyuan.MainPages.pull;
import static com.seldevex.shiyuan.MainPages.register;
import static com.seldevex.shiyuan.MainPages.shows;
import static com.seldevex.shiyuan.MainPages.start;
import static com.seldevex.shiyuan.MainPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The resources page of the main screen (grid and list) and the filter screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private LoginBean login;

    @Before
    public void setUp() {
        // Reset so the twelve resources below are the only ones.
        StandInServer.shared().reset();
        // twelve resources uploaded by a teacher, newest first: 资源11 … 资源0;
        // odd ones are 小学数学 (20102), the others 小学语文 (20101); every third one is a 课件 (type 3)
        login = register("wangli", null);
        // Twelve rows make a full first page of ten and a second page of two.
        for (int i = 0; i < 12; i++) {
            upload(i);
        }
    }

    private void upload(int i) {
        // For example, 资源9 is odd and a multiple of 3, so it is 小学数学 and a 课件; 资源3 is the only
        // other one like it.
        String json = "{\"resourceName\":\"资源" + i + "\",\"sectionCode\":\"201\",\"subjectCode\":\""
                + (i % 2 == 1 ? "20102" : "20101") + "\",\"resourceType\":" + (i % 3 == 0 ? 3 : 1) + "}";
        // Blocks until the post is done, so every resource exists before the screen loads.
        HttpClient.Builder.getApiServer().CreatSource(login.getMessage(), json(json)).toBlocking().first();
    }

    /** The grid lists the first page, loads the next one at the end, and a tap opens the detail; so does the list. */
    @Test
    public void browseGridAndListWithLoadMore() {
        MainActivity activity = start();
        ViewGroup page = openResourcesPage(activity);
        XRecyclerView grid = page.findViewById(R.id.list_biao_ge);
        // A page holds ten rows.
        waitFor(() -> titles(grid).size() == 10);
        assertEquals("资源11", titles(grid).get(0));
        loadMore(grid);
        waitFor(() -> titles(grid).size() == 12);
        assertEquals("资源0", titles(grid).get(11));

        // With the header at position 0, adapter position 12 is the twelfth row, 资源0.
        grid.scrollToPosition(12);
        // Lays the list out, so the holder for position 12 exists.
        idle();
        grid.findViewHolderForAdapterPosition(12).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResourceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("资源0", detail.getStringExtra("title"));

        page.findViewById(R.id.liebiao).performClick();
        // The list view is made after the click, so it is looked up only once it exists.
        waitFor(() -> page.findViewById(R.id.list_lie_biao) != null);
        XRecyclerView list = page.findViewById(R.id.list_lie_biao);
        waitFor(() -> titles(list).size() == 10);
        loadMore(list);
        waitFor(() -> titles(list).size() == 12);
        assertEquals("资源11", titles(list).get(0));
        assertEquals("资源0", titles(list).get(11));
    }

    /** After a new upload, pulling the grid or the list down shows page 1 anew, the upload first; load more goes on from page 2. */
    @Test
    public void pullShowsNewUploadFirstInGridAndList() {
        ViewGroup page = openResourcesPage(start());
        pullAfterUpload(page.findViewById(R.id.list_biao_ge), 12);
        page.findViewById(R.id.liebiao).performClick();
        waitFor(() -> page.findViewById(R.id.list_lie_biao) != null);
        // The grid pass uploaded 资源12, so this pass uploads 资源13 and expects 14 rows.
        pullAfterUpload(page.findViewById(R.id.list_lie_biao), 13);
    }

    /** Uploads resource n once the list shows its first page, pulls, then loads the rest: every row once. */
    private void pullAfterUpload(XRecyclerView list, int n) {
        waitFor(() -> titles(list).size() == 10);
        upload(n);
        pull(list);
        waitFor(() -> ("资源" + n).equals(titles(list).get(0)));
        // Ten distinct rows out of ten: the pull replaced page 1 and did not append to it.
        assertEquals(10, new HashSet<>(titles(list)).size());
        assertEquals(10, titles(list).size());
        loadMore(list);
        // Load more continues from page 2, so all n + 1 rows show once, oldest last.
        waitFor(() -> titles(list).size() == n + 1);
        assertEquals(n + 1, new HashSet<>(titles(list)).size());
        assertEquals("资源0", titles(list).get(n));
    }

    /** A pull or a load more that fails ends its spinner and changes nothing: both work again once back online. */
    @Test
    public void failedPullAndLoadMoreCanBeRetried() throws IOException {
        ViewGroup page = openResourcesPage(start());
        retryAfterFailures(page.findViewById(R.id.list_biao_ge), 12);
        page.findViewById(R.id.liebiao).performClick();
        waitFor(() -> page.findViewById(R.id.list_lie_biao) != null);
        // The grid pass ended by uploading 资源12, so the list holds 13 rows.
        retryAfterFailures(page.findViewById(R.id.list_lie_biao), 13);
    }

    /** A failed load more, then the rest of the n rows; a failed pull, then the end: every row once; a pull shows an upload. */
    private void retryAfterFailures(XRecyclerView list, int n) throws IOException {
        waitFor(() -> titles(list).size() == 10);
        // The failed load more must end its spinner, or the next load more would not run.
        failing(() -> loadMore(list));
        loadMore(list);
        waitFor(() -> titles(list).size() == n);
        failing(() -> pullAtTop(list));
        loadMore(list);
        // Scrolls to the end until the footer shows, or until more than n rows appear, which the
        // asserts below then report as duplicates.
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shows(list, "没有更多了") || titles(list).size() > n;
        });
        // The failed pull changed nothing: still n rows, each once.
        assertEquals(n, new HashSet<>(titles(list)).size());
        assertEquals(n, titles(list).size());
        upload(n);
        pullAtTop(list);
        waitFor(() -> ("资源" + n).equals(titles(list).get(0)));
    }

    private static void pullAtTop(XRecyclerView list) {
        // A pull starts only from the top of the list.
        list.scrollToPosition(0);
        idle();
        pull(list);
    }

    /** Waits for the first page of ten rows, then loads the second page's two. */
    private static void twoPages(XRecyclerView list) {
        waitFor(() -> titles(list).size() == 10);
        loadMore(list);
        waitFor(() -> titles(list).size() == 12);
    }

    private static void failing(Runnable step) throws IOException {
        int toasts = ShadowToast.shownToastCount();
        offline(true);
        step.run();
        // A failure is seen as a new toast.
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        offline(false);
    }

    /** Grid and list views made anew from the back stack start at page 1; a recreated screen keeps the list it showed. */
    @Test
    public void viewsMadeAnewShowEachRowOnce() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup page = openResourcesPage(main.get());
        twoPages(page.findViewById(R.id.list_biao_ge));
        page.findViewById(R.id.liebiao).performClick();
        waitFor(() -> page.findViewById(R.id.list_lie_biao) != null);
        twoPages(page.findViewById(R.id.list_lie_biao));
        page.findViewById(R.id.bi_ge).performClick();
        waitFor(() -> page.findViewById(R.id.list_biao_ge) != null);
        for (int id : new int[]{R.id.list_lie_biao, R.id.list_biao_ge}) {
            // Each pop brings back the view below it, first the list and then the first grid; each
            // is made anew and must load pages 1 and 2 without repeating a row.
            main.get().getSupportFragmentManager().getFragments().get(1).getChildFragmentManager().popBackStackImmediate();
            XRecyclerView again = page.findViewById(id);
            twoPages(again);
            assertEquals(12, new HashSet<>(titles(again)).size());
        }

        page.findViewById(R.id.liebiao).performClick();
        waitFor(() -> page.findViewById(R.id.list_lie_biao) != null);
        // After recreation the list is still shown and the grid is not.
        main.recreate();
        ViewGroup recreated = openResourcesPage(main.get());
        waitFor(() -> titles(recreated.findViewById(R.id.list_lie_biao)).size() == 10);
        assertNull(recreated.findViewById(R.id.list_biao_ge));
    }

    /** Each drop-down choice lists only the matching resources; a choice with no match shows the empty view. */
    @Test
    public void filterByPhaseSubjectAndType() {
        MainActivity activity = start();
        openResourcesPage(activity).findViewById(R.id.sai_xu).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        SourseFilterActivity filter = Robolectric.buildActivity(SourseFilterActivity.class, next).setup().get();
        waitFor(() -> titles(results(filter)).size() == 10);

        choose(filter, R.id.filter_title_f, "小学", "数学");
        // The odd-numbered resources are 数学.
        waitFor(() -> titles(results(filter)).equals(Arrays.asList("资源11", "资源9", "资源7", "资源5", "资源3", "资源1")));
        assertTrue(allTexts(filter.findViewById(R.id.filter_title_f)).startsWith("数学"));

        choose(filter, R.id.filter_title_s, "课件");
        // Of those, only 9 and 3 are multiples of 3, so they are the 课件.
        waitFor(() -> titles(results(filter)).equals(Arrays.asList("资源9", "资源3")));

        // Every upload has section code 201, shown above as 小学, so 初中 matches none and the empty
        // view shows.
        choose(filter, R.id.filter_title_f, "初中", "语文");
        waitFor(() -> filter.findViewById(R.id.ll_loading_community) != null
                && filter.findViewById(R.id.ll_loading_community).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, filter.findViewById(R.id.list_lie_list).getVisibility());
    }

    private static ViewGroup openResourcesPage(MainActivity activity) {
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_main);
        // Tab 1 is the resources page; its fragment is index 1 below.
        tabs.getTabAt(1).select();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_content);
        assertEquals(1, pager.getCurrentItem());
        return (ViewGroup) activity.getSupportFragmentManager().getFragments().get(1).getView();
    }

    /** Opens a drop-down by its title and taps the names in it. */
    private static void choose(SourseFilterActivity filter, int title, String... names) {
        filter.findViewById(title).performClick();
        // The panel holds one ListView per column, in the order the names are given.
        ViewGroup panel = (ViewGroup) ((FrameLayout) filter.findViewById(R.id.filter_content)).getChildAt(0);
        for (int i = 0; i < names.length; i++) {
            ListView column = (ListView) panel.getChildAt(i);
            @SuppressWarnings("unchecked")
            ArrayAdapter<String> items = (ArrayAdapter<String>) column.getAdapter();
            // Taps by name, so the test does not depend on the item order.
            column.performItemClick(null, items.getPosition(names[i]), 0);
        }
        // Choosing the last name closes the panel.
        assertEquals(0, ((FrameLayout) filter.findViewById(R.id.filter_content)).getChildCount());
    }

    private static XRecyclerView results(SourseFilterActivity filter) {
        return (XRecyclerView) filter.findViewById(R.id.list_lie_list);
    }

    /** The first text of each row the list binds (its title), header and footer rows left out. */
    private static List<String> titles(XRecyclerView list) {
        List<String> titles = new ArrayList<>();
        // getItemCount() - 2 leaves out the header and footer; the null checks let the titles be
        // polled before the list or its adapter exists.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount() - 2; i++) {
            // A row's texts are joined with "|", and the first one is the title.
            titles.add(allTexts(holder(list, i).itemView).split("\\|")[0]);
        }
        return titles;
    }
}

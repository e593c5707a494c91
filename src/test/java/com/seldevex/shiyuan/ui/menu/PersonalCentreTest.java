/*
 * Robolectric tests that drive the personal-centre screens end to end against StandInServer. Each
 * test starts from a reset server and a fresh login, seeds records through HttpClient with
 * blocking calls, then opens PeiActivity by clicking a row in MainActivity's drawer. The tests
 * then check the first page's list rows, the category bottom sheet, pull-to-refresh, the toolbar
 * item and the intents that rows and items start. Private helpers reach the data binding, the
 * first ViewPager page and the toolbar item. failedPullThenSwitch turns the network back on, so a
 * caller can keep seeding after it returns.
 */
package com.seldevex.shiyuan.ui.menu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seldevex.shiyuan.MainActivity;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.action.LaunchActivity;
import com.seldevex.shiyuan.databinding.ActivityPeiBinding;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.ui.all_detail.ResourceDetailActivity;
import com.seldevex.shiyuan.ui.all_detail.TeacherDetailActivity;
import com.seldevex.shiyuan.ui.huodong.HuoFragment;
import com.seldevex.shiyuan.ui.pei.ProjectFragment;
import com.seldevex.shiyuan.ui.record.RecordFragment;
import com.seldevex.shiyuan.ui.train.JiHuoActivity;
import com.seldevex.shiyuan.ui.upload.UploadActivity;
import com.seldevex.shiyuan.ui.ziyuan.ResourceFragment;
import com.seldevex.shiyuan.view.webview.WebViewActivity;
import com.seldevex.shiyuan.view.webview.WebViewPersonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.StandInServer;

import static com.seldevex.shiyuan.MainPages.allTexts;
import static com.seldevex.shiyuan.MainPages.centre;
import static com.seldevex.shiyuan.MainPages.find;
import static com.seldevex.shiyuan.MainPages.idle;
import static com.seldevex.shiyuan.MainPages.json;
import static com.seldevex.shiyuan.MainPages.logIn;
import static com.seldevex.shiyuan.MainPages.mainBinding;
import static com.seldevex.shiyuan.MainPages.offline;
import static com.seldevex.shiyuan.MainPages.pull;
import static com.seldevex.shiyuan.MainPages.register;
import static com.seldevex.shiyuan.MainPages.row;
import static com.seldevex.shiyuan.MainPages.shows;
import static com.seldevex.shiyuan.MainPages.start;
import static com.seldevex.shiyuan.MainPages.started;
import static com.seldevex.shiyuan.MainPages.table;
import static com.seldevex.shiyuan.MainPages.texts;
import static com.seldevex.shiyuan.MainPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal centre as a logged-in user reaches it: a row of MainActivity's drawer opens
 * PeiActivity, whose pages list the user's activities, projects, resources and logs.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {

    /** A diary as UploadActivity posts it. */
    private static final String DIARY = "{\"articleType\":\"1\",\"title\":\"听课反思\",\"content\":\"收获\",\"contentSummary\":\"收获\"}";
    /**
     * Login ticket of the user setUp logs in; the app appends it to the URLs it opens, as the
     * ticket= query in the asserted URLs shows.
     */
    private String ticket;

    @Before
    public void setUp() {
        // Reset before logging in, so the login lands on fresh server state and no record from an
        // earlier test shows up in the lists.
        StandInServer.shared().reset();
        ticket = logIn().getMessage();
    }

    @Test
    public void drawerRowOpensProjectsToStudyAndActivate() throws Exception {
        PeiActivity pei = openFromDrawer("我的培训");
        ActivityPeiBinding b = binding(pei);
        ProjectFragment page = page(pei, ProjectFragment.class);
        assertEquals("培训项目", b.vpPeiBook.getAdapter().getPageTitle(0));
        RecyclerView list = page.getView().findViewById(R.id.xrv_custom_detail);
        // Found before any choice in the sheet, so it is in the category the page opens on; its
        // type label says which category that is.
        View row = row(list, "2024年小学语文骨干教师研修");
        assertEquals("进行中的项目", ((TextView) row.findViewById(R.id.tv_type_train)).getText().toString());

        // The row has two click targets: the content area opens the study page and the detail area
        // opens the statistics page, each read in turn as the next started intent.
        row.findViewById(R.id.project_content_id).performClick();
        Intent study = shadowOf(pei).getNextStartedActivity();
        assertEquals(WebViewPersonActivity.class.getName(), study.getComponent().getClassName());
        // The study URL is the project's learn path with id 1, followed by the login ticket.
        assertEquals("http://www.project-portal.example/mobile/project/learn/1?ticket=" + ticket, study.getStringExtra("mUrl"));
        row.findViewById(R.id.detail_content_id).performClick();
        assertTrue(shadowOf(pei).getNextStartedActivity().getStringExtra("mUrl").contains("/project/statistics/1?"));

        // Switching category reloads the same RecyclerView, so the list reference stays valid for
        // the row check after it.
        chooseInSheet(page.getView().findViewById(R.id.ll_choose_catalogue_how), "已结束的项目");
        row(list, "已结束的项目");

        // 激活: the toolbar item, titled by the server, opens the activation page it names
        waitFor(() -> "激活培训项目".equals(String.valueOf(menuItem(pei).getTitle())));
        // Clicked only after the title has arrived, since the title and the item come with the
        // server's answer.
        shadowOf(pei).clickMenuItem(R.id.action_project_train);
        Intent next = shadowOf(pei).getNextStartedActivity();
        assertEquals(JiHuoActivity.class.getName(), next.getComponent().getClassName());
        JiHuoActivity jiHuo = Robolectric.buildActivity(JiHuoActivity.class, next).setup().get();
        WebView web = (WebView) jiHuo.findViewById(R.id.wv_ji_huo);
        assertEquals("http://www.project-portal.example/mobile/project/activate?ticket=" + ticket,
                shadowOf(web).getLastLoadedUrl());
        // Fetched with a plain OkHttpClient because the WebView under Robolectric only records the
        // URL; the body is the page the server serves for this ticket.
        String activate = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(web).getLastLoadedUrl()).build())
                .execute().body().string();
        assertTrue(activate.contains("王丽") && activate.contains("2023年新教师入职培训：已结束"));
    }

    /** A row of another kind (我的评论) opens PersonDetailFragment: the articles I commented on, each opening its article. */
    @Test
    public void myCommentsListTheArticlesCommentedOn() {
        // Another user posts the diary, and the logged-in user then comments on it; the comment
        // list pairs the comment text with that author's line.
        post("teachArticle", register("zhaoqiang", "赵强").getMessage(), DIARY);
        HttpClient.Builder.getApiServer().newComment(ticket, "很有启发", "1", "3").toBlocking().first();
        PeiActivity pei = openFromDrawer("我的评论");
        RecyclerView list = page(pei, PersonDetailFragment.class).getView().findViewById(R.id.xrv_custom_detail);
        View row = row(list, "听课反思");
        assertTrue(shows(row, "很有启发") && shows(row, "作者：赵强"));
        row.findViewById(R.id.ll_all).performClick();
        Intent detail = shadowOf(pei).getNextStartedActivity();
        assertEquals("home/teachArticle", detail.getStringExtra("path"));
        // The diary is the only article posted, and the detail intent carries its id as "1".
        assertEquals("1", detail.getStringExtra("id"));
    }

    @Test
    public void myActivitiesInitiatedAndJoined() {
        // Its dates span the present, matching the 进行中 status asserted below; posted by the
        // logged-in user, it falls under the category the page opens on.
        post("activity", ticket, "{\"activityName\":\"语文公开课\",\"startDate\":\"2024-01-01\",\"endDate\":\"2099-01-01\"}");
        String other = register("zhaoqiang", "赵强").getMessage();
        // Posted by the second user with a future start, so it is listed under 我参与的 with that user
        // as initiator.
        post("activity", other, "{\"activityName\":\"区域教研\",\"regionString\":\"110101\",\"startDate\":\"2099-01-01\",\"endDate\":\"2099-02-01\"}");

        PeiActivity pei = openFromDrawer("我的研修");
        View view = page(pei, HuoFragment.class).getView();
        RecyclerView list = view.findViewById(R.id.xrv_custom_detail);
        assertEquals("进行中", ((TextView) row(list, "语文公开课").findViewById(R.id.tv_statu_project)).getText().toString());
        // The item count minus 2 is taken as the number of entries: one initiated activity gives 3
        // items.
        assertEquals(1, list.getAdapter().getItemCount() - 2);

        chooseInSheet(view.findViewById(R.id.ll_choose_catalogue_how), "我参与的");
        View joined = row(list, "区域教研");
        assertEquals("赵强", ((TextView) joined.findViewById(R.id.tv_initator_project)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount() - 2);
        joined.performClick();
        Intent next = shadowOf(pei).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // This is the second activity posted, hence id=2 in the URL.
        assertTrue(next.getStringExtra("mUrl").contains("/activity/index?id=2&index=1&ticket=" + ticket));

        // the toolbar item, titled by the server, launches an event
        waitFor(() -> "发起活动".equals(String.valueOf(menuItem(pei).getTitle())));
        shadowOf(pei).clickMenuItem(R.id.action_project_train);
        assertEquals(LaunchActivity.class.getName(), shadowOf(pei).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myResourcesAndLogsListAndLeadToUpload() {
        // Ten older resources plus the one checked below give the 11 entries asserted later.
        for (int i = 0; i < 10; i++) {
            post("resource", ticket, "{\"resourceName\":\"旧课件" + i + "\"}");
        }
        post("resource", ticket, "{\"resourceName\":\"分数的意义课件\"}");
        post("teachArticle", ticket, DIARY);

        PeiActivity pei = openFromDrawer("我的资源");
        RecyclerView list = page(pei, ResourceFragment.class).getView().findViewById(R.id.xrv_custom_detail);
        assertEquals(View.GONE, binding(pei).tabPeiBook.getVisibility());
        row(list, "分数的意义课件").findViewById(R.id.ll_all).performClick();
        assertEquals(11, list.getAdapter().getItemCount() - 2); // all of them: the page loads once
        assertEquals(ResourceDetailActivity.class.getName(), shadowOf(pei).getNextStartedActivity().getComponent().getClassName());
        // Each category's toolbar item opens UploadActivity in its own mode, and the actype extra
        // tells the modes apart.
        shadowOf(pei).clickMenuItem(R.id.action_project_train);
        assertEquals(UploadActivity.ACType_UploadReous, shadowOf(pei).getNextStartedActivity().getStringExtra("actype"));

        // A second PeiActivity, opened from a newly started main screen through the logs row.
        pei = openFromDrawer("我的日志");
        list = page(pei, RecordFragment.class).getView().findViewById(R.id.xrv_custom_detail);
        row(list, "听课反思").findViewById(R.id.ll_all).performClick();
        Intent detail = shadowOf(pei).getNextStartedActivity();
        assertEquals(TeacherDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("home/teachArticle", detail.getStringExtra("path"));
        shadowOf(pei).clickMenuItem(R.id.action_project_train);
        assertEquals(UploadActivity.ACType_PublishDiary, shadowOf(pei).getNextStartedActivity().getStringExtra("actype"));
    }

    @Test
    public void emptyListThenPullToRefreshReloadsOrToasts() throws Exception {
        // No article has been posted yet, so the log list starts empty and shows its hint.
        PeiActivity pei = openFromDrawer("我的日志");
        View page = page(pei, RecordFragment.class).getView();
        TextView hint = page.findViewById(R.id.tv_tishi);
        waitFor(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals("暂时没有内容", hint.getText().toString());

        post("teachArticle", ticket, DIARY);
        RecyclerView list = page.findViewById(R.id.xrv_custom_detail);
        // The article posted after the first load appears only after this pull.
        pull(list);
        row(list, "听课反思");

        offline(true);
        pull(list);
        // On this page an offline pull ends with the 加载失败 toast, while failedPullThenSwitch
        // expects 刷新失败 on the project and activity pages.
        waitFor(() -> "加载失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A pull reloads the category shown (a failed one ends with a toast); a switch that can't load leaves no old rows. */
    @Test
    public void pullReloadsTheListShownAndASwitchClearsIt() throws Exception {
        PeiActivity pei = openFromDrawer("我的培训");
        View projectPage = page(pei, ProjectFragment.class).getView();
        RecyclerView projects = projectPage.findViewById(R.id.xrv_custom_detail);
        row(projects, "2024年小学语文骨干教师研修");
        JsonObject project = new JsonObject();
        project.addProperty("id", 4);
        project.addProperty("title", "2025年初中数学教师培训");
        project.addProperty("state", "on");
        // Added at index 0 straight into the server's projects table, bypassing the API, so only a
        // reload can bring it into the list.
        table("projects").add(0, project);
        pull(projects);
        row(projects, "2025年初中数学教师培训");
        // The two projects listed before plus the added one: 5 items minus 2 gives 3.
        assertEquals(3, projects.getAdapter().getItemCount() - 2);
        // The network goes offline inside the helper and is back online when it returns.
        failedPullThenSwitch(projectPage, projects, "2024年小学语文骨干教师研修", "已结束的项目");

        // Posted after the helper has turned the network back on.
        post("activity", ticket, "{\"activityName\":\"语文公开课\",\"startDate\":\"2024-01-01\",\"endDate\":\"2099-01-01\"}");
        pei = openFromDrawer("我的研修");
        View view = page(pei, HuoFragment.class).getView();
        RecyclerView list = view.findViewById(R.id.xrv_custom_detail);
        row(list, "语文公开课");
        post("activity", ticket, "{\"activityName\":\"数学研讨\",\"startDate\":\"2024-01-01\",\"endDate\":\"2099-01-01\"}");
        pull(list);
        row(list, "数学研讨");
        // One activity before the pull plus the one just added gives 2.
        assertEquals(2, list.getAdapter().getItemCount() - 2);
        failedPullThenSwitch(view, list, "语文公开课", "我参与的");
    }

    /** Offline, a pull ends with a toast and no spinner; a switch to the other category leaves none of the old rows. */
    private static void failedPullThenSwitch(View page, RecyclerView list, String old, String other) throws Exception {
        // Cleared first, so a toast from an earlier step can't satisfy the wait below.
        ShadowToast.reset();
        offline(true);
        pull(list);
        waitFor(() -> "刷新失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        // The refresh text must be gone, meaning the failed pull has stopped its spinner.
        assertFalse(allTexts(list).contains("正在刷新..."));
        // The switch happens while still offline, so the new category can't load; the old rows
        // must disappear rather than linger.
        chooseInSheet(page.findViewById(R.id.ll_choose_catalogue_how), other);
        waitFor(() -> !texts(list).contains(old));
        // Back online, so the caller can post and open screens again.
        offline(false);
    }

    /** A page whose answer has no button data shows its hint and no toolbar item. */
    @Test
    public void pagesWithoutButtonDataShowTheirHint() {
        // Each pair holds a drawer title and the hint its empty page is expected to show.
        for (String[] c : new String[][]{{"我的培训", "暂时没有项目"}, {"我的研修", "暂时没有活动"}}) {
            PeiActivity pei = centre(c[0], 5);
            // Fragment.class accepts whichever page type the title opens.
            Fragment page = page(pei, Fragment.class);
            TextView hint = page.getView().findViewById(R.id.tv_tishi);
            // Both conditions are awaited together, since the hint and the hidden toolbar item
            // follow from the same answer.
            waitFor(() -> hint.getVisibility() == View.VISIBLE && !menuItem(pei).isVisible());
            assertEquals(c[1], hint.getText().toString());
        }
    }

    /** A failed load shows the error view, whose retry builds the pages; two training items each load their own list. */
    @Test
    public void failedLoadRetriesAndTwoItemsLoadTheirOwnLists() throws Exception {
        // Offline before the centre opens, so its first load fails and the error view appears.
        offline(true);
        PeiActivity pei = centre("我的培训", 2);
        View error = pei.findViewById(R.id.ll_error_refresh);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        offline(false);
        // The retry runs online and must build the pages and hide the error view.
        error.performClick();
        row(page(pei, ProjectFragment.class).getView().findViewById(R.id.xrv_custom_detail), "2024年小学语文骨干教师研修");
        assertEquals(View.GONE, error.getVisibility());

        // The private seed object is reached by reflection, and a second item with its own dataUrl
        // is appended to its pages "2" data array; the centre opened next then has a second page,
        // as the title check shows.
        Field seed = StandInServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        JsonObject other = new JsonObject();
        other.addProperty("name", "其他培训");
        other.addProperty("dataUrl", "mine/comment");
        ((JsonObject) seed.get(StandInServer.shared())).getAsJsonObject("pages").getAsJsonObject("2").getAsJsonArray("data").add(other);
        pei = openFromDrawer("我的培训");
        ViewPager pager = binding(pei).vpPeiBook;
        row(page(pei, ProjectFragment.class).getView().findViewById(R.id.xrv_custom_detail), "2024年小学语文骨干教师研修");
        assertEquals("其他培训", pager.getAdapter().getPageTitle(1));
        // instantiateItem for position 1 builds the second page separately; its list, loaded from
        // the added dataUrl, comes back empty and shows the project hint.
        Fragment second = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        waitFor(() -> second.getView() != null);
        TextView hint = second.getView().findViewById(R.id.tv_tishi);
        waitFor(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals("暂时没有项目", hint.getText().toString());
    }

    /**
     * Picks the API call by kind: "activity" and "resource" have their own calls, and any other
     * kind, such as "teachArticle", goes to creatsaveType. toBlocking().first() waits for the
     * answer, so the record exists before a screen is opened.
     */
    private static void post(String kind, String ticket, String json) {
        RequestBody body = json(json);
        HttpClient api = HttpClient.Builder.getApiServer();
        (kind.equals("activity") ? api.uploadActivity(ticket, body) : kind.equals("resource")
                ? api.CreatSource(ticket, body) : api.creatsaveType(ticket, body)).toBlocking().first();
    }

    /** Starts the app, clicks the drawer row with this title and starts the screen it opens. */
    private static PeiActivity openFromDrawer(String title) {
        MainActivity main = start();
        row(mainBinding(main).navHeader.xrvPersonSpace, title).performClick();
        return started(PeiActivity.class, main);
    }

    private static ActivityPeiBinding binding(PeiActivity pei) {
        // The activity's layout sits as the first child of R.id.container, so the binding is read
        // back from that view with DataBindingUtil.getBinding.
        return DataBindingUtil.getBinding(((ViewGroup) pei.findViewById(R.id.container)).getChildAt(0));
    }

    private static <F extends Fragment> F page(PeiActivity pei, Class<F> type) {
        // The pager's adapter is set only after the page list arrives, so it is awaited before
        // use.
        waitFor(() -> binding(pei).vpPeiBook.getAdapter() != null);
        // Position 0 is the first page; its view is awaited before the cast, which throws
        // ClassCastException if the caller asked for the wrong type.
        Fragment f = (Fragment) binding(pei).vpPeiBook.getAdapter().instantiateItem(binding(pei).vpPeiBook, 0);
        waitFor(() -> f.getView() != null);
        return type.cast(f);
    }

    private static MenuItem menuItem(Activity a) {
        // The toolbar item whose title and visibility each page sets from its answer; tests poll
        // it rather than read it once.
        android.support.v7.widget.Toolbar bar = (android.support.v7.widget.Toolbar) a.findViewById(R.id.tool_bar);
        return bar.getMenu().findItem(R.id.action_project_train);
    }

    /** Opens the category bottom sheet and picks the entry with this title. */
    private static void chooseInSheet(View header, String title) {
        header.performClick();
        // Runs the posted work, so the sheet dialog is showing before it is read.
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        GridView grid = find(sheet.getWindow().getDecorView(), GridView.class);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            // Only MenuItem entries are matched, by title; the click passes a null view, with the
            // position and id taken from the adapter.
            if (item instanceof MenuItem && title.equals(String.valueOf(((MenuItem) item).getTitle()))) {
                grid.performItemClick(null, i, grid.getAdapter().getItemId(i));
                return;
            }
        }
        // Reached when no entry matches, so a wrong title fails the test at once.
        fail("no " + title + " in the sheet");
    }
}

/*
 * Exercises the home feed on the main screen against the shared StandInServer. The test registers
 * a user, uploads three resources through the app's API client, starts MainActivity and waits
 * until the feed list and banner are filled. It then checks the row holder classes in order, the
 * texts bound into chosen rows and the banner, and what clicks on a section's more link, a
 * dynamics row and a teacher row do. The static MainPages helpers do registration, startup,
 * polling and text collection.
 */
package com.seldevex.shiyuan.home;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xrecyclerview.XRecyclerView;
import com.seldevex.shiyuan.MainActivity;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.bean.LoginBean;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.ui.navheader.OspaceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

import static com.seldevex.shiyuan.MainPages.allTexts;
import static com.seldevex.shiyuan.MainPages.holder;
import static com.seldevex.shiyuan.MainPages.json;
import static com.seldevex.shiyuan.MainPages.register;
import static com.seldevex.shiyuan.MainPages.start;
import static com.seldevex.shiyuan.MainPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home feed, the first page of the app's main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Before
    public void setUp() {
        // Clears the shared server so the registration and uploads below start from the same data
        // on every run.
        StandInServer.shared().reset();
    }

    /**
     * The stand-in's sections, each under its header, in the row types the adapter picks; banners
     * above; a section's "more" switches to the page that shows it; users' rows open their spaces.
     */
    @Test
    public void feedShowsSectionsAndMoreSwitchesPage() {
        // a teacher's three uploads are the tribe's dynamics
        LoginBean login = register("wangli", null);
        // Each upload blocks until it returns, so all three exist before the activity loads; the
        // newest, index 2, is the one expected to head the dynamics row.
        for (int i = 0; i < 3; i++) HttpClient.Builder.getApiServer().CreatSource(login.getMessage(),
                json("{\"resourceName\":\"资源" + i + "\"}")).toBlocking().first();
        MainActivity activity = start();
        XRecyclerView list = (XRecyclerView) activity.findViewById(R.id.xrv_home_page);
        LinearLayout banner = (LinearLayout) activity.findViewById(R.id.ll_banner);
        // Waits for more than one adapter item, because the wrapping adapter's refresh header
        // counts as one item even before data arrives, and for at least one banner child.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1 && banner.getChildCount() > 0);

        // Five sections, each a TitleHolder followed by its content holder. The positions used
        // below index into this order: 4 is the community header, 7 the dynamics row and 9 the
        // teacher row.
        assertEquals(Arrays.asList("TitleHolder", "TwoHolder", "TitleHolder", "SixHolder",
                "TitleHolder", "FiveHolder", "TitleHolder", "FourHolder", "TitleHolder", "OneHolder"), rowTypes(list));
        assertTrue(row(list, 0).contains("成果展示"));
        assertTrue(row(list, 1).contains("《天地人》教学设计获评优秀成果") && row(list, 1).contains("小学数学“图形的认识”课例"));
        assertTrue(row(list, 2).contains("专家名师"));
        assertTrue(row(list, 3).contains("王明") && row(list, 3).contains("李华"));
        assertTrue(row(list, 4).contains("社区交流"));
        assertTrue(row(list, 5).contains("如何在低年级开展整本书阅读？") && row(list, 5).contains("实验课安全要点讨论"));
        assertTrue(row(list, 6).contains("部落动态"));
        // The row's texts begin with the uploader's name, then the action text, then the newest
        // upload's name.
        assertTrue(row(list, 7).startsWith("wangli|上传了一个新资源|资源2|"));
        assertTrue(row(list, 9).contains("陈静") && row(list, 9).contains("资源数：9"));
        assertEquals(3, banner.getChildCount());
        assertTrue(allTexts(banner).contains("2024年暑期教师研修启动"));

        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_content);
        assertEquals(0, pager.getCurrentItem());
        // The more link in the header at position 4 must move the pager from page 0 to the page
        // titled 社区.
        holder(list, 4).itemView.findViewById(R.id.ll_title_more).performClick();
        assertEquals("社区", pager.getAdapter().getPageTitle(pager.getCurrentItem()));

        holder(list, 7).itemView.findViewById(R.id.line_dong_tai).performClick();
        // The dynamics row's click starts an activity whose intent carries the uploader's uid.
        assertEquals(login.getUid(), shadowOf(activity).getNextStartedActivity().getStringExtra("uid"));
        holder(list, 9).itemView.findViewById(R.id.line_three_item).performClick();
        // The teacher row's intent builds OspaceActivity; its name view fills asynchronously,
        // hence the poll for 陈静.
        OspaceActivity space = Robolectric.buildActivity(OspaceActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        waitFor(() -> "陈静".equals(((TextView) space.findViewById(R.id.tv_name)).getText().toString()));
    }

    /**
     * Holder class names stand for the row types the adapter chose. With 11 counted items, this
     * yields the 10 names compared above.
     */
    private static List<String> rowTypes(XRecyclerView list) {
        List<String> types = new ArrayList<>();
        // the wrapping adapter adds the refresh header row; this list has no load-more footer
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) types.add(holder(list, i).getClass().getSimpleName());
        return types;
    }

    /** The texts of row i, bound by the adapter. */
    private static String row(XRecyclerView list, int i) {
        return allTexts(holder(list, i).itemView);
    }
}

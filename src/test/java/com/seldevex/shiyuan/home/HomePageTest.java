package com.seldevex.shiyuan.home;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home feed, the first page of the app's main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Before
    public void setUp() {
        StandInServer.shared().reset();
    }

    /**
     * The stand-in's sections, each under its header, in the row types the adapter picks; banners
     * above; a section's "more" switches to the page that shows it; users' rows open their spaces.
     */
    @Test
    public void feedShowsSectionsAndMoreSwitchesPage() {
        // a teacher's three uploads are the tribe's dynamics
        LoginBean login = HttpClient.Builder.getApiServer()
                .DoRegist("wangli", "secret1", "20101", "201", "100101", "13800000000").toBlocking().first();
        for (int i = 0; i < 3; i++) HttpClient.Builder.getApiServer().CreatSource(login.getMessage(),
                RequestBody.create(MediaType.parse("application/json"), "{\"resourceName\":\"资源" + i + "\"}")).toBlocking().first();
        MainActivity activity = startLauncher();
        XRecyclerView list = (XRecyclerView) activity.findViewById(R.id.xrv_home_page);
        LinearLayout banner = (LinearLayout) activity.findViewById(R.id.ll_banner);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1 && banner.getChildCount() > 0);

        assertEquals(Arrays.asList("TitleHolder", "TwoHolder", "TitleHolder", "SixHolder",
                "TitleHolder", "FiveHolder", "TitleHolder", "FourHolder", "TitleHolder", "OneHolder"), rowTypes(list));
        assertTrue(row(list, 0).contains("成果展示"));
        assertTrue(row(list, 1).contains("《天地人》教学设计获评优秀成果") && row(list, 1).contains("小学数学“图形的认识”课例"));
        assertTrue(row(list, 2).contains("专家名师"));
        assertTrue(row(list, 3).contains("王明") && row(list, 3).contains("李华"));
        assertTrue(row(list, 4).contains("社区交流"));
        assertTrue(row(list, 5).contains("如何在低年级开展整本书阅读？") && row(list, 5).contains("实验课安全要点讨论"));
        assertTrue(row(list, 6).contains("部落动态"));
        assertTrue(row(list, 7).startsWith("wangli|上传了一个新资源|资源2|"));
        assertTrue(row(list, 9).contains("陈静") && row(list, 9).contains("资源数：9"));
        assertEquals(3, banner.getChildCount());
        assertTrue(texts(banner).contains("2024年暑期教师研修启动"));

        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_content);
        assertEquals(0, pager.getCurrentItem());
        holder(list, 4).itemView.findViewById(R.id.ll_title_more).performClick();
        assertEquals("社区", pager.getAdapter().getPageTitle(pager.getCurrentItem()));

        holder(list, 7).itemView.findViewById(R.id.line_dong_tai).performClick();
        assertEquals(login.getUid(), shadowOf(activity).getNextStartedActivity().getStringExtra("uid"));
        holder(list, 9).itemView.findViewById(R.id.line_three_item).performClick();
        OspaceActivity space = Robolectric.buildActivity(OspaceActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        waitFor(() -> "陈静".equals(((TextView) space.findViewById(R.id.tv_name)).getText().toString()));
    }

    public static MainActivity startLauncher() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private static List<String> rowTypes(XRecyclerView list) {
        List<String> types = new ArrayList<>();
        // the wrapping adapter adds the refresh header row; this list has no load-more footer
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) types.add(holder(list, i).getClass().getSimpleName());
        return types;
    }

    /** The texts of row i, bound by the adapter. */
    private static String row(XRecyclerView list, int i) {
        return texts(holder(list, i).itemView);
    }

    private static RecyclerView.ViewHolder holder(XRecyclerView list, int i) {
        RecyclerView.Adapter wrap = list.getAdapter();
        @SuppressWarnings("unchecked")
        RecyclerView.ViewHolder h = wrap.createViewHolder(list, wrap.getItemViewType(i + 1));
        wrap.bindViewHolder(h, i + 1);
        return h;
    }

    public static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

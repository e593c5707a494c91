package com.seldevex.shiyuan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldevex.shiyuan.app.Constants;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.bean.LoginBean;
import com.seldevex.shiyuan.databinding.ActivityMainBinding;
import com.seldevex.shiyuan.databinding.FragmentHomePageBinding;
import com.seldevex.shiyuan.databinding.ItemEverydayFourBinding;
import com.seldevex.shiyuan.databinding.ItemEverydaySixBinding;
import com.seldevex.shiyuan.databinding.ItemEverydayTitleBinding;
import com.seldevex.shiyuan.databinding.ItemEverydayTwoBinding;
import com.seldevex.shiyuan.databinding.ItemTestOneBinding;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.ui.LoginActivity;
import com.seldevex.shiyuan.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app started from its launcher: MainActivity with its drawer and the home feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MainActivityTest {

    @Before
    public void setUp() {
        StandInServer.shared().reset();
    }

    @Test
    public void guestSeesLoginBlockInDrawer() {
        MainActivity activity = startLauncher();
        ActivityMainBinding main = binding(activity);
        assertEquals(View.VISIBLE, main.navHeader.llTourist.getVisibility());
        assertEquals(View.GONE, main.navHeader.llAll.getVisibility());

        main.navHeader.llTourist.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void savedLoginShowsUserAndDrawerList() {
        // a user registered and completed the profile, as RegistActivity and CompleteDataActivity do
        LoginBean login = HttpClient.Builder.getApiServer()
                .DoRegist("wangli", "secret1", "20101", "201", "110101", "13800000000").toBlocking().first();
        HttpClient.Builder.TestSever().DoCompeleDataBean(login.getUid(), login.getMessage(), "王丽",
                "13800000000", "201", "20101", "1", "110101").toBlocking().first();
        SPUtils.putBoolean("ISLOGIN", true);
        SPUtils.putString("ticket", login.getMessage());
        SPUtils.putString(Constants.USERID, login.getUid());
        // the next start of the app
        TeacherApplication.getInstance().onCreate();

        MainActivity activity = startLauncher();
        ActivityMainBinding main = binding(activity);
        assertEquals(View.GONE, main.navHeader.llTourist.getVisibility());
        waitFor(() -> "王丽".equals(main.navHeader.tvUsername.getText().toString())
                && texts(main.navHeader.xrvPersonSpace).contains("我的日志"));
        List<String> menu = texts(main.navHeader.xrvPersonSpace);
        assertTrue(menu.toString(), menu.containsAll(Arrays.asList("我的研修", "我的培训", "我的资源", "我的日志")));
    }

    @Test
    public void homeFeedShowsSectionsAndMoreSwitchesPage() {
        MainActivity activity = startLauncher();
        ActivityMainBinding main = binding(activity);
        FragmentHomePageBinding home = DataBindingUtil.findBinding(
                main.include.vpContent.findViewById(R.id.xrv_home_page));
        waitFor(() -> home.xrvHomePage.getChildCount() > 8);

        List<Class<?>> rows = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        ItemEverydayTitleBinding exchange = null;
        for (int i = 0; i < home.xrvHomePage.getChildCount(); i++) {
            ViewDataBinding row = DataBindingUtil.getBinding(home.xrvHomePage.getChildAt(i));
            if (row == null) {
                continue;
            }
            rows.add(row.getClass());
            if (row instanceof ItemEverydayTitleBinding) {
                ItemEverydayTitleBinding title = (ItemEverydayTitleBinding) row;
                titles.add(title.tvTitleType.getText().toString());
                if ("社区交流".equals(title.tvTitleType.getText().toString())) {
                    exchange = title;
                }
            }
        }
        // the stand-in's sections, each in the row type that HomePageAdapter picks for it
        assertEquals(Arrays.asList("成果展示", "专家名师", "社区交流", "研修之星"), titles);
        assertEquals(Arrays.asList(ItemEverydayTitleBinding.class, ItemEverydayTwoBinding.class,
                ItemEverydayTitleBinding.class, ItemEverydaySixBinding.class,
                ItemEverydayTitleBinding.class, ItemEverydayFourBinding.class,
                ItemEverydayTitleBinding.class, ItemTestOneBinding.class), rows);
        List<String> shown = texts(home.xrvHomePage);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(
                "《天地人》教学设计获评优秀成果", "如何在低年级开展整本书阅读？", "分享一份期中复习计划")));

        int before = main.include.vpContent.getCurrentItem();
        exchange.llTitleMore.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.include.vpContent.getCurrentItem() != before);
    }

    private static MainActivity startLauncher() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private static ActivityMainBinding binding(Activity activity) {
        return DataBindingUtil.getBinding(activity.findViewById(R.id.drawer_layout));
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}

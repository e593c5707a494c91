package com.seldevex.shiyuan;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.bean.LoginBean;
import com.seldevex.shiyuan.databinding.ActivityMainBinding;
import com.seldevex.shiyuan.http.HttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the main screen's list pages: start the app, pick a page by title, read and
 * page its list, post as a user, cut the network.
 */
public final class MainPages {

    private MainPages() {
    }

    public static MainActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();
        return activity;
    }

    /** Switches the main pager to the page with this title and returns that page. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T show(MainActivity activity, String title) {
        ActivityMainBinding main = DataBindingUtil.getBinding(activity.findViewById(R.id.drawer_layout));
        ViewPager pager = main.include.vpContent;
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(pager.getAdapter().getPageTitle(i)))) {
                pager.setCurrentItem(i);
                idle();
                return (T) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            }
        }
        throw new AssertionError("no page " + title);
    }

    /** The texts shown (visible, laid out with a height) under this view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE || view.getHeight() == 0) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The shown row of the list that holds this text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Scrolls to the end of the list, as a user does to load the next page. */
    public static void loadMore(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Registers a user and logs them in as LoginController does. */
    public static String logIn(String username) {
        LoginBean login = HttpClient.Builder.getApiServer()
                .DoRegist(username, "secret1", "20101", "201", "100101", "13800000000").toBlocking().first();
        TeacherApplication.ticket = login.getMessage();
        TeacherApplication.uid = login.getUid();
        return login.getMessage();
    }

    public static RequestBody json(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /** Points the app's hosts at a closed port (true) or back at the stand-in (false). */
    public static void offline(boolean off) throws IOException {
        int port = StandInServer.shared().port();
        if (off) {
            try (ServerSocket closed = new ServerSocket(0)) {
                port = closed.getLocalPort();
            }
        }
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}

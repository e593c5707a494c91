package com.seldevex.shiyuan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.View;

import com.seldevex.shiyuan.app.Constants;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.bean.LoginBean;
import com.seldevex.shiyuan.databinding.ActivityMainBinding;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.ui.LoginActivity;
import com.seldevex.shiyuan.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app started from its launcher: MainActivity with its drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        StandInServer.shared().reset();
    }

    @Test
    public void guestSeesLoginBlockInDrawer() {
        MainActivity activity = startLauncher();
        ActivityMainBinding main = binding(activity);
        assertEquals("师苑", main.include.toolbar.getTitle());
        assertEquals(View.VISIBLE, main.navHeader.llTourist.getVisibility());
        assertEquals(View.GONE, main.navHeader.llAll.getVisibility());

        main.navHeader.llTourist.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void savedLoginShowsUser() {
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
        assertEquals(View.VISIBLE, main.navHeader.llAll.getVisibility());
        waitFor(() -> "王丽".equals(main.navHeader.tvUsername.getText().toString()));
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
}

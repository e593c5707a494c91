/*
 * Robolectric tests of MainActivity's drawer header for a guest and for a saved login, each
 * starting from a reset StandInServer.shared(). A guest sees the llTourist block, and clicking it
 * opens LoginActivity; after MainPages.logIn saves a login, the llAll block shows instead and the
 * user's name arrives later.
 */
package com.seldevex.shiyuan;

import android.content.Intent;
import android.view.View;

import com.seldevex.shiyuan.databinding.ActivityMainBinding;
import com.seldevex.shiyuan.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

import static com.seldevex.shiyuan.MainPages.logIn;
import static com.seldevex.shiyuan.MainPages.mainBinding;
import static com.seldevex.shiyuan.MainPages.start;
import static com.seldevex.shiyuan.MainPages.waitFor;
import static org.junit.Assert.assertEquals;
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
        MainActivity activity = start();
        ActivityMainBinding main = mainBinding(activity);
        assertEquals("师苑", main.include.toolbar.getTitle());
        assertEquals(View.VISIBLE, main.navHeader.llTourist.getVisibility());
        assertEquals(View.GONE, main.navHeader.llAll.getVisibility());

        main.navHeader.llTourist.performClick();
        // The click only records the intent for LoginActivity; no screen is built from it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void savedLoginShowsUser() {
        // Registers "wangli" with the name 王丽 and saves the login in SPUtils before start(), the
        // way the next app start reads it.
        logIn();
        ActivityMainBinding main = mainBinding(start());
        assertEquals(View.GONE, main.navHeader.llTourist.getVisibility());
        assertEquals(View.VISIBLE, main.navHeader.llAll.getVisibility());
        // The name comes from a network load after start, so it is polled rather than asserted at
        // once.
        waitFor(() -> "王丽".equals(main.navHeader.tvUsername.getText().toString()));
    }
}

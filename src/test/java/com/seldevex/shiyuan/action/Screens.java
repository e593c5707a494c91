package com.seldevex.shiyuan.action;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.seldevex.shiyuan.app.Constants;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.bean.LoginBean;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.ui.menu.PeiActivity;
import com.seldevex.shiyuan.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the screen tests of uploads and events share: a logged-in user, waiting, pickers, dialogs. */
public class Screens {

    /** A registered user with a complete profile, logged in as the next start of the app finds it. */
    public static void logIn() {
        LoginBean login = HttpClient.Builder.getApiServer()
                .DoRegist("wangli", "secret1", "20101", "201", "110101", "13800000000").toBlocking().first();
        HttpClient.Builder.TestSever().DoCompeleDataBean(login.getUid(), login.getMessage(), "王丽",
                "13800000000", "201", "20101", "1", "110101").toBlocking().first();
        SPUtils.putBoolean("ISLOGIN", true);
        SPUtils.putString("ticket", login.getMessage());
        SPUtils.putString(Constants.USERID, login.getUid());
        TeacherApplication.getInstance().onCreate();
    }

    /** A page of the personal centre (its menu row, in the seed's menu), as PeiActivity shows it. */
    public static PeiActivity centre(String title, int id) {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        PeiActivity.start(main, title, id);
        return Robolectric.buildActivity(PeiActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Taps the page's toolbar item once its tab has put it there; returns the screen it opens. */
    public static Intent menu(Activity page, int item) throws Exception {
        waitFor(() -> shadowOf(page).clickMenuItem(item));
        return shadowOf(page).getNextStartedActivity();
    }

    /** Whether the screen shows this text, once its lists have loaded. */
    public static boolean shows(Activity a, String text) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (View v : views(a.getWindow().getDecorView())) {
                if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                    return true;
                }
            }
            Thread.sleep(20);
        }
        return false;
    }

    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Clicks the button with this text in the latest dialog. */
    public static void click(String text) {
        for (View v : views(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (v instanceof Button && text.equals(((Button) v).getText().toString())) {
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no button " + text);
    }

    /**
     * Opens the picker of a field (again, until its data has arrived), turns the wheels as a
     * finger would (null leaves one as it is) and confirms.
     */
    public static void pick(View field, Integer... at) throws Exception {
        waitFor(() -> {
            field.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            List<NumberPicker> wheels = new ArrayList<>();
            for (View v : views(dialog.getWindow().getDecorView())) {
                if (v instanceof NumberPicker) {
                    wheels.add((NumberPicker) v);
                }
            }
            String[] shown = wheels.get(0).getDisplayedValues();
            if (shown != null && shown[0].isEmpty()) {
                dialog.dismiss();
                return false;
            }
            for (int i = 0; i < at.length; i++) {
                if (at[i] != null) {
                    NumberPicker wheel = wheels.get(i);
                    int old = wheel.getValue();
                    wheel.setValue(at[i]);
                    shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, wheel.getValue());
                }
            }
            click("确定");
            return true;
        });
    }

    public static List<View> views(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}

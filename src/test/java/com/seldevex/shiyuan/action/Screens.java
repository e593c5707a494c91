package com.seldevex.shiyuan.action;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import com.seldevex.shiyuan.app.Constants;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.bean.LoginBean;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.utils.SPUtils;

import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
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

    /** A page of the personal centre, as its tabs load it. */
    public static String get(String url) throws Exception {
        try (InputStream in = new URL(url + "?ticket=" + TeacherApplication.ticket).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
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

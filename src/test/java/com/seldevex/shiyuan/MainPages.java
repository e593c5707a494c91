package com.seldevex.shiyuan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seldevex.shiyuan.app.Constants;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.bean.LoginBean;
import com.seldevex.shiyuan.databinding.ActivityMainBinding;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.ui.menu.PeiActivity;
import com.seldevex.shiyuan.ui.navheader.UserDetailActivity;
import com.seldevex.shiyuan.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the screen tests: start the app, pick a main page by title, read and page its
 * lists, register and log in users, open screens, turn pickers, answer dialogs, cut the network.
 */
public final class MainPages {

    private MainPages() {
    }

    /** The app started from its launcher, which the manifest names MainActivity. */
    public static MainActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails here if the manifest's launcher is no longer MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Runs what the activity posted while being created.
        idle();
        return activity;
    }

    public static ActivityMainBinding mainBinding(Activity activity) {
        // The binding is attached to the root view, drawer_layout.
        return DataBindingUtil.getBinding(activity.findViewById(R.id.drawer_layout));
    }

    /** Switches the main pager to the page with this title and returns that page. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T show(MainActivity activity, String title) {
        ViewPager pager = mainBinding(activity).include.vpContent;
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // String.valueOf turns a null title into "null", so a page with no title can never
            // match.
            if (title.equals(String.valueOf(pager.getAdapter().getPageTitle(i)))) {
                pager.setCurrentItem(i);
                idle();
                return (T) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            }
        }
        // No page has this title.
        throw new AssertionError("no page " + title);
    }

    /** The texts shown (visible, laid out with a height) under this view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view of height 0 has not been laid out or shows nothing; its whole subtree is left
        // out.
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

    /** The texts of every text view under this one, shown or not, each followed by "|". */
    public static String allTexts(View view) {
        StringBuilder b = new StringBuilder();
        // Hidden views count too, unlike texts().
        for (View v : views(view)) if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        return b.toString();
    }

    /** Whether a text view under this one shows this text. */
    public static boolean shows(View view, String text) {
        for (View v : views(view)) if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        return false;
    }

    /** This view and all under it, in order. */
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

    /** The first view with this id under this one, or null. */
    public static View find(View view, int id) {
        // Views come in preorder, so a parent is found before its children.
        for (View v : views(view)) if (v.getId() == id) return v;
        return null;
    }

    /** The first view of this type under this one, or null. */
    public static <V> V find(View view, Class<V> type) {
        for (View v : views(view)) if (type.isInstance(v)) return type.cast(v);
        return null;
    }

    /** The shown row of the list that holds this text, once it is there; a list outside a window is laid out here. */
    public static View row(RecyclerView list, String text) {
        // An array, so the lambda can set the row it finds.
        View[] found = new View[1];
        waitFor(() -> {
            if (!list.isAttachedToWindow()) {
                // With no window the list has no size and lays out no rows; 720 px wide and up to
                // 4000 px tall gives it room for them.
                list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
                list.layout(0, 0, 720, list.getMeasuredHeight());
            }
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                if (texts(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Row i of a list whose adapter puts a header row first (as XRecyclerView's does), made and bound by the adapter. */
    @SuppressWarnings("unchecked")
    public static RecyclerView.ViewHolder holder(RecyclerView list, int i) {
        RecyclerView.Adapter wrap = list.getAdapter();
        // Position i + 1 skips the header row, for the type and for the binding alike.
        RecyclerView.ViewHolder h = wrap.createViewHolder(list, wrap.getItemViewType(i + 1));
        wrap.bindViewHolder(h, i + 1);
        return h;
    }

    /** Scrolls to the end of the list, as a user does to load the next page. */
    public static void loadMore(RecyclerView list) {
        // scrollToPosition reports no scroll state, so the idle state that triggers the next page
        // is passed by hand.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** A pull-down gesture at the top of a list. */
    public static void pull(RecyclerView list) {
        // All events share one down time; the list gets a 1000 px drag straight down from y = 0.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1000}, {MotionEvent.ACTION_UP, 1000}}) {
            list.onTouchEvent(MotionEvent.obtain(t, t, e[0], 0, e[1], 0));
        }
    }

    /** Registers a user as RegistActivity does and, given a name, completes the profile as CompleteDataActivity does. */
    public static LoginBean register(String username, String name) {
        LoginBean login = HttpClient.Builder.getApiServer()
                .DoRegist(username, "secret1", "20101", "201", "110101", "13800000000").toBlocking().first();
        if (name != null) {
            // The login's message is the ticket used by the profile request.
            HttpClient.Builder.TestSever().DoCompeleDataBean(login.getUid(), login.getMessage(), name,
                    "13800000000", "201", "20101", "1", "110101").toBlocking().first();
        }
        return login;
    }

    /** Registers a user and logs them in for this run, as LoginController does; returns the ticket. */
    public static String logIn(String username, String name) {
        LoginBean login = register(username, name);
        // Sets only this run's statics; nothing is saved, so a fresh start of the app sees no
        // login.
        TeacherApplication.ticket = login.getMessage();
        TeacherApplication.uid = login.getUid();
        return login.getMessage();
    }

    /** The saved login of a user, as the next start of the app reads it. */
    public static void logIn(LoginBean login) {
        SPUtils.putBoolean("ISLOGIN", true);
        SPUtils.putString("ticket", login.getMessage());
        SPUtils.putString(Constants.USERID, login.getUid());
        // Runs the application's setup again, so it reads the values saved above.
        TeacherApplication.getInstance().onCreate();
    }

    /** A registered user with a complete profile, logged in as the next start of the app finds it. */
    public static LoginBean logIn() {
        LoginBean login = register("wangli", "王丽");
        logIn(login);
        return login;
    }

    /** Starts the screen the activity has just opened, after checking that it is this one. */
    public static <T extends Activity> T started(Class<T> screen, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Clicks the first view with that id and starts the screen it opens. */
    public static <T extends Activity> T open(Class<T> screen, Activity from, int id) {
        find(from.getWindow().getDecorView(), id).performClick();
        return started(screen, from);
    }

    /** My space from the drawer, once the drawer shows my name. */
    public static UserDetailActivity mySpace() {
        MainActivity main = start();
        // Constants.NAME is saved once the profile has loaded, and only then does the drawer show
        // the name.
        waitFor(() -> !SPUtils.getString(Constants.NAME, "").isEmpty());
        return open(UserDetailActivity.class, main, R.id.geren_kongjian);
    }

    /** A page of the personal centre (its menu row, in the seed's menu), as PeiActivity shows it. */
    public static PeiActivity centre(String title, int id) {
        // A blank activity to start from, so the intent that PeiActivity.start sends can be
        // caught.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        PeiActivity.start(main, title, id);
        return Robolectric.buildActivity(PeiActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Taps the page's toolbar item once its tab has put it there; returns the screen it opens. */
    public static Intent menu(Activity page, int item) {
        // clickMenuItem returns false until the item exists, so it is retried.
        waitFor(() -> shadowOf(page).clickMenuItem(item));
        return shadowOf(page).getNextStartedActivity();
    }

    /** Clicks the button with this text in the latest dialog. */
    public static void click(String text) {
        // Fails with a NullPointerException when no dialog has been shown.
        for (View v : views(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (v instanceof Button && text.equals(((Button) v).getText().toString())) {
                v.performClick();
                idle();
                return;
            }
        }
        fail("no button " + text);
    }

    /**
     * Opens the picker of a field (again, until its data has arrived), turns the wheels as a
     * finger would (null leaves one as it is) and confirms.
     */
    public static void pick(View field, Integer... at) {
        waitFor(() -> {
            // Each try clicks again, and that opens a new dialog.
            field.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            List<NumberPicker> wheels = new ArrayList<>();
            for (View v : views(dialog.getWindow().getDecorView())) {
                if (v instanceof NumberPicker) {
                    wheels.add((NumberPicker) v);
                }
            }
            String[] shown = wheels.get(0).getDisplayedValues();
            // An empty first value means the wheel's data has not arrived: close this dialog and
            // try again.
            if (shown != null && shown[0].isEmpty()) {
                dialog.dismiss();
                return false;
            }
            for (int i = 0; i < at.length; i++) {
                if (at[i] != null) {
                    NumberPicker wheel = wheels.get(i);
                    int old = wheel.getValue();
                    // setValue does not call the change listener, so it is called by hand with the
                    // old and new values, as a turn by finger would.
                    wheel.setValue(at[i]);
                    shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, wheel.getValue());
                }
            }
            click("确定");
            return true;
        });
    }

    public static RequestBody json(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /** Points the app's hosts at a closed port (true) or back at the stand-in (false). */
    public static void offline(boolean off) throws IOException {
        int port = StandInServer.shared().port();
        if (off) {
            // A port that was free and is closed again once the try ends, so connections to it are
            // refused.
            try (ServerSocket closed = new ServerSocket(0)) {
                port = closed.getLocalPort();
            }
        }
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    public static void waitFor(Activity a, String text) {
        waitFor(() -> shows(a.getWindow().getDecorView(), text));
    }

    public static void waitFor(BooleanSupplier condition) {
        // The wait fails after 10 s.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Runs the main thread's due work between checks; the sleep gives background threads,
            // such as network calls, time to finish.
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more pass, so work posted by whatever made the condition true also runs.
        idle();
    }

    public static void idle() {
        // Moves the main looper's clock on by 50 ms and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** A table of the stand-in's store, for rows that no job of the app can add or take away. */
    @SuppressWarnings("unchecked")
    public static List<JsonObject> table(String name) throws ReflectiveOperationException {
        // The method is private, so it is reached by reflection.
        Method table = StandInServer.class.getDeclaredMethod("table", String.class);
        table.setAccessible(true);
        return (List<JsonObject>) table.invoke(StandInServer.shared(), name);
    }
}

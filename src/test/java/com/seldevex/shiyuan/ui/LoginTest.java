/*
 * Drives the login and registration screens under Robolectric against the shared server. The
 * server is reset before each test, along with the static ticket and uid on TeacherApplication.
 * The register and logIn helpers fill the forms and click the buttons, and nextStarted waits for
 * the Intent the screen starts and takes it. Tests then build that Intent into the next activity.
 * The cases cover registering and landing on the main screen, a first login that goes through
 * CompleteDataActivity, refusal of blank or wrong input, and the toasts shown when the network is
 * off.
 */
package com.seldevex.shiyuan.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import com.seldevex.shiyuan.MainActivity;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.databinding.NavHeaderMainBinding;
import com.seldevex.shiyuan.ui.ziyuan_demo.CompleteDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static com.seldevex.shiyuan.MainPages.idle;
import static com.seldevex.shiyuan.MainPages.mainBinding;
import static com.seldevex.shiyuan.MainPages.offline;
import static com.seldevex.shiyuan.MainPages.pick;
import static com.seldevex.shiyuan.MainPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        StandInServer.shared().reset();
        // The ticket and uid are static, so values left by one test could let the next one pass
        // without a real login.
        TeacherApplication.ticket = null;
        TeacherApplication.uid = null;
    }

    /** A new account, registered from the login screen's link, is logged in on the main screen under its user name. */
    @Test
    public void registerFromLoginScreen() {
        Intent main = register("teacher01", "secret1");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNotNull(TeacherApplication.ticket);
        assertNotNull(TeacherApplication.uid);
        // Building the main screen from the returned intent loads the profile, which fills the
        // drawer header's binding.
        NavHeaderMainBinding drawer = mainBinding(Robolectric.buildActivity(MainActivity.class, main).setup().get()).navHeader;
        waitFor(() -> drawer.tvWorkIndentity.length() > 0); // the profile, with no real name, has come
        assertEquals("teacher01", drawer.tvUsername.getText().toString());
    }

    /**
     * The first login of a new account asks for the rest of the profile; once it is complete,
     * logging in lands on the main screen as that user.
     */
    @Test
    public void firstLoginCompletesProfile() {
        register("teacher02", "secret2");
        // Saved before the ticket is cleared, so the final login can be checked against the same
        // account.
        String uid = TeacherApplication.uid;
        TeacherApplication.ticket = null;

        Intent next = logIn("teacher02", "secret2");
        // Right after registration the profile is incomplete, so this login opens the completion
        // screen instead of the main one.
        assertEquals(CompleteDataActivity.class.getName(), next.getComponent().getClassName());
        CompleteDataActivity complete = Robolectric.buildActivity(CompleteDataActivity.class, next).setup().get();
        ((TextView) complete.findViewById(R.id.et_tname_re_ac)).setText("赵老师");
        ((TextView) complete.findViewById(R.id.et_phone_re_ac)).setText("13800000000");
        // pick selects picker entries by index. The location takes one index per level, giving the
        // three-part path checked below.
        pick(complete.findViewById(R.id.tv_xueduan_sp_re_ac), 1);
        pick(complete.findViewById(R.id.tv_xueke_sp_re_ac), 2);
        pick(complete.findViewById(R.id.et_location_re_ac), 0, 1, 0);
        pick(complete.findViewById(R.id.tv_teacherType_re_ac), 0);
        assertEquals("初中", ((TextView) complete.findViewById(R.id.tv_xueduan_sp_re_ac)).getText().toString());
        assertEquals("示例省/新安市/南湖区", ((TextView) complete.findViewById(R.id.et_location_re_ac)).getText().toString());
        complete.findViewById(R.id.cb_clause_re_ac).performClick();
        complete.findViewById(R.id.btn_regist_re_ac).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(complete).getComponent().getClassName());

        // Clearing both values means the next login must obtain them from the server; the uid it
        // sets must equal the one saved at registration.
        TeacherApplication.ticket = null;
        TeacherApplication.uid = null;
        Intent main = logIn("teacher02", "secret2");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(uid, TeacherApplication.uid);
    }

    /** Offline, the profile screen opens and tells of each of its three failed lists. */
    @Test
    public void completeDataOffline() throws Exception {
        offline(true);
        Robolectric.buildActivity(CompleteDataActivity.class).setup();
        // Waits for exactly three toasts, one per failed list; the latest must carry the network
        // error text.
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("网络故障", ShadowToast.getTextOfLatestToast());
    }

    /** Input that the checks refuse never reaches the server; a wrong password gets its answer. */
    @Test
    public void loginRefusesBadInput() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Only the password is filled, so the empty user name trips the first check.
        login.mLogin_passWord.setText("secret");
        login.findViewById(R.id.btn_login).performClick();
        // The refusal starts an animation on the user name field at click time, before any looper
        // work runs.
        assertNotNull(login.mLogin_userName.getAnimation());
        idle();
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        // No progress dialog means no request was started.
        assertNull(ShadowDialog.getLatestDialog());

        login.mLogin_userName.setText("nobody");
        login.findViewById(R.id.btn_login).performClick();
        // With both fields filled the checks pass, so the progress dialog appears and the request
        // goes out.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong password starts no screen, keeps the login screen open and leaves no ticket.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(TeacherApplication.ticket);
    }

    /** Registration with no phase, subject or location picked is refused and sends nothing. */
    @Test
    public void registerRefusesBlankFields() throws Exception {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // Fills the user name, both password fields and the phone, and leaves phase, subject and
        // location unpicked.
        for (int field : new int[]{R.id.et_username_regist_ac, R.id.et_pwd_re_ac, R.id.et_rpwd_re_ac, R.id.et_phone_re_ac}) {
            ((TextView) regist.findViewById(field)).setText(field == R.id.et_phone_re_ac ? "13900000000" : "teacher03");
        }
        regist.findViewById(R.id.cb_clause_re_ac).performClick();
        regist.findViewById(R.id.btn_regist_re_ac).performClick();
        // Nothing signals the refusal, so the main looper is run for about one second (20 rounds
        // of 50 ms) before checking that nothing succeeded.
        for (int i = 0; i < 20; i++) {
            idle();
            Thread.sleep(50);
        }
        assertEquals("请补全信息！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(regist).getNextStartedActivity());
        assertNull(TeacherApplication.ticket);
    }

    /** With the network down the registration screen opens and says that its lists failed to load. */
    @Test
    public void registerScreenShowsFailedLists() throws Exception {
        offline(true);
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        // Restores the network once both failures are shown; the screen must stay open despite
        // them.
        offline(false);
        assertFalse(regist.isFinishing());
    }

    /** Registers through the login screen's link and RegistActivity; returns the screen it opens. */
    private Intent register(String name, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Starts from the login screen's link instead of opening RegistActivity directly, so the
        // link's intent is exercised too.
        login.findViewById(R.id.tv_regist_login).performClick();
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class, nextStarted(login)).setup().get();
        ((TextView) regist.findViewById(R.id.et_username_regist_ac)).setText(name);
        ((TextView) regist.findViewById(R.id.et_pwd_re_ac)).setText(password);
        ((TextView) regist.findViewById(R.id.et_rpwd_re_ac)).setText(password);
        ((TextView) regist.findViewById(R.id.et_phone_re_ac)).setText("13900000000");
        pick(regist.findViewById(R.id.tv_xueduan_sp_re_ac), 0);
        pick(regist.findViewById(R.id.tv_xueke_sp_re_ac), 1);
        // One index per location level; subject index 1 must show the text checked next.
        pick(regist.findViewById(R.id.et_location_re_ac), 0, 0, 1);
        assertEquals("数学", ((TextView) regist.findViewById(R.id.tv_xueke_sp_re_ac)).getText().toString());
        regist.findViewById(R.id.cb_clause_re_ac).performClick();
        regist.findViewById(R.id.btn_regist_re_ac).performClick();
        // Waits for the screen opened after registration before reading the toast, because
        // registration completes asynchronously.
        Intent next = nextStarted(regist);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        return next;
    }

    /** Logs in through LoginActivity opened directly; returns the screen it opens. */
    private Intent logIn(String name, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mLogin_userName.setText(name);
        login.mLogin_passWord.setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return nextStarted(login);
    }

    /**
     * peek waits without consuming; get then removes the intent, so each started screen is
     * returned once and a second call waits for the next one.
     */
    private static Intent nextStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}

package com.seldevex.shiyuan.ui.navheader;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevex.shiyuan.MainActivity;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.Constants;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.bean.LoginBean;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.ui.LoginActivity;
import com.seldevex.shiyuan.ui.NoteMessagActivity;
import com.seldevex.shiyuan.ui.account.PhotoActivity;
import com.seldevex.shiyuan.view.webview.WebViewPersonActivity;
import com.seldevex.shiyuan.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Users' spaces from the drawer: my space with its counts, follows and fans, another user's space.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSpaceTest {

    private final HttpClient api = HttpClient.Builder.getApiServer();

    @Before
    public void setUp() {
        StandInServer.shared().reset();
    }

    @Test
    public void mySpaceShowsCountsFansAndTheirSpace() {
        LoginBean zhao = register("zhaoming", "赵明");
        LoginBean me = register("wangli", "王丽");
        api.Attention(Integer.parseInt(me.getUid()), zhao.getMessage()).toBlocking().first();
        api.CreatSource(zhao.getMessage(), RequestBody.create(MediaType.parse("application/json"),
                "{\"resourceName\":\"分数教案\"}")).toBlocking().first();
        api.setNote(Integer.parseInt(zhao.getUid()), 9, "赵老师好", me.getMessage()).toBlocking().first();
        login(me);

        UserDetailActivity space = mySpace();
        assertEquals("王丽", ((TextView) space.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("普通教师", ((TextView) space.findViewById(R.id.textView2)).getText().toString());
        waitFor(space, "我的粉丝1人");
        waitFor(space, "已关注0人");

        FollowActivity follow = open(FollowActivity.class, space, R.id.iv_focus);
        waitFor(follow, "赵明");
        OspaceActivity other = open(OspaceActivity.class, follow, R.id.iv_all_welfare);
        waitFor(other, "赵明");
        waitFor(other, "上传了新资源");
        waitFor(other, "赵老师好");
        assertEquals("1", ((TextView) other.findViewById(R.id.tv_publish_ospace_ac)).getText().toString());
        assertEquals("加个关注", ((TextView) other.findViewById(R.id.btn_addCare_opace_ac)).getText().toString());
    }

    @Test
    public void followShowsFollowedAndInMyFollows() {
        LoginBean zhao = register("zhaoming", "赵明");
        OspaceActivity other = fanSpace(zhao, register("wangli", "王丽"));
        waitFor(other, "加个关注");
        other.findViewById(R.id.btn_addCare_opace_ac).performClick();
        waitFor(other, "已关注");
        assertEquals("关注成功！", ShadowToast.getTextOfLatestToast());

        FollowActivity follow = open(FollowActivity.class, space, R.id.iv_focus);
        FollowOneFragment follows = (FollowOneFragment) follow.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> shows(follows.getView(), "赵明"));
    }

    @Test
    public void leftMessageShowsOnTheBoard() {
        LoginBean zhao = register("zhaoming", "赵明");
        LoginBean me = register("wangli", "王丽");
        OspaceActivity other = fanSpace(zhao, me);
        NoteMessagActivity note = open(NoteMessagActivity.class, other, R.id.btn_live_note);
        assertTrue(shows(note.getWindow().getDecorView(), "To:赵明"));
        ((EditText) note.findViewById(R.id.et_note_messag_ac)).setText("周三教研见");
        note.findViewById(R.id.btn_publish_note_message_ac).performClick();
        waitFor(note::isFinishing);
        assertEquals("留言成功！", ShadowToast.getTextOfLatestToast());

        waitFor(fanSpace(null, me), "周三教研见");
    }

    @Test
    public void guestFollowAndMessageGoToLogin() {
        LoginBean zhao = register("zhaoming", "赵明");
        MainActivity main = startMain();
        OspaceActivity.start(main, "赵明", zhao.getUid());
        OspaceActivity other = Robolectric.buildActivity(OspaceActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(other, "赵明");
        for (int button : new int[]{R.id.btn_addCare_opace_ac, R.id.btn_live_note}) {
            other.findViewById(button).performClick();
            assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals("加个关注", ((TextView) other.findViewById(R.id.btn_addCare_opace_ac)).getText().toString());
    }

    @Test
    public void spaceOfUnknownUserShowsServerMessage() {
        MainActivity main = startMain();
        OspaceActivity.start(main, "某人", "999");
        Robolectric.buildActivity(OspaceActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mySpaceOpensAccountPageAndAlbum() {
        login(register("wangli", "王丽"));
        UserDetailActivity mine = mySpace();
        WebViewPersonActivity account = open(WebViewPersonActivity.class, mine, R.id.relative_three);
        assertEquals("http://www.edu-portal.example/mobile/mine/setting/pollcode?ticket=" + TeacherApplication.ticket,
                account.getIntent().getStringExtra("mUrl"));
        PhotoActivity album = open(PhotoActivity.class, mine, R.id.relative_three_one);
        assertTrue(shows(album.getWindow().getDecorView(), "相册"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedAvatarIsCroppedUploadedAndServed() throws Exception {
        LoginBean me = register("wangli", "王丽");
        login(me);
        UserDetailActivity mine = mySpace();
        shadowOf(mine.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        mine.findViewById(R.id.iv_xiang_bu).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(mine).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File photo = new File(mine.getCacheDir(), "photo.png");
        try (FileOutputStream os = new FileOutputStream(photo)) {
            Bitmap green = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            green.eraseColor(Color.GREEN);
            green.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        shadowOf(mine).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Dialog uploading = ShadowDialog.getLatestDialog();
        assertTrue(uploading instanceof ProgressDialog && uploading.isShowing());
        waitFor(() -> "头像更换成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(uploading.isShowing());
        // the new avatar, reloaded from the stand-in under the same url
        ImageView shown = (ImageView) mine.findViewById(R.id.iv_xiang_bu);
        waitFor(() -> {
            Bitmap b = shown.getDrawable() instanceof RoundedBitmapDrawable ? ((RoundedBitmapDrawable) shown.getDrawable()).getBitmap() : null;
            int c = b == null ? 0 : b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
            return Color.green(c) > 200 && Color.red(c) < 50;
        });
        byte[] cropped = Files.readAllBytes(new File(mine.getCacheDir(), "avatar_crop.jpg").toPath());
        assertArrayEquals(cropped, avatar(me));
    }

    @Test
    public void refusedPermissionShowsMessageAndUploadsNothing() throws Exception {
        LoginBean me = register("wangli", "王丽");
        login(me);
        UserDetailActivity mine = mySpace();
        byte[] before = avatar(me);
        mine.findViewById(R.id.iv_xiang_bu).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(mine).getLastRequestedPermission();
        mine.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("很抱歉，巧妇难为无米之炊！", ShadowToast.getTextOfLatestToast());
        shadowOf(mine).getNextStartedActivity(); // the permission request
        assertNull(shadowOf(mine).getNextStartedActivity());
        assertArrayEquals(before, avatar(me));
    }

    private static byte[] avatar(LoginBean user) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder()
                .url("http://upload.edu-portal.example/avatar/8500/" + user.getUid() + ".jpg").build()).execute().body().bytes();
    }

    private UserDetailActivity space;

    /** Logged in as me, the space of my fan (who follows me first when given) through drawer, my space and my fans. */
    private OspaceActivity fanSpace(LoginBean fan, LoginBean me) {
        if (fan != null) {
            api.Attention(Integer.parseInt(me.getUid()), fan.getMessage()).toBlocking().first();
            login(me);
        }
        space = mySpace();
        FollowActivity follow = open(FollowActivity.class, space, R.id.relative_first);
        waitFor(() -> find(follow.getWindow().getDecorView(), R.id.iv_all_welfare) != null);
        return open(OspaceActivity.class, follow, R.id.iv_all_welfare);
    }

    public static LoginBean register(String username, String name) {
        LoginBean login = HttpClient.Builder.getApiServer()
                .DoRegist(username, "secret1", "20101", "201", "110101", "13800000000").toBlocking().first();
        HttpClient.Builder.TestSever().DoCompeleDataBean(login.getUid(), login.getMessage(), name,
                "13800000000", "201", "20101", "1", "110101").toBlocking().first();
        return login;
    }

    /** The saved login of a user, as the next start of the app reads it. */
    public static void login(LoginBean login) {
        SPUtils.putBoolean("ISLOGIN", true);
        SPUtils.putString("ticket", login.getMessage());
        SPUtils.putString(Constants.USERID, login.getUid());
        TeacherApplication.getInstance().onCreate();
    }

    /** My space from the drawer, once the drawer shows my name. */
    public static UserDetailActivity mySpace() {
        MainActivity main = startMain();
        waitFor(() -> !SPUtils.getString(Constants.NAME, "").isEmpty());
        return open(UserDetailActivity.class, main, R.id.geren_kongjian);
    }

    public static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks the first view with that id and starts the screen it opens. */
    public static <T extends Activity> T open(Class<T> screen, Activity from, int id) {
        find(from.getWindow().getDecorView(), id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    public static View find(View v, int id) {
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    public static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    public static void waitFor(Activity a, String text) {
        waitFor(() -> shows(a.getWindow().getDecorView(), text));
    }

    public static void waitFor(BooleanSupplier condition) {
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

/*
 * Robolectric tests of the user-space screens against StandInServer. Each test starts from a reset
 * server and sets up users, follows, resources and notes with blocking HttpClient calls. It then
 * logs in, opens the screens through MainPages helpers and asserts the text shown, toasts and
 * started intents. The avatar tests also download the avatar the server serves for a user and
 * compare its bytes with the cropped file. fanSpace stores the space it opens in the space field,
 * which followShowsFollowedAndInMyFollows reads afterwards, so fanSpace must run first.
 */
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
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevex.shiyuan.MainActivity;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.bean.LoginBean;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.ui.LoginActivity;
import com.seldevex.shiyuan.ui.NoteMessagActivity;
import com.seldevex.shiyuan.ui.account.PhotoActivity;
import com.seldevex.shiyuan.view.webview.WebViewPersonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.StandInServer;

import static com.seldevex.shiyuan.MainPages.find;
import static com.seldevex.shiyuan.MainPages.idle;
import static com.seldevex.shiyuan.MainPages.json;
import static com.seldevex.shiyuan.MainPages.logIn;
import static com.seldevex.shiyuan.MainPages.mySpace;
import static com.seldevex.shiyuan.MainPages.offline;
import static com.seldevex.shiyuan.MainPages.open;
import static com.seldevex.shiyuan.MainPages.register;
import static com.seldevex.shiyuan.MainPages.shows;
import static com.seldevex.shiyuan.MainPages.start;
import static com.seldevex.shiyuan.MainPages.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Users' spaces from the drawer: my space with its counts, follows and fans, another user's space.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSpaceTest {

    /**
     * Shared API client for setting up data directly, without going through the UI.
     */
    private final HttpClient api = HttpClient.Builder.getApiServer();

    @Before
    public void setUp() {
        StandInServer.shared().reset();
    }

    @Test
    public void mySpaceShowsCountsFansAndTheirSpace() {
        LoginBean zhao = register("zhaoming", "赵明");
        LoginBean me = register("wangli", "王丽");
        // Called with my uid and the other user's ticket, it makes that user follow me; that gives
        // the one fan and zero follows asserted below.
        api.Attention(Integer.parseInt(me.getUid()), zhao.getMessage()).toBlocking().first();
        api.CreatSource(zhao.getMessage(), json("{\"resourceName\":\"分数教案\"}")).toBlocking().first();
        api.setNote(Integer.parseInt(zhao.getUid()), 9, "赵老师好", me.getMessage()).toBlocking().first();
        logIn(me);

        UserDetailActivity space = mySpace();
        assertEquals("王丽", ((TextView) space.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("普通教师", ((TextView) space.findViewById(R.id.textView2)).getText().toString());
        waitFor(space, "我的粉丝1人");
        waitFor(space, "已关注0人");

        // iv_focus opens the list of users; the row's iv_all_welfare icon opens that user's space.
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
        // Awaited first, so the click lands after the space has loaded its follow state.
        waitFor(other, "加个关注");
        other.findViewById(R.id.btn_addCare_opace_ac).performClick();
        waitFor(other, "已关注");
        assertEquals("关注成功！", ShadowToast.getTextOfLatestToast());

        FollowActivity follow = open(FollowActivity.class, space, R.id.iv_focus);
        // The first fragment of the follow screen is the list of my follows.
        FollowOneFragment follows = (FollowOneFragment) follow.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> shows(follows.getView(), "赵明"));
    }

    @Test
    public void leftMessageShowsOnTheBoard() throws Exception {
        LoginBean zhao = register("zhaoming", "赵明");
        LoginBean me = register("wangli", "王丽");
        OspaceActivity other = fanSpace(zhao, me);
        NoteMessagActivity note = open(NoteMessagActivity.class, other, R.id.btn_live_note);
        assertTrue(shows(note.getWindow().getDecorView(), "To:赵明"));
        ((EditText) note.findViewById(R.id.et_note_messag_ac)).setText("周三教研见");
        // a failed post shows the form again, so the user can send it once more
        offline(true);
        note.findViewById(R.id.btn_publish_note_message_ac).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("出错："));
        offline(false);
        assertTrue(note.findViewById(R.id.btn_publish_note_message_ac).isShown());
        note.findViewById(R.id.btn_publish_note_message_ac).performClick();
        // The screen finishes after a successful send.
        waitFor(note::isFinishing);
        assertEquals("留言成功！", ShadowToast.getTextOfLatestToast());

        // With no fan given, fanSpace keeps the current login and opens the same fan's space
        // again, where the new note now shows.
        waitFor(fanSpace(null, me), "周三教研见");
    }

    @Test
    public void guestFollowAndMessageGoToLogin() {
        LoginBean zhao = register("zhaoming", "赵明");
        MainActivity main = start();
        // This test never logs in, so the visitor is a guest; start only sends the intent, and the
        // activity is then built from it.
        OspaceActivity.start(main, "赵明", zhao.getUid());
        OspaceActivity other = Robolectric.buildActivity(OspaceActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(other, "赵明");
        // Each button must show the login toast and start the login screen, and the follow label
        // must stay unchanged.
        for (int button : new int[]{R.id.btn_addCare_opace_ac, R.id.btn_live_note}) {
            other.findViewById(button).performClick();
            assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals("加个关注", ((TextView) other.findViewById(R.id.btn_addCare_opace_ac)).getText().toString());
    }

    @Test
    public void spaceOfUnknownUserShowsServerMessage() {
        MainActivity main = start();
        // 999 matches no registered user, so the screen shows the server's message as a toast.
        OspaceActivity.start(main, "某人", "999");
        Robolectric.buildActivity(OspaceActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mySpaceOpensAccountPageAndAlbum() {
        logIn();
        UserDetailActivity mine = mySpace();
        WebViewPersonActivity account = open(WebViewPersonActivity.class, mine, R.id.relative_three);
        // The account page URL ends with the ticket that TeacherApplication holds after login.
        assertEquals("http://www.edu-portal.example/mobile/mine/setting/pollcode?ticket=" + TeacherApplication.ticket,
                account.getIntent().getStringExtra("mUrl"));
        PhotoActivity album = open(PhotoActivity.class, mine, R.id.relative_three_one);
        assertTrue(shows(album.getWindow().getDecorView(), "相册"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedAvatarIsCroppedUploadedAndServed() throws Exception {
        LoginBean me = logIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        UserDetailActivity mine = open(UserDetailActivity.class, main.get(), R.id.geren_kongjian);
        // Paused while my space is in front, so the resume below replays the return to the main
        // screen.
        main.pause();
        // Granted up front, so the click asks for no permission and goes straight to the choice
        // dialog.
        shadowOf(mine.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The avatar click shows a choice dialog, and its negative button takes the gallery path.
        mine.findViewById(R.id.iv_xiang_bu).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the posted work that starts the gallery pick checked next.
        idle();
        Intent pick = shadowOf(mine).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A solid green 640x480 PNG in the cache, handed back as the picked image's file URI.
        File photo = new File(mine.getCacheDir(), "photo.png");
        try (FileOutputStream os = new FileOutputStream(photo)) {
            Bitmap green = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            green.eraseColor(Color.GREEN);
            green.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        shadowOf(mine).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Dialog uploading = ShadowDialog.getLatestDialog();
        // A progress dialog shows during the upload and is closed once the success toast appears.
        assertTrue(uploading instanceof ProgressDialog && uploading.isShowing());
        waitFor(() -> "头像更换成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(uploading.isShowing());
        // the new avatar, reloaded from the stand-in under the same url
        waitFor(() -> green(mine.findViewById(R.id.iv_xiang_bu)));
        // The served avatar must match, byte for byte, the crop file the screen wrote to its cache
        // directory.
        byte[] cropped = Files.readAllBytes(new File(mine.getCacheDir(), "avatar_crop.jpg").toPath());
        assertArrayEquals(cropped, avatar(me));
        // back on the main screen, the drawer shows it too
        main.resume();
        waitFor(() -> green(main.get().findViewById(R.id.iv_avatar)));
    }

    private static boolean green(View avatar) {
        ImageView shown = (ImageView) avatar;
        // Only a RoundedBitmapDrawable counts; any other drawable gives colour 0, which fails the
        // check.
        Bitmap b = shown.getDrawable() instanceof RoundedBitmapDrawable ? ((RoundedBitmapDrawable) shown.getDrawable()).getBitmap() : null;
        int c = b == null ? 0 : b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        // The centre pixel must be mostly green with little red, a margin that allows for JPEG
        // compression of the crop.
        return Color.green(c) > 200 && Color.red(c) < 50;
    }

    @Test
    public void refusedPermissionShowsMessageAndUploadsNothing() throws Exception {
        LoginBean me = logIn();
        UserDetailActivity mine = mySpace();
        // Read before the click, so the final check can show that nothing replaced it.
        byte[] before = avatar(me);
        mine.findViewById(R.id.iv_xiang_bu).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(mine).getLastRequestedPermission();
        // Both requested permissions are answered as denied.
        mine.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("很抱歉，巧妇难为无米之炊！", ShadowToast.getTextOfLatestToast());
        shadowOf(mine).getNextStartedActivity(); // the permission request
        // No activity starts after the permission request.
        assertNull(shadowOf(mine).getNextStartedActivity());
        assertArrayEquals(before, avatar(me));
    }

    private static byte[] avatar(LoginBean user) throws Exception {
        // Fetches the avatar served for this user's uid with a plain OkHttpClient, outside the
        // app's client.
        return new OkHttpClient().newCall(new Request.Builder()
                .url("http://upload.edu-portal.example/avatar/8500/" + user.getUid() + ".jpg").build()).execute().body().bytes();
    }

    /**
     * Set by fanSpace and read by a test after fanSpace returns.
     */
    private UserDetailActivity space;

    /** Logged in as me, the space of my fan (who follows me first when given) through drawer, my space and my fans. */
    private OspaceActivity fanSpace(LoginBean fan, LoginBean me) {
        if (fan != null) {
            api.Attention(Integer.parseInt(me.getUid()), fan.getMessage()).toBlocking().first();
            logIn(me);
        }
        space = mySpace();
        // relative_first opens my fans list.
        FollowActivity follow = open(FollowActivity.class, space, R.id.relative_first);
        // The list loads asynchronously, so the row's icon is awaited before it is clicked.
        waitFor(() -> find(follow.getWindow().getDecorView(), R.id.iv_all_welfare) != null);
        return open(OspaceActivity.class, follow, R.id.iv_all_welfare);
    }
}

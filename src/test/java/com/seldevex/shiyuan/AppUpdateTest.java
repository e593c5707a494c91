/*
 * Robolectric tests of the app-update flow. Starting MainActivity runs an update check whose offer
 * dialog, once accepted, starts UpdateTwoService with a download URL. The service's notification
 * button changes to "安装" when the download is done, and clicking it starts an ACTION_VIEW install
 * intent through a FileProvider URI and removes notification 1. Before each test, setUp resets
 * StandInServer.shared(), clears TeacherApplication.update and mounts external storage at one
 * fixed directory. One test serves a named download from a local HttpServer, and another raises
 * the installed versionCode so that no offer appears.
 */
package com.seldevex.shiyuan;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.ui.UpdateTwoService;
import com.seldevex.shiyuan.utils.FileMdirUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.zip.ZipInputStream;

import standin.StandInServer;

import static com.seldevex.shiyuan.MainPages.idle;
import static com.seldevex.shiyuan.MainPages.start;
import static com.seldevex.shiyuan.MainPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update check of MainActivity against the stand-in's app.json (version 2), and the download
 * of UpdateTwoService.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandInServer.shared().reset();
        // A static flag is set to false before each test, so every test starts its check from the
        // same value.
        TeacherApplication.update = false;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // one card for all the tests here: FileProvider keeps the roots it found first
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("target/sdcard").toAbsolutePath());
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        start();
        // The check runs asynchronously, so waitFor turns the main looper for up to ten seconds
        // until the offer dialog exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Idling lets the click's handler run, so the service start is recorded before it is read.
        idle();

        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(UpdateTwoService.class.getName(), start.getComponent().getClassName());
        assertEquals("http://upload.teacher-app.example/apk/shiyuan-1.1.0.apk", start.getStringExtra("Key_Down_Url"));
        Robolectric.buildService(UpdateTwoService.class, start).create().startCommand(0, 1);
        // updateButton inflates the notification afresh on each poll, so the wait sees the text
        // the latest notification shows.
        waitFor(() -> "安装".equals(updateButton().getText().toString()));

        updateButton().performClick();
        idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.seldevex.shiyuan.fileProvider", install.getData().getAuthority());
        // After the install click, no notification with id 1 remains.
        assertNull(shadowOf(notifications()).getNotification(1));
        // Opening FileMdirUtil.updateFile as a zip and finding version.json as its first entry
        // shows that the saved file is that archive.
        try (ZipInputStream apk = new ZipInputStream(new FileInputStream(FileMdirUtil.updateFile))) {
            assertEquals("version.json", apk.getNextEntry().getName());
        }
    }

    /** A restart of the sticky service after its process died brings no intent: it stops. */
    @Test
    public void restartWithoutIntentStops() {
        UpdateTwoService service = Robolectric.buildService(UpdateTwoService.class).create().get();
        // The service is created without a start intent, and the null intent is handed to
        // onStartCommand directly.
        service.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** A download that the server names is saved under that name, and that file is installed. */
    @Test
    public void renamedDownloadIsInstalled() throws Exception {
        // Port 0 lets the system choose a free port; a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // The body is only two bytes, because the test checks nothing but the name the file is
            // saved under.
            byte[] apk = "PK".getBytes();
            // The filename in Content-Disposition differs from the URL's last segment, "latest",
            // so the saved name shows which of the two the service used.
            ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=shiyuan-1.1.0.apk");
            ex.sendResponseHeaders(200, apk.length);
            ex.getResponseBody().write(apk);
            ex.close();
        });
        server.start();
        // Points http.proxyPort at this server, so the service's plain-HTTP download of the URL
        // below is answered here.
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            Robolectric.buildService(UpdateTwoService.class, new Intent(app, UpdateTwoService.class)
                    .putExtra("Key_App_Name", app.getString(R.string.app_name))
                    .putExtra("Key_Down_Url", "http://upload.teacher-app.example/apk/latest")).create().startCommand(0, 1);
            waitFor(() -> "安装".equals(updateButton().getText().toString()));
            updateButton().performClick();
            idle();
            // The install intent's path ends with the name from the header, so the renamed file is
            // the one that gets installed.
            assertTrue(shadowOf(app).getNextStartedActivity().getData().getPath().endsWith("shiyuan-1.1.0.apk"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void sameVersionOffersNothing() throws Exception {
        // Sets the installed versionCode to 2, the version app.json offers, so the check finds
        // nothing newer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        start();
        // With no event to wait for, 20 rounds of idling 50 ms and sleeping 50 ms give the check
        // about one second to answer before the test asserts that no dialog appeared.
        for (int i = 0; i < 20; i++) {
            idle();
            Thread.sleep(50);
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The button of the service's notification, as the notification shows it now. */
    private TextView updateButton() {
        Notification n = shadowOf(notifications()).getNotification(1);
        // Applying the notification's RemoteViews inflates a real view tree whose current text can
        // be read.
        View shown = n.contentView.apply(app, null);
        return shown.findViewById(R.id.btn_update);
    }
}

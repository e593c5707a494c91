/*
 * Robolectric tests that drive LaunchActivity end to end. It is opened through the toolbar item of
 * the personal centre's "我的研修" page, filled through picker dialogs and text fields, given files
 * through FilePickActivity and FileListActivity, the system document picker or
 * ImagesSelectorActivity, given groups through GroupActivity, and submitted by the toolbar's
 * action_upload. LaunchActivity.files is a static list shared by the activity and the tests; setUp
 * clears it, resets StandInServer.shared() and then logs in a fresh user, and some tests add files
 * to it directly. Outcomes are checked on screen, in toasts and dialogs, and by reading page 1 of
 * events back through HttpClient's getActivity.
 */
package com.seldevex.shiyuan.action;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.bean.news.HuoDongBean;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.utils.SPUtils;
import com.seldevex.shiyuan.view.webview.WebViewActivity;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;

import static com.seldevex.shiyuan.MainPages.centre;
import static com.seldevex.shiyuan.MainPages.click;
import static com.seldevex.shiyuan.MainPages.find;
import static com.seldevex.shiyuan.MainPages.idle;
import static com.seldevex.shiyuan.MainPages.logIn;
import static com.seldevex.shiyuan.MainPages.menu;
import static com.seldevex.shiyuan.MainPages.offline;
import static com.seldevex.shiyuan.MainPages.pick;
import static com.seldevex.shiyuan.MainPages.views;
import static com.seldevex.shiyuan.MainPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launching a research activity event, as the personal centre's "发起活动" item opens LaunchActivity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Before
    public void setUp() {
        // Reset comes before logIn, so the user it registers exists in the fresh state the test
        // uses.
        StandInServer.shared().reset();
        // The list is static, so without clearing it the files of one test would carry into the
        // next.
        LaunchActivity.files.clear();
        logIn();
    }

    /** The event is posted with the file picked for it, after the file is uploaded. */
    @Test
    public void launchedEventIsListed() throws Exception {
        File plan = new File(Environment.getExternalStorageDirectory(), "Download/agenda.png");
        plan.getParentFile().mkdirs();
        Files.write(plan.toPath(), new byte[3000]);
        LaunchActivity launch = open();
        // Robolectric only records each startActivity, so every next screen is built here from the
        // intent its parent recorded.
        launch.findViewById(R.id.ll_file_upload_activity).performClick();
        FilePickActivity pick = Robolectric.buildActivity(FilePickActivity.class,
                shadowOf(launch).getNextStartedActivity()).setup().get();
        pick.findViewById(R.id.ll_other_filepick_ac).performClick();
        FileListActivity list = Robolectric.buildActivity(FileListActivity.class,
                shadowOf(pick).getNextStartedActivity()).setup().get();
        ((ListView) list.findViewById(R.id.lv_file_list)).performItemClick(null, 0, 0);
        // action_upload on the file list confirms the ticked file and hands it back.
        shadowOf(list).clickMenuItem(R.id.action_upload);
        fill(launch, 2030, 2031);
        // Entry 0 of the first person picker shows the manager_acre row, whereas entry 1 (in
        // chosenGroupsComeBack) shows manager_group.
        pick(launch.findViewById(R.id.et_person_one_ac), 0);
        assertEquals(View.VISIBLE, launch.findViewById(R.id.manager_acre).getVisibility());
        // Wheels 0, 0 and 1 of the three-level picker give 示例省, 示例市 and the second district, 西城区.
        pick(launch.findViewById(R.id.et_person_two_ac), 0, 0, 1);
        assertEquals("示例省-示例市-西城区", text(launch, R.id.et_person_two_ac));
        submit(launch);
        // The success dialog comes only after the upload and the post have both answered, so its
        // button is polled for.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_look_success_dailog) != null);
        assertEquals("发布活动成功！", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_look_success_dailog).performClick();
        assertEquals(WebViewActivity.class.getName(),
                shadowOf(launch).getNextStartedActivity().getComponent().getClassName());

        List<HuoDongBean.DataBean> events = HttpClient.Builder.getApiServer().getActivity(1).toBlocking().first().getData();
        assertEquals("师德案例研讨", events.get(0).getTitle());
        // The event's image URL ends with the picked file's name, so the file was uploaded and
        // linked before the event was posted.
        assertTrue(events.get(0).getImgUrl().endsWith("/agenda.png"));
        // The new event also appears on the personal centre's "我的研修" page.
        waitFor(centre("我的研修", 1), "师德案例研讨");
        // A successful send empties the shared file list.
        assertTrue(LaunchActivity.files.isEmpty());
    }

    /** Two groups ticked in GroupActivity come back to the event. */
    @Test
    public void chosenGroupsComeBack() {
        LaunchActivity launch = open();
        // Entry 1 of the first person picker brings up the group row instead of the area row.
        pick(launch.findViewById(R.id.et_person_one_ac), 1);
        assertEquals(View.VISIBLE, launch.findViewById(R.id.manager_group).getVisibility());
        launch.findViewById(R.id.et_person_three_ac).performClick();
        // The request intent is kept, so the result can later be delivered against that same
        // request.
        Intent ask = shadowOf(launch).getNextStartedActivity();
        GroupActivity groups = Robolectric.buildActivity(GroupActivity.class, ask).setup().get();
        List<CheckBox> ticks = ticks(groups);
        // Ticking the first and third of the four boxes gives two groups, hence "您选择了2组".
        ticks.get(0).performClick();
        ticks.get(2).performClick();
        shadowOf(groups).clickMenuItem(R.id.action_upload);
        assertEquals(GroupActivity.resultCode, shadowOf(groups).getResultCode());
        shadowOf(launch).receiveResult(ask, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
        assertEquals("您选择了2组", text(launch, R.id.et_person_three_ac));
    }

    /** A group ticked earlier on a page not loaded now (物理组) stays chosen when a first-page group is ticked. */
    @Test
    public void groupsOfUnloadedPagesStayChosen() {
        LaunchActivity launch = open();
        launch.findViewById(R.id.et_person_three_ac).performClick();
        Intent ask = shadowOf(launch).getNextStartedActivity();
        // The "Han" list in SPUtils holds the names ticked so far; 物理组 is put there as if it had
        // been ticked on a page that is no longer loaded.
        SPUtils.putStrListValue("Han", Collections.singletonList("物理组"));
        // The result mimics an earlier return from GroupActivity that chose group 9, 物理组.
        shadowOf(launch).receiveResult(ask, GroupActivity.resultCode, new Intent().putParcelableArrayListExtra(
                GroupActivity.A_type, new ArrayList<>(Collections.singletonList(new GroupCheckBean(9, "物理组")))));
        launch.findViewById(R.id.et_person_three_ac).performClick();
        ask = shadowOf(launch).getNextStartedActivity();
        GroupActivity groups = Robolectric.buildActivity(GroupActivity.class, ask).setup().get();
        ticks(groups).get(0).performClick();
        // Ticking the first box, 语文一组, appends it after the saved 物理组 instead of replacing it.
        assertEquals(Arrays.asList("物理组", "语文一组"), SPUtils.getStrListValue("Han"));
        shadowOf(groups).clickMenuItem(R.id.action_upload);
        shadowOf(launch).receiveResult(ask, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
        assertEquals("您选择了2组", text(launch, R.id.et_person_three_ac));
    }

    /** The recent row lists files of every kind; a file from the system picker (a content URI) is copied, so it exists. */
    @Test
    public void pickedFilesExist() throws Exception {
        File plan = file("Documents/plan.docx", 2000);
        LaunchActivity launch = open();
        launch.findViewById(R.id.ll_file_upload_activity).performClick();
        FilePickActivity pick = Robolectric.buildActivity(FilePickActivity.class,
                shadowOf(launch).getNextStartedActivity()).setup().get();
        pick.findViewById(R.id.ll_recent_filepick_ac).performClick();
        FileListActivity list = Robolectric.buildActivity(FileListActivity.class,
                shadowOf(pick).getNextStartedActivity()).setup().get();
        // The recent-files list shows a .docx file, so it is not restricted to images.
        assertEquals("plan.docx", ((ListView) list.findViewById(R.id.lv_file_list)).getAdapter().getItem(0));
        pick.findViewById(R.id.ll_sourcedb_filepick_ac).performClick();
        Uri picked = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADocuments%2Fplan.docx");
        // Registering the stream makes the shadow content resolver answer reads of this URI with
        // the file's bytes.
        shadowOf(pick.getContentResolver()).registerInputStream(picked, new FileInputStream(plan));
        // RESULT_OK with the URI as data is delivered against the system-picker request the
        // activity recorded.
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("plan.docx", LaunchActivity.files.get(0).getName());
        // The copy keeps the document's name and all 2000 of its bytes.
        assertEquals(2000, LaunchActivity.files.get(0).length());
    }

    /** Off the network the screen opens and says so for each of its three loads; it doesn't crash. */
    @Test
    public void opensOffline() throws Exception {
        // The intent is taken while still online, because building the centre page needs the
        // network.
        Intent intent = menu(centre("我的研修", 1), R.id.action_project_train);
        // The count before going offline, so that only new toasts are counted.
        int toasts = ShadowToast.shownToastCount();
        // Moves http.proxyPort to a port that was opened and closed again, so the requests fail.
        offline(true);
        Robolectric.buildActivity(LaunchActivity.class, intent).setup();
        // Each of the screen's three loads shows one toast, so three new toasts mean all three
        // have failed.
        waitFor(() -> ShadowToast.shownToastCount() - toasts == 3);
        // Back on StandInServer's port before asserting, so the rest of the run reaches it again.
        offline(false);
        assertEquals("服务器异常，稍后请重试！", ShadowToast.getTextOfLatestToast());
    }

    /** Files that fail to upload are dropped (the last one too); the dialog stays up to the end and the event goes out. */
    @Test
    public void failedUploadsStillSendTheEvent() throws Exception {
        File plan = file("Download/agenda.png", 3000);
        // gone.png and lost.png were picked, then removed from the storage
        LaunchActivity.files.addAll(Arrays.asList(new File(plan.getParent(), "gone.png"), plan, new File(plan.getParent(), "lost.png")));
        LaunchActivity launch = open();
        fill(launch, 2030, 2031);
        submit(launch);
        List<Integer> left = new ArrayList<>();
        // The listener records the list's size when the progress dialog closes; "[0]" means it
        // closed exactly once, with every file already handled.
        ShadowDialog.getLatestDialog().setOnDismissListener(d -> left.add(LaunchActivity.files.size()));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_look_success_dailog) != null);
        assertEquals("[0]", left.toString());
        List<HuoDongBean.DataBean> events = HttpClient.Builder.getApiServer().getActivity(1).toBlocking().first().getData();
        // The one existing file among the three still reaches the event.
        assertTrue(events.get(0).getImgUrl().endsWith("/agenda.png"));
    }

    /**
     * An event the server turns down (the login ran out) keeps the form and the uploaded file for the
     * next try; once saved, the form starts anew and asks for its choices again.
     */
    @Test
    public void refusedEventKeepsTheForm() throws Exception {
        LaunchActivity.files.add(file("Download/agenda.png", 3000));
        LaunchActivity launch = open();
        fill(launch, 2030, 2031);
        // The reset after filling in the form drops the logged-in user, so the server refuses the
        // post.
        StandInServer.shared().reset();
        submit(launch);
        waitFor(() -> "发布活动失败：请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the form keeps its title.
        assertEquals("师德案例研讨", text(launch, R.id.et_title_upload_ac));
        // Registers and saves a login again, so the second submit is accepted with the file kept
        // from before.
        logIn();
        submit(launch);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue_success_dailog) != null);
        // The continue button starts the form anew instead of leaving the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue_success_dailog).performClick();
        List<HuoDongBean.DataBean> events = HttpClient.Builder.getApiServer().getActivity(1).toBlocking().first().getData();
        assertTrue(events.get(0).getImgUrl().endsWith("/agenda.png"));
        ((TextView) launch.findViewById(R.id.et_title_upload_ac)).setText("第二次研讨");
        ((TextView) launch.findViewById(R.id.et_dis_upload_ac)).setText("周五下午");
        submit(launch);
        // Only the texts were filled in again, so the choices come up missing, and 学段学科 is the
        // first one the check reports.
        assertEquals("请选择学段学科", ShadowToast.getTextOfLatestToast());
    }

    /** An image unticked when the selector is opened again leaves the event's files. */
    @Test
    public void untickedImageLeavesTheFiles() throws Exception {
        // The selector lists pictures only with read access to storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        file("DCIM/board.jpg", 120000);
        LaunchActivity launch = open();
        select(launch);
        assertEquals("board.jpg", LaunchActivity.files.get(0).getName());
        // The second selector opens with board.jpg already ticked, so the same tap unticks it and
        // the file leaves the list.
        select(launch);
        assertTrue(LaunchActivity.files.isEmpty());
    }

    /** Returning with no group ticked says so, on both screens. */
    @Test
    public void noGroupChosen() {
        LaunchActivity launch = open();
        launch.findViewById(R.id.et_person_three_ac).performClick();
        Intent ask = shadowOf(launch).getNextStartedActivity();
        GroupActivity groups = Robolectric.buildActivity(GroupActivity.class, ask).setup().get();
        shadowOf(groups).clickMenuItem(R.id.action_upload);
        // Confirming with nothing ticked shows a toast in GroupActivity and still returns a
        // result.
        assertEquals("请选择要添加的组", ShadowToast.getTextOfLatestToast());
        shadowOf(launch).receiveResult(ask, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
        assertEquals("您未选择要管理的组", text(launch, R.id.et_person_three_ac));
    }

    /** An end no later than the start is refused and nothing is posted; a form needs a type first. */
    @Test
    public void endBeforeStartIsRefused() {
        LaunchActivity launch = open();
        // Choosing the form before any type is refused with a toast.
        launch.findViewById(R.id.tv_activity_form_ac).performClick();
        assertEquals("请先选择活动类型", ShadowToast.getTextOfLatestToast());
        // Start in 2031 and end in 2030: both on 03-01, but the end's year is earlier.
        fill(launch, 2031, 2030);
        submit(launch);
        assertEquals("请正确选择结束时间", ShadowToast.getTextOfLatestToast());
        // Idling lets any request the submit might have queued run before the server is read back.
        idle();
        assertTrue(HttpClient.Builder.getApiServer().getActivity(1).toBlocking().first().getData().isEmpty());
    }

    /** Opened by the toolbar item of "我的研修" in the personal centre. */
    private static LaunchActivity open() {
        // Builds the centre's "我的研修" page (menu id 1), taps its action_project_train item and
        // launches LaunchActivity from the intent that item started.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class,
                menu(centre("我的研修", 1), R.id.action_project_train)).setup().get();
        // not on Wi-Fi here: stay
        click("确定");
        return launch;
    }

    /**
     * Fills in the title and description, then picks type 0, form 1 (听课评课), section and subject
     * 0,0, and times on five wheels (year, month, day, hour, minute): a start of startYear-03-01
     * 09:00 and an end of endYear-03-01 11:00.
     */
    private static void fill(LaunchActivity launch, int startYear, int endYear) {
        ((TextView) launch.findViewById(R.id.et_title_upload_ac)).setText("师德案例研讨");
        ((TextView) launch.findViewById(R.id.et_dis_upload_ac)).setText("周三下午集体讨论");
        pick(launch.findViewById(R.id.tv_activity_type_ac), 0);
        pick(launch.findViewById(R.id.tv_activity_form_ac), 1);
        assertEquals("听课评课", text(launch, R.id.tv_activity_form_ac));
        pick(launch.findViewById(R.id.tv_xueduan_sp_re_ac), 0, 0);
        pick(launch.findViewById(R.id.tv_time_start_ac), startYear, 3, 1, 9, 0);
        pick(launch.findViewById(R.id.et_time_end_ac), endYear, 3, 1, 11, 0);
        assertEquals(startYear + "-03-01 09:00", text(launch, R.id.tv_time_start_ac));
    }

    /** Opens the image selector, taps its first picture and confirms. */
    private static void select(LaunchActivity launch) {
        // The image row opens ImagesSelectorActivity; its intent is kept so the result can be
        // delivered against it.
        launch.findViewById(R.id.ll_activity_upload_ac).performClick();
        Intent ask = shadowOf(launch).getNextStartedActivity();
        ImagesSelectorActivity selector = Robolectric.buildActivity(ImagesSelectorActivity.class, ask).setup().get();
        // Clicks position 1 of the selector's first grid, then its first button to confirm.
        find(selector.getWindow().getDecorView(), GridView.class).performItemClick(null, 1, 1);
        find(selector.getWindow().getDecorView(), Button.class).performClick();
        shadowOf(launch).receiveResult(ask, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    private static List<CheckBox> ticks(GroupActivity groups) {
        List<CheckBox> ticks = new ArrayList<>();
        // Polls until four checkboxes have been collected from the group list, which loads
        // asynchronously.
        waitFor(() -> {
            for (View v : views(groups.findViewById(R.id.xrv_group))) {
                if (v instanceof CheckBox) {
                    ticks.add((CheckBox) v);
                }
            }
            return ticks.size() == 4;
        });
        return ticks;
    }

    private static File file(String path, int size) throws Exception {
        // Writes size zero bytes at this path under external storage, creating the folders first;
        // only the name and the length matter to the tests.
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[size]);
        return f;
    }

    /**
     * Runs action_upload through the toolbar's menu, as a tap on that item would.
     */
    private static void submit(LaunchActivity launch) {
        ((Toolbar) launch.findViewById(R.id.tool_bar)).getMenu().performIdentifierAction(R.id.action_upload, 0);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}

/*
 * Drives UploadActivity, opened from the toolbar item of the personal centre's 我的资源 (id 3) and
 * 我的日志 (id 4) pages, and checks what reached the server by reading it back through HttpClient's
 * API with blocking calls. Each test starts from a reset StandInServer, an empty static
 * UploadActivity.files list and a fresh login. The open helpers build the activity into the shared
 * controller field, which tests later pause and resume, or check for finishing. Pickers are built
 * as separate activities from the intents the upload screen starts, and their results are handed
 * back by hand with receiveResult.
 */
package com.seldevex.shiyuan.ui.upload;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.action.FileListActivity;
import com.seldevex.shiyuan.action.FilePickActivity;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.ui.all_detail.AllDetailBean;
import com.seldevex.shiyuan.ui.all_detail.ResourceDetailActivity;
import com.seldevex.shiyuan.ui.all_detail.TeacherDetailActivity;
import com.seldevex.shiyuan.view.ClearWriteEditText;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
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

/** Uploading a resource and publishing a log, as the personal centre's menus open UploadActivity. */
@RunWith(RobolectricTestRunner.class)
public class UploadActivityTest {

    /**
     * The UploadActivity last built by open; tests use it to pause and resume after a picker
     * returns, or to see whether the screen finished.
     */
    private ActivityController<UploadActivity> controller;

    @Before
    public void setUp() {
        StandInServer.shared().reset();
        // files is static, so files picked in an earlier test would otherwise still be part of
        // this one's upload.
        UploadActivity.files.clear();
        // Every test starts logged in; refusedPostsKeepTheForm drops this login later by resetting
        // the server again.
        logIn();
    }

    /** A photo picked in the selector shows in its tile, is uploaded, then the resource that carries it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void uploadedResourceIsListedWithItsFile() throws Exception {
        // Granted up front so that the image selector can list the pictures on external storage
        // without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A small file next to the photo; the grid count below shows that the selector does not
        // offer it.
        file("DCIM/icon.png", 500);
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "DCIM/lesson.jpg"))) {
            // A real 64 by 48 PNG is written first so the tile can decode it later; the zero bytes
            // after it only add size.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.write(new byte[120000]); // big enough for the selector
        }
        // open answers the not-on-Wi-Fi warning with 确定 and returns the resource form.
        UploadActivity upload = open("我的资源", 3);
        upload.findViewById(R.id.ll_pic_upload_ac).performClick();
        // The intent is kept so the selector's result can be delivered against the same request.
        Intent ask = shadowOf(upload).getNextStartedActivity();
        ImagesSelectorActivity selector = Robolectric.buildActivity(ImagesSelectorActivity.class, ask).setup().get();
        GridView grid = find(selector.getWindow().getDecorView(), GridView.class);
        assertEquals(2, grid.getAdapter().getCount()); // the camera and the one picture big enough
        // Position 1 is the picture, since position 0 is the camera tile.
        grid.performItemClick(null, 1, 1);
        Button done = find(selector.getWindow().getDecorView(), Button.class);
        // The done button counts the ticked pictures against a limit of nine.
        assertEquals("确定(1/9)", done.getText().toString());
        done.performClick();
        // Robolectric does not return the result between separately built activities, so the
        // selector's code and intent are passed to the upload screen directly.
        shadowOf(upload).receiveResult(ask, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // A pause and resume runs before the tiles are read, as the activity would see on coming
        // back from the selector.
        controller.pause().resume();
        assertTrue(names(upload).contains("lesson.jpg"));
        ImageView tile = (ImageView) upload.findViewById(R.id.iv_mian_file_item);
        waitFor(() -> tile.getDrawable() != null); // Glide has loaded the photo itself

        text(upload, R.id.et_title_upload_ac, "春晓教学设计");
        text(upload, R.id.et_dis_upload_ac, "第一课时");
        pick(upload.findViewById(R.id.tv_stype_upload_ac), 1);
        pick(upload.findViewById(R.id.tv_shap_upload_ac), 0, 0);
        pick(upload.findViewById(R.id.tv_vison_upload_ac), 0);
        // pick taps one choice per level of the picker; the label checked next shows the three
        // levels chosen here.
        pick(upload.findViewById(R.id.tv_class_upload_ac), 0, 0, 1);
        assertEquals("一年级上册/第一单元/金木水火土", ((TextView) upload.findViewById(R.id.tv_class_upload_ac)).getText().toString());
        // submit runs the toolbar's upload action.
        submit(upload);
        // 继续 closes the success dialog and keeps the form open for another resource.
        success("资源上传成功！").findViewById(R.id.btn_continue_success_dailog).performClick();
        // 继续: the next resource carries none of the last one's files
        text(upload, R.id.et_title_upload_ac, "春晓课后练习");
        text(upload, R.id.et_dis_upload_ac, "第二课时");
        pick(upload.findViewById(R.id.tv_stype_upload_ac), 1);
        pick(upload.findViewById(R.id.tv_shap_upload_ac), 0, 0);
        submit(upload);
        // The look button opens the detail of the resource just sent, with its id passed as a
        // string extra.
        success("资源上传成功！").findViewById(R.id.btn_look_success_dailog).performClick();
        Intent detail = shadowOf(upload).getNextStartedActivity();
        assertEquals(ResourceDetailActivity.class.getName(), detail.getComponent().getClassName());
        int id = Integer.parseInt(detail.getStringExtra("id"));
        // The server is asked directly rather than through the detail screen.
        assertTrue(HttpClient.Builder.getApiServer().getResourceDetail(id).toBlocking().first().getAttBean().isEmpty());

        // Waits until the 我的资源 page of the centre lists the first resource's title.
        waitFor(centre("我的资源", 3), "春晓教学设计");
        // The test relies on ids being handed out one after another, so id - 1 is the first
        // resource sent in this test.
        AllDetailBean bean = HttpClient.Builder.getApiServer().getResourceDetail(id - 1).toBlocking().first();
        assertEquals("春晓教学设计", bean.getTitle());
        assertEquals("lesson.jpg", bean.getAttBean().get(0).getTitle());
        // Once both uploads are done the static list is empty, so nothing carries over to the next
        // form.
        assertTrue(UploadActivity.files.isEmpty());
    }

    /** A file ticked in a category of the file picker joins the upload's files. */
    @Test
    public void pickedFileReachesTheUpload() throws Exception {
        // Two documents of the same size; only the .docx is expected in the category opened below.
        file("Documents/plan.docx", 2000);
        file("Documents/notes.txt", 2000);
        UploadActivity upload = open("我的资源", 3);
        upload.findViewById(R.id.ll_file_upload_ac).performClick();
        FilePickActivity pick = Robolectric.buildActivity(FilePickActivity.class,
                shadowOf(upload).getNextStartedActivity()).setup().get();
        pick.findViewById(R.id.ll_doc_filepic_ac).performClick();
        FileListActivity list = Robolectric.buildActivity(FileListActivity.class,
                shadowOf(pick).getNextStartedActivity()).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.lv_file_list);
        // Only plan.docx is listed, so notes.txt falls outside this category.
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("plan.docx", rows.getAdapter().getItem(0));
        // Ticks the row; the upload menu item then sends the ticked files back and finishes the
        // list.
        rows.performItemClick(null, 0, 0);
        shadowOf(list).clickMenuItem(R.id.action_upload);
        assertTrue(list.isFinishing());
        controller.pause().resume();
        // The list's string form shows exactly one name, so the pick added one file and nothing
        // else.
        assertEquals("[plan.docx]", names(upload).toString());
    }

    /** Without a title nothing is uploaded or posted; off Wi-Fi, "不了" leaves the screen. */
    @Test
    public void emptyTitleIsRefused() {
        // Answering the warning with 不了 finishes the upload screen at once.
        open("我的资源", 3, "不了");
        assertTrue(controller.get().isFinishing());
        // A second screen, answered with 确定, gets a description but no title.
        UploadActivity upload = open("我的资源", 3);
        text(upload, R.id.et_dis_upload_ac, "第一课时");
        submit(upload);
        assertEquals("请填写资源标题！", ShadowToast.getTextOfLatestToast());
        // idle lets any queued post run before the server is asked, so an empty result means
        // nothing was sent.
        idle();
        assertTrue(HttpClient.Builder.getApiServer().getResource(1).toBlocking().first().getData().isEmpty());
    }

    /** A new category made from the picker's last row is picked, and a log published in it. */
    @Test
    public void logPublishedInNewCategoryIsListed() {
        // The log form is the same activity, opened from the 我的日志 page instead.
        UploadActivity upload = open("我的日志", 4);
        assertEquals(View.GONE, upload.findViewById(R.id.ll_upload_ac).getVisibility()); // the resource rows
        // The row picked at index 0 opens the dialog for naming a new category.
        pick(upload.findViewById(R.id.tv_diary_ac), 0);
        ClearWriteEditText name = ShadowDialog.getLatestDialog().findViewById(R.id.cwet_classfiy_name_dailog);
        name.setText("教学反思");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_creat_classfiy_dailog).performClick();
        // The label changes only after the category has been created, so the test waits rather
        // than reading it at once.
        waitFor(() -> "教学反思".equals(((TextView) upload.findViewById(R.id.tv_diary_ac)).getText().toString()));
        assertEquals("成功创建分类教学反思", ShadowToast.getTextOfLatestToast());

        text(upload, R.id.et_title_upload_ac, "听课有感");
        text(upload, R.id.et_dis_upload_ac, "今天听了一节好课");
        submit(upload);
        // For a log, the look button opens the teacher's detail screen rather than a resource
        // detail.
        success("日志发表成功！").findViewById(R.id.btn_look_success_dailog).performClick();
        assertEquals(TeacherDetailActivity.class.getName(),
                shadowOf(upload).getNextStartedActivity().getComponent().getClassName());
        waitFor(centre("我的日志", 4), "听课有感");
    }

    /** Off the network both forms open and say their loads failed; neither crashes. */
    @Test
    public void opensOffline() throws Exception {
        // Both intents are captured while online; only the building of the two screens runs
        // offline.
        Intent resource = menu(centre("我的资源", 3), R.id.action_project_train);
        Intent log = menu(centre("我的日志", 4), R.id.action_project_train);
        // Toasts already shown are counted first, so the wait below counts only those raised by
        // the two offline screens.
        int toasts = ShadowToast.shownToastCount();
        offline(true);
        Robolectric.buildActivity(UploadActivity.class, resource).setup();
        Robolectric.buildActivity(UploadActivity.class, log).setup();
        // The two screens together raise three toasts.
        waitFor(() -> ShadowToast.shownToastCount() - toasts == 3);
        // The network is restored before the assertion runs.
        offline(false);
        assertEquals("服务器异常，稍后请重试！", ShadowToast.getTextOfLatestToast());
    }

    /** Files that fail to upload are dropped (the last one too); the dialog stays up to the end and the resource goes out. */
    @Test
    public void failedUploadsStillSendTheResource() throws Exception {
        File plan = file("Documents/plan.docx", 2000);
        // gone.docx and lost.docx were picked, then removed from the storage
        UploadActivity.files.addAll(Arrays.asList(new File(plan.getParent(), "gone.docx"), plan, new File(plan.getParent(), "lost.docx")));
        UploadActivity upload = fillResource("春晓教学设计");
        submit(upload);
        List<Integer> left = new ArrayList<>();
        // The listener goes on whichever dialog is latest right after submit, and records the size
        // of files when that dialog is dismissed.
        ShadowDialog.getLatestDialog().setOnDismissListener(d -> left.add(UploadActivity.files.size()));
        success("资源上传成功！").findViewById(R.id.btn_look_success_dailog).performClick();
        // Exactly one dismissal, and by then every file, failed or sent, is gone from the list.
        assertEquals("[0]", left.toString());
        int id = Integer.parseInt(shadowOf(upload).getNextStartedActivity().getStringExtra("id"));
        // Only plan.docx became an attachment.
        assertEquals("plan.docx", HttpClient.Builder.getApiServer().getResourceDetail(id).toBlocking().first().getAttBean().get(0).getTitle());
    }

    /** A resource or log the server turns down (the login ran out) keeps its form for the next try. */
    @Test
    public void refusedPostsKeepTheForm() {
        UploadActivity upload = fillResource("春晓教学设计");
        // Resetting the server here drops the login made in setUp, so the post is refused as not
        // logged in.
        StandInServer.shared().reset();
        submit(upload);
        // The refusal arrives later as a toast carrying the server's reason, so the test polls for
        // it.
        waitFor(() -> "资源上传失败：请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("春晓教学设计", ((TextView) upload.findViewById(R.id.et_title_upload_ac)).getText().toString());
        // Logging in again and sending the same form succeeds, which shows that the form was kept
        // whole.
        logIn();
        submit(upload);
        success("资源上传成功！");

        // The same checks for a log, after creating a category as the log test does.
        upload = open("我的日志", 4);
        pick(upload.findViewById(R.id.tv_diary_ac), 0);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.cwet_classfiy_name_dailog)).setText("教学反思");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_creat_classfiy_dailog).performClick();
        TextView category = (TextView) upload.findViewById(R.id.tv_diary_ac);
        waitFor(() -> "教学反思".equals(category.getText().toString()));
        text(upload, R.id.et_title_upload_ac, "听课有感");
        text(upload, R.id.et_dis_upload_ac, "今天听了一节好课");
        // The reset drops the login again just before the log is posted.
        StandInServer.shared().reset();
        submit(upload);
        waitFor(() -> "日志发表失败：请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("听课有感", ((TextView) upload.findViewById(R.id.et_title_upload_ac)).getText().toString());
        // The chosen category survives the refusal as well.
        assertEquals("教学反思", category.getText().toString());
        logIn();
        submit(upload);
        success("日志发表成功！");
    }

    /** An image unticked when the selector is opened again leaves the upload's files. */
    @Test
    public void untickedImageLeavesTheFiles() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        file("DCIM/board.jpg", 120000);
        UploadActivity upload = open("我的资源", 3);
        // Two rounds with the same tap: the first ticks board.jpg, and the second, with the
        // selector opened again, unticks it.
        for (int i = 0; i < 2; i++) {
            upload.findViewById(R.id.ll_pic_upload_ac).performClick();
            Intent ask = shadowOf(upload).getNextStartedActivity();
            ImagesSelectorActivity selector = Robolectric.buildActivity(ImagesSelectorActivity.class, ask).setup().get();
            find(selector.getWindow().getDecorView(), GridView.class).performItemClick(null, 1, 1);
            find(selector.getWindow().getDecorView(), Button.class).performClick();
            shadowOf(upload).receiveResult(ask, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
            controller.pause().resume();
            assertEquals(i == 0 ? "[board.jpg]" : "[]", names(upload).toString());
        }
    }

    /** The resource form filled in: title, description, type, phase and subject. */
    private UploadActivity fillResource(String title) {
        // Leaves the class field and files empty, so a caller can add files before or after.
        UploadActivity upload = open("我的资源", 3);
        text(upload, R.id.et_title_upload_ac, title);
        text(upload, R.id.et_dis_upload_ac, "第一课时");
        pick(upload.findViewById(R.id.tv_stype_upload_ac), 1);
        pick(upload.findViewById(R.id.tv_shap_upload_ac), 0, 0);
        return upload;
    }

    /** Opened by the toolbar item of a page of the personal centre. */
    private UploadActivity open(String page, int id) {
        // Answering with 确定 keeps the screen open.
        return open(page, id, "确定");
    }

    /** Not on Wi-Fi here: answers the warning. */
    private UploadActivity open(String page, int id, String answer) {
        // menu taps the toolbar item of the centre page and returns the intent it starts.
        Intent intent = menu(centre(page, id), R.id.action_project_train);
        // setup runs create, start and resume; the controller is kept for later pause and resume.
        controller = Robolectric.buildActivity(UploadActivity.class, intent).setup();
        // click taps the button with this text in the warning dialog.
        click(answer);
        return controller.get();
    }

    private static void submit(UploadActivity upload) {
        Toolbar bar = (Toolbar) upload.findViewById(R.id.tool_bar);
        // Runs the item's action straight through the menu, without needing a view for the item.
        bar.getMenu().performIdentifierAction(R.id.action_upload, 0);
    }

    private static Dialog success(String message) {
        // Polls until the latest dialog carries the success message view, since the post completes
        // asynchronously.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_success_dailog) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) d.findViewById(R.id.tv_message_success_dailog)).getText().toString());
        return d;
    }

    private static List<String> names(UploadActivity upload) {
        // idle lets pending work finish first; then every tv_name_file_item text inside the file
        // list is collected in view order.
        idle();
        List<String> out = new ArrayList<>();
        for (View v : views(upload.findViewById(R.id.xrv_upload_ac))) {
            if (v.getId() == R.id.tv_name_file_item) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    private static void text(UploadActivity upload, int id, String s) {
        ((TextView) upload.findViewById(id)).setText(s);
    }

    /**
     * Writes size zero bytes under external storage, making the folders first; the file is
     * returned so a test can build sibling paths from it.
     */
    private static File file(String path, int size) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }
}

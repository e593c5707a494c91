/*
 * Tests the 我的资料 screen opened from the user's space. A space-name edit and a birthday are saved
 * and shown after the reload; an empty or non-numeric age is refused with a toast; and with the
 * network off, the screen stays open after its two failure toasts.
 */
package com.seldevex.shiyuan.ui.ziliao;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.ui.navheader.UserDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static com.seldevex.shiyuan.MainPages.click;
import static com.seldevex.shiyuan.MainPages.logIn;
import static com.seldevex.shiyuan.MainPages.mySpace;
import static com.seldevex.shiyuan.MainPages.offline;
import static com.seldevex.shiyuan.MainPages.open;
import static com.seldevex.shiyuan.MainPages.shows;
import static com.seldevex.shiyuan.MainPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * 我的资料 from my space: each edit is saved and shown after the reload.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonDataActivityTest {

    @Before
    public void setUp() {
        // Each test starts from a reset server.
        StandInServer.shared().reset();
    }

    @Test
    public void editedFieldsAreSavedAndShown() {
        logIn();
        UserDetailActivity space = mySpace();
        PersonDataActivity data = open(PersonDataActivity.class, space, R.id.relative_one);
        TextView name = (TextView) data.findViewById(R.id.tv4);
        // The profile loads asynchronously, so edits start only once the stored name is shown.
        waitFor(() -> "王丽".equals(name.getText().toString()));

        data.findViewById(R.id.line1).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.tv_edit_content)).setText("王丽的数学角");
        edit.findViewById(R.id.btn_update).performClick();
        TextView spaceName = (TextView) data.findViewById(R.id.tv3);
        // The new name shows only after the save and the reload, so the test polls for it.
        waitFor(() -> "王丽的数学角".equals(spaceName.getText().toString()));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // 生日：日期选择器默认 2000-01-01，确定即保存
        data.findViewById(R.id.line13).performClick();
        Dialog date = ShadowDialog.getLatestDialog();
        // The picker's 确定 appears only once the date dialog is showing, and click finds it by its
        // text.
        waitFor(() -> shows(date.getWindow().getDecorView(), "确定"));
        click("确定");
        TextView birthday = (TextView) data.findViewById(R.id.tv17);
        waitFor(() -> "2000-01-01".equals(birthday.getText().toString()));
        // Saving the birthday leaves the earlier edit in place.
        assertEquals("王丽的数学角", spaceName.getText().toString());

        // 年龄：清空或填了非数字，提示而不保存
        for (String age : new String[]{"", "三十"}) {
            data.findViewById(R.id.line10).performClick();
            Dialog ageEdit = ShadowDialog.getLatestDialog();
            ((EditText) ageEdit.findViewById(R.id.tv_edit_content)).setText(age);
            ageEdit.findViewById(R.id.btn_update).performClick();
            // Both bad entries give the same toast.
            assertEquals("请输入正确的年龄", ShadowToast.getTextOfLatestToast());
        }
    }

    /** With the network down the screen stays open and says that the profile and the areas failed to load. */
    @Test
    public void offlineLoadsShowTheFailure() throws Exception {
        offline(true);
        PersonDataActivity data = Robolectric.buildActivity(PersonDataActivity.class).setup().get();
        // Waits for both failure toasts before bringing the network back.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        offline(false);
        // The network is restored first; then the test checks that the screen did not finish
        // itself.
        assertFalse(data.isFinishing());
    }
}

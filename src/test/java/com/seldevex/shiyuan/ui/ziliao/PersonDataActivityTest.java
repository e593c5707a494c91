package com.seldevex.shiyuan.ui.ziliao;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.ui.navheader.UserDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.StandInServer;

import static com.seldevex.shiyuan.ui.navheader.UserSpaceTest.login;
import static com.seldevex.shiyuan.ui.navheader.UserSpaceTest.open;
import static com.seldevex.shiyuan.ui.navheader.UserSpaceTest.register;
import static com.seldevex.shiyuan.ui.navheader.UserSpaceTest.shows;
import static com.seldevex.shiyuan.ui.navheader.UserSpaceTest.mySpace;
import static com.seldevex.shiyuan.ui.navheader.UserSpaceTest.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * 我的资料 from my space: each edit is saved and shown after the reload.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonDataActivityTest {

    @Before
    public void setUp() {
        StandInServer.shared().reset();
    }

    @Test
    public void editedFieldsAreSavedAndShown() {
        login(register("wangli", "王丽"));
        UserDetailActivity space = mySpace();
        PersonDataActivity data = open(PersonDataActivity.class, space, R.id.relative_one);
        TextView name = (TextView) data.findViewById(R.id.tv4);
        waitFor(() -> "王丽".equals(name.getText().toString()));

        data.findViewById(R.id.line1).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.tv_edit_content)).setText("王丽的数学角");
        edit.findViewById(R.id.btn_update).performClick();
        TextView spaceName = (TextView) data.findViewById(R.id.tv3);
        waitFor(() -> "王丽的数学角".equals(spaceName.getText().toString()));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // 生日：日期选择器默认 2000-01-01，确定即保存
        data.findViewById(R.id.line13).performClick();
        Dialog date = ShadowDialog.getLatestDialog();
        waitFor(() -> shows(date.getWindow().getDecorView(), "确定"));
        clickText(date, "确定");
        TextView birthday = (TextView) data.findViewById(R.id.tv17);
        waitFor(() -> "2000-01-01".equals(birthday.getText().toString()));
        assertEquals("王丽的数学角", spaceName.getText().toString());
    }

    private static void clickText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}

/*
 * Checks that the 项目 tab of the main screen lists each training project as five rows of text, then
 * ends with the 没有更多了 footer once a load more has run; it reads the list only through the
 * MainPages helpers.
 */
package com.seldevex.shiyuan.ui.one;

import android.support.v7.widget.RecyclerView;

import com.seldevex.shiyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import standin.StandInServer;

import static com.seldevex.shiyuan.MainPages.loadMore;
import static com.seldevex.shiyuan.MainPages.show;
import static com.seldevex.shiyuan.MainPages.start;
import static com.seldevex.shiyuan.MainPages.texts;
import static com.seldevex.shiyuan.MainPages.waitFor;
import static org.junit.Assert.assertEquals;

/** J10: the 项目 page lists the training projects, a project without a type as 示范性项目. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class OneFragmentTest {

    @Test
    public void trainingProjects() {
        StandInServer.shared().reset();
        RecyclerView list = show(start(), "项目").getView().findViewById(R.id.list_one);
        // The first project must be bound before loadMore, so the load more acts on a list that
        // already shows its first page.
        waitFor(() -> texts(list).contains("2024年小学语文骨干教师研修"));
        loadMore(list);
        waitFor(() -> texts(list).contains("没有更多了"));
        // Each project gives five texts in order: name, date range, type and the two button
        // labels.
        assertEquals(Arrays.asList("2024年小学语文骨干教师研修", "2024.03-2024.12", "示范性项目", "学习情况", "统计详情",
                "信息技术应用能力提升工程", "2024.05-2024.10", "中西部项目", "学习情况", "统计详情",
                "2023年新教师入职培训", "2023.08-2023.09", "示范性项目", "学习情况", "统计详情", "没有更多了"), texts(list));
    }
}

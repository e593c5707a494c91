/*
 * Builds and toggles a dropdown filter panel inside a FrameLayout. initData creates the panel: one
 * list of groups, or, when flat is false, a group list on the left and a child list on the right
 * that follows the tapped group. A final choice closes the panel and reports the group and child
 * to ctx, cast to the listener chosen by which. initData must run before isShowing, show or hide,
 * since those use the panel it creates. CategoryManager sets titleBtn so that the button's checked
 * state tracks whether the panel is open.
 */
package com.seldevex.shiyuan.ui.ziyuan_demo.shuaixuan;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选下拉面板：flat 为一级列表，否则左侧分组、右侧子项；
 * which 为 1 时回调 CateFilterSelListener，为 2 时回调 TypeFilterSelListener。
 * 面板显示在 container 中，选中后关闭。
 */
public class CategoryItemHelper {

    /**
     * ctx must implement CateFilterSelListener when which is 1 and TypeFilterSelListener
     * otherwise; any other context throws ClassCastException on the first choice.
     */
    private final Context ctx;
    private final FrameLayout container;
    private final boolean flat;
    private final int which;
    private LinearLayout panel;
    private ListView childView;
    /**
     * The group last tapped, or the first one preselected. Both click listeners read it, so a
     * child tap is reported with the group whose children are on display.
     */
    private CategoryGroupBean group;
    /**
     * Package-private so that CategoryManager can attach the button; it stays null when no button
     * is bound.
     */
    View titleBtn;

    public CategoryItemHelper(Context ctx, FrameLayout container, boolean flat, int which) {
        this.ctx = ctx;
        this.container = container;
        this.flat = flat;
        this.which = which;
    }

    public void initData(final List<CategoryGroupBean> data) {
        panel = new LinearLayout(ctx);
        panel.setBackgroundColor(Color.WHITE);
        panel.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        ListView groupView = listOf(data);
        groupView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes data directly, because the adapter lists the names in the
                // same order as data.
                group = data.get(position);
                if (flat) {
                    select(group, null);
                } else {
                    // Only the right-hand list changes here; the panel stays open until a child is
                    // chosen.
                    childView.setAdapter(adapterOf(group.getCateChildList()));
                }
            }
        });
        // Weight 1 with width 0: a flat panel gives the group list the full width, and a two-level
        // panel splits the width evenly between the two lists.
        panel.addView(groupView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        if (!flat) {
            childView = listOf(new ArrayList<CategoryBaseBean>());
            childView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    select(group, group.getCateChildList().get(position));
                }
            });
            panel.addView(childView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // The first group is preselected so the right column is not empty when the panel
            // opens. With empty data, group stays null and the child list stays empty.
            if (!data.isEmpty()) {
                group = data.get(0);
                childView.setAdapter(adapterOf(group.getCateChildList()));
            }
        }
    }

    private void select(CategoryGroupBean groupBean, CategoryBaseBean childBean) {
        // The panel closes before the listener runs, so the listener sees it already hidden.
        hide();
        if (which == 1) {
            ((CateFilterSelListener) ctx).selectItem(groupBean, childBean);
        } else {
            ((TypeFilterSelListener) ctx).selectType(groupBean, childBean);
        }
    }

    private ListView listOf(List<? extends CategoryBaseBean> items) {
        ListView list = new ListView(ctx);
        list.setAdapter(adapterOf(items));
        return list;
    }

    private ArrayAdapter<String> adapterOf(List<? extends CategoryBaseBean> items) {
        List<String> names = new ArrayList<>();
        for (CategoryBaseBean item : items) {
            names.add(item.getCateName());
        }
        // Only the names are shown; a tapped position is mapped back to the bean through the
        // original list.
        return new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, names);
    }

    public boolean isShowing() {
        // Whether the panel is shown is read from whether it currently has a parent, so no
        // separate flag can drift out of step.
        return panel.getParent() != null;
    }

    public void show() {
        // addView throws IllegalStateException if the panel already has a parent, which is why
        // CategoryManager checks isShowing before calling show.
        container.addView(panel);
        setTitleChecked(true);
    }

    public void hide() {
        container.removeView(panel);
        setTitleChecked(false);
    }

    private void setTitleChecked(boolean checked) {
        // instanceof is false for null, so with no button bound this does nothing.
        if (titleBtn instanceof TitleCheckView) {
            ((TitleCheckView) titleBtn).setChecked(checked);
        }
    }
}

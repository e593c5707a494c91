/*
 * Binds each filter title button to its CategoryItemHelper and keeps only one dropdown panel open
 * at a time.
 */
package com.seldevex.shiyuan.ui.ziyuan_demo.shuaixuan;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部筛选按钮与下拉面板的绑定：点击按钮展开/收起其面板，并收起其它面板
 */
public class CategoryManager {

    private final List<CategoryItemHelper> helpers = new ArrayList<>();

    public void addBindBtnWithCate(View titleBtn, final CategoryItemHelper helper) {
        // Set before the click listener exists, so show and hide can update this button's checked
        // state.
        helper.titleBtn = titleBtn;
        helpers.add(helper);
        titleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on the same button closes its own panel.
                if (helper.isShowing()) {
                    helper.hide();
                    return;
                }
                // Other open panels close first, so the container holds at most one panel once
                // show runs.
                for (CategoryItemHelper other : helpers) {
                    if (other.isShowing()) {
                        other.hide();
                    }
                }
                helper.show();
            }
        });
    }
}

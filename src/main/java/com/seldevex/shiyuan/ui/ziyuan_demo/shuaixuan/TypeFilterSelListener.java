/*
 * Callback for a first-level category pick, passing the chosen group.
 */
package com.seldevex.shiyuan.ui.ziyuan_demo.shuaixuan;

/**
 * 一级筛选（分类）选中回调；childBean 为 null
 */
public interface TypeFilterSelListener {
    void selectType(CategoryGroupBean groupBean, CategoryBaseBean childBean);
}

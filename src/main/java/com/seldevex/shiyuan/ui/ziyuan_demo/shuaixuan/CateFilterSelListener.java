/*
 * Callback for a two-level category choice; from a flat panel the child argument is null.
 */
package com.seldevex.shiyuan.ui.ziyuan_demo.shuaixuan;

/**
 * 两级筛选（学段/学科）选中回调
 */
public interface CateFilterSelListener {
    void selectItem(CategoryGroupBean groupBean, CategoryBaseBean childBean);
}

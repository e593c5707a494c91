package com.seldevex.shiyuan.base.baseadapter;

/**
 * 长按点击监听器
 *
 * @param <T> 泛型
 */
public interface OnItemLongClickListener<T> {

    /**
     * Called with the long-pressed item and its adapter position.
     */
    void onLongClick(T item, int position);
}

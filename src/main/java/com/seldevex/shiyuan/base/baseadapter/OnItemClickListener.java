package com.seldevex.shiyuan.base.baseadapter;

/**
 * 正常点击监听器
 *
 * @param <T> 泛型
 */
public interface OnItemClickListener<T> {

    /**
     * Called with the tapped item and its adapter position.
     */
    void onClick(T item, int position);
}

/*
 * A RecyclerView holder that inflates its item layout through data binding and keeps the binding.
 * The adapter calls onBaseBindViewHolder, which runs the subclass binding and then flushes it.
 */
package com.seldevex.shiyuan.base.baseadapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the item layout through data binding and keeps its binding for onBindViewHolder.
 */
public abstract class BaseRecyclerViewHolder<T, D extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public D binding;

    public BaseRecyclerViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        // Inflates against the parent so layout params resolve, but does not attach, because
        // RecyclerView attaches item views itself. getBinding then fetches the binding just
        // created for that root.
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false).getRoot());
        binding = DataBindingUtil.getBinding(itemView);
    }

    public abstract void onBindViewHolder(T object, int position);

    void onBaseBindViewHolder(T object, int position) {
        onBindViewHolder(object, position);
        // Applies bindings immediately, so a recycled row shows the new item in this frame rather
        // than the previous item's values.
        binding.executePendingBindings();
    }
}

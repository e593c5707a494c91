package com.seldevex.shiyuan.base.baseadapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the items and hands each one to its BaseRecyclerViewHolder. The list methods do not
 * notify: callers call notifyDataSetChanged themselves.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected List<T> data = new ArrayList<>();

    /**
     * The holder type is raw, hence the unchecked call; the holder made for each position must
     * accept T.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        holder.onBaseBindViewHolder(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns the live list, not a copy; changes show in the adapter after a notify.
     */
    public List<T> getData() {
        return data;
    }

    /**
     * Appends without notifying; a null list throws.
     */
    public void addAll(List<T> list) {
        data.addAll(list);
    }

    /**
     * Removes only the first equal item.
     */
    public void remove(T item) {
        data.remove(item);
    }

    public void clear() {
        data.clear();
    }
}

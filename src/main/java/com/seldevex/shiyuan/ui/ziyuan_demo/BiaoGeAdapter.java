/*
 * Binds a list of SourseBean rows to the item_sourse_record layout, each row showing a title and
 * an image. addAll adopts the caller's list itself, so the owner can append to that list and then
 * call notifyDataSetChanged. A click listener set before binding reports the row's layout position
 * at the moment of the tap.
 */
package com.seldevex.shiyuan.ui.ziyuan_demo;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.bean.news.SourseBean;
import com.seldevex.shiyuan.utils.ImgLoadUtil;

import java.util.ArrayList;

public class BiaoGeAdapter extends RecyclerView.Adapter<BiaoGeAdapter.ItemViewHolder> {
    private ArrayList<SourseBean> mSourseBean = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces rather than appends. The given list is kept without copying it, so a later clear
     * empties that same object.
     */
    public void addAll(ArrayList<SourseBean> sourseBean) {
        this.mSourseBean = sourseBean;
    }

    @Override
    public int getItemCount() {
        return mSourseBean.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sourse_record, parent, false);
        return new ItemViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        holder.title.setText(mSourseBean.get(position).getTitle());
        // A null URL falls back to the bundled docx_win drawable. Setting an image either way
        // keeps a recycled holder from showing an earlier row's picture.
        if (mSourseBean.get(position).getImgUrl() != null) {
            ImgLoadUtil.displayRandom(3,mSourseBean.get(position).getImgUrl(), holder.iv);
        } else {
            holder.iv.setImageResource(R.drawable.docx_win);
        }

        // The click handler is attached only if a listener exists at bind time; rows bound earlier
        // get none until they are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it follows the holder if rows have
                    // moved since binding.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    public void clear() {
        mSourseBean.clear();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView title;
        TextView info;
        ItemViewHolder(View itemView, int viewType) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv_top_photo);
            title = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}

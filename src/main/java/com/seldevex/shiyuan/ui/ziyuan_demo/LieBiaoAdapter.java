/*
 * Shows SourseBean items as cards in a RecyclerView, each with its title, an image loaded through
 * ImgLoadUtil, the upload time and the author. addAll swaps in the caller's list and clear empties
 * it; neither calls a notify method, so callers must refresh the RecyclerView themselves. An
 * optional click listener reports the tapped row's view and position.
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

public class LieBiaoAdapter extends RecyclerView.Adapter<LieBiaoAdapter.ItemViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before addAll. addAll keeps the caller's list object
     * itself, so clear() then empties that same list.
     */
    private ArrayList<SourseBean> mSourseBean = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;
    public static interface OnItemClickListener {
        void onItemClick( View view , int position);
    }
    /**
     * Must be set before rows are bound; rows bound while the listener is null get no click
     * handler.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void addAll(ArrayList<SourseBean> mSourseBean ){
        this.mSourseBean=mSourseBean;
    }

    @Override
    public int getItemCount() {
        return mSourseBean.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sourse_cord, parent, false);
        return new ItemViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        holder.title.setText(mSourseBean.get(position).getTitle());
        ImgLoadUtil.displayRandom(3,mSourseBean.get(position).getImgUrl(),holder.iv);
        holder.time.setText("上传时间："+mSourseBean.get(position).getDatetime());
        holder.who.setText("作者："+mSourseBean.get(position).getUserName());
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's layout position at click time rather than the position it
                    // was bound with, because the holder may be reused or moved after binding.
                    int position = holder.getLayoutPosition();

                    mOnItemClickListener.onItemClick(holder.itemView,position);

                }
            });

        }
    }

    public void clear(){

        mSourseBean.clear();
    }
    class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView iv;
        TextView title;
        TextView who;
        TextView time;
        /**
         * Looks up the four views once per holder, so binding does no view lookups.
         */
        ItemViewHolder(View itemView, int viewType) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv_android_pic);
            title = (TextView) itemView.findViewById(R.id.tv_android_des);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            who = (TextView) itemView.findViewById(R.id.tv_android_who);

        }
    }
}

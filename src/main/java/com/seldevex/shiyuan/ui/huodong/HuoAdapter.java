/*
 * Binds a list of HuoBean activity rows to item_huo_detail cards in a RecyclerView, where each
 * card shows a title, an initiator (falling back to 匿名), a time, a coloured status label and an
 * image. The adapter keeps the caller's list by reference, so the owner mutates that list and
 * calls notifyDataSetChanged to refresh. Row clicks go to an optional OnItemClickListener, which
 * receives the layout position shifted down by one to skip a list header.
 */
package com.seldevex.shiyuan.ui.huodong;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.utils.ImgLoadUtil;

import java.util.ArrayList;

public class HuoAdapter extends RecyclerView.Adapter<HuoAdapter.MyViewHolder> {
    /**
     * The constructor replaces this with the caller's list, so the adapter reads the same object
     * the fragment appends to and clears.
     */
    private ArrayList<HuoBean> mList = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;

    public HuoAdapter(Context context, ArrayList<HuoBean> list) {
        mContext = context;
        mList = list;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title_project;//标题
        TextView tv_initator_project;//发起人
        TextView tv_time_action;//时间
        TextView tv_statu_project;//状态
        ImageView iv_img_project_single;//图片
        LinearLayout ll_welfare_other;
        LinearLayout activity_news_all;

        public MyViewHolder(View view) {
            super(view);
            tv_statu_project = (TextView) view.findViewById(R.id.tv_statu_project);
            tv_title_project = (TextView) view.findViewById(R.id.tv_title_project);
            tv_initator_project = (TextView) view.findViewById(R.id.tv_initator_project);
            tv_time_action = (TextView) view.findViewById(R.id.tv_time_action);
            iv_img_project_single = (ImageView) view.findViewById(R.id.iv_img_project_single);
            activity_news_all = (LinearLayout) view.findViewById(R.id.activity_news_all);
        }
    }

    /**
     * Set this before rows are bound: onBindViewHolder attaches a click handler only when a
     * listener exists, so rows bound earlier get none until they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        return new MyViewHolder(LayoutInflater.from(
                mContext).inflate(R.layout.item_huo_detail, parent,
                false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.tv_title_project.setText(mList.get(position).getTitle());

        if (mList.get(position).getUserName() != null) {
            holder.tv_initator_project.setText(mList.get(position).getUserName());
        } else {
            holder.tv_initator_project.setText("匿名");
        }

        holder.tv_time_action.setText(mList.get(position).getDatetime());
        // Status 1, 2 and 3 map to a red not-started label, a green in-progress label and a gray
        // ended label. Any other value sets nothing, so the label's text and background stay as
        // they were.
        if (mList.get(position).getStatus() == 1) {
            holder.tv_statu_project.setText("未开始");
            holder.tv_statu_project.setBackgroundResource(R.color.colorRed);
        } else if (mList.get(position).getStatus() == 2) {
            holder.tv_statu_project.setText("进行中");
            holder.tv_statu_project.setBackgroundResource(R.color.colorGreen);
        } else if (mList.get(position).getStatus() == 3) {
            holder.tv_statu_project.setText("已结束");
            holder.tv_statu_project.setBackgroundResource(R.color.colorGray);
        }


        // A null image URL shows the bundled project drawable instead of calling the loader.
        if (mList.get(position).getImgUrl() != null) {
            ImgLoadUtil.displayRandom(3, mList.get(position).getImgUrl(), holder.iv_img_project_single);
        } else {
            holder.iv_img_project_single.setImageResource(R.drawable.project);
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 减去列表头部所占的位置
                    int position = holder.getLayoutPosition()-1;
                    // With a header at layout position 0, the first data row sits at layout
                    // position 1 and is reported as 0, which matches its index in mList.
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Implemented by the owning fragment to open a row; view is the clicked row's itemView.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}

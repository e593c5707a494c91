/*
 * Binds a list of ProjectBean items to item_project_one rows, each showing a title, cycle and
 * state label and offering two tappable areas. Tapping the project area or the detail area opens
 * WebViewPersonActivity on a page built from the item's id and a value held in TeacherApplication,
 * with the item's title passed as the page title. The adapter keeps the list reference it is given
 * rather than a copy. A caller that changes that list must therefore call notifyDataSetChanged, as
 * ProjectFragment does after clearing it.
 */
package com.seldevex.shiyuan.ui.pei;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.view.webview.WebViewPersonActivity;

import java.util.ArrayList;

public class OnProjectAdapter extends RecyclerView.Adapter<OnProjectAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<ProjectBean> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;

    public OnProjectAdapter(Context context, ArrayList<ProjectBean> list) {
        this.mContext = context;
        // The caller's list replaces the empty initial list and is used as is; getItemCount and
        // binding read it directly.
        this.mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_project_one, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.tv_title_train.setText(mList.get(position).getTitle());
        holder.tv_date_train.setText(mList.get(position).getCycle());
        holder.tv_type_train.setText(mList.get(position).getStateType());
        // Listeners are set again on every bind because holders are recycled. Each new listener
        // reads the row at the position passed to this bind.
        holder.project_content_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewPersonActivity.loadUrl(mContext, "http://www.project-portal.example/mobile/project/learn/" + mList.get(position).getId() + "?ticket=" + TeacherApplication.ticket, mList.get(position).getTitle());
            }
        });

        // The detail area opens a different page path for the same item id and title as the
        // project area above.
        holder.detail_content_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewPersonActivity.loadUrl(mContext, "http://www.project-portal.example/mobile/project/statistics/" + mList.get(position).getId() + "?ticket=" + TeacherApplication.ticket, mList.get(position).getTitle());
            }
        });

    }


    @Override
    public int getItemCount() {
        // The row count follows the shared list, so it drops to 0 as soon as the caller clears
        // that list.
        return mList.size();
    }

    /**
     * Looks up the five row views once per holder, so binding does not search the layout again
     * each time.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title_train;
        TextView tv_date_train;
        TextView tv_type_train;
        LinearLayout project_content_id;
        LinearLayout detail_content_id;

        public MyViewHolder(View view) {
            super(view);
            tv_title_train = (TextView) view.findViewById(R.id.tv_title_train);
            tv_date_train = (TextView) view.findViewById(R.id.tv_date_train);
            tv_type_train = (TextView) view.findViewById(R.id.tv_type_train);
            project_content_id = (LinearLayout) view.findViewById(R.id.project_content_id);
            detail_content_id = (LinearLayout) view.findViewById(R.id.detail_content_id);
        }
    }

    private interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
}

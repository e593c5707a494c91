/*
 * Binds StudyStarBean.DataBean entries into item_welfare rows: name, identity, and the note and
 * resource counts. Tapping the avatar opens OspaceActivity for that person. Unlike
 * AndroidOneAdapter, there is no comparison with TeacherApplication.uid, so the current user's own
 * entry also opens the space screen rather than the user detail screen.
 */
package com.seldevex.shiyuan.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewAdapter;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewHolder;
import com.seldevex.shiyuan.bean.study.StudyStarBean;
import com.seldevex.shiyuan.databinding.ItemWelfareBinding;
import com.seldevex.shiyuan.ui.navheader.OspaceActivity;

public class WelfareAdapter extends BaseRecyclerViewAdapter<StudyStarBean.DataBean> {
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_welfare);
    }

    class ViewHolder extends BaseRecyclerViewHolder<StudyStarBean.DataBean, ItemWelfareBinding> {


        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(final StudyStarBean.DataBean resultsBean, int position) {
            binding.setBean(resultsBean);
            binding.executePendingBindings();

            binding.tvNameEmba.setText(resultsBean.getName());
            binding.tvClassEmba.setText(resultsBean.getIdentity());
            // Both counts go through String.valueOf. An int passed straight to setText would be
            // looked up as a string resource id instead of being shown as a number.
            binding.tvTiezhiEmba.setText(String.valueOf(resultsBean.getNotes()));
            binding.tvZiyuanEmba.setText(String.valueOf(resultsBean.getResources()));
            binding.ivHeadEmba.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is converted with String.valueOf because OspaceActivity.start takes
                    // the user id as text, as in the avatar click of AndroidOneAdapter.
                    OspaceActivity.start(v.getContext(), resultsBean.getName(), String.valueOf(resultsBean.getId()));
                }
            });
        }
    }


}

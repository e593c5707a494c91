/*
 * Renders each fan entry of a FocusBean as one list row. It shows a circular avatar whose address
 * is built from the user id, the name, a summary with a fallback hint, and the datetime. Tapping
 * the avatar opens OspaceActivity for that user, passing the name and id.
 */
package com.seldevex.shiyuan.ui.navheader;

import android.view.ViewGroup;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewAdapter;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewHolder;
import com.seldevex.shiyuan.bean.news.FocusBean;
import com.seldevex.shiyuan.databinding.ItemFollowTwoBinding;
import com.seldevex.shiyuan.utils.ImgLoadUtil;

public class FollowTowAdapter extends BaseRecyclerViewAdapter<FocusBean.FansdataBean> {


    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder and row layout, so viewType is ignored.
        return new ViewHolder(parent, R.layout.item_follow_two);
    }

    class ViewHolder extends BaseRecyclerViewHolder<FocusBean.FansdataBean, ItemFollowTwoBinding> {

        ViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void onBindViewHolder(final FocusBean.FansdataBean object, int position) {
            binding.setResultsBean(object);
            // Applies the bound bean now rather than on the next frame, so a recycled row does not
            // briefly show the previous item's values.
            binding.executePendingBindings();
            // The avatar address is the user id appended to a fixed path plus ".jpg"; for example,
            // id 42 ends in "/42.jpg".
            ImgLoadUtil.displayCircle(binding.ivAllWelfare, "http://upload.teacherspace.example/avatar/8500/" + object.getUserId() + ".jpg");
            binding.tvName.setText(object.getUserName());
            // A null summary and the placeholder literal both fall back to the hint text.
            if (object.getContentSummary() != null && !object.getContentSummary().equals("无")) {
                binding.tvIn.setText(object.getContentSummary());
            } else {
                binding.tvIn.setText("点击头像可查看空间...");
            }
            binding.tvZhu.setText(object.getDatetime());
            // Passes the name as currently shown in tvName plus the id as a string;
            // OspaceActivity.start stores them as its "title" and "uid" extras.
            binding.ivAllWelfare.setOnClickListener(view -> OspaceActivity.start(view.getContext(), String.valueOf(binding.tvName.getText()), String.valueOf(object.getUserId())));
        }
    }

}

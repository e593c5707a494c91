/*
 * Binds each followed-user entry to a list row: a circular avatar, the name, a summary or
 * placeholder text, and the time. Tapping the avatar opens that user's space, passing the
 * displayed name and the user id.
 */
package com.seldevex.shiyuan.ui.navheader;

import android.view.ViewGroup;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewAdapter;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewHolder;
import com.seldevex.shiyuan.bean.news.FocusBean;
import com.seldevex.shiyuan.databinding.ItemFollowOneBinding;
import com.seldevex.shiyuan.utils.ImgLoadUtil;

public class FollowOneAdapter extends BaseRecyclerViewAdapter<FocusBean.FollowdataBean> {

    private boolean isAll = false;

    public void setAllType(boolean isAll) {
        this.isAll = isAll;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout.
        return new ViewHolder(parent, R.layout.item_follow_one);
    }

    class ViewHolder extends BaseRecyclerViewHolder<FocusBean.FollowdataBean, ItemFollowOneBinding> {

        ViewHolder(ViewGroup parent, int item_follow_one) {
            super(parent, item_follow_one);
        }

        @Override
        public void onBindViewHolder(FocusBean.FollowdataBean object, int position) {
            binding.setResultsBean(object);
            // Applies the bound bean right away, before the explicit view updates below set their
            // own text.
            binding.executePendingBindings();
            // The avatar URL is a fixed prefix followed by the user id and ".jpg".
            ImgLoadUtil.displayCircle(binding.ivAllWelfare,"http://upload.training-portal.example/avatar/8500/"+object.getUserId()+".jpg");
            binding.tvName.setText(object.getUserName());
            // A null summary, or the literal "无", falls back to the placeholder text.
            if(object.getContentSummary()!=null&&!object.getContentSummary().equals("无")){
                binding.tvIn.setText(object.getContentSummary());
            }else {
                binding.tvIn.setText("点击头像可查看空间...");
            }
            binding.tvTime.setText(object.getDatetime());
            binding.ivAllWelfare.setOnClickListener((v)->{
                // The name is read back from the text view, which was just set to `getUserName`.
                OspaceActivity.start(v.getContext(),String.valueOf(binding.tvName.getText()),String.valueOf(object.getUserId()));
            });
        }
    }
}

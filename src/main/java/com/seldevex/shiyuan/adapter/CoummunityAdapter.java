/*
 * Binds community posts (CommunityBean.DataBean) into item_coummunity rows: a circular avatar,
 * title, author and time text, with the same 0.8-to-1.0 overshoot scale-in on each bind. Tapping
 * the row container lineSheQu opens ResourceDetailActivity for that post. Each bind creates fresh
 * listeners that capture the current item, so a recycled holder never opens the post it showed
 * before.
 */
package com.seldevex.shiyuan.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewAdapter;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewHolder;
import com.seldevex.shiyuan.bean.study.CommunityBean;
import com.seldevex.shiyuan.databinding.ItemCoummunityBinding;
import com.seldevex.shiyuan.ui.all_detail.ResourceDetailActivity;
import com.seldevex.shiyuan.utils.ImgLoadUtil;

public class CoummunityAdapter extends BaseRecyclerViewAdapter<CommunityBean.DataBean> {

    private boolean isAll = false;

    public void setAllType(boolean isAll) {
        this.isAll = isAll;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_coummunity);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<CommunityBean.DataBean, ItemCoummunityBinding> {
        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(final CommunityBean.DataBean object, int position) {
            binding.setResultsBean(object);
            binding.executePendingBindings();
            if (object != null) {
                binding.setResultsBean(object);
                // The row is shrunk to 80% and animated back to full size over 350 ms with an
                // overshoot. This replays each time the holder is rebound.
                ViewHelper.setScaleX(itemView, 0.8f);
                ViewHelper.setScaleY(itemView, 0.8f);
                ViewPropertyAnimator.animate(itemView).scaleX(1).setDuration(350).setInterpolator(new OvershootInterpolator()).start();
                ViewPropertyAnimator.animate(itemView).scaleY(1).setDuration(350).setInterpolator(new OvershootInterpolator()).start();
            }
            // The avatar URL comes from getImgurl and is drawn cropped to a circle.
            ImgLoadUtil.displayCircle(binding.ivHeadCommunity, object.getImgurl());
            binding.tvTitleCommunity.setText(object.getTitle());
            binding.tvAuthorCommunity.setText(object.getAuthor());
            binding.tvFromCommunity.setText(object.getTime());
            binding.ivHeadCommunity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            binding.lineSheQu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the post's title and id with the fixed values "community" and "8".
                    // These fixed values tell this screen apart from other callers of
                    // ResourceDetailActivity.start.
                    ResourceDetailActivity.start(v.getContext(), object.getTitle(), object.getId(), "community", "8");
                }
            });
        }
    }
}

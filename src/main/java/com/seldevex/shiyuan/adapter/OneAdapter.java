/*
 * Binds training projects (ProjectBean.DataBean) into item_one rows, filling the title, cycle and
 * type text. Each bind then plays the overshoot scale-in animation from 0.8 to full size. No click
 * handling is set up in this adapter, and row taps are left to whatever the layout or base adapter
 * provides. The constructor takes an Activity, so an instance cannot be created without one.
 */
package com.seldevex.shiyuan.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewAdapter;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewHolder;
import com.seldevex.shiyuan.bean.study.ProjectBean;
import com.seldevex.shiyuan.databinding.ItemOneBinding;

public class OneAdapter extends BaseRecyclerViewAdapter<ProjectBean.DataBean> {
    private Activity activity;

    public OneAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_one);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<ProjectBean.DataBean, ItemOneBinding> {
        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(ProjectBean.DataBean positionData, int position) {
            binding.setSubjectsBean(positionData);
            binding.executePendingBindings();
            binding.tvTitleTrain.setText(positionData.getTitle());
            binding.tvDateTrain.setText(positionData.getCycle());
            // A null project type is replaced by a fixed default type label. Without this, a
            // recycled row would keep the previous item's type text.
            if (positionData.getType() != null) {
                binding.tvTypeTrain.setText(positionData.getType());
            } else {
                binding.tvTypeTrain.setText("示范性项目");
            }


            if (positionData != null) {
                binding.setSubjectsBean(positionData);
                // Both axes are reset to 0.8 before animating, so every bind starts from the same
                // size. Two separate animators grow X and Y back to 1 over 350 ms with an
                // overshoot.
                ViewHelper.setScaleX(itemView, 0.8f);
                ViewHelper.setScaleY(itemView, 0.8f);
                ViewPropertyAnimator.animate(itemView).scaleX(1).setDuration(350).setInterpolator(new OvershootInterpolator()).start();
                ViewPropertyAnimator.animate(itemView).scaleY(1).setDuration(350).setInterpolator(new OvershootInterpolator()).start();
            }
        }
    }
}

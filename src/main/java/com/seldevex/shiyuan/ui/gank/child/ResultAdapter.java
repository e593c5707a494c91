/*
 * Builds the grid cells for ResultActivity. Each GainBean.DataBean is bound into the
 * item_result_top layout through data binding, its image is loaded with ImgLoadUtil, and a tap on
 * the cell opens ResourceDetailActivity for that item. Item storage, clear and addAll are
 * inherited from BaseRecyclerViewAdapter.
 */
package com.seldevex.shiyuan.ui.gank.child;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewAdapter;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewHolder;
import com.seldevex.shiyuan.bean.news.GainBean;
import com.seldevex.shiyuan.databinding.ItemResultTopBinding;
import com.seldevex.shiyuan.ui.all_detail.ResourceDetailActivity;
import com.seldevex.shiyuan.utils.ImgLoadUtil;
import com.seldevex.shiyuan.utils.PerfectClickListener;

public class ResultAdapter extends BaseRecyclerViewAdapter<GainBean.DataBean> {

    private Activity activity;
    public ResultAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not read.
        return new ViewHolder(parent, R.layout.item_result_top);
    }

    class ViewHolder extends BaseRecyclerViewHolder<GainBean.DataBean,ItemResultTopBinding> {

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(final GainBean.DataBean bean, int position) {
            binding.setBean(bean);
            // Applies the bound values at once, so a recycled cell does not briefly show the
            // previous item while scrolling.
            binding.executePendingBindings();
            ImgLoadUtil.displayRandom(3,bean.getImgUrl(),binding.ivTopPhoto);
            // A new listener is set on every bind and captures the final bean, so a tap opens the
            // item the cell currently shows and never a recycled one.
            binding.llItemTop.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    ResourceDetailActivity.start(v.getContext(),bean.getTitle(),bean.getId(),"home/news","2");
                }
            });

        }
    }
}

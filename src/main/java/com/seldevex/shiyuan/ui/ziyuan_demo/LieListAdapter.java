/*
 * Adapter that turns each ZiYuanBean.DataBean into one item_lie_list row through data binding and
 * opens the resource detail screen when the row is tapped.
 */
package com.seldevex.shiyuan.ui.ziyuan_demo;

import android.view.View;
import android.view.ViewGroup;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewAdapter;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewHolder;
import com.seldevex.shiyuan.bean.news.ZiYuanBean;
import com.seldevex.shiyuan.databinding.ItemLieListBinding;
import com.seldevex.shiyuan.ui.all_detail.ResourceDetailActivity;
import com.seldevex.shiyuan.utils.ImgLoadUtil;

public class LieListAdapter extends BaseRecyclerViewAdapter<ZiYuanBean.DataBean> {
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_lie_list);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<ZiYuanBean.DataBean, ItemLieListBinding> {
        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(final ZiYuanBean.DataBean object, int position) {
            binding.setResultsBean(object);

            // Applies the bound variable at once; the setText calls that follow run afterwards, so
            // their prefixed text is what those views end with.
            binding.executePendingBindings();
            ImgLoadUtil.displayRandom(3, object.getImgUrl(), binding.ivAndroidPic);
            binding.tvAndroidDes.setText(object.getTitle());
            binding.tvTime.setText("上传时间:" + object.getDatetime());
            binding.tvAndroidWho.setText("作者" + object.getUserName());
            // The listener captures this row's object, so each rebind replaces it and a tap opens
            // the item now shown, with the same fixed path and type arguments that LieBiaoFragment
            // passes.
            binding.llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResourceDetailActivity.start(v.getContext(), object.getTitle(),
                            object.getId(), "home/resource", "4");

                }
            });

        }
    }
}

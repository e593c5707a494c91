/*
 * Binds PersonBean.DataBean entries into item_person rows, each showing a name and an icon.
 * Tapping the row container llNavHomepage opens PeiActivity for that person. The listener is set
 * anew on each bind and captures the current item. A recycled holder therefore always opens the
 * person it now shows.
 */
package com.seldevex.shiyuan.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewAdapter;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewHolder;
import com.seldevex.shiyuan.bean.geren.PersonBean;
import com.seldevex.shiyuan.databinding.ItemPersonBinding;
import com.seldevex.shiyuan.ui.menu.PeiActivity;
import com.seldevex.shiyuan.utils.ImgLoadUtil;

public class PersonAdapter extends BaseRecyclerViewAdapter<PersonBean.DataBean> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_person);
    }

    class ViewHolder extends BaseRecyclerViewHolder<PersonBean.DataBean, ItemPersonBinding> {
        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);

        }

        @Override
        public void onBindViewHolder(final PersonBean.DataBean object, int position) {
            binding.setResultsBean(object);
            binding.executePendingBindings();
            binding.tvNameTitle.setText(object.getName());
            // The icon is loaded through ImgLoadUtil.displayRandom, with 3 as its first argument,
            // the same call ActivityNewAdapter uses for its cover images.
            ImgLoadUtil.displayRandom(3, object.getIconUrl(), binding.ivIcon);

            binding.llNavHomepage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The person's name and id are passed as they come from the bean, with no
                    // conversion.
                    PeiActivity.start(v.getContext(), object.getName(), object.getId());
                }
            });

        }
    }
}

/*
 * Binds expert teacher entries to rows of item_teacher. Each row shows a round head image, gets
 * its entry through data binding, and opens ResourceDetailActivity with the entry's name and id
 * when tapped.
 */
package com.seldevex.shiyuan.ui.community;

import android.view.View;
import android.view.ViewGroup;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewAdapter;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewHolder;
import com.seldevex.shiyuan.bean.study.ExpertTeacherBean;
import com.seldevex.shiyuan.databinding.ItemTeacherBinding;
import com.seldevex.shiyuan.ui.all_detail.ResourceDetailActivity;
import com.seldevex.shiyuan.utils.ImgLoadUtil;

/**
 * <p>
 * describe：专家头条adapter
 * </p>
 */

public class TeacherAdapter extends BaseRecyclerViewAdapter<ExpertTeacherBean.DataBean> {

    private boolean isAll = false;

    public void setAllType(boolean b) {
        isAll = b;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted.
        return new ViewHolder(parent, R.layout.item_teacher);
    }


    private class ViewHolder extends BaseRecyclerViewHolder<ExpertTeacherBean.DataBean, ItemTeacherBinding> {


        ViewHolder(ViewGroup parent, int item_teacher) {
            super(parent, item_teacher);
        }

        @Override
        public void onBindViewHolder(final ExpertTeacherBean.DataBean object, int position) {

            //图片加载
            ImgLoadUtil.displayCircle(binding.ivHeadFamous, object.getImgurl());

            // executePendingBindings applies the new entry at once, so a recycled row does not
            // briefly show the previous entry's text.
            binding.setResultsBean(object);
            binding.executePendingBindings();

            // The listener is set again on every bind and captures this row's entry, so a recycled
            // row opens the entry it now shows. The path "starRoad/expertTeacher" and "0" are
            // passed to ResourceDetailActivity.start as given.
            binding.lineTeacher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //地址
                    ResourceDetailActivity.start(v.getContext(), object.getName(), object.getId(), "starRoad/expertTeacher", "0");
                }
            });
        }


    }


}

/*
 * Fills each row of item_single with one CDateBean.CommentBeanData item. A row shows the author's
 * avatar loaded as a circle, the author's name, the date, a short status label picked from the
 * detail text, and the detail text itself. The adapter makes the same ViewHolder type for every
 * position, and the holder writes to the binding that BaseRecyclerViewHolder provides.
 */
package com.seldevex.shiyuan.ui.buluo;

import android.view.ViewGroup;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewAdapter;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewHolder;
import com.seldevex.shiyuan.databinding.ItemSingleBinding;
import com.seldevex.shiyuan.ui.comment.CDateBean;
import com.seldevex.shiyuan.utils.ImgLoadUtil;

public class SingleAdapter extends BaseRecyclerViewAdapter<CDateBean.CommentBeanData> {

    /**
     * viewType is ignored, so every row inflates item_single.
     */
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_single);
    }


    private class ViewHolder extends BaseRecyclerViewHolder<CDateBean.CommentBeanData,ItemSingleBinding> {

        ViewHolder(ViewGroup parent, int item_single) {
            super(parent, item_single);
        }

        /**
         * getAuthour() and getDetail() are used without null checks, so an item missing either one
         * throws while it is bound.
         */
        @Override
        public void onBindViewHolder(CDateBean.CommentBeanData object, int position) {
            ImgLoadUtil.displayCircle(binding.ivHeadDynamicBuluo,object.getAuthour().getHeadurl());
            binding.tvTeacherDynamicBuluo.setText(object.getAuthour().getUserName());
            // The date is set as the hint, not as the text.
            binding.tvDateDynmic.setHint(object.getDate());
            String datastring=object.getDetail();
            // The status label is picked by matching substrings of the detail text. When none of
            // the three matches, the label is emptied, so a recycled row keeps no old label.
            if(datastring.contains("传了一个新资源")){
                binding.tvStatuDynmicBuluo.setText("上传了新资源");
            }else if(datastring.contains("发表一篇帖子")){
                binding.tvStatuDynmicBuluo.setText("发表新帖子");
            }else if(datastring.contains("加入了活动")){
                binding.tvStatuDynmicBuluo.setText("参加新活动");
            }else {
                binding.tvStatuDynmicBuluo.setText("");
            }

            // The full detail text is shown as well, including when it is the text that produced
            // the label above.
            binding.tvCnameDynimicSingle.setText(object.getDetail());
        }

    }

}

/*
 * Fills each row of item_single_one with a CDateBean.CommentBeanData item's author avatar, date,
 * detail text and author name, and makes the avatar open a profile screen. The owning fragment
 * passes an id through setAuthorid, and a tap on an avatar with that id does nothing. A tap on an
 * avatar whose id equals TeacherApplication.uid opens UserDetailActivity. Any other avatar opens
 * OspaceActivity with that author's name and id.
 */
package com.seldevex.shiyuan.ui.buluodetail;

import android.view.View;
import android.view.ViewGroup;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewAdapter;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewHolder;
import com.seldevex.shiyuan.databinding.ItemSingleOneBinding;
import com.seldevex.shiyuan.ui.comment.CDateBean;
import com.seldevex.shiyuan.ui.navheader.OspaceActivity;
import com.seldevex.shiyuan.ui.navheader.UserDetailActivity;
import com.seldevex.shiyuan.utils.ImgLoadUtil;

public class SingleOneAdapter extends BaseRecyclerViewAdapter<CDateBean.CommentBeanData> {
    /**
     * Stays null until setAuthorid is called. Null never equals an id string, so until then every
     * avatar tap navigates.
     */
    private String Authorid = null;

    public void setAuthorid(String authorid) {
        Authorid = authorid;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleOneAdapter.ViewHolder(parent, R.layout.item_single_one);
    }


    private class ViewHolder extends BaseRecyclerViewHolder<CDateBean.CommentBeanData, ItemSingleOneBinding> {

        ViewHolder(ViewGroup parent, int item_single_one) {
            super(parent, item_single_one);
        }

        @Override
        public void onBindViewHolder(final CDateBean.CommentBeanData object, int position) {
            // object is final so the click listener below can read it. A new listener is set on
            // every bind, so a recycled row always acts on its current item.
            ImgLoadUtil.displayCircle(binding.ivHeadCommunity, object.getAuthour().getHeadurl());
            binding.tvDataCommunity.setText(object.getDate());
            binding.tvTitleCommunity.setText(object.getDetail());  //帖子的名字
            binding.tvAuthorCommunity.setText(object.getAuthour().getUserName());
            // 跳转个人的详情
            binding.ivHeadCommunity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ids are compared as text through String.valueOf, so an id of 42 matches
                    // "42".
                    if (!String.valueOf(object.getAuthour().getId()).equals(Authorid)) {
                        // 自己的详情界面
                        if (String.valueOf(object.getAuthour().getId()).equals(TeacherApplication.uid)) {
                            UserDetailActivity.onStrart(binding.ivHeadCommunity.getContext());
                        }
                        // 别人的详情空间
                        else {
                            OspaceActivity.start(binding.ivHeadCommunity.getContext(),
                                    object.getAuthour().getUserName(), String.valueOf(object.getAuthour().getId()));
                        }
                    }
                }
            });


            // Setting a listener, even an empty one, makes the row clickable, so taps on it are
            // taken and nothing happens.
            binding.lineSheQu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

    }

}

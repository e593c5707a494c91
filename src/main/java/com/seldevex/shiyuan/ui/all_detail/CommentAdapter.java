/*
 * Binds each comment in a RecyclerView row: avatar, date, floor label, tag-stripped text and
 * author name, with a tap on the avatar opening either the current user's detail page or the
 * author's space. The floor label counts down from a total supplied through setFloorCount, which
 * assigns only while isFloorCountSet is false; setCommentBeanDatas clears that flag before taking
 * a new list. Rows are inflated from item_content_detail by onCreateViewHolder and filled by the
 * inner holder.
 */
package com.seldevex.shiyuan.ui.all_detail;

import android.view.View;
import android.view.ViewGroup;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewAdapter;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewHolder;
import com.seldevex.shiyuan.databinding.ItemContentDetailBinding;
import com.seldevex.shiyuan.ui.comment.CDateBean;
import com.seldevex.shiyuan.ui.navheader.OspaceActivity;
import com.seldevex.shiyuan.ui.navheader.UserDetailActivity;
import com.seldevex.shiyuan.utils.ImgLoadUtil;

import java.util.List;

public class CommentAdapter extends BaseRecyclerViewAdapter<CDateBean.CommentBeanData> {
    private static final String TAG = CommentAdapter.class.getSimpleName() ;
    private boolean isFloorCountSet = false;
    private List<CDateBean.CommentBeanData> mCommentBeanDatas;
    private int floor;

    public void setCommentBeanDatas(List<CDateBean.CommentBeanData> commentBeanDatas) {
        this.isFloorCountSet = false;
        mCommentBeanDatas = commentBeanDatas;
    }

    public void setFloorCount(int count) {
        if (!isFloorCountSet) {
            this.floor = count ;
        }
    }


    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(viewGroup,R.layout.item_content_detail);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<CDateBean.CommentBeanData,ItemContentDetailBinding>{


        public ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(final CDateBean.CommentBeanData object, int position) {
            binding.ivHeadInvitItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The author id is turned into a string and compared with the logged-in uid;
                    // equality opens the own-profile screen instead of the author's space.
                    if (String.valueOf(object.getAuthour().getId()).equals(TeacherApplication.uid)) {
                        UserDetailActivity.onStrart(binding.ivHeadInvitItem.getContext());
                    } else {
                        OspaceActivity.start(binding.ivHeadInvitItem.getContext(),
                                object.getAuthour().getUserName(), String.valueOf(object.getAuthour().getId()));
                    }
                }
            });
            ImgLoadUtil.displayCircle(binding.ivHeadInvitItem,object.getAuthour().getHeadurl());

            binding.tvDateInvitItem.setText(object.getDate());
            // Floors descend with position: with floor 25, row 0 shows 25楼 and row 24 shows 1楼, so
            // floor must equal the comment count for the last row to read 1.
            binding.tvLouInvitItem.setText((floor - position) + "楼");
            // htmlString removes tags and trims, so markup in the comment body shows as plain
            // text.
            binding.tvMessageInvitItem.setText(Htmlregex.htmlString(object.getDetail()));
            binding.tvUsernameInvitItem.setText(object.getAuthour().getUserName());

            binding.llCommentItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}

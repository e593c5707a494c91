/*
 * Binds XinDeBean.DataBean entries into item_android_one rows: a circular avatar, title, author
 * line, time, and a content summary run through Htmlregex.htmlString. Each bind sets two click
 * targets. The avatar opens another user's space or the current user's detail screen, decided by
 * comparing the item's userId with the static TeacherApplication.uid. The whole row opens
 * TeacherDetailActivity. The type value from setType is read at click time, so changing it also
 * affects rows already bound.
 */
package com.seldevex.shiyuan.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewAdapter;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewHolder;
import com.seldevex.shiyuan.bean.news.XinDeBean;
import com.seldevex.shiyuan.databinding.ItemAndroidOneBinding;
import com.seldevex.shiyuan.ui.all_detail.Htmlregex;
import com.seldevex.shiyuan.ui.all_detail.TeacherDetailActivity;
import com.seldevex.shiyuan.ui.navheader.OspaceActivity;
import com.seldevex.shiyuan.ui.navheader.UserDetailActivity;
import com.seldevex.shiyuan.utils.ImgLoadUtil;

public class AndroidOneAdapter extends BaseRecyclerViewAdapter<XinDeBean.DataBean> {
    /**
     * Passed unchanged to TeacherDetailActivity.start on row click; stays 0 if setType is never
     * called.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AndroidOneAdapter.ViewHolder(parent, R.layout.item_android_one);
    }

    class ViewHolder extends BaseRecyclerViewHolder<XinDeBean.DataBean, ItemAndroidOneBinding> {
        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);

        }

        @Override
        public void onBindViewHolder(final XinDeBean.DataBean object, int position) {
            binding.setResultsBean(object);
            binding.executePendingBindings();
            ImgLoadUtil.displayCircle(binding.ivAndroidPic, object.getImgUrl());
            binding.tvAndroidDes.setText(object.getTitle());
            // A null author name is shown with a fixed anonymous label after the same author
            // prefix.
            if (object.getUserName() != null) {
                binding.tvAndroidWho.setText("作者：" + object.getUserName());
            } else {
                binding.tvAndroidWho.setText("作者：匿名");
            }
            binding.tvAndroidTime.setText(object.getDatetime());
            // The summary goes through Htmlregex.htmlString before display, rather than being
            // shown as raw text.
            binding.tvAndroidContent.setText(Htmlregex.htmlString(object.getContentSummary()));
            binding.ivAndroidPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // userId is turned into a String so equals can compare it with uid. If uid is
                    // null, equals returns false, so the other-user space opens. The current
                    // user's own detail screen opens only on an exact string match.
                    if (!String.valueOf(object.getUserId()).equals(TeacherApplication.uid)) {
                        OspaceActivity.start(v.getContext(), object.getUserName(), String.valueOf(object.getUserId()));
                    } else {
                        UserDetailActivity.onStrart(v.getContext());
                    }

                }
            });
            binding.llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen with the item's title and id, the fixed path
                    // "home/teachArticle", the adapter's type and the fixed value "1".
                    TeacherDetailActivity.start(v.getContext(), object.getTitle(), object.getId(), "home/teachArticle",
                            type, "1");
                }
            });
        }


    }


}

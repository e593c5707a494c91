/*
 * Binds activity entries (HuoDongBean.DataBean) into item_activity_new rows of a RecyclerView.
 * onCreateViewHolder makes one ViewHolder per row, and the base adapter then hands each item to
 * its onBindViewHolder. Binding fills the title, status badge, cover image, initiator, start text
 * and counts, plays a scale-in animation, and sets a row click that opens a web page in
 * WebViewActivity. The click reads the shared static TeacherApplication.ticket when the row is
 * tapped, not when it is bound, so a ticket set after binding still takes effect.
 */
package com.seldevex.shiyuan.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewAdapter;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewHolder;
import com.seldevex.shiyuan.bean.news.HuoDongBean;
import com.seldevex.shiyuan.databinding.ItemActivityNewBinding;
import com.seldevex.shiyuan.utils.ImgLoadUtil;
import com.seldevex.shiyuan.utils.ToastUtil;
import com.seldevex.shiyuan.view.webview.WebViewActivity;

public class ActivityNewAdapter extends BaseRecyclerViewAdapter<HuoDongBean.DataBean> {

    private boolean isAll = false;

    public void setAllType(boolean isAll) {
        this.isAll = isAll;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType plays no part in choosing the holder.
        return new ViewHolder(parent, R.layout.item_activity_new);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<HuoDongBean.DataBean, ItemActivityNewBinding> {
        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(HuoDongBean.DataBean object, int position) {
            binding.setResultsBean(object);
            binding.executePendingBindings();
            if (object != null) {
                binding.setResultsBean(object);
                // Rows start at 80% scale, and the two animators grow them back to 1.0 over 350
                // ms. OvershootInterpolator makes them pass 1.0 briefly before settling. This runs
                // on every bind, so recycled rows replay it when they scroll back into view.
                ViewHelper.setScaleX(itemView, 0.8f);
                ViewHelper.setScaleY(itemView, 0.8f);
                ViewPropertyAnimator.animate(itemView).scaleX(1).setDuration(350).setInterpolator(new OvershootInterpolator()).start();
                ViewPropertyAnimator.animate(itemView).scaleY(1).setDuration(350).setInterpolator(new OvershootInterpolator()).start();
            }

            binding.tvTitleProject.setText(object.getTitle());

            // Status codes 1, 2 and 3 each map to a label text with a red, green or gray
            // background. For any other value the badge is not touched, so a recycled holder keeps
            // the text and colour of the item it showed before.
            if (object.getStatus() == 1) {
                binding.tvStatuProject.setText("未开始");
                binding.tvStatuProject.setBackgroundResource(R.color.colorRed);
            } else if (object.getStatus() == 2) {
                binding.tvStatuProject.setText("进行中");
                binding.tvStatuProject.setBackgroundResource(R.color.colorGreen);
            } else if (object.getStatus() == 3) {
                binding.tvStatuProject.setText("已结束");
                binding.tvStatuProject.setBackgroundResource(R.color.colorGray);
            }

            // A null image URL falls back to the bundled project drawable instead of calling the
            // image loader.
            if (object.getImgUrl() != null) {
                ImgLoadUtil.displayRandom(3, object.getImgUrl(), binding.ivImgProject);
            } else {
                binding.ivImgProject.setImageResource(R.drawable.project);
            }

            binding.tvInitatorProject.setText(object.getUserName());
            binding.tvContentSummary.setText("活动发起于" + object.getDatetime());
            // String.valueOf turns the counts into text. An int passed straight to setText would
            // be taken as a string resource id.
            binding.tvNumPerson.setText(String.valueOf(object.getMember()));
            binding.tvNumMessage.setText(String.valueOf(object.getCommentCount()));
            binding.activityNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-null ticket opens the activity page with the item's id, index and the
                    // ticket added as query parameters, titled with the item's title. Without a
                    // ticket, only a toast is shown and nothing is opened.
                    if (TeacherApplication.ticket != null) {
                        WebViewActivity.loadUrl(v.getContext(),
                                "https://www.teacher-portal.example/mobile/activity/index?id=" + object.getId() + "&index=" + object.getIndex()
                                        + "&ticket=" + TeacherApplication.ticket, object.getTitle());
                    } else {
                        ToastUtil.showToast("该活动暂时未对游客开放");
                    }

                }
            });
        }
    }
}

/*
 * Binds GankIoDataBean results to rows of item_tribal, switching parts of each row by the isAll
 * flag and by the entry's content. With isAll on, entries of type "福利" show a large image in place
 * of the normal row body, and every row shows its content type. With it off, all rows use the
 * normal body and the type is hidden. The small picture shows only when a first image URL is
 * present, and tapping a row opens a fixed page in WebViewActivity.
 */
package com.seldevex.shiyuan.ui.community;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewAdapter;
import com.seldevex.shiyuan.base.baseadapter.BaseRecyclerViewHolder;
import com.seldevex.shiyuan.bean.GankIoDataBean;
import com.seldevex.shiyuan.databinding.ItemTribalBinding;
import com.seldevex.shiyuan.utils.ImgLoadUtil;
import com.seldevex.shiyuan.view.webview.WebViewActivity;

/**
 * <p>
 * describe：部落的 adapter
 * </p>
 */

public class TribalAdapter extends BaseRecyclerViewAdapter<GankIoDataBean.ResultBean> {

    /**
     * Only rows bound after a change use the new value; rows already on screen keep their state
     * until they are bound again.
     */
    private boolean isAll = true;

    public void setAllType(boolean b) {
        isAll = b;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_tribal);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<GankIoDataBean.ResultBean, ItemTribalBinding> {

        ViewHolder(ViewGroup parent, int item_android) {
            super(parent, item_android);
        }

        @Override
        public void onBindViewHolder(final GankIoDataBean.ResultBean object, int position) {

            //图片加载
            if (isAll && "福利".equals(object.getType())) {
                binding.ivAllWelfare.setVisibility(View.VISIBLE);
                binding.llWelfareOther.setVisibility(View.GONE);
                ImgLoadUtil.displayEspImage(object.getUrl(), binding.ivAllWelfare, 1);
            } else {
                binding.ivAllWelfare.setVisibility(View.GONE);
                binding.llWelfareOther.setVisibility(View.VISIBLE);


            }

            if (isAll) {

                binding.tvContentType.setVisibility(View.VISIBLE);
            } else {

                binding.tvContentType.setVisibility(View.GONE);
            }
            binding.setResultsBean(object);
            binding.executePendingBindings();
            // The picture is hidden when the image list is null or empty, or when its first URL is
            // empty; only the first entry is checked.
            if (object.getImages() == null || object.getImages().size() <= 0 || TextUtils.isEmpty(object.getImages().get(0))) {
                binding.ivAndroidPic.setVisibility(View.GONE);
            } else {

                binding.ivAndroidPic.setVisibility(View.VISIBLE);

            }
            // Every row opens the same page with the loading title "加载中...", whatever entry it
            // shows.
            binding.llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //地址

                    WebViewActivity.loadUrl(v.getContext(), "http://tribal.example/", "加载中...");
                }
            });
        }
    }
}

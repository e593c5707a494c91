/*
 * Shows the home screen: a horizontal strip of banner slides above a pull-to-refresh list of
 * recommendation rows. loadHome starts both requests together: loadBanner rebuilds the slide views
 * inside the header, while the list request replaces every row of HomePageAdapter. Both requests
 * run on the io scheduler and deliver on the main thread, so their callbacks touch views directly.
 * Each subscription goes through addSubscription. A failed list request keeps rows already shown,
 * and shows the error view only when the list is empty.
 */
package com.seldevex.shiyuan.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xrecyclerview.XRecyclerView;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.base.BaseFragment;
import com.seldevex.shiyuan.bean.news.LunboBean;
import com.seldevex.shiyuan.databinding.FragmentHomePageBinding;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.utils.DensityUtil;
import com.seldevex.shiyuan.utils.ImgLoadUtil;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页：轮播图和推荐列表（社区交流、成果展示、专家名师、部落动态、研修之星）
 */
public class HomePageFragment extends BaseFragment<FragmentHomePageBinding> {

    /**
     * Created in onActivityCreated; the request callbacks assume it already exists.
     */
    private HomePageAdapter mAdapter;

    @Override
    public int setContent() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAdapter = new HomePageAdapter();
        bindingView.xrvHomePage.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only pull-to-refresh applies, so the empty onLoadMore below is never needed for paging.
        bindingView.xrvHomePage.setLoadingMoreEnabled(false);
        bindingView.xrvHomePage.setAdapter(mAdapter);
        bindingView.xrvHomePage.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadHome();
            }

            @Override
            public void onLoadMore() {
            }
        });
        // First load, made right after the list is wired up.
        loadHome();
    }

    /**
     * Base-class refresh hook, which reloads both banner and list just like a pull.
     */
    @Override
    protected void onRefresh() {
        loadHome();
    }

    private void loadHome() {
        // The banner and list requests run independently; either can succeed while the other
        // fails.
        loadBanner();
        addSubscription(HttpClient.Builder.getApiServer().getTuiJianPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomePageBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends the pull indicator even on failure, otherwise it would keep
                        // spinning.
                        bindingView.xrvHomePage.refreshComplete();
                        if (mAdapter.getItemCount() == 0) {
                            showError();
                        }
                    }

                    @Override
                    public void onNext(HomePageBean bean) {
                        showContentView();
                        bindingView.xrvHomePage.refreshComplete();
                        // Each response replaces the whole list. When getData() is null, the list
                        // ends up empty.
                        mAdapter.clear();
                        if (bean.getData() != null) {
                            mAdapter.addAll(bean.getData());
                        }
                        // A full refresh is needed here, since every row may have changed.
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }

    private void loadBanner() {
        addSubscription(HttpClient.Builder.getApiServer().getFlexSiled()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LunboBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Banner errors are ignored, so the previous slides stay on screen.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(LunboBean bean) {
                        // Old slides are removed before adding new ones so repeated refreshes
                        // don't stack duplicates. If data is null, the banner is left empty.
                        bindingView.header.llBanner.removeAllViews();
                        if (bean.getData() == null) {
                            return;
                        }
                        for (LunboBean.DataBean slide : bean.getData()) {
                            bindingView.header.llBanner.addView(slideView(slide));
                        }
                    }
                }));
    }

    private LinearLayout slideView(LunboBean.DataBean slide) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each slide image is 240 by 120 dp and cropped to fill.
        item.addView(image, new LinearLayout.LayoutParams(DensityUtil.dip2px(240), DensityUtil.dip2px(120)));
        ImgLoadUtil.displayRandom(3, slide.getImgUrl(), image);
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(slide.getTitle());
        // The title matches the image width, so long titles wrap under the picture.
        item.addView(title, new LinearLayout.LayoutParams(DensityUtil.dip2px(240), LinearLayout.LayoutParams.WRAP_CONTENT));
        // 4 dp on each side leaves 8 dp between neighbouring slides.
        item.setPadding(DensityUtil.dip2px(4), 0, DensityUtil.dip2px(4), 0);
        return item;
    }
}

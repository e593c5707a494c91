/*
 * Base class for data-bound screens. setContentView wraps the subclass layout in a shared frame
 * that holds a toolbar, a progress view and an error view, and the three show methods switch which
 * of them is visible. A subclass must call setContentView before anything else, because
 * bindingView and mBaseBinding are null until then. Once its data arrives, the subclass calls
 * showContentView or showError. Rx subscriptions registered through addSubscription are all
 * unsubscribed together in onDestroy.
 */
package com.seldevex.shiyuan.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.databinding.ActivityBaseBinding;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Puts the screen's own layout under a toolbar, with a loading view (shown first) and an error
 * view that retries through onRefresh when clicked.
 */
public abstract class BaseActivity<SV extends ViewDataBinding> extends AppCompatActivity {

    protected SV bindingView;
    protected ActivityBaseBinding mBaseBinding;
    private CompositeSubscription mCompositeSubscription;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Both bindings are inflated detached, with a null parent. The subclass root is added to
        // the wrapper's container below, and then the wrapper becomes the window content.
        mBaseBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_base, null, false);
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        // The root was inflated without a parent, so it has no FrameLayout params of its own;
        // MATCH_PARENT makes it fill the container.
        bindingView.getRoot().setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mBaseBinding.container.addView(bindingView.getRoot());
        super.setContentView(mBaseBinding.getRoot());

        mBaseBinding.llErrorRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                onRefresh();
            }
        });
        // Loading is shown last, so the content stays hidden until the subclass calls
        // showContentView or showError.
        setToolBar();
        showLoading();
    }

    protected void setToolBar() {
        setSupportActionBar(mBaseBinding.toolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.icon_back);
        }
        // The toolbar's back arrow acts like the system back key.
        mBaseBinding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes to the toolbar rather than the window title. Calling this before setContentView
        // throws, because mBaseBinding is still null.
        mBaseBinding.toolBar.setTitle(title);
    }

    /**
     * After each of these three methods, exactly one of progress, error and content is visible.
     */
    protected void showLoading() {
        mBaseBinding.llProgressBar.setVisibility(View.VISIBLE);
        mBaseBinding.llErrorRefresh.setVisibility(View.GONE);
        bindingView.getRoot().setVisibility(View.GONE);
    }

    protected void showContentView() {
        mBaseBinding.llProgressBar.setVisibility(View.GONE);
        mBaseBinding.llErrorRefresh.setVisibility(View.GONE);
        bindingView.getRoot().setVisibility(View.VISIBLE);
    }

    protected void showError() {
        mBaseBinding.llProgressBar.setVisibility(View.GONE);
        mBaseBinding.llErrorRefresh.setVisibility(View.VISIBLE);
        bindingView.getRoot().setVisibility(View.GONE);
    }

    /**
     * Called when the error view is clicked, after the loading view is shown again.
     */
    protected void onRefresh() {
    }

    /**
     * The composite is created lazily on the first add, which is why onDestroy checks it for null.
     */
    public void addSubscription(Subscription s) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If nothing was ever added, the composite is null or empty and this step is skipped.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}

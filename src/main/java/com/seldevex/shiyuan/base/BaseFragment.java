/*
 * Base class for data-bound pager pages. onCreateView wraps the layout chosen by setContent in a
 * frame with a progress view and an error view, and returns that frame as the fragment's view. The
 * page starts in the loading state. Subclasses switch to content or error with the show methods,
 * and clicking the error view goes back to loading and calls onRefresh. Each visibility hint sets
 * mIsVisible, and a true hint triggers loadData. Subscriptions registered through addSubscription
 * are unsubscribed in onDestroy.
 */
package com.seldevex.shiyuan.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.databinding.FragmentBaseBinding;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Puts the page's own layout (setContent) into a container with a loading view (shown first)
 * and an error view that retries through onRefresh. loadData is the lazy-load hook, called each
 * time the page becomes visible in a pager.
 */
public abstract class BaseFragment<SV extends ViewDataBinding> extends Fragment {

    protected SV bindingView;
    /**
     * Holds the latest hint from setUserVisibleHint, so subclasses can check whether the page is
     * on screen.
     */
    protected boolean mIsVisible;
    private FragmentBaseBinding mBaseBinding;
    private CompositeSubscription mCompositeSubscription;

    /**
     * Returns the layout resource id of the page's own content; it is inflated once per
     * onCreateView.
     */
    public abstract int setContent();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both layouts are inflated detached. Only the wrapper root is returned, and the container
        // inside it holds the subclass view.
        mBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base, null, false);
        bindingView = DataBindingUtil.inflate(inflater, setContent(), null, false);
        bindingView.getRoot().setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mBaseBinding.container.addView(bindingView.getRoot());
        mBaseBinding.llErrorRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                onRefresh();
            }
        });
        showLoading();
        return mBaseBinding.getRoot();
    }

    /**
     * A pager may call this before onCreateView, so loadData can run while bindingView and the
     * base binding are still null. Work that touches views has to allow for that.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisible = isVisibleToUser;
        if (isVisibleToUser) {
            loadData();
        }
    }

    /**
     * Lazy-load hook: called when the page becomes visible.
     */
    protected void loadData() {
    }

    /**
     * Called when the error view is clicked, after the loading view is shown again.
     */
    protected void onRefresh() {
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
     * The composite is created on the first add, so onDestroy checks it for null.
     */
    public void addSubscription(Subscription s) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}

/*
 * Holds the six inner views of item_everyday_two: two groups, each a LinearLayout, an ImageView
 * and a title TextView. The static table places them in slots 1 to 6, and mapBindings fills a
 * seven-slot array with the root in slot 0. The constructor casts the slots to typed fields. As no
 * view takes an expression, rebinds only clear the dirty flags, and callers set images and titles
 * through the fields.
 */
package com.seldevex.shiyuan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevex.shiyuan.R;

/**
 * Binding for the views of item_everyday_two that its screen reads: llTwoOneOne, ivTwoOneOne,
 * tvTwoOneOneTitle, llTwoOneTwo, ivTwoOneTwo, tvTwoOneTwoTitle.
 */
public class ItemEverydayTwoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Group one takes slots 1 to 3 and group two takes slots 4 to 6, each as layout, image,
        // title, so bindings[6] becomes tvTwoOneTwoTitle.
        sViewsWithIds.put(R.id.ll_two_one_one, 1);
        sViewsWithIds.put(R.id.iv_two_one_one, 2);
        sViewsWithIds.put(R.id.tv_two_one_one_title, 3);
        sViewsWithIds.put(R.id.ll_two_one_two, 4);
        sViewsWithIds.put(R.id.iv_two_one_two, 5);
        sViewsWithIds.put(R.id.tv_two_one_two_title, 6);
    }
    @NonNull
    public final ImageView ivTwoOneOne;
    @NonNull
    public final ImageView ivTwoOneTwo;
    @NonNull
    public final LinearLayout llTwoOneOne;
    @NonNull
    public final LinearLayout llTwoOneTwo;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvTwoOneOneTitle;
    @NonNull
    public final TextView tvTwoOneTwoTitle;
    /**
     * All bits are set at the start, so a new binding is pending.
     */
    private long mDirtyFlags = -1L;

    public ItemEverydayTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 is the root slot plus the six ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivTwoOneOne = (ImageView) bindings[2];
        this.ivTwoOneTwo = (ImageView) bindings[5];
        this.llTwoOneOne = (LinearLayout) bindings[1];
        this.llTwoOneTwo = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag once the slot array is filled.
        this.mboundView0.setTag(null);
        this.tvTwoOneOneTitle = (TextView) bindings[3];
        this.tvTwoOneTwoTitle = (TextView) bindings[6];
        setRootTag(root);
        // Called last so every field is set before the first pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit, 0x1, stands for the whole layout being dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Pending while any flag bit is set.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together under the lock ends the pending state for this
            // pass.
            mDirtyFlags = 0;
        }
        // No view takes an expression.
    }

    @NonNull
    public static ItemEverydayTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null when the app has not
        // set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEverydayTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemEverydayTwoBinding>inflate(inflater, R.layout.item_everyday_two, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemEverydayTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEverydayTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Built with a null parent, so the root carries no parent-supplied layout params, then
        // checked by bind.
        return bind(inflater.inflate(R.layout.item_everyday_two, null, false), bindingComponent);
    }

    @NonNull
    public static ItemEverydayTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEverydayTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag throws, so only a view carrying this layout's tag is bound.
        if (!"layout/item_everyday_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEverydayTwoBinding(bindingComponent, view);
    }
}

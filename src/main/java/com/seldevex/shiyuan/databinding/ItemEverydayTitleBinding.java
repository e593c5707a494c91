/*
 * Holds the four inner views of item_everyday_title, found once by id: a plain View line, an
 * ImageView, a TextView title and a LinearLayout. mapBindings fills a five-slot array from the
 * static table, with the LinearLayout root in slot 0. The constructor casts each slot to its field
 * type. With no variable or expression, the dirty-flag methods only mark and clear work, so the
 * title row is filled by whoever holds the binding.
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
 * Binding for the views of item_everyday_title that its screen reads: viewLine, ivTitleType,
 * tvTitleType, llTitleMore.
 */
public class ItemEverydayTitleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // view_line takes slot 1 and ll_title_more takes slot 4; bindings[4] is then cast to
        // LinearLayout for llTitleMore.
        sViewsWithIds.put(R.id.view_line, 1);
        sViewsWithIds.put(R.id.iv_title_type, 2);
        sViewsWithIds.put(R.id.tv_title_type, 3);
        sViewsWithIds.put(R.id.ll_title_more, 4);
    }
    @NonNull
    public final ImageView ivTitleType;
    @NonNull
    public final LinearLayout llTitleMore;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvTitleType;
    @NonNull
    public final View viewLine;
    /**
     * -1 marks the binding pending from construction.
     */
    private long mDirtyFlags = -1L;

    public ItemEverydayTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root plus the four ids above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivTitleType = (ImageView) bindings[2];
        this.llTitleMore = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitleType = (TextView) bindings[3];
        // The line is kept as a plain View, so any view type under view_line passes the cast.
        this.viewLine = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the initial -1 with the single bit 0x1 before asking for a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        // No fields are observed, so this returns false and nothing is rebound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed under the lock, so a bit set by another thread afterwards survives to the
            // next pass.
            mDirtyFlags = 0;
        }
        // No view takes an expression.
    }

    @NonNull
    public static ItemEverydayTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEverydayTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated root is added to the given parent.
        return DataBindingUtil.<ItemEverydayTitleBinding>inflate(inflater, R.layout.item_everyday_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemEverydayTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEverydayTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Skips attaching: the view is built with a null parent and then tag-checked in bind.
        return bind(inflater.inflate(R.layout.item_everyday_title, null, false), bindingComponent);
    }

    @NonNull
    public static ItemEverydayTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEverydayTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not this layout's, null included.
        if (!"layout/item_everyday_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEverydayTitleBinding(bindingComponent, view);
    }
}

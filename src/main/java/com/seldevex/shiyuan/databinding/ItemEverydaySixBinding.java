/*
 * Binds the views of the item_everyday_six layout to public fields. The layout has two CardView
 * groups, each with one ImageView and four TextViews. The factories inflate that layout or check
 * an existing view's tag, and the constructor maps 12 id-bearing views plus the root into an array
 * before storing them. With no variables or expressions bound, the only runtime state is a dirty
 * flag that a rebind clears.
 */
package com.seldevex.shiyuan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevex.shiyuan.R;

public class ItemEverydaySixBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final CardView cardYanXing;
    public final CardView cardYanXing1;
    public final ImageView ivHeadEmba;
    public final ImageView ivHeadEmba1;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Read and written only under the lock on this binding. Any nonzero value means a rebind is
     * pending.
     */
    private long mDirtyFlags;
    public final TextView tvClassEmba;
    public final TextView tvClassEmba1;
    public final TextView tvNameEmba;
    public final TextView tvNameEmba1;
    public final TextView tvTiezhiEmba;
    public final TextView tvTiezhiEmba1;
    public final TextView tvZiyuanEmba;
    public final TextView tvZiyuanEmba1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_yan_xing, 1);
        sViewsWithIds.put(R.id.iv_head_emba, 2);
        sViewsWithIds.put(R.id.tv_name_emba, 3);
        sViewsWithIds.put(R.id.tv_class_emba, 4);
        sViewsWithIds.put(R.id.tv_ziyuan_emba, 5);
        sViewsWithIds.put(R.id.tv_tiezhi_emba, 6);
        sViewsWithIds.put(R.id.card_yan_xing1, 7);
        sViewsWithIds.put(R.id.iv_head_emba1, 8);
        sViewsWithIds.put(R.id.tv_name_emba1, 9);
        sViewsWithIds.put(R.id.tv_class_emba1, 10);
        sViewsWithIds.put(R.id.tv_ziyuan_emba1, 11);
        sViewsWithIds.put(R.id.tv_tiezhi_emba1, 12);
    }

    public ItemEverydaySixBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Makes the binding count as pending before any field is assigned.
        this.mDirtyFlags = -1;
        // The size of 13 is 12 mapped ids plus the root slot. A view of another type under one of
        // these ids would make its cast below throw a ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Matching fields in the two cards are six slots apart: ivHeadEmba is at 2 and ivHeadEmba1
        // at 8.
        this.cardYanXing = (CardView) bindings[1];
        this.cardYanXing1 = (CardView) bindings[7];
        this.ivHeadEmba = (ImageView) bindings[2];
        this.ivHeadEmba1 = (ImageView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root once it has been mapped.
        this.mboundView0.setTag(null);
        this.tvClassEmba = (TextView) bindings[4];
        this.tvClassEmba1 = (TextView) bindings[10];
        this.tvNameEmba = (TextView) bindings[3];
        this.tvNameEmba1 = (TextView) bindings[9];
        this.tvTiezhiEmba = (TextView) bindings[6];
        this.tvTiezhiEmba1 = (TextView) bindings[12];
        this.tvZiyuanEmba = (TextView) bindings[5];
        this.tvZiyuanEmba1 = (TextView) bindings[11];
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Lowers the flags from -1 to 1 and schedules a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts every id and value, null included, and keeps nothing, because there are no variable
     * fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Always returns false, because the constructor passes 0 observable fields to the superclass.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags under the lock, after which hasPendingBindings returns false until the next
     * invalidateAll.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemEverydaySixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEverydaySixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_everyday_six, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemEverydaySixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEverydaySixBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the inflater returns the layout's root, so its tag can be checked by
        // bind.
        return bind(inflater.inflate(R.layout.item_everyday_six, null, false), bindingComponent);
    }

    @NonNull
    public static ItemEverydaySixBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEverydaySixBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's root marker, null included, makes bind throw a
        // RuntimeException that includes the tag found.
        if ("layout/item_everyday_six_0".equals(view.getTag())) {
            return new ItemEverydaySixBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

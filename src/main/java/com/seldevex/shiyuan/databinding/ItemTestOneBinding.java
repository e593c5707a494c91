/*
 * Holds typed references to the views of the item_test_one layout: an image view, five text views
 * and an inner linear layout. The layout declares no variables, so executeBindings writes nothing
 * into the views. Construction goes through inflate or bind. These check the root's layout tag,
 * map the views into slots and mark the binding dirty. executeBindings clears that mark, and
 * hasPendingBindings reports whether it is still set.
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

public class ItemTestOneBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivHeadCommunity;
    @NonNull
    public final LinearLayout lineThreeItem;
    /**
     * The root view is held privately rather than exposed as a field. Callers reach it through
     * getRoot.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAuthorCommunity;
    @NonNull
    public final TextView tvFromCommunity;
    @NonNull
    public final TextView tvPinlunCommunity;
    @NonNull
    public final TextView tvScanCommunity;
    @NonNull
    public final TextView tvTitleCommunity;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers for the seven views looked up by id. Slot 0 belongs to the root, so the
        // numbers run from 1 to 7 and must match the indexes used in the constructor.
        sViewsWithIds.put(R.id.line_three_item, 1);
        sViewsWithIds.put(R.id.iv_head_community, 2);
        sViewsWithIds.put(R.id.tv_title_community, 3);
        sViewsWithIds.put(R.id.tv_author_community, 4);
        sViewsWithIds.put(R.id.tv_from_community, 5);
        sViewsWithIds.put(R.id.tv_pinlun_community, 6);
        sViewsWithIds.put(R.id.tv_scan_community, 7);
    }
    /**
     * All bits are set until the constructor's invalidateAll, so a new binding counts as pending.
     */
    private long mDirtyFlags = -1L;
    public ItemTestOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 plus the seven ids. For example, tv_scan_community ends up in
        // bindings[7] and becomes tvScanCommunity.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivHeadCommunity = (android.widget.ImageView) bindings[2];
        this.lineThreeItem = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked on the root.
        this.mboundView0.setTag(null);
        this.tvAuthorCommunity = (android.widget.TextView) bindings[4];
        this.tvFromCommunity = (android.widget.TextView) bindings[5];
        this.tvPinlunCommunity = (android.widget.TextView) bindings[6];
        this.tvScanCommunity = (android.widget.TextView) bindings[7];
        this.tvTitleCommunity = (android.widget.TextView) bindings[3];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this layout uses, so plain assignment is enough to mark
                // a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind was requested and has not yet been executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock keeps hasPendingBindings consistent
        // with the pass just run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemTestOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTestOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.item_test_one. root and attachToRoot follow
        // LayoutInflater.inflate.
        return DataBindingUtil.<ItemTestOneBinding>inflate(inflater, R.layout.item_test_one, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTestOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTestOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and with no parent, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.item_test_one, null, false), bindingComponent);
    }
    @NonNull
    public static ItemTestOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTestOneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this layout's root tag, including a null tag, triggers a
        // RuntimeException that reports what was found.
        if (!"layout/item_test_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTestOneBinding(bindingComponent, view);
    }
}

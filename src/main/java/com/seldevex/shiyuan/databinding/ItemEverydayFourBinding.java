/*
 * Gives typed access to the views of the item_everyday_four layout. The layout has three repeated
 * groups, each a LinearLayout holding an ImageView and five TextViews. Every factory either
 * inflates that layout or validates an existing view's tag before building a binding. Construction
 * maps 21 id-bearing views plus the root into an array and stores them in public fields. Since
 * nothing is data-bound, the dirty flag is the only state that changes after construction.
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

public class ItemEverydayFourBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivHeadCommunity;
    public final ImageView ivHeadCommunity1;
    public final ImageView ivHeadCommunity2;
    public final LinearLayout lineThreeItem;
    public final LinearLayout lineThreeItem1;
    public final LinearLayout lineThreeItem2;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Guarded by the lock on this binding. Any nonzero value means a rebind is pending, and only
     * executeBindings sets it back to 0.
     */
    private long mDirtyFlags;
    public final TextView tvAuthorCommunity;
    public final TextView tvAuthorCommunity1;
    public final TextView tvAuthorCommunity2;
    public final TextView tvFromCommunity;
    public final TextView tvFromCommunity1;
    public final TextView tvFromCommunity2;
    public final TextView tvPinlunCommunity;
    public final TextView tvPinlunCommunity1;
    public final TextView tvPinlunCommunity2;
    public final TextView tvScanCommunity;
    public final TextView tvScanCommunity1;
    public final TextView tvScanCommunity2;
    public final TextView tvTitleCommunity;
    public final TextView tvTitleCommunity1;
    public final TextView tvTitleCommunity2;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_three_item, 1);
        sViewsWithIds.put(R.id.iv_head_community, 2);
        sViewsWithIds.put(R.id.tv_title_community, 3);
        sViewsWithIds.put(R.id.tv_author_community, 4);
        sViewsWithIds.put(R.id.tv_from_community, 5);
        sViewsWithIds.put(R.id.tv_pinlun_community, 6);
        sViewsWithIds.put(R.id.tv_scan_community, 7);
        sViewsWithIds.put(R.id.line_three_item1, 8);
        sViewsWithIds.put(R.id.iv_head_community1, 9);
        sViewsWithIds.put(R.id.tv_title_community1, 10);
        sViewsWithIds.put(R.id.tv_author_community1, 11);
        sViewsWithIds.put(R.id.tv_from_community1, 12);
        sViewsWithIds.put(R.id.tv_pinlun_community1, 13);
        sViewsWithIds.put(R.id.tv_scan_community1, 14);
        sViewsWithIds.put(R.id.line_three_item2, 15);
        sViewsWithIds.put(R.id.iv_head_community2, 16);
        sViewsWithIds.put(R.id.tv_title_community2, 17);
        sViewsWithIds.put(R.id.tv_author_community2, 18);
        sViewsWithIds.put(R.id.tv_from_community2, 19);
        sViewsWithIds.put(R.id.tv_pinlun_community2, 20);
        sViewsWithIds.put(R.id.tv_scan_community2, 21);
    }

    public ItemEverydayFourBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starting at -1 makes the binding dirty before the fields are filled in.
        this.mDirtyFlags = -1;
        // The array size of 22 comes from 21 mapped ids plus the root slot. A view of the wrong
        // type under one of these ids would make the matching cast below throw a
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // Siblings across the three groups are seven slots apart: ivHeadCommunity is at 2,
        // ivHeadCommunity1 at 9 and ivHeadCommunity2 at 16.
        this.ivHeadCommunity = (ImageView) bindings[2];
        this.ivHeadCommunity1 = (ImageView) bindings[9];
        this.ivHeadCommunity2 = (ImageView) bindings[16];
        this.lineThreeItem = (LinearLayout) bindings[1];
        this.lineThreeItem1 = (LinearLayout) bindings[8];
        this.lineThreeItem2 = (LinearLayout) bindings[15];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag on the root LinearLayout once mapping has used it.
        this.mboundView0.setTag(null);
        this.tvAuthorCommunity = (TextView) bindings[4];
        this.tvAuthorCommunity1 = (TextView) bindings[11];
        this.tvAuthorCommunity2 = (TextView) bindings[18];
        this.tvFromCommunity = (TextView) bindings[5];
        this.tvFromCommunity1 = (TextView) bindings[12];
        this.tvFromCommunity2 = (TextView) bindings[19];
        this.tvPinlunCommunity = (TextView) bindings[6];
        this.tvPinlunCommunity1 = (TextView) bindings[13];
        this.tvPinlunCommunity2 = (TextView) bindings[20];
        this.tvScanCommunity = (TextView) bindings[7];
        this.tvScanCommunity1 = (TextView) bindings[14];
        this.tvScanCommunity2 = (TextView) bindings[21];
        this.tvTitleCommunity = (TextView) bindings[3];
        this.tvTitleCommunity1 = (TextView) bindings[10];
        this.tvTitleCommunity2 = (TextView) bindings[17];
        // Links this binding to the root view, so that lookups from that view find it.
        setRootTag(root);
        // Narrows the flags from -1 to 1 and schedules the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only the assignment is locked. requestRebind is called after the monitor is
            // released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports true while the flags are nonzero, which holds from construction until the first
     * executeBindings run.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts any variable id and value, null included, without storing anything, because no
     * variable fields exist here.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields are tracked, since the constructor passes a count of 0, so this never
     * reports a change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and zeroes the flags under the lock. With no bound expressions, this is all a
     * rebind does.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemEverydayFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEverydayFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates inflation of this layout and creation of the binding to DataBindingUtil.
        return DataBindingUtil.inflate(inflater, R.layout.item_everyday_four, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemEverydayFourBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEverydayFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false yields the layout's root view, which then goes
        // through the tag check in bind. Without a parent, the XML's root layout params are not
        // applied.
        return bind(inflater.inflate(R.layout.item_everyday_four, null, false), bindingComponent);
    }

    @NonNull
    public static ItemEverydayFourBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEverydayFourBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the marker for this layout's root passes the check. Any other tag, including null,
        // makes bind throw a RuntimeException that shows the actual tag.
        if ("layout/item_everyday_four_0".equals(view.getTag())) {
            return new ItemEverydayFourBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Wraps the six views of an item_content_detail layout, a LinearLayout root and five id-mapped
 * children, and exposes them as public final fields. No data variable exists, so executeBindings
 * only clears mDirtyFlags and a rebind changes no view. The inflate overloads create the layout,
 * and bind checks the root tag before the constructor maps the views.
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

public class ItemContentDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivHeadInvitItem;
    public final LinearLayout llCommentItem;
    private long mDirtyFlags;
    public final TextView tvDateInvitItem;
    public final TextView tvLouInvitItem;
    public final TextView tvMessageInvitItem;
    public final TextView tvUsernameInvitItem;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head_invit_item, 1);
        sViewsWithIds.put(R.id.tv_username_invit_item, 2);
        sViewsWithIds.put(R.id.tv_date_invit_item, 3);
        sViewsWithIds.put(R.id.tv_lou_invit_item, 4);
        sViewsWithIds.put(R.id.tv_message_invit_item, 5);
    }

    public ItemContentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Index 0 is the root, which needs no id entry; indices 1 to 5 follow sViewsWithIds, so
        // the array holds 6 slots.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivHeadInvitItem = (ImageView) bindings[1];
        this.llCommentItem = (LinearLayout) bindings[0];
        // With the root tag cleared, calling bind again on this same view fails the tag check and
        // throws.
        this.llCommentItem.setTag(null);
        this.tvDateInvitItem = (TextView) bindings[3];
        this.tvLouInvitItem = (TextView) bindings[4];
        this.tvMessageInvitItem = (TextView) bindings[5];
        this.tvUsernameInvitItem = (TextView) bindings[2];
        setRootTag(root);
        // invalidateAll sets only bit 1, which keeps hasPendingBindings true until a pass zeroes
        // the flags.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value, stores nothing, and reports true in every case.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags, so the views keep whatever content the layout or other code
            // gave them.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemContentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot go to the library inflater, which applies layout params from root
        // when one is given.
        return DataBindingUtil.inflate(inflater, R.layout.item_content_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_content_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ItemContentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws. A view with no tag, for example, yields the message
        // ending in "view:null".
        if ("layout/item_content_detail_0".equals(view.getTag())) {
            return new ItemContentDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

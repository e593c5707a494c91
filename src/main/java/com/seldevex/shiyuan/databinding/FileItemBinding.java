/*
 * Wraps a file_item tree and hands callers direct fields for two ImageViews and a TextView looked
 * up by id; no expression is bound. Each static factory ends in the constructor, which maps the
 * tree once, casts each slot to its view type, retags the root and queues a first rebind.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's lock,
 * where a set bit means a rebind is pending.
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
 * Binding for the views of file_item that its screen reads: ivMianFileItem, ivDeleteItem,
 * tvNameFileItem.
 */
public class FileItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array; slot 0 is kept for the root, so ids at
        // slots 1 to 3 need an array of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_mian_file_item, 1);
        sViewsWithIds.put(R.id.iv_delete_item, 2);
        sViewsWithIds.put(R.id.tv_name_file_item, 3);
    }
    @NonNull
    public final ImageView ivDeleteItem;
    @NonNull
    public final ImageView ivMianFileItem;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvNameFileItem;
    /**
     * Starts with all bits set, so a new binding reports pending work at once.
     */
    private long mDirtyFlags = -1L;

    public FileItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observed fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        // mapBindings walks the tree once to fill the 4 slots, e.g. the view with
        // R.id.iv_delete_item lands in bindings[2].
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // If the layout holds a different view type at that id, the cast throws
        // ClassCastException.
        this.ivDeleteItem = (ImageView) bindings[2];
        this.ivMianFileItem = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag, so passing this same view to bind again fails the tag check and
        // throws.
        this.mboundView0.setTag(null);
        this.tvNameFileItem = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view takes an expression.
    }

    @NonNull
    public static FileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root is used only to build the item's layout params; with true
        // the item is also added to root.
        return DataBindingUtil.<FileItemBinding>inflate(inflater, R.layout.file_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FileItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.file_item, null, false), bindingComponent);
    }

    @NonNull
    public static FileItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FileItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag string is accepted; a null or other tag throws before any binding
        // exists.
        if (!"layout/file_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FileItemBinding(bindingComponent, view);
    }
}

/*
 * Wraps the activity_file_list tree, exposing its ListView as lvFileList beside the private root
 * LinearLayout. Construction finds the views once through mapBindings, marks the binding dirty and
 * queues a rebind; with no variables the rebind only resets the flag. Callers get an instance from
 * inflate or from bind on a root that carries this layout's tag.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import com.seldevex.shiyuan.R;

/**
 * Binding for the views of activity_file_list that its screen reads: lvFileList.
 */
public class ActivityFileListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so the list view takes slot 1 and mapBindings is asked for 2
        // slots.
        sViewsWithIds.put(R.id.lv_file_list, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ListView lvFileList;
    /**
     * Initial -1 sets every bit, so a pending rebind is reported from construction on.
     */
    private long mDirtyFlags = -1L;

    public ActivityFileListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind matched, once mapping has used it.
        this.mboundView0.setTag(null);
        // The cast assumes the layout's lv_file_list view is a ListView; any other type fails here
        // with ClassCastException.
        this.lvFileList = (ListView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One flag bit is enough for a layout without variables; requestRebind then queues
            // executeBindings.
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
        // Copying and zeroing under the same lock keeps an invalidateAll from being lost between
        // the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view takes an expression.
    }

    @NonNull
    public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the caller's parent for layout params and attaches to it only when attachToRoot is
        // true.
        return DataBindingUtil.<ActivityFileListBinding>inflate(inflater, R.layout.activity_file_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_file_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFileListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFileListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not layout/activity_file_list_0, so binding a view from
        // another layout throws RuntimeException.
        if (!"layout/activity_file_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFileListBinding(bindingComponent, view);
    }
}

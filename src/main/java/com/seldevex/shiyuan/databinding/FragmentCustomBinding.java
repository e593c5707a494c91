/*
 * Wraps a fragment_custom tree and exposes its one XRecyclerView; nothing is bound by expression.
 * The inflate and bind overloads all reach the constructor, which maps the tree, retags the root
 * and queues a first rebind. mDirtyFlags is set by invalidateAll, cleared by executeBindings and
 * tested by hasPendingBindings, each under the object's lock.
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
import android.widget.FrameLayout;

import com.example.xrecyclerview.XRecyclerView;
import com.seldevex.shiyuan.R;

/**
 * Binding for the views of fragment_custom that its screen reads: xrvCustom.
 */
public class FragmentCustomBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The list takes slot 1; slot 0 is the root, so the bindings array has 2 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xrv_custom, 1);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final XRecyclerView xrvCustom;
    /**
     * Starts with every bit set, so pending work shows before the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentCustomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // bindings[1] is the view found by R.id.xrv_custom within this tree.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The layout tag is cleared, so passing this view to bind again throws.
        this.mboundView0.setTag(null);
        // A view of another type at that id throws ClassCastException.
        this.xrvCustom = (XRecyclerView) bindings[1];
        setRootTag(root);
        // Sets bit 0 and asks for executeBindings; hasPendingBindings is true until it runs.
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
            // Zeroed under the lock, so hasPendingBindings turns false after this pass.
            mDirtyFlags = 0;
        }
        // No view takes an expression.
    }

    @NonNull
    public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentCustomBinding>inflate(inflater, R.layout.fragment_custom, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component, null if none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root gets no layout params.
        return bind(inflater.inflate(R.layout.fragment_custom, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCustomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCustomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or other tag fails equals and throws.
        if (!"layout/fragment_custom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCustomBinding(bindingComponent, view);
    }
}

/*
 * Wraps an inflated fragment_home_page view tree. The constructor has ViewDataBinding.mapBindings
 * walk the views once and fill a three-slot array, then keeps the root layout, the included header
 * binding and the XRecyclerView as fields. No expression is bound on this layout, so the
 * dirty-flag cycle (invalidateAll sets the flag, executeBindings clears it) mainly drives the
 * header, which is invalidated, checked and executed together with this binding. Callers get an
 * instance from an inflate overload, or from bind on a view whose tag names this layout.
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

import com.example.xrecyclerview.XRecyclerView;

import com.seldevex.shiyuan.R;

/**
 * Binding for fragment_home_page: the included banner header and the home list.
 */
public class FragmentHomePageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of three matches the count given to mapBindings: slot 0 is the root, slot 1 the
        // header, slot 2 the recycler.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits inside the view in slot 0, and its binding lands in slot 1. The three
        // arrays run in parallel, with one entry per include.
        sIncludes.setIncludes(0,
                new String[] {"header_item_everyday"},
                new int[] {1},
                new int[] {R.layout.header_item_everyday});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is filled by the view with this id, so xrvHomePage is found by id rather than by
        // a layout tag.
        sViewsWithIds.put(R.id.xrv_home_page, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final HeaderItemEverydayBinding header;
    @NonNull
    public final XRecyclerView xrvHomePage;
    /**
     * -1L has every bit set, so the binding counts as dirty from construction until
     * executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomePageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapBindings has used it.
        this.mboundView0.setTag(null);
        this.header = (HeaderItemEverydayBinding) bindings[1];
        // Registers the header as a child of this binding, so it follows this binding's rebinding.
        setContainedBinding(this.header);
        this.xrvHomePage = (XRecyclerView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first pass goes through
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because this layout tracks only a single whole-layout flag.
            mDirtyFlags = 0x1L;
        }
        // The header keeps its own flags. Without this call it would stay clean when this binding
        // is invalidated.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, so a caller that waits on this method
        // also waits for the header.
        if (header.hasPendingBindings()) {
            return true;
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
            // The flags are read and reset under the lock, so an invalidateAll from another thread
            // lands either before or after the snapshot.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view takes an expression; the included layouts bind their own.
        executeBindingsOn(header);
    }

    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and returns the binding it
        // builds for it.
        return DataBindingUtil.<FragmentHomePageBinding>inflate(inflater, R.layout.fragment_home_page, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the returned root to a
        // container.
        return bind(inflater.inflate(R.layout.fragment_home_page, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomePageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails here, because equals on the literal returns false. For example, a
        // view tagged "layout/fragment_one_0" is rejected, and its tag appears in the exception
        // message.
        if (!"layout/fragment_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomePageBinding(bindingComponent, view);
    }
}

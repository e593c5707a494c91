/*
 * Binds app_bar_main to typed fields for a Toolbar, a TabLayout and a ViewPager, keeping the root
 * LinearLayout private. It stands alone when inflated or bound directly. It is also built as the
 * nested binding in activity_main, where the parent's invalidateAll, hasPendingBindings and
 * executeBindings call into it. With no variables, its own state is one dirty flag.
 */
package com.seldevex.shiyuan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seldevex.shiyuan.R;

/**
 * Binding for app_bar_main: the main screen's toolbar, page tabs and page ViewPager.
 */
public class AppBarMainBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // toolbar, tab_main and vp_content get slots 1 to 3. The root is slot 0, hence the count
        // of 4 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tab_main, 2);
        sViewsWithIds.put(R.id.vp_content, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TabLayout tabMain;
    @NonNull
    public final ViewPager vpContent;
    /**
     * Starts at -1 so the binding is pending from creation; invalidateAll sets it to 1 and a pass
     * sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public AppBarMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // When this binding is nested in activity_main, root is the included view, so these ids
        // are found only inside the include.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag, so calling bind again on this view throws.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.tabMain = (TabLayout) bindings[2];
        this.vpContent = (ViewPager) bindings[3];
        setRootTag(root);
        // Queues the first pass. When nested, the parent's invalidateAll also reaches this object
        // later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit; any nonzero value means pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The main binding's hasPendingBindings relies on this check for the app bar part.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id, although nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variable.
        return true;
    }

    /**
     * No fields are observed, so this never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock. When nested, this is reached through the
            // main binding's executeBindingsOn.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view takes an expression.
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects this binding type.
        return DataBindingUtil.<AppBarMainBinding>inflate(inflater, R.layout.app_bar_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, and bind checks the tag.
        return bind(inflater.inflate(R.layout.app_bar_main, null, false), bindingComponent);
    }

    @NonNull
    public static AppBarMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppBarMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of app_bar_main has this tag. A mismatch or a null tag throws, and the
        // message names it.
        if (!"layout/app_bar_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppBarMainBinding(bindingComponent, view);
    }
}

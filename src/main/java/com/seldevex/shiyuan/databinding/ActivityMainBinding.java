/*
 * Binds the activity_main view tree to typed fields: the root drawer plus two nested bindings, one
 * for the included app bar and one for the drawer header. Construction maps the tree once and
 * passes each nested binding to setContainedBinding. It then marks everything dirty so the first
 * pass runs. Invalidation, pending checks and binding passes all fan out from this object to both
 * nested bindings, which keep their own views and flags.
 */
package com.seldevex.shiyuan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevex.shiyuan.R;

/**
 * Binding for activity_main: the drawer, the included app bar (toolbar, tabs, pages) and drawer header.
 */
public class ActivityMainBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Sized to the three binding slots. setIncludes on slot 0 says the root holds app_bar_main
        // and nav_header_main, whose bindings land in slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"app_bar_main", "nav_header_main"},
                new int[] {1, 2},
                new int[] {R.layout.app_bar_main, R.layout.nav_header_main});
    }
    @NonNull
    public final DrawerLayout drawerLayout;
    @Nullable
    public final AppBarMainBinding include;
    @Nullable
    public final NavHeaderMainBinding navHeader;
    /**
     * One bit of dirty state, guarded by this object's lock. invalidateAll sets it to 1 and each
     * binding pass clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree and fills a three-slot array: slot 0 is the root, and slots 1 and 2 are
        // the nested bindings built for the includes listed in sIncludes.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Clears the marker tag that bind checked, so a second bind on the same view sees null and
        // throws.
        this.drawerLayout.setTag(null);
        this.include = (AppBarMainBinding) bindings[1];
        // Registers the nested binding with this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.include);
        this.navHeader = (NavHeaderMainBinding) bindings[2];
        setContainedBinding(this.navHeader);
        setRootTag(root);
        // Must run last, after every field is set, because it dereferences include and navHeader.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The children are invalidated as well, so a full rebind also refreshes the app bar and
        // the header.
        include.invalidateAll();
        navHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first under the lock, then each nested binding, so true means some
        // part of the tree is still waiting.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        if (navHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * There are no variables, so every id is ignored and true is still returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variable.
        return true;
    }

    /**
     * The constructor passes 0 local fields, so nothing is observed and no change can ask for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step. An invalidateAll that races with this
            // pass sets them again and requests another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view takes an expression; the included layouts bind their own.
        executeBindingsOn(include);
        executeBindingsOn(navHeader);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_main and looks up the binding for that layout id. With
        // attachToRoot false, root only lends its layout params.
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_* attributes get no params, and then hands
        // the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of activity_main carries this marker tag. A view from another layout, or one
        // already bound whose tag is now null, fails here.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}

/*
 * Wraps an inflated fragment_star_teacher tree, whose LinearLayout root holds a TabLayout and a
 * ViewPager. mapBindings walks the views once into a three-slot array: the root at slot 0 and the
 * two widgets, found by id, at slots 1 and 2. The layout binds no expression, so the dirty flag
 * set by invalidateAll is only cleared by executeBindings. Instances come from the inflate
 * overloads, or from bind on a view tagged for this layout.
 */
package com.seldevex.shiyuan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seldevex.shiyuan.R;

/**
 * Binding for the views of fragment_star_teacher that its screen reads: tabStarTeacher,
 * vpStarTeacher.
 */
public class FragmentStarTeacherBinding extends ViewDataBinding {

    /**
     * No included layouts, so no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The tab strip takes slot 1 and the pager takes slot 2. Both must stay below the count of
        // 3 passed to mapBindings.
        sViewsWithIds.put(R.id.tab_star_teacher, 1);
        sViewsWithIds.put(R.id.vp_star_teacher, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TabLayout tabStarTeacher;
    @NonNull
    public final ViewPager vpStarTeacher;
    /**
     * Every bit set at construction, so the binding is pending until its first execution.
     */
    private long mDirtyFlags = -1L;

    public FragmentStarTeacherBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two views registered by id above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag from the root after mapping.
        this.mboundView0.setTag(null);
        this.tabStarTeacher = (TabLayout) bindings[1];
        this.vpStarTeacher = (ViewPager) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit covers the whole layout.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a rebind is still owed.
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
        // Nothing is observed, so nothing triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset run under the same lock as invalidateAll, so the two cannot
            // interleave.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view takes an expression.
    }

    @NonNull
    public static FragmentStarTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStarTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_star_teacher under root, attaching only when asked.
        return DataBindingUtil.<FragmentStarTeacherBinding>inflate(inflater, R.layout.fragment_star_teacher, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentStarTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStarTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller adds the root to a container, then passes it
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_star_teacher, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentStarTeacherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStarTeacherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag other than this layout's, or a missing tag, throws a RuntimeException naming the
        // tag found.
        if (!"layout/fragment_star_teacher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStarTeacherBinding(bindingComponent, view);
    }
}

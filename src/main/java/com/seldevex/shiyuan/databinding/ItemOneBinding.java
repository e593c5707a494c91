/*
 * Binds the item_one layout: a root LinearLayout holding three text views and two more linear
 * layouts, which the constructor locates and exposes as public fields. Every static inflate and
 * bind path ends in the constructor, which maps the views, records the binding on the root and
 * marks it dirty. A ProjectBean.DataBean can be stored through setVariable or setSubjectsBean, but
 * no view reads it, and executeBindings only clears the dirty flags that invalidateAll set.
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
import android.widget.TextView;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.bean.study.ProjectBean;

public class ItemOneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so
        // numbering starts at 1 and must stay below the count of 6 passed in the constructor.
        sViewsWithIds.put(R.id.tv_title_train, 1);
        sViewsWithIds.put(R.id.tv_date_train, 2);
        sViewsWithIds.put(R.id.tv_type_train, 3);
        sViewsWithIds.put(R.id.project_content_id, 4);
        sViewsWithIds.put(R.id.detail_content_id, 5);
    }

    @NonNull
    public final LinearLayout detailContentId;
    public final TextView tvDateTrain;
    public final TextView tvTitleTrain;
    public final TextView tvTypeTrain;
    @NonNull
    public final LinearLayout projectContentId;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 2;
     * hasPendingBindings is true whenever any bit remains.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ProjectBean.DataBean mSubjectsBean;

    public ItemOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the root's view tree once and returns six slots, filled from the id table above
        // plus the root at index 0; the casts below assume the layout's view types match.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.detailContentId = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so calling bind on this same view again would
        // throw.
        this.mboundView0.setTag(null);
        this.projectContentId = (LinearLayout) bindings[4];
        this.tvDateTrain = (TextView) bindings[2];
        this.tvTitleTrain = (TextView) bindings[1];
        this.tvTypeTrain = (TextView) bindings[3];
        // Stores this binding on the root so DataBindingUtil can later find it from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ItemOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from R.layout.item_one and attaches the view to
        // root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.item_one, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned view is the layout's own
        // top view, which then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_one, null, false), bindingComponent);
    }

    @NonNull
    public static ItemOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // With the string literal on the left, a null tag counts as a mismatch rather than causing
        // a NullPointerException; any view not inflated from item_one throws with its tag in the
        // message.
        if (!"layout/item_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemOneBinding(bindingComponent, view);
        }
    }

    /**
     * Sets the flags to 2 under the lock, then schedules executeBindings outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only id 6 is taken and cast to ProjectBean.DataBean, so a value of another type throws
     * ClassCastException; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            this.setSubjectsBean((ProjectBean.DataBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Only stores the reference; the dirty flags and views are left as they are.
     */
    public void setSubjectsBean(@Nullable ProjectBean.DataBean SubjectsBean) {
        this.mSubjectsBean = SubjectsBean;
    }

    @Nullable
    public ProjectBean.DataBean getSubjectsBean() {
        return this.mSubjectsBean;
    }

    /**
     * Returns false for every change, since the super call registered no observed fields.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a change made after this point
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }
}

/*
 * Binds the item_person layout, whose root LinearLayout is exposed as llNavHomepage next to an
 * icon and a title text. Every inflate and bind path ends in the constructor, which looks up the
 * three views, records the binding on the root and marks it dirty. A PersonBean.DataBean passed
 * through setVariable with id 4 or through setResultsBean is only held, and executeBindings
 * touches no view and just resets the dirty flags.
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
import com.seldevex.shiyuan.bean.geren.PersonBean;

public class ItemPersonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 hold the icon and the title; slot 0 is kept for the root, giving the count
        // of 3 used in mapBindings.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_name_title, 2);
    }

    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout llNavHomepage;
    public final TextView tvNameTitle;
    /**
     * Bit field of pending work: -1 until the constructor's invalidateAll sets it to 2, and zero
     * only after executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private PersonBean.DataBean mResultsBean;

    public ItemPersonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns three views indexed as the table above says, with the root in slot 0.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivIcon = (ImageView) bindings[1];
        this.llNavHomepage = (LinearLayout) bindings[0];
        // The root is also llNavHomepage; clearing its tag means a second bind call on it fails
        // the tag check.
        this.llNavHomepage.setTag(null);
        this.tvNameTitle = (TextView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_person, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Builds a view tree attached to no parent and passes it through the tag check.
        return bind(inflater.inflate(R.layout.item_person, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPersonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPersonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Anything but the exact tag layout/item_person_0, including null, throws a
        // RuntimeException that names the tag found.
        if (!"layout/item_person_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemPersonBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the only bit this class ever sets.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the one variable accepted; a null value passes the cast and clears the held
        // bean.
        if (4 == variableId) {
            this.setResultsBean((PersonBean.DataBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Holds the value for getResultsBean without marking anything dirty or requesting a rebind.
     */
    public void setResultsBean(@Nullable PersonBean.DataBean ResultsBean) {
        this.mResultsBean = ResultsBean;
    }

    @Nullable
    public PersonBean.DataBean getResultsBean() {
        return this.mResultsBean;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then zeroing under the lock leaves hasPendingBindings false once this
            // pass starts.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }
}

/*
 * Binds the item_group_manager layout, a CardView root holding a RelativeLayout with a TextView
 * and a CheckBox, to a GroupBean.DataBean. The constructor maps the tree into a four-slot array,
 * keeps the views, and marks the binding dirty. Every factory path reaches the constructor through
 * bind's tag check. The bean is stored through setVariable with id 1 or through setBean.
 * mDirtyFlags, guarded by the instance lock, signals a pending rebind until executeBindings clears
 * it.
 */
package com.seldevex.shiyuan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.action.GroupBean;

public class ItemGroupManagerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps three child ids to slots 1 to 3; slot 0 stays for the root card.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CardView cardViewFirst;
    @NonNull
    public final CheckBox checkGroup;
    /**
     * Held through setBean and returned unchanged by getBean.
     */
    @Nullable
    private GroupBean.DataBean mBean;
    /**
     * Shared between invalidateAll, hasPendingBindings and executeBindings, always under
     * synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout relativeThree;
    @NonNull
    public final TextView tvGroup;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_three, 1);
        sViewsWithIds.put(R.id.tv_group, 2);
        // check_group is placed in slot 3, the top slot, so the array passed to mapBindings needs
        // 4 entries.
        sViewsWithIds.put(R.id.check_group, 3);
    }

    public ItemGroupManagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are registered, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // Every bit is set so the binding counts as pending from the moment it is built.
        this.mDirtyFlags = -1;
        // Size 4: the root at slot 0 plus the three mapped children.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cardViewFirst = (CardView) bindings[0];
        // Unlike the other bindings, the root is exposed publicly as cardViewFirst; clearing its
        // tag makes a repeat bind on it throw.
        this.cardViewFirst.setTag(null);
        this.checkGroup = (CheckBox) bindings[3];
        this.relativeThree = (RelativeLayout) bindings[1];
        this.tvGroup = (TextView) bindings[2];
        setRootTag(root);
        // The flags become 2, and requestRebind lets executeBindings bring them back to 0.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding answers only to id 1 and returns false for every other id; the cast throws
        // if the object is not a GroupBean.DataBean.
        if (1 != variableId) {
            return false;
        }
        setBean((GroupBean.DataBean) variable);
        return true;
    }

    /**
     * Replaces the held bean without touching mDirtyFlags.
     */
    public void setBean(@Nullable GroupBean.DataBean Bean) {
        this.mBean = Bean;
    }

    @Nullable
    public GroupBean.DataBean getBean() {
        return this.mBean;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags under the lock, and after that hasPendingBindings reports false.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemGroupManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGroupManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout and returns this binding for it.
        return DataBindingUtil.inflate(inflater, R.layout.item_group_manager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGroupManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so its root layout params are ignored, and the
        // binding comes from bind.
        return bind(inflater.inflate(R.layout.item_group_manager, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGroupManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGroupManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or any other tag fails this equals check and ends in the RuntimeException.
        if ("layout/item_group_manager_0".equals(view.getTag())) {
            return new ItemGroupManagerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

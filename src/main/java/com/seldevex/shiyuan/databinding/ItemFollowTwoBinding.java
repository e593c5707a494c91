/*
 * Binds the item_follow_two card layout to a FocusBean.FansdataBean. It works the same way as the
 * follow-one binding, and the only difference in the view set is tvZhu in slot 6. Construction
 * maps the tree once into a seven-slot array, stores the views, and marks everything dirty. A bean
 * set through setVariable or setResultsBean is only held, while the lock-guarded mDirtyFlags
 * decides what hasPendingBindings reports until executeBindings zeroes it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.bean.news.FocusBean;

public class ItemFollowTwoBinding extends ViewDataBinding {
    /**
     * Null: the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Child id to array slot; the constructor relies on these exact slots when it casts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivAllWelfare;
    @NonNull
    public final LinearLayout lineTitle;
    @NonNull
    public final LinearLayout llAll;
    /**
     * Pending-rebind marker; zero means nothing is pending.
     */
    private long mDirtyFlags;
    /**
     * The root CardView taken from slot 0 and kept private, unlike the child views.
     */
    @NonNull
    private final CardView mboundView0;
    @Nullable
    private FocusBean.FansdataBean mResultsBean;
    @NonNull
    public final TextView tvIn;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvZhu;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_all, 1);
        sViewsWithIds.put(R.id.iv_all_welfare, 2);
        sViewsWithIds.put(R.id.line_title, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_in, 5);
        // tvZhu takes slot 6, the highest slot, which is why mapBindings below is given a count of
        // 7.
        sViewsWithIds.put(R.id.tv_zhu, 6);
    }

    public ItemFollowTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes zero tracked observable fields to the base class, so no field change can trigger
        // a rebind.
        super(bindingComponent, root, 0);
        // All bits are set here so the binding reports pending work from the moment it exists.
        this.mDirtyFlags = -1;
        // Slots 0 to 6: slot 0 is the root and slots 1 to 6 come from sViewsWithIds, giving 7
        // entries.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivAllWelfare = (ImageView) bindings[2];
        this.lineTitle = (LinearLayout) bindings[3];
        this.llAll = (LinearLayout) bindings[1];
        this.mboundView0 = (CardView) bindings[0];
        // Clears the tag that bind checked, so this view cannot pass bind's tag test a second
        // time.
        this.mboundView0.setTag(null);
        this.tvIn = (TextView) bindings[5];
        this.tvName = (TextView) bindings[4];
        this.tvZhu = (TextView) bindings[6];
        // Ties this binding to the root view through the base class.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier value with a nonzero one, marking every binding as needing a
            // refresh.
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

    /**
     * Rejects any id except 4 with false; a non-FansdataBean object passed under id 4 throws at
     * the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 != variableId) {
            return false;
        }
        setResultsBean((FocusBean.FansdataBean) variable);
        return true;
    }

    /**
     * Null is accepted and simply stored; getResultsBean then returns null.
     */
    public void setResultsBean(@Nullable FocusBean.FansdataBean ResultsBean) {
        this.mResultsBean = ResultsBean;
    }

    @Nullable
    public FocusBean.FansdataBean getResultsBean() {
        return this.mResultsBean;
    }

    /**
     * Always false, since the constructor registered no observable fields.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The swap to 0 happens inside the lock, so a concurrent invalidateAll either comes before it
     * and is cleared or comes after it and stays pending.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemFollowTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFollowTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_follow_two, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFollowTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFollowTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The null parent and false flag give a detached view whose root layout params from the
        // XML are not applied.
        return bind(inflater.inflate(R.layout.item_follow_two, null, false), bindingComponent);
    }

    @NonNull
    public static ItemFollowTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFollowTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_follow_two carries this tag string at its root.
        if ("layout/item_follow_two_0".equals(view.getTag())) {
            return new ItemFollowTwoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

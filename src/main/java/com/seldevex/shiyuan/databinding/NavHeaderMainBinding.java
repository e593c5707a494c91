/*
 * Holds typed references to the seventeen views of the navigation header layout, whose root is a
 * NestedScrollView, and keeps a MainActivity reference as its listener variable. Nothing is
 * written into the views. executeBindings only clears the dirty flags, and setListener stores the
 * reference without marking anything dirty or requesting a rebind. Callers use the public fields
 * directly after getting an instance from inflate or bind, which checks the root tag before
 * constructing. The dirty flags therefore only decide hasPendingBindings, which is true after
 * construction or invalidateAll until the next executeBindings.
 */
package com.seldevex.shiyuan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.xrecyclerview.XRecyclerView;
import com.seldevex.shiyuan.MainActivity;
import com.seldevex.shiyuan.R;

public class NavHeaderMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each of the sixteen views with an id a slot from 1 to 16; slot 0, the root scroll
     * view, has no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout gerenKongjian;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivTourist;
    @NonNull
    public final LinearLayout llAll;
    @NonNull
    public final LinearLayout llHeaderBg;
    @NonNull
    public final LinearLayout llNavBack;
    @NonNull
    public final LinearLayout llNavShow;
    @NonNull
    public final RelativeLayout llTourist;
    /**
     * Set through setListener or setVariable id 3; within this class only getListener reads it.
     */
    @Nullable
    private MainActivity mListener;
    /**
     * Only invalidateAll sets a bit here (value 2), and executeBindings clears it.
     */
    private long mDirtyFlags;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RelativeLayout relativeVli;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNameTitle;
    @NonNull
    public final TextView tvTourist;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final TextView tvWorkIndentity;
    @NonNull
    public final ImageView vli;
    @NonNull
    public final XRecyclerView xrvPersonSpace;

    public NavHeaderMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seventeen slots: index 0 is the root NestedScrollView, and the rest follow the id table
        // in the static block, e.g. R.id.iv_avatar maps to slot 8 and is cast to ImageView below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.gerenKongjian = (LinearLayout) bindings[12];
        this.ivAvatar = (ImageView) bindings[8];
        this.ivTourist = (ImageView) bindings[2];
        this.llAll = (LinearLayout) bindings[4];
        this.llHeaderBg = (LinearLayout) bindings[5];
        this.llNavBack = (LinearLayout) bindings[15];
        this.llNavShow = (LinearLayout) bindings[9];
        this.llTourist = (RelativeLayout) bindings[1];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Only the root is cleared of its mapping tag; every other field is found through the id
        // table.
        this.mboundView0.setTag(null);
        this.relativeVli = (RelativeLayout) bindings[6];
        this.tvName = (TextView) bindings[13];
        this.tvNameTitle = (TextView) bindings[16];
        this.tvTourist = (TextView) bindings[3];
        this.tvUsername = (TextView) bindings[10];
        this.tvWorkIndentity = (TextView) bindings[11];
        this.vli = (ImageView) bindings[7];
        this.xrvPersonSpace = (XRecyclerView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 2 and requests a rebind, which only clears them again because there is no
     * expression to evaluate.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Accepts variable id 3 only; any other id returns false and changes nothing. A non-null value
     * that is not a MainActivity throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setListener((MainActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only, with no dirty bit, no notifyPropertyChanged and no requestRebind,
     * so setting it starts no binding pass and changes no view.
     */
    public void setListener(@Nullable MainActivity Listener) {
        this.mListener = Listener;
    }

    @Nullable
    public MainActivity getListener() {
        return this.mListener;
    }

    /**
     * Returns false for every input, since the constructor declared 0 observed fields to super.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending flags under the lock so hasPendingBindings turns false; no view is
     * updated.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.nav_header_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates nav_header_main detached from any parent and hands the view to bind, which checks
     * its tag.
     */
    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.nav_header_main, null, false), bindingComponent);
    }

    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root tag must be exactly layout/nav_header_main_0. Any other tag, null included, throws
     * a RuntimeException naming the tag, and no binding is created.
     */
    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/nav_header_main_0".equals(view.getTag())) {
            return new NavHeaderMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_tourist, 1);
        sViewsWithIds.put(R.id.iv_tourist, 2);
        sViewsWithIds.put(R.id.tv_tourist, 3);
        sViewsWithIds.put(R.id.ll_all, 4);
        sViewsWithIds.put(R.id.ll_header_bg, 5);
        sViewsWithIds.put(R.id.relative_vli, 6);
        sViewsWithIds.put(R.id.vli, 7);
        sViewsWithIds.put(R.id.iv_avatar, 8);
        sViewsWithIds.put(R.id.ll_nav_show, 9);
        sViewsWithIds.put(R.id.tv_username, 10);
        sViewsWithIds.put(R.id.tv_work_indentity, 11);
        sViewsWithIds.put(R.id.geren_kongjian, 12);
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.xrv_person_space, 14);
        sViewsWithIds.put(R.id.ll_nav_back, 15);
        sViewsWithIds.put(R.id.tv_name_title, 16);
    }
}

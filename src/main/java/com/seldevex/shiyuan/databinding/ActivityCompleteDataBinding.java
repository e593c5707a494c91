/*
 * Binds the activity_complete_data layout to typed view fields and declares no variables. The
 * static table assigns slots 1 to 12 to view ids, and the constructor fills a 13-slot array
 * through mapBindings, casts each slot into its field, then marks the binding dirty and requests a
 * rebind. Inflate overloads route through DataBindingUtil or through bind's root-tag check, and
 * executeBindings only clears the dirty flag.
 */
package com.seldevex.shiyuan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.seldevex.shiyuan.R;

public class ActivityCompleteDataBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the CoordinatorLayout root and these twelve ids take slots 1 to 12, which is
        // why 13 slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.et_tname_re_ac, 3);
        sViewsWithIds.put(R.id.et_phone_re_ac, 4);
        sViewsWithIds.put(R.id.tv_xueduan_sp_re_ac, 5);
        sViewsWithIds.put(R.id.tv_xueke_sp_re_ac, 6);
        sViewsWithIds.put(R.id.et_location_re_ac, 7);
        sViewsWithIds.put(R.id.tv_teacherType_re_ac, 8);
        sViewsWithIds.put(R.id.cb_clause_re_ac, 9);
        sViewsWithIds.put(R.id.tv_sure_re_ac, 10);
        sViewsWithIds.put(R.id.btn_regist_re_ac, 11);
        sViewsWithIds.put(R.id.tv_login_reginst_ac, 12);
    }

    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final android.widget.Button btnRegistReAc;
    @NonNull
    public final android.widget.CheckBox cbClauseReAc;
    @NonNull
    public final android.widget.TextView etLocationReAc;
    @NonNull
    public final com.seldevex.shiyuan.view.ClearWriteEditText etPhoneReAc;
    @NonNull
    public final com.seldevex.shiyuan.view.ClearWriteEditText etTnameReAc;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvLoginReginstAc;
    @NonNull
    public final android.widget.TextView tvSureReAc;
    @NonNull
    public final android.widget.TextView tvTeacherTypeReAc;
    @NonNull
    public final android.widget.TextView tvXueduanSpReAc;
    @NonNull
    public final android.widget.TextView tvXuekeSpReAc;
    // data binding
    private long mDirtyFlags = -1;
    public ActivityCompleteDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observed local fields, consistent with onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        // Casts must match the layout: etLocationReAc is cast to a TextView while the phone and
        // name fields are ClearWriteEditText. Changing a view's type in the layout means changing
        // its cast here.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.btnRegistReAc = (android.widget.Button) bindings[11];
        this.cbClauseReAc = (android.widget.CheckBox) bindings[9];
        this.etLocationReAc = (android.widget.TextView) bindings[7];
        this.etPhoneReAc = (com.seldevex.shiyuan.view.ClearWriteEditText) bindings[4];
        this.etTnameReAc = (com.seldevex.shiyuan.view.ClearWriteEditText) bindings[3];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clearing the plain tag removes the layout tag checked in bind, and setRootTag stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.tvLoginReginstAc = (android.widget.TextView) bindings[12];
        this.tvSureReAc = (android.widget.TextView) bindings[10];
        this.tvTeacherTypeReAc = (android.widget.TextView) bindings[8];
        this.tvXueduanSpReAc = (android.widget.TextView) bindings[5];
        this.tvXuekeSpReAc = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This binding uses 0x1L as its only flag, unlike the 0x2L in the detail binding;
                // any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the same lock used for writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist here; the method stores nothing and returns true for every
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock keeps a later invalidateAll from being
        // lost. The snapshot sets no view.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityCompleteDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component to the overload that lets DataBindingUtil inflate
        // and bind.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompleteDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCompleteDataBinding>inflate(inflater, R.layout.activity_complete_data, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCompleteDataBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompleteDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then relies on bind to verify the root tag.
        return bind(inflater.inflate(R.layout.activity_complete_data, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCompleteDataBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompleteDataBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_complete_data carries this tag. A view from another layout, or
        // a root already bound here whose tag was cleared to null, throws RuntimeException.
        if (!"layout/activity_complete_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompleteDataBinding(bindingComponent, view);
    }
}

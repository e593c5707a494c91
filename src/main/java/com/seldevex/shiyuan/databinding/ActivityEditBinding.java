/*
 * Wraps the views of the activity_edit layout so callers reach them as typed fields instead of
 * looking each one up. A static table gives every view that has an id a slot number. The
 * constructor has mapBindings walk the inflated tree once, fill an array by those slots, and cast
 * each entry into its field. Every inflate and bind factory ends in that constructor, and bind
 * first checks the root's layout tag. No variables or observed fields exist, so the dirty-flag
 * methods only track whether a rebind is pending and clear it when one runs.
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
import android.widget.TextView;

import com.example.xrecyclerview.XRecyclerView;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.view.ClearWriteEditText;

public class ActivityEditBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is kept for the root, so the views with ids start at 1. The highest slot here is
        // 19, which is why the constructor asks mapBindings for an array of 20. A new view needs
        // an unused slot, a larger array size and a matching field cast.
        sViewsWithIds.put(R.id.ll_title_uplod_ac, 1);
        sViewsWithIds.put(R.id.et_title_upload_ac, 2);
        sViewsWithIds.put(R.id.sv_upload_ac, 3);
        sViewsWithIds.put(R.id.et_dis_upload_ac, 4);
        sViewsWithIds.put(R.id.ll_control_upload_ac, 5);
        sViewsWithIds.put(R.id.tv_activity_type_ac, 6);
        sViewsWithIds.put(R.id.tv_activity_form_ac, 7);
        sViewsWithIds.put(R.id.tv_xueduan_sp_re_ac, 8);
        sViewsWithIds.put(R.id.tv_time_start_ac, 9);
        sViewsWithIds.put(R.id.et_time_end_ac, 10);
        sViewsWithIds.put(R.id.et_person_one_ac, 11);
        sViewsWithIds.put(R.id.manager_acre, 12);
        sViewsWithIds.put(R.id.et_person_two_ac, 13);
        sViewsWithIds.put(R.id.manager_group, 14);
        sViewsWithIds.put(R.id.et_person_three_ac, 15);
        sViewsWithIds.put(R.id.xrv_upload_activity, 16);
        sViewsWithIds.put(R.id.ll_activity_upload_ac, 17);
        sViewsWithIds.put(R.id.imageView2, 18);
        sViewsWithIds.put(R.id.ll_file_upload_activity, 19);
    }
    /**
     * Starts with every bit set (-1), so a new binding counts as pending before its first run;
     * invalidateAll narrows it to the single bit 0x1. Each method that reads or writes it does so
     * while holding this object's monitor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ClearWriteEditText etDisUploadAc;
    @NonNull
    public final TextView etPersonOneAc;
    @NonNull
    public final TextView etPersonThreeAc;
    @NonNull
    public final TextView etPersonTwoAc;
    @NonNull
    public final TextView etTimeEndAc;
    @NonNull
    public final ClearWriteEditText etTitleUploadAc;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final LinearLayout llActivityUploadAc;
    @NonNull
    public final LinearLayout llControlUploadAc;
    @NonNull
    public final LinearLayout llFileUploadActivity;
    @NonNull
    public final LinearLayout llTitleUplodAc;
    @NonNull
    public final LinearLayout managerAcre;
    @NonNull
    public final LinearLayout managerGroup;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final NestedScrollView svUploadAc;
    @NonNull
    public final TextView tvActivityFormAc;
    @NonNull
    public final TextView tvActivityTypeAc;
    @NonNull
    public final TextView tvTimeStartAc;
    @NonNull
    public final TextView tvXueduanSpReAc;
    @NonNull
    public final XRecyclerView xrvUploadActivity;

    public ActivityEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each view lands at the slot its id was given; for example et_dis_upload_ac is slot 4, so
        // bindings[4] becomes etDisUploadAc. If a widget in the layout does not match its cast,
        // this throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.etDisUploadAc = (ClearWriteEditText) bindings[4];
        this.etPersonOneAc = (TextView) bindings[11];
        this.etPersonThreeAc = (TextView) bindings[15];
        this.etPersonTwoAc = (TextView) bindings[13];
        this.etTimeEndAc = (TextView) bindings[10];
        this.etTitleUploadAc = (ClearWriteEditText) bindings[2];
        this.imageView2 = (ImageView) bindings[18];
        this.llActivityUploadAc = (LinearLayout) bindings[17];
        this.llControlUploadAc = (LinearLayout) bindings[5];
        this.llFileUploadActivity = (LinearLayout) bindings[19];
        this.llTitleUplodAc = (LinearLayout) bindings[1];
        this.managerAcre = (LinearLayout) bindings[12];
        this.managerGroup = (LinearLayout) bindings[14];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root, and clearing its tag removes the layout marker that bind checks, so
        // calling bind again on this same root throws instead of making a second binding.
        this.mboundView0.setTag(null);
        this.svUploadAc = (NestedScrollView) bindings[3];
        this.tvActivityFormAc = (TextView) bindings[7];
        this.tvActivityTypeAc = (TextView) bindings[6];
        this.tvTimeStartAc = (TextView) bindings[9];
        this.tvXueduanSpReAc = (TextView) bindings[8];
        this.xrvUploadActivity = (XRecyclerView) bindings[16];
        // Ties the root to this binding so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested only after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any variable id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declared zero observed fields, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock is the whole effect: there are no expressions to
        // apply, so this only makes hasPendingBindings false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEditBinding>inflate(inflater, R.layout.activity_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params that need a parent are not
        // resolved, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_edit, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails here, and so does a root that is already bound, because
        // the constructor nulled its tag; a null tag gives a message ending in "null".
        if (!"layout/activity_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditBinding(bindingComponent, view);
    }
}

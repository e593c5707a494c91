/*
 * Exposes the views of the activity_ospace layout as typed fields, including its CoordinatorLayout
 * root, which is public here rather than private. A static table assigns each view with an id a
 * slot. The constructor lets mapBindings fill an array by those slots and casts every entry into
 * its field. The factories inflate the layout or take an existing view and reach the constructor
 * through bind, which rejects views without this layout's tag. With no variables or observed
 * fields, the remaining methods only set, report and clear a one-bit pending-rebind mask.
 */
package com.seldevex.shiyuan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevex.shiyuan.R;

public class ActivityOspaceBinding extends ViewDataBinding {
    /**
     * No included layouts, so no child bindings are created during mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers index the constructor's array; 0 is the root, and the top slot 17 is why
        // the array size is 18. Reusing a slot would make two fields read the same view.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 2);
        sViewsWithIds.put(R.id.head_layout, 3);
        sViewsWithIds.put(R.id.iv_xiang_bu, 4);
        sViewsWithIds.put(R.id.one, 5);
        sViewsWithIds.put(R.id.iv_sex, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.ll_data, 8);
        sViewsWithIds.put(R.id.tv_vpower_ospace_ac, 9);
        sViewsWithIds.put(R.id.tv_publish_ospace_ac, 10);
        sViewsWithIds.put(R.id.tv_care_ospace_ac, 11);
        sViewsWithIds.put(R.id.btn_addCare_opace_ac, 12);
        sViewsWithIds.put(R.id.btn_live_note, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.tab_the_space, 15);
        sViewsWithIds.put(R.id.nest_the_space, 16);
        sViewsWithIds.put(R.id.main_the_space, 17);
    }
    /**
     * -1 sets every bit so the binding reports pending work before its first run; every access is
     * synchronized on this object.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Button btnAddCareOpaceAc;
    @NonNull
    public final Button btnLiveNote;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final LinearLayout headLayout;
    @NonNull
    public final ImageView ivSex;
    @NonNull
    public final ImageView ivXiangBu;
    @NonNull
    public final LinearLayout llData;
    @NonNull
    public final ViewPager mainTheSpace;
    @NonNull
    public final NestedScrollView nestTheSpace;
    @NonNull
    public final RelativeLayout one;
    @NonNull
    public final CoordinatorLayout rootLayoutXiang;
    @NonNull
    public final TabLayout tabTheSpace;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCareOspaceAc;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPublishOspaceAc;
    @NonNull
    public final TextView tvVpowerOspaceAc;

    public ActivityOspaceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One walk of the tree places each view at its slot, e.g. tab_the_space is slot 15, so
        // bindings[15] becomes tabTheSpace. A widget whose class differs from its cast throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.btnAddCareOpaceAc = (Button) bindings[12];
        this.btnLiveNote = (Button) bindings[13];
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[2];
        this.headLayout = (LinearLayout) bindings[3];
        this.ivSex = (ImageView) bindings[6];
        this.ivXiangBu = (ImageView) bindings[4];
        this.llData = (LinearLayout) bindings[8];
        this.mainTheSpace = (ViewPager) bindings[17];
        this.nestTheSpace = (NestedScrollView) bindings[16];
        this.one = (RelativeLayout) bindings[5];
        // The root has an id of its own in the layout, so unlike the other screens it is kept as a
        // public field.
        this.rootLayoutXiang = (CoordinatorLayout) bindings[0];
        // Clears the layout marker that bind checks, so a second bind on this root throws instead
        // of wrapping it twice.
        this.rootLayoutXiang.setTag(null);
        this.tabTheSpace = (TabLayout) bindings[15];
        this.toolbar = (Toolbar) bindings[14];
        this.tvCareOspaceAc = (TextView) bindings[11];
        this.tvName = (TextView) bindings[7];
        this.tvPublishOspaceAc = (TextView) bindings[10];
        this.tvVpowerOspaceAc = (TextView) bindings[9];
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Leaves one dirty bit set and schedules the first rebind before the binding is returned
        // to the caller.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has consumed the mask set by the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; every id is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were declared in the super call, so any change notice is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock is all the work done; there are no values to
        // push into the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityOspaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOspaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // params.
        return DataBindingUtil.<ActivityOspaceBinding>inflate(inflater, R.layout.activity_ospace, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOspaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOspaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given to the inflater, so the root's parent-dependent layout params are not
        // resolved before the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_ospace, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOspaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOspaceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout and a root already bound, because its tag was
        // cleared; in that case the message ends in "null".
        if (!"layout/activity_ospace_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOspaceBinding(bindingComponent, view);
    }
}

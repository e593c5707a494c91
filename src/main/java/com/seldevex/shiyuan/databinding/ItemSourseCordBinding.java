/*
 * Holds typed references to the views of the item_sourse_cord layout and tracks whether a rebind
 * is pending. The layout declares no bound variables, so no binding pass writes anything into its
 * views. A static inflate or bind method first checks the root view's layout tag. The constructor
 * then places each view in its slot, casts it into its field and marks the binding dirty.
 * invalidateAll sets the single dirty bit, executeBindings clears it and hasPendingBindings
 * reports it, all while holding the object's lock.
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

public class ItemSourseCordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CardView cardSource;
    @NonNull
    public final ImageView ivAndroidPic;
    @NonNull
    public final LinearLayout llAll;
    @NonNull
    public final LinearLayout llWelfareOther;
    @NonNull
    public final TextView tvAndroidDes;
    @NonNull
    public final TextView tvAndroidWho;
    @NonNull
    public final TextView tvTime;
    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved
        // for the root, so these numbers start at 1. Changing a number here means changing the
        // matching index in the constructor as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_all, 1);
        sViewsWithIds.put(R.id.ll_welfare_other, 2);
        sViewsWithIds.put(R.id.iv_android_pic, 3);
        sViewsWithIds.put(R.id.tv_android_des, 4);
        sViewsWithIds.put(R.id.tv_android_who, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
    }
    /**
     * All bits are set until the constructor calls invalidateAll, so the binding counts as pending
     * from the moment it exists.
     */
    private long mDirtyFlags = -1L;
    public ItemSourseCordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A size of 7 covers slots 0 through 6: the root card plus the six ids in sViewsWithIds.
        // For example, R.id.tv_time lands in bindings[6] and becomes tvTime.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cardSource = (android.support.v7.widget.CardView) bindings[0];
        // Clears the layout tag that bind checked on this root view.
        this.cardSource.setTag(null);
        this.ivAndroidPic = (android.widget.ImageView) bindings[3];
        this.llAll = (android.widget.LinearLayout) bindings[1];
        this.llWelfareOther = (android.widget.LinearLayout) bindings[2];
        this.tvAndroidDes = (android.widget.TextView) bindings[4];
        this.tvAndroidWho = (android.widget.TextView) bindings[5];
        this.tvTime = (android.widget.TextView) bindings[6];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is this layout's only flag bit and stands
                // for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step. After this, hasPendingBindings returns
        // false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemSourseCordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSourseCordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.item_sourse_cord and creates the binding. root and
        // attachToRoot act as they do in LayoutInflater.inflate.
        return DataBindingUtil.<ItemSourseCordBinding>inflate(inflater, R.layout.item_sourse_cord, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSourseCordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSourseCordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the view to bind for the tag
        // check and wrapping.
        return bind(inflater.inflate(R.layout.item_sourse_cord, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSourseCordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSourseCordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted. A view from any other layout,
        // or one with no tag, fails with a RuntimeException that names the tag it found.
        if (!"layout/item_sourse_cord_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSourseCordBinding(bindingComponent, view);
    }
}

/*
 * Holds direct references to the views of the item_everyday_five layout, so callers can fill them
 * without looking views up. The layout has three repeated groups, each a LinearLayout with one
 * ImageView and six TextViews. The static factories either inflate the layout or wrap a view that
 * is already inflated. The constructor maps the tagged and id-bearing views into an array and
 * copies them into public fields. No variables or expressions are bound, so a rebind only clears
 * the dirty flag.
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

public class ItemEverydayFiveBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivHeadDynamic;
    public final ImageView ivHeadDynamic1;
    public final ImageView ivHeadDynamic2;
    public final LinearLayout lineDongTai;
    public final LinearLayout lineDongTai1;
    public final LinearLayout lineDongTai2;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero while a rebind is pending, and only touched under the lock on this binding. It
     * starts at -1 (all 64 bits set), invalidateAll narrows it to 1, and executeBindings clears it
     * to 0.
     */
    private long mDirtyFlags;
    public final TextView tvCnameDynimic;
    public final TextView tvCnameDynimic1;
    public final TextView tvCnameDynimic2;
    public final TextView tvDateDynmic;
    public final TextView tvDateDynmic1;
    public final TextView tvDateDynmic2;
    public final TextView tvPinlunDynimic;
    public final TextView tvPinlunDynimic1;
    public final TextView tvPinlunDynimic2;
    public final TextView tvScanDynimic;
    public final TextView tvScanDynimic1;
    public final TextView tvScanDynimic2;
    public final TextView tvStatuDynmic;
    public final TextView tvStatuDynmic1;
    public final TextView tvStatuDynmic2;
    public final TextView tvTeacherDynamic;
    public final TextView tvTeacherDynamic1;
    public final TextView tvTeacherDynamic2;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_dong_tai, 1);
        sViewsWithIds.put(R.id.iv_head_dynamic, 2);
        sViewsWithIds.put(R.id.tv_teacher_dynamic, 3);
        sViewsWithIds.put(R.id.tv_statu_dynmic, 4);
        sViewsWithIds.put(R.id.tv_date_dynmic, 5);
        sViewsWithIds.put(R.id.tv_cname_dynimic, 6);
        sViewsWithIds.put(R.id.tv_scan_dynimic, 7);
        sViewsWithIds.put(R.id.tv_pinlun_dynimic, 8);
        sViewsWithIds.put(R.id.line_dong_tai1, 9);
        sViewsWithIds.put(R.id.iv_head_dynamic1, 10);
        sViewsWithIds.put(R.id.tv_teacher_dynamic1, 11);
        sViewsWithIds.put(R.id.tv_statu_dynmic1, 12);
        sViewsWithIds.put(R.id.tv_date_dynmic1, 13);
        sViewsWithIds.put(R.id.tv_cname_dynimic1, 14);
        sViewsWithIds.put(R.id.tv_scan_dynimic1, 15);
        sViewsWithIds.put(R.id.tv_pinlun_dynimic1, 16);
        sViewsWithIds.put(R.id.line_dong_tai2, 17);
        sViewsWithIds.put(R.id.iv_head_dynamic2, 18);
        sViewsWithIds.put(R.id.tv_teacher_dynamic2, 19);
        sViewsWithIds.put(R.id.tv_statu_dynmic2, 20);
        sViewsWithIds.put(R.id.tv_date_dynmic2, 21);
        sViewsWithIds.put(R.id.tv_cname_dynimic2, 22);
        sViewsWithIds.put(R.id.tv_scan_dynimic2, 23);
        sViewsWithIds.put(R.id.tv_pinlun_dynimic2, 24);
    }

    public ItemEverydayFiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Marks everything dirty before any field is assigned, so the binding counts as pending
        // from the start.
        this.mDirtyFlags = -1;
        // The length 25 is the 24 id slots plus slot 0 for the root. Each cast below relies on the
        // layout having a view of that type under that id; otherwise a ClassCastException is
        // thrown.
        Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        // Matching fields sit eight slots apart: ivHeadDynamic is at 2, ivHeadDynamic1 at 10 and
        // ivHeadDynamic2 at 18.
        this.ivHeadDynamic = (ImageView) bindings[2];
        this.ivHeadDynamic1 = (ImageView) bindings[10];
        this.ivHeadDynamic2 = (ImageView) bindings[18];
        this.lineDongTai = (LinearLayout) bindings[1];
        this.lineDongTai1 = (LinearLayout) bindings[9];
        this.lineDongTai2 = (LinearLayout) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout marker tag from the root LinearLayout after the mapping has read it.
        this.mboundView0.setTag(null);
        this.tvCnameDynimic = (TextView) bindings[6];
        this.tvCnameDynimic1 = (TextView) bindings[14];
        this.tvCnameDynimic2 = (TextView) bindings[22];
        this.tvDateDynmic = (TextView) bindings[5];
        this.tvDateDynmic1 = (TextView) bindings[13];
        this.tvDateDynmic2 = (TextView) bindings[21];
        this.tvPinlunDynimic = (TextView) bindings[8];
        this.tvPinlunDynimic1 = (TextView) bindings[16];
        this.tvPinlunDynimic2 = (TextView) bindings[24];
        this.tvScanDynimic = (TextView) bindings[7];
        this.tvScanDynimic1 = (TextView) bindings[15];
        this.tvScanDynimic2 = (TextView) bindings[23];
        this.tvStatuDynmic = (TextView) bindings[4];
        this.tvStatuDynmic1 = (TextView) bindings[12];
        this.tvStatuDynmic2 = (TextView) bindings[20];
        this.tvTeacherDynamic = (TextView) bindings[3];
        this.tvTeacherDynamic1 = (TextView) bindings[11];
        this.tvTeacherDynamic2 = (TextView) bindings[19];
        // Attaches this binding to the root view so that later lookups from the view return it.
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, which ends in executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flag is written under the lock, while requestRebind runs after the lock is
            // released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings zeroes the flags; any later invalidateAll makes
     * it true again.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true for any id and any value, null included, and stores nothing, because this
     * binding has no variable fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Always returns false, because the constructor passes 0 observable fields to the superclass.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags to 0 inside the lock. With no bound expressions there are no view updates
     * to apply, so hasPendingBindings then reports false.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemEverydayFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEverydayFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout and returns the binding for its root view.
        return DataBindingUtil.inflate(inflater, R.layout.item_everyday_five, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemEverydayFiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEverydayFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the inflater returns the layout's own root,
        // whose tag the bind check reads. Root layout params from the XML are not applied without
        // a parent.
        return bind(inflater.inflate(R.layout.item_everyday_five, null, false), bindingComponent);
    }

    @NonNull
    public static ItemEverydayFiveBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEverydayFiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag is this layout's root marker. Any other tag, null
        // included, throws a RuntimeException naming the tag that was found.
        if ("layout/item_everyday_five_0".equals(view.getTag())) {
            return new ItemEverydayFiveBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

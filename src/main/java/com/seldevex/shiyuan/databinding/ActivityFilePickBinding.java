/*
 * Gives typed access to the views of the activity_file_pick layout: fourteen views with ids plus
 * the root, which stays private. The static slot table and mapBindings turn the inflated tree into
 * an array, and the constructor casts each slot into its field. The factories either inflate the
 * layout or accept an existing view, and all of them pass through bind's tag check before
 * construction. The binding holds no data, so its dirty-flag logic only records and clears a
 * pending rebind.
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

public class ActivityFilePickBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The numbers are array slots, not ids; slot 0 is the root, and the top slot 14 sets the
        // array size of 15 passed to mapBindings.
        sViewsWithIds.put(R.id.ll_doc_filepic_ac, 1);
        sViewsWithIds.put(R.id.ll_ppt_filepick_ac, 2);
        sViewsWithIds.put(R.id.textView3, 3);
        sViewsWithIds.put(R.id.ll_xls_fliepick_ac, 4);
        sViewsWithIds.put(R.id.ll_pdf_pickfile_ac, 5);
        sViewsWithIds.put(R.id.ll_txt_filepick_ac, 6);
        sViewsWithIds.put(R.id.ll_other_filepick_ac, 7);
        sViewsWithIds.put(R.id.ll_sourcedb_filepick_ac, 8);
        sViewsWithIds.put(R.id.ll_QQ_filepick_ac, 9);
        sViewsWithIds.put(R.id.ll_wechat_filepick_ac, 10);
        sViewsWithIds.put(R.id.textView5, 11);
        sViewsWithIds.put(R.id.ll_QQmail_filepick_ac, 12);
        sViewsWithIds.put(R.id.textView6, 13);
        sViewsWithIds.put(R.id.ll_recent_filepick_ac, 14);
    }
    /**
     * All bits start set, so the binding is pending from the start; it is read and written only
     * under the object's lock.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout llDocFilepicAc;
    @NonNull
    public final LinearLayout llOtherFilepickAc;
    @NonNull
    public final LinearLayout llPdfPickfileAc;
    @NonNull
    public final LinearLayout llPptFilepickAc;
    @NonNull
    public final LinearLayout llQQFilepickAc;
    @NonNull
    public final LinearLayout llQQmailFilepickAc;
    @NonNull
    public final LinearLayout llRecentFilepickAc;
    @NonNull
    public final LinearLayout llSourcedbFilepickAc;
    @NonNull
    public final LinearLayout llTxtFilepickAc;
    @NonNull
    public final LinearLayout llWechatFilepickAc;
    @NonNull
    public final LinearLayout llXlsFliepickAc;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;

    public ActivityFilePickBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Builds the slot array in one tree walk; for example ll_recent_filepick_ac holds slot 14
        // and becomes llRecentFilepickAc. A widget type that differs from its cast throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.llDocFilepicAc = (LinearLayout) bindings[1];
        this.llOtherFilepickAc = (LinearLayout) bindings[7];
        this.llPdfPickfileAc = (LinearLayout) bindings[5];
        this.llPptFilepickAc = (LinearLayout) bindings[2];
        this.llQQFilepickAc = (LinearLayout) bindings[9];
        this.llQQmailFilepickAc = (LinearLayout) bindings[12];
        this.llRecentFilepickAc = (LinearLayout) bindings[14];
        this.llSourcedbFilepickAc = (LinearLayout) bindings[8];
        this.llTxtFilepickAc = (LinearLayout) bindings[6];
        this.llWechatFilepickAc = (LinearLayout) bindings[10];
        this.llXlsFliepickAc = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root tag erases the marker bind looks for, so binding this root a second
        // time throws.
        this.mboundView0.setTag(null);
        this.textView3 = (TextView) bindings[3];
        this.textView5 = (TextView) bindings[11];
        this.textView6 = (TextView) bindings[13];
        setRootTag(root);
        // Marks the single dirty bit and asks for a rebind, so the first executeBindings is
        // scheduled right after construction.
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
            // A nonzero mask means a scheduled rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables; returns true for every id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0 in the super call), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only swaps the mask to zero under the lock; nothing is bound to the views, so its effect
        // is to clear the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFilePickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFilePickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new tree is added to root; otherwise root only supplies
        // layout params.
        return DataBindingUtil.<ActivityFilePickBinding>inflate(inflater, R.layout.activity_file_pick, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFilePickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFilePickBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and then checked by bind, so it fails like bind would if the
        // layout lacks its marker tag.
        return bind(inflater.inflate(R.layout.activity_file_pick, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFilePickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFilePickBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this marker throws, including a root already bound,
        // whose tag the constructor set to null.
        if (!"layout/activity_file_pick_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFilePickBinding(bindingComponent, view);
    }
}

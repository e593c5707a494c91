/*
 * Gives typed access to the nine inner views of item_everyday_three: three groups, each a
 * LinearLayout, an ImageView and a title TextView. The static table assigns slots 1 to 9 in group
 * order, and mapBindings fills a ten-slot array with the root in slot 0. The constructor casts
 * each slot into its field. No view takes an expression, so invalidateAll sets the dirty flags and
 * executeBindings clears them without writing any view; callers fill the groups themselves through
 * the public fields.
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

/**
 * Binding for the views of item_everyday_three that its screen reads: llThreeOneOne,
 * ivThreeOneOne, tvThreeOneOneTitle, llThreeOneTwo, ivThreeOneTwo, tvThreeOneTwoTitle,
 * llThreeOneThree, ivThreeOneThree, tvThreeOneThreeTitle.
 */
public class ItemEverydayThreeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each group takes three consecutive slots, layout then image then title: the second group
        // is 4, 5, 6, so bindings[5] becomes ivThreeOneTwo.
        sViewsWithIds.put(R.id.ll_three_one_one, 1);
        sViewsWithIds.put(R.id.iv_three_one_one, 2);
        sViewsWithIds.put(R.id.tv_three_one_one_title, 3);
        sViewsWithIds.put(R.id.ll_three_one_two, 4);
        sViewsWithIds.put(R.id.iv_three_one_two, 5);
        sViewsWithIds.put(R.id.tv_three_one_two_title, 6);
        sViewsWithIds.put(R.id.ll_three_one_three, 7);
        sViewsWithIds.put(R.id.iv_three_one_three, 8);
        sViewsWithIds.put(R.id.tv_three_one_three_title, 9);
    }
    @NonNull
    public final ImageView ivThreeOneOne;
    @NonNull
    public final ImageView ivThreeOneThree;
    @NonNull
    public final ImageView ivThreeOneTwo;
    @NonNull
    public final LinearLayout llThreeOneOne;
    @NonNull
    public final LinearLayout llThreeOneThree;
    @NonNull
    public final LinearLayout llThreeOneTwo;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvThreeOneOneTitle;
    @NonNull
    public final TextView tvThreeOneThreeTitle;
    @NonNull
    public final TextView tvThreeOneTwoTitle;
    /**
     * Starts at -1, all bits set, so the binding is pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemEverydayThreeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 is the root slot plus the nine ids above; a smaller count would leave no room for
        // slot 9.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivThreeOneOne = (ImageView) bindings[2];
        this.ivThreeOneThree = (ImageView) bindings[8];
        this.ivThreeOneTwo = (ImageView) bindings[5];
        this.llThreeOneOne = (LinearLayout) bindings[1];
        this.llThreeOneThree = (LinearLayout) bindings[7];
        this.llThreeOneTwo = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping; the fields keep their references.
        this.mboundView0.setTag(null);
        this.tvThreeOneOneTitle = (TextView) bindings[3];
        this.tvThreeOneThreeTitle = (TextView) bindings[9];
        this.tvThreeOneTwoTitle = (TextView) bindings[6];
        setRootTag(root);
        // Runs last, after every field is set, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag counts, so both -1 and 0x1 mean pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False: no field of this binding is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here, inside the lock, is what turns hasPendingBindings back to false.
            mDirtyFlags = 0;
        }
        // No view takes an expression.
    }

    @NonNull
    public static ItemEverydayThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null if the app never set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEverydayThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemEverydayThreeBinding>inflate(inflater, R.layout.item_everyday_three, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemEverydayThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEverydayThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root gets no layout params from a container at inflation.
        return bind(inflater.inflate(R.layout.item_everyday_three, null, false), bindingComponent);
    }

    @NonNull
    public static ItemEverydayThreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEverydayThreeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Tags from other layouts, or a null tag, end in a RuntimeException naming the tag found.
        if (!"layout/item_everyday_three_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEverydayThreeBinding(bindingComponent, view);
    }
}

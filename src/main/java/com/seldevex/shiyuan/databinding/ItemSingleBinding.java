/*
 * Binds the item_single layout, a CardView root holding a LinearLayout, an image and four text
 * views, all exposed as public fields. The static inflate and bind helpers all end in the
 * constructor, which maps the seven views and calls invalidateAll. The class holds no variable:
 * setVariable accepts any id without storing it, and executeBindings only clears the dirty flags,
 * so view content is left to whoever holds the public fields.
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

public class ItemSingleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Six ids fill slots 1 to 6, and slot 0 is the CardView root, giving seven slots in all.
        sViewsWithIds.put(R.id.line_dong_tai, 1);
        sViewsWithIds.put(R.id.iv_head_dynamic_buluo, 2);
        sViewsWithIds.put(R.id.tv_teacher_dynamic_buluo, 3);
        sViewsWithIds.put(R.id.tv_statu_dynmic_buluo, 4);
        sViewsWithIds.put(R.id.tv_date_dynmic, 5);
        sViewsWithIds.put(R.id.tv_cname_dynimic_single, 6);
    }

    @NonNull
    public final CardView cardViewHome;
    @NonNull
    public final ImageView ivHeadDynamicBuluo;
    @NonNull
    public final LinearLayout lineDongTai;
    public final TextView tvCnameDynimicSingle;
    public final TextView tvDateDynmic;
    public final TextView tvStatuDynmicBuluo;
    public final TextView tvTeacherDynamicBuluo;
    /**
     * Its single bit, value 1, is set by invalidateAll; the value -1 only lasts until the
     * constructor runs.
     */
    private long mDirtyFlags = -1L;

    public ItemSingleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns seven entries; each cast below assumes the layout still has that view type under
        // that id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cardViewHome = (CardView) bindings[0];
        // The root CardView is cardViewHome itself, and its layout tag is cleared once it has been
        // mapped.
        this.cardViewHome.setTag(null);
        this.ivHeadDynamicBuluo = (ImageView) bindings[2];
        this.lineDongTai = (LinearLayout) bindings[1];
        this.tvCnameDynimicSingle = (TextView) bindings[6];
        this.tvDateDynmic = (TextView) bindings[5];
        this.tvStatuDynmicBuluo = (TextView) bindings[4];
        this.tvTeacherDynamicBuluo = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ItemSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_single, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent given, the layout_ attributes on the root are not turned into
        // LayoutParams.
        return bind(inflater.inflate(R.layout.item_single, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSingleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSingleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must read exactly layout/item_single_0; a null tag or any other tag throws.
        if (!"layout/item_single_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemSingleBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit this class uses.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps nothing, since the class has no variable field.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered in the super call, so changes are never reported.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            this.mDirtyFlags = 0L;
        }

    }
}

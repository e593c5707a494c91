/*
 * Binds the item_result_top layout and shows a GainBean.DataBean in it: the title goes to tvName,
 * and tvRate gets the my_name string followed by the user name. setBean stores the bean, sets
 * dirty bit 1 and asks for a rebind, while invalidateAll sets bit 2 instead. executeBindings later
 * reads both bits under the lock and writes the two texts when either bit is set. The inflate and
 * bind helpers all reach the constructor, which locates the views and calls invalidateAll, so the
 * first pass runs even before any bean is set.
 */
package com.seldevex.shiyuan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.seldevex.shiyuan.bean.news.GainBean;

public class ItemResultTopBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the photo has an id entry; the two text views in slots 1 and 2 are found by
        // mapBindings from their own tags.
        sViewsWithIds.put(R.id.iv_top_photo, 3);
    }

    @NonNull
    public final ImageView ivTopPhoto;
    @NonNull
    public final LinearLayout llItemTop;
    public final TextView tvName;
    public final TextView tvRate;
    /**
     * Bit 1 means the bean changed and bit 2 means a full refresh; the mask 3 in executeBindings
     * tests for either.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private GainBean.DataBean mBean;

    public ItemResultTopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivTopPhoto = (ImageView) bindings[3];
        this.llItemTop = (LinearLayout) bindings[0];
        // The tags on the root and on both text views are cleared once they have been mapped.
        this.llItemTop.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvRate = (TextView) bindings[2];
        this.tvRate.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ItemResultTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResultTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_result_top, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemResultTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResultTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_result_top, null, false), bindingComponent);
    }

    @NonNull
    public static ItemResultTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResultTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_result_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemResultTopBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 routes to setBean; other ids return false and leave the bean alone.
        if (1 == variableId) {
            this.setBean((GainBean.DataBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setBean(@Nullable GainBean.DataBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // Adds bit 1 without dropping a pending bit 2; for example, flags of 2 become 3.
            this.mDirtyFlags |= 1L;
        }

        // Tells property listeners that id 1 changed, then schedules executeBindings.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public GainBean.DataBean getBean() {
        return this.mBean;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;

        // Taking and zeroing the flags together means a setBean during this pass sets bit 1 again
        // and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String tvRateAndroidStringMyNameBeanUserName = null;
        String beanTitle = null;
        String beanUserName = null;
        // The bean is read once into a local, so the whole pass uses one object even if setBean
        // runs meanwhile.
        GainBean.DataBean bean = this.mBean;

        // For example, after the constructor the flags are 2, and 2 & 3 is 2, so the texts are set
        // even with no bean; with flags of 0 nothing is written.
        if ((dirtyFlags & 3L) != 0L) {
            // A null bean leaves both the title and the user name null.
            if (bean != null) {
                beanTitle = bean.getTitle();
                beanUserName = bean.getUserName();
            }

            // Java concatenation turns a null user name into the text null, so with no bean tvRate
            // shows the prefix followed by null.
            tvRateAndroidStringMyNameBeanUserName = this.tvRate.getResources().getString(R.string.my_name) + beanUserName;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // When the bean is null, tvName receives null.
            TextViewBindingAdapter.setText(this.tvName, beanTitle);
            TextViewBindingAdapter.setText(this.tvRate, tvRateAndroidStringMyNameBeanUserName);
        }

    }
}

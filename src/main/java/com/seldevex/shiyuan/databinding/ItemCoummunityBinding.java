/*
 * Wraps an item_coummunity layout, which has a CardView root and seven id-mapped views, and keeps
 * a CommunityBean.DataBean that getResultsBean returns. setResultsBean raises no dirty bit and
 * requests no rebind, and executeBindings reads no fields, so no view text comes from the bean.
 * The constructor and invalidateAll mark a full refresh, which executeBindings consumes by zeroing
 * mDirtyFlags. The static inflate and bind overloads create instances, and bind rejects views
 * lacking the expected tag.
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
import com.seldevex.shiyuan.bean.study.CommunityBean;

public class ItemCoummunityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivHeadCommunity;
    public final LinearLayout lineSheQu;
    private long mDirtyFlags;
    private CommunityBean.DataBean mResultsBean;
    private final CardView mboundView0;
    public final TextView tvAuthorCommunity;
    public final TextView tvFromCommunity;
    public final TextView tvPinlunCommunity;
    public final TextView tvScanCommunity;
    public final TextView tvTitleCommunity;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 come from ids and slot 0 is the root, which is why the constructor asks for
        // an 8-slot array.
        sViewsWithIds.put(R.id.line_she_qu, 1);
        sViewsWithIds.put(R.id.iv_head_community, 2);
        sViewsWithIds.put(R.id.tv_title_community, 3);
        sViewsWithIds.put(R.id.tv_author_community, 4);
        sViewsWithIds.put(R.id.tv_from_community, 5);
        sViewsWithIds.put(R.id.tv_pinlun_community, 6);
        sViewsWithIds.put(R.id.tv_scan_community, 7);
    }

    public ItemCoummunityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivHeadCommunity = (ImageView) bindings[2];
        this.lineSheQu = (LinearLayout) bindings[1];
        this.mboundView0 = (CardView) bindings[0];
        // Clearing the root tag makes a repeated bind of this same view fail its tag check.
        this.mboundView0.setTag(null);
        this.tvAuthorCommunity = (TextView) bindings[4];
        this.tvFromCommunity = (TextView) bindings[5];
        this.tvPinlunCommunity = (TextView) bindings[6];
        this.tvScanCommunity = (TextView) bindings[7];
        this.tvTitleCommunity = (TextView) bindings[3];
        setRootTag(root);
        // Flags go from -1 to 2, so a pass is pending right after construction and
        // hasPendingBindings returns true.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the refresh-all bit, and assigning it overwrites any other pending bits.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 4 is taken, and null passes the cast. A non-null value of another type throws
        // ClassCastException.
        if (4 != variableId) {
            return false;
        }
        setResultsBean((CommunityBean.DataBean) variable);
        return true;
    }

    public void setResultsBean(@Nullable CommunityBean.DataBean ResultsBean) {
        // Assignment only, so flags stay as they were: a binding with flags 0 still reports no
        // pending bindings after this call.
        this.mResultsBean = ResultsBean;
    }

    @Nullable
    public CommunityBean.DataBean getResultsBean() {
        return this.mResultsBean;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags under the lock and nothing more; the local copy is never read.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemCoummunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCoummunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_coummunity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCoummunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCoummunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then handed to bind, which throws if the root's tag differs.
        return bind(inflater.inflate(R.layout.item_coummunity, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCoummunityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCoummunityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires this exact tag. A view from another layout, or with a null tag, throws with
        // that tag in the message.
        if ("layout/item_coummunity_0".equals(view.getTag())) {
            return new ItemCoummunityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Binds the item_single_one layout: a CardView root, kept private, containing a LinearLayout, an
 * image and three text views exposed as public fields. Each inflate overload and bind reaches the
 * constructor, which fetches the six views and calls invalidateAll. No data variable is held:
 * setVariable reports success for any id, and executeBindings only resets the dirty flags, so the
 * views are filled by code holding the public fields.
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

public class ItemSingleOneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 come from these ids and slot 0 is the root, which is why mapBindings is
        // asked for six.
        sViewsWithIds.put(R.id.line_she_qu, 1);
        sViewsWithIds.put(R.id.iv_head_community, 2);
        sViewsWithIds.put(R.id.tv_title_community, 3);
        sViewsWithIds.put(R.id.tv_author_community, 4);
        sViewsWithIds.put(R.id.tv_data_community, 5);
    }

    @NonNull
    public final ImageView ivHeadCommunity;
    @NonNull
    public final LinearLayout lineSheQu;
    /**
     * The root card is private here and reachable from outside only through getRoot.
     */
    @NonNull
    private final CardView mboundView0;
    public final TextView tvAuthorCommunity;
    public final TextView tvDataCommunity;
    public final TextView tvTitleCommunity;
    /**
     * The value -1 marks everything as pending until the constructor's invalidateAll lowers it to
     * 1.
     */
    private long mDirtyFlags = -1L;

    public ItemSingleOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivHeadCommunity = (ImageView) bindings[2];
        this.lineSheQu = (LinearLayout) bindings[1];
        this.mboundView0 = (CardView) bindings[0];
        // Clearing the root's layout tag means bind cannot be called on this view a second time.
        this.mboundView0.setTag(null);
        this.tvAuthorCommunity = (TextView) bindings[4];
        this.tvDataCommunity = (TextView) bindings[5];
        this.tvTitleCommunity = (TextView) bindings[3];
        // Attaches the binding to the root so that a later lookup by view returns this object.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ItemSingleOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSingleOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from R.layout.item_single_one and attaches the
        // view to root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.item_single_one, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSingleOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSingleOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_single_one, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSingleOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSingleOneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check runs before construction, so a wrong view fails here with its tag in the
        // message instead of at a cast.
        if (!"layout/item_single_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemSingleOneBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // The rebind is requested after the lock is released, so the scheduled pass can take the
        // same lock.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as set, though nothing is kept.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroing under the lock pairs with hasPendingBindings, which reads the same field
            // under the same lock.
            this.mDirtyFlags = 0L;
        }

    }
}

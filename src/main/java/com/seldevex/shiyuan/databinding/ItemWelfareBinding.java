/*
 * Binds one card from the item_welfare layout to a StudyStarBean.DataBean. The only value pushed
 * into a view is the bean's image URL, which is loaded into the head image. Construction maps six
 * views from the inflated tree, marks everything dirty and requests a rebind; setBean later sets
 * its own dirty bit and requests another. executeBindings takes and clears the dirty bits under
 * the object lock, then reloads the image when either bit is set. The static inflate and bind
 * methods are the entry points, and bind refuses any view whose tag does not name this layout.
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
import android.widget.TextView;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.bean.study.StudyStarBean;
import com.seldevex.shiyuan.utils.ImgLoadUtil;

public class ItemWelfareBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the array returned by mapBindings, with text views in slots 2 to
     * 5; slots 0 and 1 have no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CardView cardYanXing;
    @NonNull
    public final ImageView ivHeadEmba;
    @Nullable
    private StudyStarBean.DataBean mBean;
    /**
     * Value 1 marks a new bean and value 2 a full invalidation; executeBindings acts when either
     * is set, i.e. on mask 3.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView tvClassEmba;
    @NonNull
    public final TextView tvNameEmba;
    @NonNull
    public final TextView tvTiezhiEmba;
    @NonNull
    public final TextView tvZiyuanEmba;

    public ItemWelfareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The -1 is overwritten with 2 by the invalidateAll call at the end of the constructor.
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardYanXing = (CardView) bindings[0];
        // Only the card and the image, the two views without an id entry, are cleared of the tags
        // used to find them.
        this.cardYanXing.setTag(null);
        this.ivHeadEmba = (ImageView) bindings[1];
        this.ivHeadEmba.setTag(null);
        this.tvClassEmba = (TextView) bindings[3];
        this.tvNameEmba = (TextView) bindings[2];
        this.tvTiezhiEmba = (TextView) bindings[5];
        this.tvZiyuanEmba = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 2, which still falls inside mask 3, so the next
     * executeBindings reloads the image even if no bean was ever set.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Only variable id 1, the bean, is accepted; any other id changes nothing and returns false. A
     * non-null value of another type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setBean((StudyStarBean.DataBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The dirty bit is OR-ed in so that a pending invalidation is kept, e.g. 2 | 1 = 3.
     * notifyPropertyChanged(1) then reports that variable 1 changed.
     */
    public void setBean(@Nullable StudyStarBean.DataBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public StudyStarBean.DataBean getBean() {
        return this.mBean;
    }

    /**
     * Returns false for every change because the constructor passed 0 observed fields to super.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock, so a setBean arriving mid-pass sets fresh bits
     * for the next pass. With flags 3 and a non-null bean the URL is read; with a null bean imgUrl
     * stays null and is still passed to displayFadeImage. The text views are never written here.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String imgUrl = null;
        StudyStarBean.DataBean bean = this.mBean;
        if (!((dirtyFlags & 3) == 0 || bean == null)) {
            imgUrl = bean.getImgurl();
        }
        if ((dirtyFlags & 3) != 0) {
            ImgLoadUtil.displayFadeImage(this.ivHeadEmba, imgUrl, 1);
        }
    }

    @NonNull
    public static ItemWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_welfare, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then validates and wraps the new view through
     * bind.
     */
    @NonNull
    public static ItemWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_welfare, null, false), bindingComponent);
    }

    @NonNull
    public static ItemWelfareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view's tag must equal layout/item_welfare_0; any other tag, null included, raises a
     * RuntimeException with the tag in its message.
     */
    @NonNull
    public static ItemWelfareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/item_welfare_0".equals(view.getTag())) {
            return new ItemWelfareBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name_emba, 2);
        sViewsWithIds.put(R.id.tv_class_emba, 3);
        sViewsWithIds.put(R.id.tv_ziyuan_emba, 4);
        sViewsWithIds.put(R.id.tv_tiezhi_emba, 5);
    }
}

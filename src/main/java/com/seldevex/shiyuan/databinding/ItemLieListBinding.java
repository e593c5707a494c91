/*
 * Binds the item_lie_list card layout to a ZiYuanBean.DataBean. The constructor maps the tree into
 * an eight-slot array and keeps the root card and seven child views in final fields. It then sets
 * the dirty flags so a rebind is scheduled. The static inflate and bind factories all reach the
 * constructor through a check on the root's tag. The bean is set through setVariable with id 4 or
 * through setResultsBean, and executeBindings clears the lock-guarded mDirtyFlags.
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
import com.seldevex.shiyuan.bean.news.ZiYuanBean;

public class ItemLieListBinding extends ViewDataBinding {
    /**
     * The root card from slot 0, exposed publicly.
     */
    @NonNull
    public final CardView cardSource;
    @NonNull
    public final ImageView ivAllWelfare;
    @NonNull
    public final ImageView ivAndroidPic;
    @NonNull
    public final LinearLayout llAll;
    @NonNull
    public final LinearLayout llWelfareOther;
    /**
     * Nonzero means a rebind is pending; it is accessed only inside synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private ZiYuanBean.DataBean mResultsBean;
    @NonNull
    public final TextView tvAndroidDes;
    @NonNull
    public final TextView tvAndroidWho;
    @NonNull
    public final TextView tvTime;
    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Created in its declaration, which comes before the static block below, so the map exists
     * when the puts run; if the block were moved above this line, the puts would find a null map.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_all, 1);
        sViewsWithIds.put(R.id.iv_all_welfare, 2);
        sViewsWithIds.put(R.id.ll_welfare_other, 3);
        sViewsWithIds.put(R.id.iv_android_pic, 4);
        sViewsWithIds.put(R.id.tv_android_des, 5);
        sViewsWithIds.put(R.id.tv_android_who, 6);
        // tv_time takes slot 7, the highest slot, which sets the array size of 8 used in the
        // constructor.
        sViewsWithIds.put(R.id.tv_time, 7);
    }

    public ItemLieListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero tracked observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // -1 sets all bits so the binding reads as pending before invalidateAll.
        this.mDirtyFlags = -1;

        // 8 slots: the root at 0 and the seven mapped children at 1 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cardSource = (CardView) bindings[0];
        // Removing the layout tag from the root means calling bind on this same view again fails
        // the tag check and throws.
        this.cardSource.setTag(null);
        this.ivAllWelfare = (ImageView) bindings[2];
        this.ivAndroidPic = (ImageView) bindings[4];
        this.llAll = (LinearLayout) bindings[1];
        this.llWelfareOther = (LinearLayout) bindings[3];
        this.tvAndroidDes = (TextView) bindings[5];
        this.tvAndroidWho = (TextView) bindings[6];
        this.tvTime = (TextView) bindings[7];
        setRootTag(root);
        // Trace: the flags go from -1 to 2, a rebind is requested, and executeBindings later
        // brings them to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work; 2 replaces whatever was stored.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than 4 give false; with id 4, an object that is not a ZiYuanBean.DataBean
        // throws at the cast.
        if (4 != variableId) {
            return false;
        }
        setResultsBean((ZiYuanBean.DataBean) variable);
        return true;
    }

    /**
     * Stores the bean, null included, without changing the dirty flags.
     */
    public void setResultsBean(@Nullable ZiYuanBean.DataBean ResultsBean) {
        this.mResultsBean = ResultsBean;
    }

    @Nullable
    public ZiYuanBean.DataBean getResultsBean() {
        return this.mResultsBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemLieListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLieListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_lie_list into root, attaching only when attachToRoot is true, and returns
        // its binding.
        return DataBindingUtil.inflate(inflater, R.layout.item_lie_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLieListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLieListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A detached view without a parent, so the layout params of the root element are dropped
        // before bind checks the tag.
        return bind(inflater.inflate(R.layout.item_lie_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemLieListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLieListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag string passes; a null or different tag throws a RuntimeException that
        // includes the tag.
        if ("layout/item_lie_list_0".equals(view.getTag())) {
            return new ItemLieListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

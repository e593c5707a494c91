/*
 * Holds the eight views of one item_activity_new row, the LinearLayout root activityNews, an image
 * and six text views, plus one variable, resultsBean. mapBindings fills an eight-slot array from
 * the static id table, and the constructor casts each slot into its field. setVariable routes
 * BR.resultsBean to setResultsBean, which only stores the bean. executeBindings clears the dirty
 * flags without touching a view, so whoever holds the binding writes the row's text and image
 * through the public fields.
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

import com.seldevex.shiyuan.BR;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.bean.news.HuoDongBean;

/**
 * Binding for one activity row (item_activity_new); resultsBean is held here while
 * ActivityNewAdapter fills the views itself.
 */
public class ItemActivityNewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table: tv_content_summary is put at 5, so bindings[5] becomes
        // tvContentSummary; seven ids plus the root give the array size 8.
        sViewsWithIds.put(R.id.iv_img_project, 1);
        sViewsWithIds.put(R.id.tv_title_project, 2);
        sViewsWithIds.put(R.id.tv_statu_project, 3);
        sViewsWithIds.put(R.id.tv_initator_project, 4);
        sViewsWithIds.put(R.id.tv_content_summary, 5);
        sViewsWithIds.put(R.id.tv_num_person, 6);
        sViewsWithIds.put(R.id.tv_num_message, 7);
    }
    @NonNull
    public final LinearLayout activityNews;
    @NonNull
    public final ImageView ivImgProject;
    @NonNull
    public final TextView tvContentSummary;
    @NonNull
    public final TextView tvInitatorProject;
    @NonNull
    public final TextView tvNumMessage;
    @NonNull
    public final TextView tvNumPerson;
    @NonNull
    public final TextView tvStatuProject;
    @NonNull
    public final TextView tvTitleProject;
    /**
     * Null until setResultsBean or setVariable stores a bean.
     */
    @Nullable
    private HuoDongBean.DataBean mResultsBean;
    private long mDirtyFlags = -1L;

    public ItemActivityNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.activityNews = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done.
        this.activityNews.setTag(null);
        this.ivImgProject = (ImageView) bindings[1];
        this.tvContentSummary = (TextView) bindings[5];
        this.tvInitatorProject = (TextView) bindings[4];
        this.tvNumMessage = (TextView) bindings[7];
        this.tvNumPerson = (TextView) bindings[6];
        this.tvStatuProject = (TextView) bindings[3];
        this.tvTitleProject = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Here the invalidate-all state is bit 0x2 rather than 0x1; any nonzero value still
            // reads as pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A matching id casts the value, so an object that is not a HuoDongBean.DataBean throws
        // ClassCastException, while null passes and clears the stored bean.
        if (BR.resultsBean == variableId) {
            setResultsBean((HuoDongBean.DataBean) variable);
        }
        else {
            // Other ids are reported as not handled, unlike the bindings without variables, which
            // return true for every id.
            variableSet = false;
        }
        return variableSet;
    }

    public void setResultsBean(@Nullable HuoDongBean.DataBean ResultsBean) {
        // No expression reads it, so setting it schedules no rebind.
        this.mResultsBean = ResultsBean;
    }

    @Nullable
    public HuoDongBean.DataBean getResultsBean() {
        // Returns the last stored bean, or null if none was set.
        return mResultsBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false; the bean is not observed, so changes inside it are not reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this the binding reports no pending work until invalidateAll runs again, since
            // storing a bean sets no flag.
            mDirtyFlags = 0;
        }
        // No view takes an expression: the adapter fills the row from the bean itself.
    }

    @NonNull
    public static ItemActivityNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemActivityNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemActivityNewBinding>inflate(inflater, R.layout.item_activity_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemActivityNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Bypasses DataBindingUtil's inflate and checks the tag in bind; a null parent leaves the
        // root without layout params from a parent.
        return bind(inflater.inflate(R.layout.item_activity_new, null, false), bindingComponent);
    }

    @NonNull
    public static ItemActivityNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemActivityNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view without this layout's tag, null included, with a RuntimeException
        // naming the tag it found.
        if (!"layout/item_activity_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemActivityNewBinding(bindingComponent, view);
    }
}

/*
 * Binds one item_android_one layout: it finds the card root and its child views by index, keeps
 * one XinDeBean.DataBean, and copies that bean's datetime into tvAndroidTime. Setters and
 * invalidateAll raise bits in mDirtyFlags under the object's lock and then request a rebind.
 * executeBindings later takes and clears those bits, and writes the text only when bit 1 (new
 * bean) or bit 2 (full refresh) is set. The static inflate and bind overloads create instances,
 * and bind rejects any view whose tag differs from the layout's.
 */
package com.seldevex.shiyuan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.seldevex.shiyuan.bean.news.XinDeBean;

public class ItemAndroidOneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivAndroidPic;
    public final LinearLayout llAll;
    public final LinearLayout llContent;
    public final LinearLayout llWelfareOther;
    private long mDirtyFlags;
    private XinDeBean.DataBean mResultsBean;
    private final CardView mboundView0;
    public final TextView tvAndroidContent;
    public final TextView tvAndroidDes;
    public final TextView tvAndroidTime;
    public final TextView tvAndroidWho;
    public final TextView tvContentType;

    static {
        sIncludes = null;
        // Maps view ids to slots 2 to 9; slots 0 and 1 are not listed, and those two views are the
        // ones whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_all, 2);
        sViewsWithIds.put(R.id.ll_welfare_other, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.tv_android_des, 5);
        sViewsWithIds.put(R.id.tv_android_content, 6);
        sViewsWithIds.put(R.id.iv_android_pic, 7);
        sViewsWithIds.put(R.id.tv_android_who, 8);
        sViewsWithIds.put(R.id.tv_content_type, 9);
    }

    public ItemAndroidOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Fills a 10-slot array, with the root at 0, tvAndroidTime at 1 and the rest placed as
        // sViewsWithIds says.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivAndroidPic = (ImageView) bindings[7];
        this.llAll = (LinearLayout) bindings[2];
        this.llContent = (LinearLayout) bindings[4];
        this.llWelfareOther = (LinearLayout) bindings[3];
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAndroidContent = (TextView) bindings[6];
        this.tvAndroidDes = (TextView) bindings[5];
        this.tvAndroidTime = (TextView) bindings[1];
        this.tvAndroidTime.setTag(null);
        this.tvAndroidWho = (TextView) bindings[8];
        this.tvContentType = (TextView) bindings[9];
        setRootTag(root);
        // Flags start with every bit set (-1), then invalidateAll narrows them to 2, so the first
        // pass writes the time text even with no bean.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, so a pending bean bit is dropped; mask 3 in
            // executeBindings still refreshes the text from the current bean.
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
        // Only id 4 is stored; any other id returns false. A non-null value of another type throws
        // ClassCastException on the cast.
        if (4 != variableId) {
            return false;
        }
        setResultsBean((XinDeBean.DataBean) variable);
        return true;
    }

    public void setResultsBean(@Nullable XinDeBean.DataBean ResultsBean) {
        // Only the flag update is locked. Example: clean flags 0 become 0|1 = 1, and 1&3 != 0
        // makes the next pass rewrite the time.
        this.mResultsBean = ResultsBean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public XinDeBean.DataBean getResultsBean() {
        return this.mResultsBean;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears in one locked step, so a bean set during a pass raises a fresh bit
            // and its own rebind request.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String resultsBeanDatetime = null;
        XinDeBean.DataBean resultsBean = this.mResultsBean;
        // A null bean leaves the value null, and null is still passed to setText. For example,
        // flags 2 with no bean writes null.
        if ((dirtyFlags & 3) != 0 && resultsBean != null) {
            resultsBeanDatetime = resultsBean.getDatetime();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvAndroidTime, resultsBeanDatetime);
        }
    }

    @NonNull
    public static ItemAndroidOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAndroidOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_android_one, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemAndroidOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAndroidOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.item_android_one, null, false), bindingComponent);
    }

    @NonNull
    public static ItemAndroidOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAndroidOneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view already wrapped here has had its tag cleared by the constructor, so binding it
        // again throws.
        if ("layout/item_android_one_0".equals(view.getTag())) {
            return new ItemAndroidOneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

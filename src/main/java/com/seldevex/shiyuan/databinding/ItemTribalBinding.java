/*
 * Binds the item_tribal layout to a GankIoDataBean.ResultBean. It shows the bean's who value in
 * tvAndroidWho and falls back to the no_name string resource when that value is null or empty.
 * setResultsBean, or setVariable with id 4, stores the bean, sets dirty bit 0x1 and requests a
 * rebind. invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * object's lock, chooses the text and writes it. The remaining views are exposed only as fields
 * for callers to fill.
 */
package com.seldevex.shiyuan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.bean.GankIoDataBean;

public class ItemTribalBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivAllWelfare;
    @NonNull
    public final ImageView ivAndroidPic;
    @NonNull
    public final LinearLayout llAll;
    @NonNull
    public final LinearLayout llWelfareOther;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final TextView tvAndroidDes;
    @NonNull
    public final TextView tvAndroidTime;
    @NonNull
    public final TextView tvAndroidWho;
    @NonNull
    public final TextView tvContentType;
    @Nullable
    private GankIoDataBean.ResultBean mResultsBean;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 through 8 are looked up by id. Slot 0 (the root card) and slot 1 (the who text
        // view) are found through their tags instead.
        sViewsWithIds.put(R.id.ll_all, 2);
        sViewsWithIds.put(R.id.iv_all_welfare, 3);
        sViewsWithIds.put(R.id.ll_welfare_other, 4);
        sViewsWithIds.put(R.id.iv_android_pic, 5);
        sViewsWithIds.put(R.id.tv_android_des, 6);
        sViewsWithIds.put(R.id.tv_content_type, 7);
        sViewsWithIds.put(R.id.tv_android_time, 8);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemTribalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots, 0 through 8. For example, tv_android_time lands in bindings[8] and
        // tv_content_type in bindings[7].
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivAllWelfare = (android.widget.ImageView) bindings[3];
        this.ivAndroidPic = (android.widget.ImageView) bindings[5];
        this.llAll = (android.widget.LinearLayout) bindings[2];
        this.llWelfareOther = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        // Clears the layout tag that bind checked on the root card.
        this.mboundView0.setTag(null);
        this.tvAndroidDes = (android.widget.TextView) bindings[6];
        this.tvAndroidTime = (android.widget.TextView) bindings[8];
        this.tvAndroidWho = (android.widget.TextView) bindings[1];
        // tvAndroidWho carries a binding expression, so its tag is cleared once it has been mapped
        // into slot 1.
        this.tvAndroidWho.setTag(null);
        this.tvContentType = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and lies inside the 0x3 mask. The first pass after
                // construction therefore always writes the who text. With no bean set,
                // resultsBeanWho stays null and the view shows no_name.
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
        // 4 is the resultsBean variable id. Any other id returns false and leaves the binding
        // untouched.
        if (4 == variableId) {
            setResultsBean((GankIoDataBean.ResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResultsBean(@Nullable GankIoDataBean.ResultBean ResultsBean) {
        // The field is assigned before the dirty bit is set, so the rebind that follows sees the
        // new bean. A null bean is accepted and leads to the no_name fallback.
        this.mResultsBean = ResultsBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property-change listeners that variable 4 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public GankIoDataBean.ResultBean getResultsBean() {
        return mResultsBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the same locked block as the read means a setResultsBean
            // call made after this point schedules a fresh pass.
            mDirtyFlags = 0;
        }
        java.lang.String resultsBeanWho = null;
        boolean tvAndroidWhoAndroidLogicTextUtilsBoolean = false;
        java.lang.String tvAndroidWhoAndroidStringNoName = null;
        com.seldevex.shiyuan.bean.GankIoDataBean.ResultBean resultsBean = mResultsBean;

        // Runs when the bean changed (0x1) or a full refresh was requested (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves resultsBeanWho null. TextUtils.isEmpty treats both null and
                // "" as empty, so either case ends with the no_name text.
                if (resultsBean != null) {
                    // read resultsBean.who
                    resultsBeanWho = resultsBean.getWho();
                }


                // read TextUtils.isEmpty(resultsBean.who)
                tvAndroidWhoAndroidLogicTextUtilsBoolean = TextUtils.isEmpty(resultsBeanWho);
            // Records in the local flag copy which branch was taken: 0x8 for the resource
            // fallback, 0x4 for the bean's own value. Both bits lie outside the 0x3 mask tested
            // below.
            if((dirtyFlags & 0x3L) != 0) {
                if(tvAndroidWhoAndroidLogicTextUtilsBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Worked case: with who set to "abc", isEmpty is false and the view shows abc.
                // With who set to "", isEmpty is true and the view shows R.string.no_name, read
                // through the view's own resources.
                if (tvAndroidWhoAndroidLogicTextUtilsBoolean) {
                    // read @string/no_name
                    tvAndroidWhoAndroidStringNoName = tvAndroidWho.getResources().getString(R.string.no_name);
                }
                else {
                    // read resultsBean.who
                    tvAndroidWhoAndroidStringNoName = resultsBeanWho;
                }
        }
        // Writes the chosen text only when bit 0x1 or 0x2 was set. When the flags are 0, the view
        // keeps its current text.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvAndroidWho, tvAndroidWhoAndroidStringNoName);
        }
    }
    @NonNull
    public static ItemTribalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTribalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.item_tribal and creates this binding. root and
        // attachToRoot follow LayoutInflater.inflate.
        return DataBindingUtil.<ItemTribalBinding>inflate(inflater, R.layout.item_tribal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTribalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTribalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and with no parent, then wraps the view through bind so the tag check
        // still runs.
        return bind(inflater.inflate(R.layout.item_tribal, null, false), bindingComponent);
    }
    @NonNull
    public static ItemTribalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTribalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view without this layout's tag, whether it comes from another layout or has no
        // tag, causes a RuntimeException that reports the tag it found.
        if (!"layout/item_tribal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTribalBinding(bindingComponent, view);
    }
}

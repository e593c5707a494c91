/*
 * Binds the item_teacher layout to an ExpertTeacherBean.DataBean and shows that bean's name in
 * tvNameFamous. A caller supplies the bean through setResultsBean, or through setVariable with id
 * 4. The setter sets dirty bit 0x1 and requests a rebind, and executeBindings later reads the name
 * and writes it into the text view. invalidateAll instead sets bit 0x2 for a full refresh. Every
 * read or write of mDirtyFlags holds the object's lock.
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
import com.seldevex.shiyuan.bean.study.ExpertTeacherBean;

public class ItemTeacherBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivHeadFamous;
    @NonNull
    public final LinearLayout lineTeacher;
    @NonNull
    public final TextView tvNameFamous;
    @Nullable
    private ExpertTeacherBean.DataBean mResultsBean;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image view is looked up by id. The root linear layout (slot 0) and the name
        // text view (slot 1) are found through their tags, which the constructor then clears.
        sViewsWithIds.put(R.id.iv_head_famous, 2);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemTeacherBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root lineTeacher, 1 is tvNameFamous and 2 is ivHeadFamous.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivHeadFamous = (android.widget.ImageView) bindings[2];
        this.lineTeacher = (android.widget.LinearLayout) bindings[0];
        this.lineTeacher.setTag(null);
        this.tvNameFamous = (android.widget.TextView) bindings[1];
        // The name view takes part in a binding expression, so its tag is cleared once it has been
        // mapped into its slot.
        this.tvNameFamous.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and falls inside the 0x3 mask checked in
                // executeBindings. The name is therefore rewritten even if no bean was ever set;
                // in that case it is set to null.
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
        // 4 is the id of the resultsBean variable. Any other id leaves the binding unchanged and
        // returns false, which tells the caller the variable was not taken.
        if (4 == variableId) {
            setResultsBean((ExpertTeacherBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResultsBean(@Nullable ExpertTeacherBean.DataBean ResultsBean) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // bean. Passing null is allowed and empties the name on the next pass.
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
    public ExpertTeacherBean.DataBean getResultsBean() {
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
            mDirtyFlags = 0;
        }
        java.lang.String resultsBeanName = null;
        com.seldevex.shiyuan.bean.study.ExpertTeacherBean.DataBean resultsBean = mResultsBean;

        // Bit 0x1 (a new bean) or bit 0x2 (a full refresh) triggers the update. When the flags are
        // 0, as on a second pass with nothing changed, the view is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves resultsBeanName null, so the setText call below clears the
                // text.
                if (resultsBean != null) {
                    // read resultsBean.name
                    resultsBeanName = resultsBean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses TextViewBindingAdapter.setText rather than calling the view directly. The view
            // receives the freshly read name, or null when no bean is set.
            TextViewBindingAdapter.setText(this.tvNameFamous, resultsBeanName);
        }
    }
    @NonNull
    public static ItemTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTeacherBinding>inflate(inflater, R.layout.item_teacher, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_teacher, null, false), bindingComponent);
    }
    @NonNull
    public static ItemTeacherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTeacherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker. The RuntimeException includes
        // the tag that was actually found.
        if (!"layout/item_teacher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTeacherBinding(bindingComponent, view);
    }
}

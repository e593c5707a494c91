/*
 * Binds activity_pdf to typed fields for a preview image, a progress bar, a download button and a
 * PDFView from the imported viewer library, keeping the root LinearLayout private. Because the
 * layout declares no variables, the binding state reduces to one dirty flag that the constructor
 * sets and each pass clears. Callers reach it through inflate or bind, and both end in the
 * constructor after the root tag is checked.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.github.barteksc.pdfviewer.PDFView;
import com.seldevex.shiyuan.R;

/**
 * Binding for the views of activity_pdf that its screen reads: ivPreviewPDFAc, pbPDFAc,
 * btnDownloadPDFAc, pdfView.
 */
public class ActivityPdfBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The four ids get slot numbers 1 to 4. With the root in slot 0, the constructor asks
        // mapBindings for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_preview_PDF_ac, 1);
        sViewsWithIds.put(R.id.pb_PDF_ac, 2);
        sViewsWithIds.put(R.id.btn_download_PDF_ac, 3);
        sViewsWithIds.put(R.id.pdf_view, 4);
    }
    @NonNull
    public final Button btnDownloadPDFAc;
    @NonNull
    public final ImageView ivPreviewPDFAc;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar pbPDFAc;
    @NonNull
    public final PDFView pdfView;
    /**
     * -1 has all bits set, so hasPendingBindings is true from the start; invalidateAll then
     * narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityPdfBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below reads the slot given to its id above; for example, pdf_view sits in slot
        // 4 as a PDFView. If a view's type changes in the layout, its cast here fails.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnDownloadPDFAc = (Button) bindings[3];
        this.ivPreviewPDFAc = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the marker tag leaves the root's plain tag free, and makes a later bind on this
        // view throw.
        this.mboundView0.setTag(null);
        this.pbPDFAc = (ProgressBar) bindings[2];
        this.pdfView = (PDFView) bindings[4];
        setRootTag(root);
        // Runs once all fields exist: it sets the flag and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used; any nonzero value means a pass is owed.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as executeBindings, so the check never sees a half-done swap.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable ids exist, yet true is returned for every call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variable.
        return true;
    }

    /**
     * Nothing is observed, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, which leaves nothing else to do.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view takes an expression.
    }

    @NonNull
    public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_pdf under root and returns this binding type.
        return DataBindingUtil.<ActivityPdfBinding>inflate(inflater, R.layout.activity_pdf, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the view detached, then sends it through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_pdf, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPdfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPdfBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_pdf has this tag; anything else throws a RuntimeException that
        // names the tag found.
        if (!"layout/activity_pdf_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPdfBinding(bindingComponent, view);
    }
}

/*
 * Binds the activity_all_detail layout to typed view fields and one AllDetailBean variable. The
 * static table gives each view id a slot index, and the constructor has mapBindings fill a 22-slot
 * array from the view tree, casts each slot into its field, then sets the dirty flag and requests
 * a rebind. Inflate overloads either let DataBindingUtil inflate and bind, or inflate the layout
 * detached and hand it to bind, which checks the root tag first. setBean only stores the
 * reference, and executeBindings clears the flags without setting any view.
 */
package com.seldevex.shiyuan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.ui.all_detail.AllDetailBean;

public class ActivityAllDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 21 belong to these ids and slot 0 is the root layout, so the table plus the
        // root gives the 22 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mnsv_invitation_activity, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_username_invitation, 3);
        sViewsWithIds.put(R.id.tv_class_invitation, 4);
        sViewsWithIds.put(R.id.tv_owern_invitation, 5);
        sViewsWithIds.put(R.id.tv_date_invitation, 6);
        sViewsWithIds.put(R.id.iv_show_teacher, 7);
        sViewsWithIds.put(R.id.ll_show, 8);
        sViewsWithIds.put(R.id.tv_title_invitation, 9);
        sViewsWithIds.put(R.id.webview_detail, 10);
        sViewsWithIds.put(R.id.rv_attachent_all_detail_ac, 11);
        sViewsWithIds.put(R.id.btn_zan_invitation, 12);
        sViewsWithIds.put(R.id.btn_fenxiang_invitation, 13);
        sViewsWithIds.put(R.id.btnt_zan_invitation, 14);
        sViewsWithIds.put(R.id.btnt_liulan_invitation, 15);
        sViewsWithIds.put(R.id.btnt_fenxiang_invitation, 16);
        sViewsWithIds.put(R.id.tv_pinglunshu_invitation, 17);
        sViewsWithIds.put(R.id.xr_comment_invitation, 18);
        sViewsWithIds.put(R.id.ll_error_comment, 19);
        sViewsWithIds.put(R.id.img_err_comment, 20);
        sViewsWithIds.put(R.id.tv_huifu_invitation, 21);
    }

    // views
    @NonNull
    public final android.widget.ImageView btnFenxiangInvitation;
    @NonNull
    public final android.widget.Button btnZanInvitation;
    @NonNull
    public final android.widget.Button btntFenxiangInvitation;
    @NonNull
    public final android.widget.Button btntLiulanInvitation;
    @NonNull
    public final android.widget.Button btntZanInvitation;
    // variables
    @Nullable
    private AllDetailBean mBean;
    @NonNull
    public final android.widget.ImageView imgErrComment;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivShowTeacher;
    @NonNull
    public final android.widget.LinearLayout llErrorComment;
    @NonNull
    public final android.widget.LinearLayout llShow;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.seldevex.shiyuan.view.MyNestedScrollView mnsvInvitationActivity;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvAttachentAllDetailAc;
    @NonNull
    public final android.widget.TextView tvClassInvitation;
    @NonNull
    public final android.widget.TextView tvDateInvitation;
    @NonNull
    public final android.widget.TextView tvHuifuInvitation;
    @NonNull
    public final android.widget.TextView tvOwernInvitation;
    @NonNull
    public final android.widget.TextView tvPinglunshuInvitation;
    @NonNull
    public final android.widget.TextView tvTitleInvitation;
    @NonNull
    public final android.widget.TextView tvUsernameInvitation;
    @NonNull
    public final android.webkit.WebView webviewDetail;
    @NonNull
    public final com.example.xrecyclerview.XRecyclerView xrCommentInvitation;
    // data binding
    private long mDirtyFlags = -1;
    public ActivityAllDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to super is the number of observed local fields. None are tracked, which
        // matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Each cast below must match the view type in the layout for that slot, or construction
        // fails with ClassCastException. For example, slot 13, btnFenxiangInvitation, is an
        // ImageView, while slots 12, 14, 15 and 16 are Buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btnFenxiangInvitation = (android.widget.ImageView) bindings[13];
        this.btnZanInvitation = (android.widget.Button) bindings[12];
        this.btntFenxiangInvitation = (android.widget.Button) bindings[16];
        this.btntLiulanInvitation = (android.widget.Button) bindings[15];
        this.btntZanInvitation = (android.widget.Button) bindings[14];
        this.imgErrComment = (android.widget.ImageView) bindings[20];
        this.ivHead = (android.widget.ImageView) bindings[2];
        this.ivShowTeacher = (android.widget.ImageView) bindings[7];
        this.llErrorComment = (android.widget.LinearLayout) bindings[19];
        this.llShow = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Setting the plain tag to null drops the layout tag that bind checked, and setRootTag
        // then records this binding on the root view.
        this.mboundView0.setTag(null);
        this.mnsvInvitationActivity = (com.seldevex.shiyuan.view.MyNestedScrollView) bindings[1];
        this.rvAttachentAllDetailAc = (android.support.v7.widget.RecyclerView) bindings[11];
        this.tvClassInvitation = (android.widget.TextView) bindings[4];
        this.tvDateInvitation = (android.widget.TextView) bindings[6];
        this.tvHuifuInvitation = (android.widget.TextView) bindings[21];
        this.tvOwernInvitation = (android.widget.TextView) bindings[5];
        this.tvPinglunshuInvitation = (android.widget.TextView) bindings[17];
        this.tvTitleInvitation = (android.widget.TextView) bindings[9];
        this.tvUsernameInvitation = (android.widget.TextView) bindings[3];
        this.webviewDetail = (android.webkit.WebView) bindings[10];
        this.xrCommentInvitation = (com.example.xrecyclerview.XRecyclerView) bindings[18];
        setRootTag(root);
        // Forces a first binding pass by marking the binding dirty and scheduling a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any non-zero value here makes hasPendingBindings return true until
                // executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use for writes, so
            // the check sees a completed update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for variable id 1, which is cast to AllDetailBean before storing, so a
        // different object type under that id throws ClassCastException. Every other id is left
        // unhandled and returns false.
        boolean variableSet = true;
            // 1 is the generated id of the "bean" variable
            if (1 == variableId) {
                setBean((AllDetailBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setBean(@Nullable AllDetailBean Bean) {
        // Stores the reference only: it neither changes mDirtyFlags nor requests a rebind, and
        // null is accepted.
        this.mBean = Bean;
    }

    @Nullable
    public AllDetailBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means an invalidateAll that arrives later sets
        // a fresh flag instead of being lost. The snapshot is not applied to any view.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAllDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload passes root and
        // attachToRoot through to DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAllDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAllDetailBinding>inflate(inflater, R.layout.activity_all_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAllDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAllDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the view comes back detached and then
        // goes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_all_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAllDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAllDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails here. So does a root already bound through this class,
        // because the constructor set its plain tag to null.
        if (!"layout/activity_all_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAllDetailBinding(bindingComponent, view);
    }
}

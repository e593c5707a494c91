/*
 * Wraps the activity_upload layout and exposes its views as typed fields for the caller to fill
 * and read. `bind` and `inflate` reach the constructor, which collects 19 views through
 * `mapBindings` and the id-to-slot table, then casts each one. The root LinearLayout stays
 * private. With no variables or observed fields, a rebind only clears `mDirtyFlags` under the
 * object's lock.
 */
package com.seldevex.shiyuan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xrecyclerview.XRecyclerView;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.view.ClearWriteEditText;

public class ActivityUploadBinding extends ViewDataBinding {
  /**
   * Null since the layout maps no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The slots for ids run from 1 to 18, leaving 0 for the root; R.id.xrv_upload_ac maps to 15,
   * which the constructor casts to XRecyclerView.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_title_uplod_ac, 1);
    sViewsWithIds.put(R.id.et_title_upload_ac, 2);
    sViewsWithIds.put(R.id.sv_upload_ac, 3);
    sViewsWithIds.put(R.id.et_dis_upload_ac, 4);
    sViewsWithIds.put(R.id.ll_control_upload_ac, 5);
    sViewsWithIds.put(R.id.ll_dary_ac, 6);
    sViewsWithIds.put(R.id.tv_diary_ac, 7);
    sViewsWithIds.put(R.id.ll_upload_ac, 8);
    sViewsWithIds.put(R.id.tv_stype_upload_ac, 9);
    sViewsWithIds.put(R.id.tv_shap_upload_ac, 10);
    sViewsWithIds.put(R.id.ll_vsion_upload, 11);
    sViewsWithIds.put(R.id.tv_vison_upload_ac, 12);
    sViewsWithIds.put(R.id.ll_unit_upload_ac, 13);
    sViewsWithIds.put(R.id.tv_class_upload_ac, 14);
    sViewsWithIds.put(R.id.xrv_upload_ac, 15);
    sViewsWithIds.put(R.id.ll_pic_upload_ac, 16);
    sViewsWithIds.put(R.id.imageView2, 17);
    sViewsWithIds.put(R.id.ll_file_upload_ac, 18);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Both edit fields are ClearWriteEditText, so the views under ids et_dis_upload_ac and
   * et_title_upload_ac must be that class, or the casts throw.
   */
  @NonNull
  public final ClearWriteEditText etDisUploadAc;
  @NonNull
  public final ClearWriteEditText etTitleUploadAc;
  @NonNull
  public final ImageView imageView2;
  @NonNull
  public final LinearLayout llControlUploadAc;
  @NonNull
  public final LinearLayout llDaryAc;
  @NonNull
  public final LinearLayout llFileUploadAc;
  @NonNull
  public final LinearLayout llPicUploadAc;
  @NonNull
  public final LinearLayout llTitleUplodAc;
  @NonNull
  public final LinearLayout llUnitUploadAc;
  @NonNull
  public final LinearLayout llUploadAc;
  @NonNull
  public final LinearLayout llVsionUpload;
  @NonNull
  public final NestedScrollView svUploadAc;
  @NonNull
  public final TextView tvClassUploadAc;
  @NonNull
  public final TextView tvDiaryAc;
  @NonNull
  public final TextView tvShapUploadAc;
  @NonNull
  public final TextView tvStypeUploadAc;
  @NonNull
  public final TextView tvVisonUploadAc;
  @NonNull
  public final XRecyclerView xrvUploadAc;

  /**
   * `root` must be the activity_upload top view, a LinearLayout, because slot 0 is cast to that
   * type.
   */
  public ActivityUploadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 observed fields agree with `onFieldChange` returning false.
    super(bindingComponent, root, 0);
    // 19 slots covers the 18 mapped ids plus the root in slot 0.
    final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
    this.etDisUploadAc = (ClearWriteEditText) bindings[4];
    this.etTitleUploadAc = (ClearWriteEditText) bindings[2];
    this.imageView2 = (ImageView) bindings[17];
    this.llControlUploadAc = (LinearLayout) bindings[5];
    this.llDaryAc = (LinearLayout) bindings[6];
    this.llFileUploadAc = (LinearLayout) bindings[18];
    this.llPicUploadAc = (LinearLayout) bindings[16];
    this.llTitleUplodAc = (LinearLayout) bindings[1];
    this.llUnitUploadAc = (LinearLayout) bindings[13];
    this.llUploadAc = (LinearLayout) bindings[8];
    this.llVsionUpload = (LinearLayout) bindings[11];
    // The root has no id in the table, so it is reached only through slot 0 and kept private.
    this.mboundView0 = (LinearLayout) bindings[0];
    // Drops the layout tag checked by `bind` once the view belongs to this binding.
    this.mboundView0.setTag(null);
    this.svUploadAc = (NestedScrollView) bindings[3];
    this.tvClassUploadAc = (TextView) bindings[14];
    this.tvDiaryAc = (TextView) bindings[7];
    this.tvShapUploadAc = (TextView) bindings[10];
    this.tvStypeUploadAc = (TextView) bindings[9];
    this.tvVisonUploadAc = (TextView) bindings[12];
    this.xrvUploadAc = (XRecyclerView) bindings[15];
    setRootTag(root);
    // Narrows the all-ones initial flags to bit 0 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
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
  }
  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityUploadBinding>inflate(inflater, com.seldevex.shiyuan.R.layout.activity_upload, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.seldevex.shiyuan.R.layout.activity_upload, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityUploadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/activity_upload_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityUploadBinding(bindingComponent, view);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

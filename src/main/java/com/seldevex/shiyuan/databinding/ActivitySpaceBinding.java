/*
 * Wraps the activity_space layout and hands its views to callers as typed final fields. The static
 * `bind` and `inflate` methods are the entry points, and each leads to the constructor. The
 * constructor fills one array of views through `mapBindings`, using the id-to-slot table built in
 * the static block, and casts each slot to its field. The dirty-flag methods keep `mDirtyFlags`
 * under this object's monitor. No variables or observable fields are bound, so a rebind only
 * clears the flags.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevex.shiyuan.R;

public class ActivitySpaceBinding extends ViewDataBinding {
  /**
   * Null because no included layouts are mapped, so `mapBindings` gets nothing to resolve for
   * `<include>` tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id in the layout to its slot in the constructor's bindings array; slot 0 is
   * left out because it is always the root view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The slot numbers here must match the indices the constructor casts: R.id.tv_name goes to 5,
    // so `bindings[5]` becomes `tvName`.
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.collapsing_toolbar_layout, 2);
    sViewsWithIds.put(R.id.head_layout, 3);
    sViewsWithIds.put(R.id.iv_focus, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
    sViewsWithIds.put(R.id.iv_shezhi, 6);
    sViewsWithIds.put(R.id.iv_xiang_bu, 7);
    sViewsWithIds.put(R.id.one, 8);
    sViewsWithIds.put(R.id.iv_sex, 9);
    sViewsWithIds.put(R.id.textView2, 10);
    sViewsWithIds.put(R.id.toolbar, 11);
    sViewsWithIds.put(R.id.nsv, 12);
    sViewsWithIds.put(R.id.card_view_one, 13);
    sViewsWithIds.put(R.id.relative_one, 14);
    sViewsWithIds.put(R.id.iv_a, 15);
    sViewsWithIds.put(R.id.iv_one, 16);
    sViewsWithIds.put(R.id.relative_first, 17);
    sViewsWithIds.put(R.id.iv_first, 18);
    sViewsWithIds.put(R.id.tv_follow, 19);
    sViewsWithIds.put(R.id.tv_xie, 20);
    sViewsWithIds.put(R.id.tv_fans, 21);
    sViewsWithIds.put(R.id.iv_first_one, 22);
    sViewsWithIds.put(R.id.relative_two, 23);
    sViewsWithIds.put(R.id.iv_b, 24);
    sViewsWithIds.put(R.id.iv_two, 25);
    sViewsWithIds.put(R.id.relative_three, 26);
    sViewsWithIds.put(R.id.iv_c, 27);
    sViewsWithIds.put(R.id.iv_three, 28);
    sViewsWithIds.put(R.id.card_view_first, 29);
    sViewsWithIds.put(R.id.relative_three_one, 30);
    sViewsWithIds.put(R.id.iv_c_one, 31);
    sViewsWithIds.put(R.id.text_content_two, 32);
    sViewsWithIds.put(R.id.iv_three_one, 33);
    sViewsWithIds.put(R.id.relative_two_three, 34);
    sViewsWithIds.put(R.id.iv_b_three, 35);
    sViewsWithIds.put(R.id.iv_two_three, 36);
    sViewsWithIds.put(R.id.card_view_second, 37);
    sViewsWithIds.put(R.id.relative_second, 38);
    sViewsWithIds.put(R.id.iv_second, 39);
    sViewsWithIds.put(R.id.text_content_second, 40);
    sViewsWithIds.put(R.id.iv_first_second, 41);
    sViewsWithIds.put(R.id.relative_three_three, 42);
    sViewsWithIds.put(R.id.iv_c_three, 43);
    sViewsWithIds.put(R.id.iv_three_three, 44);
  }
  // views
  @NonNull
  public final android.support.design.widget.AppBarLayout appBar;
  @NonNull
  public final CardView cardViewFirst;
  @NonNull
  public final CardView cardViewOne;
  @NonNull
  public final CardView cardViewSecond;
  @NonNull
  public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
  @NonNull
  public final android.widget.LinearLayout headLayout;
  @NonNull
  public final ImageView ivA;
  @NonNull
  public final ImageView ivB;
  @NonNull
  public final ImageView ivBThree;
  @NonNull
  public final ImageView ivC;
  @NonNull
  public final ImageView ivCOne;
  @NonNull
  public final ImageView ivCThree;
  @NonNull
  public final ImageView ivFirst;
  @NonNull
  public final ImageView ivFirstOne;
  @NonNull
  public final ImageView ivFirstSecond;
  @NonNull
  public final ImageView ivFocus;
  @NonNull
  public final ImageView ivOne;
  @NonNull
  public final ImageView ivSecond;
  @NonNull
  public final ImageView ivSex;
  @NonNull
  public final ImageView ivShezhi;
  @NonNull
  public final ImageView ivThree;
  @NonNull
  public final ImageView ivThreeOne;
  @NonNull
  public final ImageView ivThreeThree;
  @NonNull
  public final ImageView ivTwo;
  @NonNull
  public final ImageView ivTwoThree;
  @NonNull
  public final ImageView ivXiangBu;
  @NonNull
  public final android.support.v4.widget.NestedScrollView nsv;
  @NonNull
  public final RelativeLayout one;
  @NonNull
  public final RelativeLayout relativeFirst;
  @NonNull
  public final RelativeLayout relativeOne;
  @NonNull
  public final RelativeLayout relativeSecond;
  @NonNull
  public final RelativeLayout relativeThree;
  @NonNull
  public final RelativeLayout relativeThreeOne;
  @NonNull
  public final RelativeLayout relativeThreeThree;
  @NonNull
  public final RelativeLayout relativeTwo;
  @NonNull
  public final RelativeLayout relativeTwoThree;
  /**
   * The root view takes slot 0 of the bindings array and has no entry in the id table.
   */
  @NonNull
  public final android.support.design.widget.CoordinatorLayout rootLayoutXiang;
  @NonNull
  public final TextView textContentSecond;
  @NonNull
  public final TextView textContentTwo;
  @NonNull
  public final TextView textView2;
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;
  @NonNull
  public final TextView tvFans;
  @NonNull
  public final TextView tvFollow;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvXie;

  /**
   * `bindingComponent` may be null when it comes from the default component. The `root` view must
   * be the top view of activity_space, because slot 0 is cast to CoordinatorLayout and a view of
   * another type throws ClassCastException.
   */
  public ActivitySpaceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 counts observable fields to track, which fits `onFieldChange` never reporting a
    // change.
    super(bindingComponent, root, 0);
    // 45 slots means 44 ids plus the root. Raising the table's highest index without raising this
    // count would put views past the end of the array.
    final Object[] bindings = mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds);
    this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
    this.cardViewFirst = (CardView) bindings[29];
    this.cardViewOne = (CardView) bindings[13];
    this.cardViewSecond = (CardView) bindings[37];
    this.collapsingToolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[2];
    this.headLayout = (android.widget.LinearLayout) bindings[3];
    this.ivA = (ImageView) bindings[15];
    this.ivB = (ImageView) bindings[24];
    this.ivBThree = (ImageView) bindings[35];
    this.ivC = (ImageView) bindings[27];
    this.ivCOne = (ImageView) bindings[31];
    this.ivCThree = (ImageView) bindings[43];
    this.ivFirst = (ImageView) bindings[18];
    this.ivFirstOne = (ImageView) bindings[22];
    this.ivFirstSecond = (ImageView) bindings[41];
    this.ivFocus = (ImageView) bindings[4];
    this.ivOne = (ImageView) bindings[16];
    this.ivSecond = (ImageView) bindings[39];
    this.ivSex = (ImageView) bindings[9];
    this.ivShezhi = (ImageView) bindings[6];
    this.ivThree = (ImageView) bindings[28];
    this.ivThreeOne = (ImageView) bindings[33];
    this.ivThreeThree = (ImageView) bindings[44];
    this.ivTwo = (ImageView) bindings[25];
    this.ivTwoThree = (ImageView) bindings[36];
    this.ivXiangBu = (ImageView) bindings[7];
    this.nsv = (android.support.v4.widget.NestedScrollView) bindings[12];
    this.one = (RelativeLayout) bindings[8];
    this.relativeFirst = (RelativeLayout) bindings[17];
    this.relativeOne = (RelativeLayout) bindings[14];
    this.relativeSecond = (RelativeLayout) bindings[38];
    this.relativeThree = (RelativeLayout) bindings[26];
    this.relativeThreeOne = (RelativeLayout) bindings[30];
    this.relativeThreeThree = (RelativeLayout) bindings[42];
    this.relativeTwo = (RelativeLayout) bindings[23];
    this.relativeTwoThree = (RelativeLayout) bindings[34];
    this.rootLayoutXiang = (android.support.design.widget.CoordinatorLayout) bindings[0];
    // Clears the "layout/…_0" tag that `bind` checked, so the root no longer carries it once the
    // binding owns the view.
    this.rootLayoutXiang.setTag(null);
    this.textContentSecond = (TextView) bindings[40];
    this.textContentTwo = (TextView) bindings[32];
    this.textView2 = (TextView) bindings[10];
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[11];
    this.tvFans = (TextView) bindings[21];
    this.tvFollow = (TextView) bindings[19];
    this.tvName = (TextView) bindings[5];
    this.tvXie = (TextView) bindings[20];
    // Links the root view to this binding so it can be found again from the view.
    setRootTag(root);
    // The `mDirtyFlags` initializer runs just after `super` returns and sets every bit. This call
    // narrows the flags to 0x1 and asks for the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock is this binding object, the same monitor that `hasPendingBindings` and
    // `executeBindings` use on `mDirtyFlags`.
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
  public static ActivitySpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivitySpaceBinding>inflate(inflater, com.seldevex.shiyuan.R.layout.activity_space, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivitySpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.seldevex.shiyuan.R.layout.activity_space, null, false), bindingComponent);
  }
  @NonNull
  public static ActivitySpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySpaceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Calling `equals` on the literal tolerates a null tag, which fails like any wrong tag, with
    // "null" in the message. A view whose tag was already cleared by an earlier binding is also
    // rejected.
    if (!"layout/activity_space_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySpaceBinding(bindingComponent, view);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

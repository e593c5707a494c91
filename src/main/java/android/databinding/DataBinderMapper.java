/*
 * Maps Android layout resources to their data binding classes in two steps. getLayoutId turns a
 * root view tag string such as "layout/item_list_0" into a layout resource id, and answers 0 when
 * the tag is null or not recognized. getDataBinder takes such a layout id, a root View and a
 * DataBindingComponent, and returns what the static bind method of the binding class for that
 * layout builds, or null for ids it does not list. convertBrIdToString separately turns a small
 * integer binding variable id into its name through a fixed string table. The class has no
 * instance fields, so one instance gives the same answers to every caller.
 */
package android.databinding;

import android.view.View;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.databinding.ActivityActionBuildBinding;
import com.seldevex.shiyuan.databinding.ActivityAllDetailBinding;
import com.seldevex.shiyuan.databinding.ActivityBaseBinding;
import com.seldevex.shiyuan.databinding.ActivityCompleteDataBinding;
import com.seldevex.shiyuan.databinding.ActivityEditBinding;
import com.seldevex.shiyuan.databinding.ActivityFileListBinding;
import com.seldevex.shiyuan.databinding.ActivityFilePickBinding;
import com.seldevex.shiyuan.databinding.ActivityFollowBinding;
import com.seldevex.shiyuan.databinding.ActivityGroupBinding;
import com.seldevex.shiyuan.databinding.ActivityHeaderBaseBinding;
import com.seldevex.shiyuan.databinding.ActivityJiHuoBinding;
import com.seldevex.shiyuan.databinding.ActivityMainBinding;
import com.seldevex.shiyuan.databinding.ActivityNoteMessagBinding;
import com.seldevex.shiyuan.databinding.ActivityOspaceBinding;
import com.seldevex.shiyuan.databinding.ActivityPdfBinding;
import com.seldevex.shiyuan.databinding.ActivityPeiBinding;
import com.seldevex.shiyuan.databinding.ActivityResultBinding;
import com.seldevex.shiyuan.databinding.ActivitySourseFilterBinding;
import com.seldevex.shiyuan.databinding.ActivitySpaceBinding;
import com.seldevex.shiyuan.databinding.ActivityTransitionBinding;
import com.seldevex.shiyuan.databinding.ActivityUploadBinding;
import com.seldevex.shiyuan.databinding.AppBarMainBinding;
import com.seldevex.shiyuan.databinding.BaseHeaderTitleBarBinding;
import com.seldevex.shiyuan.databinding.FileItemBinding;
import com.seldevex.shiyuan.databinding.FragmentActivityNewBinding;
import com.seldevex.shiyuan.databinding.FragmentBaseBinding;
import com.seldevex.shiyuan.databinding.FragmentCoummunityBinding;
import com.seldevex.shiyuan.databinding.FragmentCustomBinding;
import com.seldevex.shiyuan.databinding.FragmentFollowOneBinding;
import com.seldevex.shiyuan.databinding.FragmentGankBinding;
import com.seldevex.shiyuan.databinding.FragmentHomePageBinding;
import com.seldevex.shiyuan.databinding.FragmentLieListBinding;
import com.seldevex.shiyuan.databinding.FragmentOneBinding;
import com.seldevex.shiyuan.databinding.FragmentPhotoBinding;
import com.seldevex.shiyuan.databinding.FragmentSingleBinding;
import com.seldevex.shiyuan.databinding.FragmentStarTeacherBinding;
import com.seldevex.shiyuan.databinding.FragmentTeacherBinding;
import com.seldevex.shiyuan.databinding.FragmentTribalBinding;
import com.seldevex.shiyuan.databinding.FragmentWelfareBinding;
import com.seldevex.shiyuan.databinding.HeaderItemEverydayBinding;
import com.seldevex.shiyuan.databinding.ItemActivityNewBinding;
import com.seldevex.shiyuan.databinding.ItemAndroidOneBinding;
import com.seldevex.shiyuan.databinding.ItemContentDetailBinding;
import com.seldevex.shiyuan.databinding.ItemCoummunityBinding;
import com.seldevex.shiyuan.databinding.ItemEmptyBinding;
import com.seldevex.shiyuan.databinding.ItemEverydayFiveBinding;
import com.seldevex.shiyuan.databinding.ItemEverydayFourBinding;
import com.seldevex.shiyuan.databinding.ItemEverydaySixBinding;
import com.seldevex.shiyuan.databinding.ItemEverydayThreeBinding;
import com.seldevex.shiyuan.databinding.ItemEverydayTitleBinding;
import com.seldevex.shiyuan.databinding.ItemEverydayTwoBinding;
import com.seldevex.shiyuan.databinding.ItemFollowOneBinding;
import com.seldevex.shiyuan.databinding.ItemFollowTwoBinding;
import com.seldevex.shiyuan.databinding.ItemGroupManagerBinding;
import com.seldevex.shiyuan.databinding.ItemLieListBinding;
import com.seldevex.shiyuan.databinding.ItemListBinding;
import com.seldevex.shiyuan.databinding.ItemOneBinding;
import com.seldevex.shiyuan.databinding.ItemPersonBinding;
import com.seldevex.shiyuan.databinding.ItemResultTopBinding;
import com.seldevex.shiyuan.databinding.ItemSingleBinding;
import com.seldevex.shiyuan.databinding.ItemSingleOneBinding;
import com.seldevex.shiyuan.databinding.ItemSourseCordBinding;
import com.seldevex.shiyuan.databinding.ItemSourseRecordBinding;
import com.seldevex.shiyuan.databinding.ItemTeacherBinding;
import com.seldevex.shiyuan.databinding.ItemTestOneBinding;
import com.seldevex.shiyuan.databinding.ItemTribalBinding;
import com.seldevex.shiyuan.databinding.ItemWelfareBinding;
import com.seldevex.shiyuan.databinding.NavHeaderMainBinding;

/**
 * Each layout listed in the getDataBinder switch also has a tag string in getLayoutId, and the two
 * lists must stay in step: adding a layout to only one of them means a tag that resolves to an id
 * with no binding, or a binding that no tag can reach.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;

  public DataBinderMapper() {
  }

  /**
   * Works through a single switch on layoutId, and the first matching case returns the result of
   * that binding class's static bind(view, component). The view is passed on unchanged, and this
   * method does not check that it was inflated from layoutId, so the caller must pair each view
   * with its own layout id. For example, R.layout.item_list leads to ItemListBinding.bind(view,
   * component), and R.layout.nav_header_main leads to NavHeaderMainBinding.bind(view, component).
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Case labels must be constant expressions, so this switch depends on the R.layout fields
    // being compile-time constants. Duplicate labels do not compile, so each id matches at most
    // one case and the order of the cases has no effect on the result.
    switch(layoutId) {
      case  R.layout.activity_action_build: {
        // component is forwarded exactly as received, with no check in this method, and the same
        // holds for every case below. Any handling of a null component is left to the bind method.
        return ActivityActionBuildBinding.bind(view, component);
      }
      case  R.layout.activity_all_detail: {
        return ActivityAllDetailBinding.bind(view, component);
      }
      case  R.layout.activity_base: {
        return ActivityBaseBinding.bind(view, component);
      }
      case  R.layout.activity_complete_data: {
        return ActivityCompleteDataBinding.bind(view, component);
      }
      case  R.layout.activity_edit: {
        return ActivityEditBinding.bind(view, component);
      }
      case  R.layout.activity_file_list: {
        return ActivityFileListBinding.bind(view, component);
      }
      case  R.layout.activity_file_pick: {
        return ActivityFilePickBinding.bind(view, component);
      }
      case  R.layout.activity_follow: {
        return ActivityFollowBinding.bind(view, component);
      }
      case  R.layout.activity_group: {
        return ActivityGroupBinding.bind(view, component);
      }
      case  R.layout.activity_header_base: {
        return ActivityHeaderBaseBinding.bind(view, component);
      }
      case  R.layout.activity_ji_huo: {
        return ActivityJiHuoBinding.bind(view, component);
      }
      case  R.layout.activity_main: {
        return ActivityMainBinding.bind(view, component);
      }
      case  R.layout.activity_note_messag: {
        return ActivityNoteMessagBinding.bind(view, component);
      }
      case  R.layout.activity_ospace: {
        return ActivityOspaceBinding.bind(view, component);
      }
      case  R.layout.activity_pdf: {
        return ActivityPdfBinding.bind(view, component);
      }
      case  R.layout.activity_pei: {
        return ActivityPeiBinding.bind(view, component);
      }
      case  R.layout.activity_result: {
        return ActivityResultBinding.bind(view, component);
      }
      case  R.layout.activity_sourse_filter: {
        return ActivitySourseFilterBinding.bind(view, component);
      }
      case  R.layout.activity_space: {
        return ActivitySpaceBinding.bind(view, component);
      }
      case  R.layout.activity_transition: {
        return ActivityTransitionBinding.bind(view, component);
      }
      case  R.layout.activity_upload: {
        return ActivityUploadBinding.bind(view, component);
      }
      // Layouts such as app_bar_main, base_header_title_bar and nav_header_main are matched the
      // same way as full screen layouts. This method makes no distinction between activity,
      // fragment, item or header layouts.
      case  R.layout.app_bar_main: {
        return AppBarMainBinding.bind(view, component);
      }
      case  R.layout.base_header_title_bar: {
        return BaseHeaderTitleBarBinding.bind(view, component);
      }
      case  R.layout.file_item: {
        return FileItemBinding.bind(view, component);
      }
      case  R.layout.fragment_activity_new: {
        return FragmentActivityNewBinding.bind(view, component);
      }
      case  R.layout.fragment_base: {
        return FragmentBaseBinding.bind(view, component);
      }
      case  R.layout.fragment_coummunity: {
        return FragmentCoummunityBinding.bind(view, component);
      }
      case  R.layout.fragment_custom: {
        return FragmentCustomBinding.bind(view, component);
      }
      case  R.layout.fragment_follow_one: {
        return FragmentFollowOneBinding.bind(view, component);
      }
      case  R.layout.fragment_gank: {
        return FragmentGankBinding.bind(view, component);
      }
      case  R.layout.fragment_home_page: {
        return FragmentHomePageBinding.bind(view, component);
      }
      case  R.layout.fragment_lie_list: {
        return FragmentLieListBinding.bind(view, component);
      }
      case  R.layout.fragment_one: {
        return FragmentOneBinding.bind(view, component);
      }
      case  R.layout.fragment_photo: {
        return FragmentPhotoBinding.bind(view, component);
      }
      case  R.layout.fragment_single: {
        return FragmentSingleBinding.bind(view, component);
      }
      case  R.layout.fragment_star_teacher: {
        return FragmentStarTeacherBinding.bind(view, component);
      }
      case  R.layout.fragment_teacher: {
        return FragmentTeacherBinding.bind(view, component);
      }
      case  R.layout.fragment_tribal: {
        return FragmentTribalBinding.bind(view, component);
      }
      case  R.layout.fragment_welfare: {
        return FragmentWelfareBinding.bind(view, component);
      }
      case  R.layout.header_item_everyday: {
        return HeaderItemEverydayBinding.bind(view, component);
      }
      case  R.layout.item_activity_new: {
        return ItemActivityNewBinding.bind(view, component);
      }
      case  R.layout.item_android_one: {
        return ItemAndroidOneBinding.bind(view, component);
      }
      case  R.layout.item_content_detail: {
        return ItemContentDetailBinding.bind(view, component);
      }
      case  R.layout.item_coummunity: {
        return ItemCoummunityBinding.bind(view, component);
      }
      case  R.layout.item_empty: {
        return ItemEmptyBinding.bind(view, component);
      }
      case  R.layout.item_everyday_five: {
        return ItemEverydayFiveBinding.bind(view, component);
      }
      case  R.layout.item_everyday_four: {
        return ItemEverydayFourBinding.bind(view, component);
      }
      case  R.layout.item_everyday_six: {
        return ItemEverydaySixBinding.bind(view, component);
      }
      case  R.layout.item_everyday_three: {
        return ItemEverydayThreeBinding.bind(view, component);
      }
      case  R.layout.item_everyday_title: {
        return ItemEverydayTitleBinding.bind(view, component);
      }
      case  R.layout.item_everyday_two: {
        return ItemEverydayTwoBinding.bind(view, component);
      }
      case  R.layout.item_follow_one: {
        return ItemFollowOneBinding.bind(view, component);
      }
      case  R.layout.item_follow_two: {
        return ItemFollowTwoBinding.bind(view, component);
      }
      case  R.layout.item_group_manager: {
        return ItemGroupManagerBinding.bind(view, component);
      }
      case  R.layout.item_lie_list: {
        return ItemLieListBinding.bind(view, component);
      }
      case  R.layout.item_list: {
        return ItemListBinding.bind(view, component);
      }
      case  R.layout.item_one: {
        return ItemOneBinding.bind(view, component);
      }
      case  R.layout.item_person: {
        return ItemPersonBinding.bind(view, component);
      }
      case  R.layout.item_result_top: {
        return ItemResultTopBinding.bind(view, component);
      }
      case  R.layout.item_single: {
        return ItemSingleBinding.bind(view, component);
      }
      case  R.layout.item_single_one: {
        return ItemSingleOneBinding.bind(view, component);
      }
      case  R.layout.item_sourse_cord: {
        return ItemSourseCordBinding.bind(view, component);
      }
      case  R.layout.item_sourse_record: {
        return ItemSourseRecordBinding.bind(view, component);
      }
      case  R.layout.item_teacher: {
        return ItemTeacherBinding.bind(view, component);
      }
      case  R.layout.item_test_one: {
        return ItemTestOneBinding.bind(view, component);
      }
      case  R.layout.item_tribal: {
        return ItemTribalBinding.bind(view, component);
      }
      case  R.layout.item_welfare: {
        return ItemWelfareBinding.bind(view, component);
      }
      case  R.layout.nav_header_main: {
        return NavHeaderMainBinding.bind(view, component);
      }
    }
    // Reached only when layoutId matches none of the cases above. This includes 0, which
    // getLayoutId returns for an unknown tag, so callers must be ready for a null binding.
    return null;
  }

  /**
   * The overload for an array of root views returns null for every argument, whatever the layoutId
   * or the contents of the array. Callers get the same null here that the single view overload
   * gives for an unlisted id.
   */
  ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    return null;
  }

  /**
   * Maps a tag string to a layout resource id by switching on tag.hashCode() and then confirming
   * the match with equals, since two different strings can share a hash code. Every recognized tag
   * has the form "layout/<name>_0". For example, "layout/activity_main_0" returns
   * R.layout.activity_main, while "layout/activity_main_1" or a plain "activity_main" returns 0
   * because no case string equals them.
   */
  int getLayoutId(String tag) {
    // A null tag answers 0 at once. Without this check, the hashCode call below would throw
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // The hash is computed once and only picks a candidate case. It is never taken as proof of a
    // match on its own.
    final int code = tag.hashCode();
    // Each case constant must equal the String.hashCode of the literal its equals check compares
    // against. If a tag literal is edited without updating its constant, that tag no longer
    // reaches its case and falls through to 0.
    switch(code) {
      // If two tags ever had the same hash, both equals checks would have to sit inside a single
      // case, because duplicate case labels do not compile.
      case -2141310222: {
        // The equals check guards against a different string whose hash lands on this case.
        // Without it, such a string would be mapped to the wrong layout.
        if(tag.equals("layout/activity_sourse_filter_0")) {
          return R.layout.activity_sourse_filter;
        }
        // The break leaves the switch instead of falling into the next case. A failed equals
        // therefore ends at the final return 0 rather than testing another layout's string.
        break;
      }
      case -2118649101: {
        if(tag.equals("layout/fragment_follow_one_0")) {
          return R.layout.fragment_follow_one;
        }
        break;
      }
      case -2068877596: {
        if(tag.equals("layout/item_coummunity_0")) {
          return R.layout.item_coummunity;
        }
        break;
      }
      case -2031399069: {
        if(tag.equals("layout/fragment_single_0")) {
          return R.layout.fragment_single;
        }
        break;
      }
      case -1958422553: {
        if(tag.equals("layout/item_single_one_0")) {
          return R.layout.item_single_one;
        }
        break;
      }
      case -1931202484: {
        if(tag.equals("layout/fragment_custom_0")) {
          return R.layout.fragment_custom;
        }
        break;
      }
      case -1924071751: {
        if(tag.equals("layout/fragment_photo_0")) {
          return R.layout.fragment_photo;
        }
        break;
      }
      case -1858954096: {
        if(tag.equals("layout/item_follow_one_0")) {
          return R.layout.item_follow_one;
        }
        break;
      }
      case -1854058762: {
        if(tag.equals("layout/item_follow_two_0")) {
          return R.layout.item_follow_two;
        }
        break;
      }
      case -1803427095: {
        if(tag.equals("layout/fragment_teacher_0")) {
          return R.layout.fragment_teacher;
        }
        break;
      }
      case -1771978916: {
        if(tag.equals("layout/item_sourse_cord_0")) {
          return R.layout.item_sourse_cord;
        }
        break;
      }
      case -1678419693: {
        if(tag.equals("layout/fragment_welfare_0")) {
          return R.layout.fragment_welfare;
        }
        break;
      }
      case -1646041992: {
        if(tag.equals("layout/activity_pdf_0")) {
          return R.layout.activity_pdf;
        }
        break;
      }
      case -1646009318: {
        if(tag.equals("layout/activity_pei_0")) {
          return R.layout.activity_pei;
        }
        break;
      }
      case -1628088943: {
        if(tag.equals("layout/header_item_everyday_0")) {
          return R.layout.header_item_everyday;
        }
        break;
      }
      case -1509659626: {
        if(tag.equals("layout/item_list_0")) {
          return R.layout.item_list;
        }
        break;
      }
      case -1360594089: {
        if(tag.equals("layout/item_empty_0")) {
          return R.layout.item_empty;
        }
        break;
      }
      case -1300519380: {
        if(tag.equals("layout/fragment_base_0")) {
          return R.layout.fragment_base;
        }
        break;
      }
      case -1276796080: {
        if(tag.equals("layout/fragment_star_teacher_0")) {
          return R.layout.fragment_star_teacher;
        }
        break;
      }
      case -1188083375: {
        if(tag.equals("layout/activity_note_messag_0")) {
          return R.layout.activity_note_messag;
        }
        break;
      }
      case -1157516814: {
        if(tag.equals("layout/fragment_gank_0")) {
          return R.layout.fragment_gank;
        }
        break;
      }
      case -1122809831: {
        if(tag.equals("layout/activity_result_0")) {
          return R.layout.activity_result;
        }
        break;
      }
      case -1039074531: {
        if(tag.equals("layout/fragment_tribal_0")) {
          return R.layout.fragment_tribal;
        }
        break;
      }
      case -895291796: {
        if(tag.equals("layout/item_teacher_0")) {
          return R.layout.item_teacher;
        }
        break;
      }
      case -770284394: {
        if(tag.equals("layout/item_welfare_0")) {
          return R.layout.item_welfare;
        }
        break;
      }
      case -485218643: {
        if(tag.equals("layout/activity_follow_0")) {
          return R.layout.activity_follow;
        }
        break;
      }
      case -477551781: {
        if(tag.equals("layout/nav_header_main_0")) {
          return R.layout.nav_header_main;
        }
        break;
      }
      case -447505749: {
        if(tag.equals("layout/activity_all_detail_0")) {
          return R.layout.activity_all_detail;
        }
        break;
      }
      case -445214867: {
        if(tag.equals("layout/fragment_one_0")) {
          return R.layout.fragment_one;
        }
        break;
      }
      case -357575157: {
        if(tag.equals("layout/fragment_activity_new_0")) {
          return R.layout.fragment_activity_new;
        }
        break;
      }
      case -286148219: {
        if(tag.equals("layout/activity_group_0")) {
          return R.layout.activity_group;
        }
        break;
      }
      case -285419338: {
        if(tag.equals("layout/activity_complete_data_0")) {
          return R.layout.activity_complete_data;
        }
        break;
      }
      case -165879049: {
        if(tag.equals("layout/item_group_manager_0")) {
          return R.layout.item_group_manager;
        }
        break;
      }
      case -108188791: {
        if(tag.equals("layout/activity_header_base_0")) {
          return R.layout.activity_header_base;
        }
        break;
      }
      case -85764295: {
        if(tag.equals("layout/app_bar_main_0")) {
          return R.layout.app_bar_main;
        }
        break;
      }
      case -44997644: {
        if(tag.equals("layout/base_header_title_bar_0")) {
          return R.layout.base_header_title_bar;
        }
        break;
      }
      // Cases are arranged by the numeric value of the hash, from most negative to most positive,
      // but that order has no effect on results. A new tag can be placed anywhere, as long as its
      // hash constant is not already used by another case.
      case 13291341: {
        if(tag.equals("layout/item_person_0")) {
          return R.layout.item_person;
        }
        break;
      }
      case 67924193: {
        if(tag.equals("layout/activity_action_build_0")) {
          return R.layout.activity_action_build;
        }
        break;
      }
      case 74744886: {
        if(tag.equals("layout/fragment_home_page_0")) {
          return R.layout.fragment_home_page;
        }
        break;
      }
      case 76105600: {
        if(tag.equals("layout/item_single_0")) {
          return R.layout.item_single;
        }
        break;
      }
      case 101221480: {
        if(tag.equals("layout/item_activity_new_0")) {
          return R.layout.item_activity_new;
        }
        break;
      }
      case 109121677: {
        if(tag.equals("layout/activity_base_0")) {
          return R.layout.activity_base;
        }
        break;
      }
      case 192504365: {
        if(tag.equals("layout/item_lie_list_0")) {
          return R.layout.item_lie_list;
        }
        break;
      }
      case 197496198: {
        if(tag.equals("layout/activity_edit_0")) {
          return R.layout.activity_edit;
        }
        break;
      }
      case 267895249: {
        if(tag.equals("layout/activity_transition_0")) {
          return R.layout.activity_transition;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case 473497050: {
        if(tag.equals("layout/item_everyday_five_0")) {
          return R.layout.item_everyday_five;
        }
        break;
      }
      case 479020878: {
        if(tag.equals("layout/item_everyday_four_0")) {
          return R.layout.item_everyday_four;
        }
        break;
      }
      case 720517931: {
        if(tag.equals("layout/item_result_top_0")) {
          return R.layout.item_result_top;
        }
        break;
      }
      case 776108879: {
        if(tag.equals("layout/item_content_detail_0")) {
          return R.layout.item_content_detail;
        }
        break;
      }
      case 776971517: {
        if(tag.equals("layout/activity_upload_0")) {
          return R.layout.activity_upload;
        }
        break;
      }
      case 785298622: {
        if(tag.equals("layout/activity_ji_huo_0")) {
          return R.layout.activity_ji_huo;
        }
        break;
      }
      case 846863042: {
        if(tag.equals("layout/file_item_0")) {
          return R.layout.file_item;
        }
        break;
      }
      case 912700832: {
        if(tag.equals("layout/item_android_one_0")) {
          return R.layout.item_android_one;
        }
        break;
      }
      case 1068430138: {
        if(tag.equals("layout/item_tribal_0")) {
          return R.layout.item_tribal;
        }
        break;
      }
      case 1201132656: {
        if(tag.equals("layout/item_one_0")) {
          return R.layout.item_one;
        }
        break;
      }
      case 1274207548: {
        if(tag.equals("layout/item_everyday_six_0")) {
          return R.layout.item_everyday_six;
        }
        break;
      }
      case 1275539494: {
        if(tag.equals("layout/item_everyday_two_0")) {
          return R.layout.item_everyday_two;
        }
        break;
      }
      case 1275694705: {
        if(tag.equals("layout/item_test_one_0")) {
          return R.layout.item_test_one;
        }
        break;
      }
      case 1301340344: {
        if(tag.equals("layout/item_everyday_three_0")) {
          return R.layout.item_everyday_three;
        }
        break;
      }
      case 1332025074: {
        if(tag.equals("layout/item_everyday_title_0")) {
          return R.layout.item_everyday_title;
        }
        break;
      }
      case 1674202995: {
        if(tag.equals("layout/activity_ospace_0")) {
          return R.layout.activity_ospace;
        }
        break;
      }
      case 1703226956: {
        if(tag.equals("layout/activity_space_0")) {
          return R.layout.activity_space;
        }
        break;
      }
      case 1898867727: {
        if(tag.equals("layout/item_sourse_record_0")) {
          return R.layout.item_sourse_record;
        }
        break;
      }
      case 1956903303: {
        if(tag.equals("layout/activity_file_list_0")) {
          return R.layout.activity_file_list;
        }
        break;
      }
      case 1966394695: {
        if(tag.equals("layout/fragment_coummunity_0")) {
          return R.layout.fragment_coummunity;
        }
        break;
      }
      case 2070934602: {
        if(tag.equals("layout/activity_file_pick_0")) {
          return R.layout.activity_file_pick;
        }
        break;
      }
      case 2105081168: {
        if(tag.equals("layout/fragment_lie_list_0")) {
          return R.layout.fragment_lie_list;
        }
        break;
      }
    }
    // Reached for any non-null tag that no case confirmed. Android resource ids are never 0, so 0
    // serves as the not-found result, and passing it to getDataBinder gives null there.
    return 0;
  }

  /**
   * Turns an integer binding variable id into its name by indexing InnerBrLookup.sKeys, so an id
   * is simply a position in that array. With the current table, 0 gives "_all", 3 gives "listener"
   * and 6 gives "subjectsBean".
   */
  String convertBrIdToString(int localId) {
    // Ids outside the range 0 to length minus 1 answer null instead of throwing
    // ArrayIndexOutOfBoundsException. With seven names, both -1 and 7 give null.
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // The entry is returned as stored. Every entry in the current table is non-null, so a non-null
    // result means the id was in range.
    String tmpVal = InnerBrLookup.sKeys[localId];
    return tmpVal;
  }

  /**
   * Holds the variable names in id order. As a nested class, it is initialized, and its array
   * built, only on the first read of sKeys, which here happens in convertBrIdToString. The order
   * of entries is the contract: inserting a name anywhere but the end shifts the id of every later
   * name, so the array must follow the same order as the integer ids callers pass in.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all"
      ,"bean"
      ,"gankBean"
      ,"listener"
      ,"resultsBean"
      ,"string"
      ,"subjectsBean"};
  }
}

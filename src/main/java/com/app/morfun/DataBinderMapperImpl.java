/*
 * Maps this app's layout resources to their data binding classes and back. A resource layout id is
 * first turned into a local number from 1 to 17 through INTERNAL_LAYOUT_ID_LOOKUP. The switch in
 * getDataBinder uses that number to check the root view's tag and build the matching binding.
 * getLayoutId runs the reverse path, from tag string to resource id. The LAYOUT_ constants, both
 * lookup tables and the switch cases must change together, or lookups for a layout return null or
 * 0. The BR name table and the dependency list give the binding library names for variable ids and
 * one more mapper.
 */
package com.app.morfun;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.app.morfun.databinding.ActivityMainBindingImpl;
import com.app.morfun.databinding.ActivityShareViewBindingImpl;
import com.app.morfun.databinding.ActivityVidmaniCheckappBindingImpl;
import com.app.morfun.databinding.AdChocolateBindingImpl;
import com.app.morfun.databinding.AppExitDialogBindingImpl;
import com.app.morfun.databinding.FragmentCategoryBindingImpl;
import com.app.morfun.databinding.FragmentHomeBindingImpl;
import com.app.morfun.databinding.FragmentSearchBindingImpl;
import com.app.morfun.databinding.FragmentSettingBindingImpl;
import com.app.morfun.databinding.FregmentVideoViewBindingImpl;
import com.app.morfun.databinding.LanguageItemBindingImpl;
import com.app.morfun.databinding.NotificationItemBindingImpl;
import com.app.morfun.databinding.ReferralListItemBindingImpl;
import com.app.morfun.databinding.ReferralUserListItemBindingImpl;
import com.app.morfun.databinding.SearchItemBindingImpl;
import com.app.morfun.databinding.VideoItemBindingImpl;
import com.app.morfun.databinding.WithdrawStatusDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * stay free to mean "not a layout of this mapper". A new layout would take 18.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSHAREVIEW = 2;

  private static final int LAYOUT_ACTIVITYVIDMANICHECKAPP = 3;

  private static final int LAYOUT_ADCHOCOLATE = 4;

  private static final int LAYOUT_APPEXITDIALOG = 5;

  private static final int LAYOUT_FRAGMENTCATEGORY = 6;

  private static final int LAYOUT_FRAGMENTHOME = 7;

  private static final int LAYOUT_FRAGMENTSEARCH = 8;

  private static final int LAYOUT_FRAGMENTSETTING = 9;

  private static final int LAYOUT_FREGMENTVIDEOVIEW = 10;

  private static final int LAYOUT_LANGUAGEITEM = 11;

  private static final int LAYOUT_NOTIFICATIONITEM = 12;

  private static final int LAYOUT_REFERRALLISTITEM = 13;

  private static final int LAYOUT_REFERRALUSERLISTITEM = 14;

  private static final int LAYOUT_SEARCHITEM = 15;

  private static final int LAYOUT_VIDEOITEM = 16;

  private static final int LAYOUT_WITHDRAWSTATUSDIALOG = 17;

  /**
   * The initial capacity of 17 matches the puts in the static block below, one for each LAYOUT_
   * constant.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Keys are resource ids from the app's R.layout, and values are the local numbers that the
    // switch in getDataBinder uses as its cases.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.morfun.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.morfun.R.layout.activity_share_view, LAYOUT_ACTIVITYSHAREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.morfun.R.layout.activity_vidmani_checkapp, LAYOUT_ACTIVITYVIDMANICHECKAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.morfun.R.layout.ad_chocolate, LAYOUT_ADCHOCOLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.morfun.R.layout.app_exit_dialog, LAYOUT_APPEXITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.morfun.R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.morfun.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.morfun.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.morfun.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.morfun.R.layout.fregment_video_view, LAYOUT_FREGMENTVIDEOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.morfun.R.layout.language_item, LAYOUT_LANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.morfun.R.layout.notification_item, LAYOUT_NOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.morfun.R.layout.referral_list_item, LAYOUT_REFERRALLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.morfun.R.layout.referral_user_list_item, LAYOUT_REFERRALUSERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.morfun.R.layout.search_item, LAYOUT_SEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.morfun.R.layout.video_item, LAYOUT_VIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.morfun.R.layout.withdraw_status_dialog, LAYOUT_WITHDRAWSTATUSDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, skips the whole block and makes the method return null
    // instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag is treated as an error, not as a miss, and
      // throws before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.fragment_home maps to 7 and reaches the LAYOUT_FRAGMENTHOME case. With
      // the tag "layout/fragment_home_0" it returns a new FragmentHomeBindingImpl, and with any
      // other tag, such as "layout/fragment_home_1", it throws IllegalArgumentException that names
      // the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // equals is called on the literal, so a tag that is not a String just fails the match
          // instead of causing a cast error.
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The tag check is exact: a view of this layout whose tag differs in any character is
          // rejected here rather than bound to the wrong class.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREVIEW: {
          if("layout/activity_share_view_0".equals(tag)) {
            return new ActivityShareViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDMANICHECKAPP: {
          if("layout/activity_vidmani_checkapp_0".equals(tag)) {
            return new ActivityVidmaniCheckappBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vidmani_checkapp is invalid. Received: " + tag);
        }
        case  LAYOUT_ADCHOCOLATE: {
          if("layout/ad_chocolate_0".equals(tag)) {
            return new AdChocolateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_chocolate is invalid. Received: " + tag);
        }
        case  LAYOUT_APPEXITDIALOG: {
          if("layout/app_exit_dialog_0".equals(tag)) {
            return new AppExitDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_exit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FREGMENTVIDEOVIEW: {
          // The tag literal must match the layout resource name exactly, including its spelling,
          // and renaming only one side makes this case throw.
          if("layout/fregment_video_view_0".equals(tag)) {
            return new FregmentVideoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fregment_video_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGEITEM: {
          if("layout/language_item_0".equals(tag)) {
            return new LanguageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONITEM: {
          if("layout/notification_item_0".equals(tag)) {
            return new NotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REFERRALLISTITEM: {
          if("layout/referral_list_item_0".equals(tag)) {
            return new ReferralListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for referral_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REFERRALUSERLISTITEM: {
          if("layout/referral_user_list_item_0".equals(tag)) {
            return new ReferralUserListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for referral_user_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEM: {
          if("layout/search_item_0".equals(tag)) {
            return new SearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOITEM: {
          if("layout/video_item_0".equals(tag)) {
            return new VideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WITHDRAWSTATUSDIALOG: {
          if("layout/withdraw_status_dialog_0".equals(tag)) {
            return new WithdrawStatusDialogBindingImpl(component, view);
          }
          // Every case follows the same pattern: an exact tag match builds the binding and
          // anything else throws, so no case falls through to the next.
          throw new IllegalArgumentException("The tag for withdraw_status_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP, or for a local number that has
    // no case in the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for layouts known to this mapper. After that
    // check the method returns null for every layout, known ones included, so no binding is built
    // from a view array here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so 0 is the only "not found" answer
    // callers see.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here first builds its map, on the first call. An unknown tag
    // gives null, which becomes 0 instead of being unboxed, since unboxing null would throw
    // NullPointerException. Example: "layout/search_item_0" returns R.layout.search_item.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids with no entry, so only 0 yields a name ("_all") and
    // every other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single mapper added, and a new instance of the library's mapper is
    // created on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse of BR, keyed by each constant's value; every BR constant needs a matching entry here
   * for convertBrIdToString to name it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each root tag string back to its layout resource id. As a nested class, its static block
   * runs when getLayoutId first touches sKeys, not when DataBinderMapperImpl loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Keys must equal the tag literals tested in getDataBinder, so a tag accepted there maps
      // back to the same layout here.
      sKeys.put("layout/activity_main_0", com.app.morfun.R.layout.activity_main);
      sKeys.put("layout/activity_share_view_0", com.app.morfun.R.layout.activity_share_view);
      sKeys.put("layout/activity_vidmani_checkapp_0", com.app.morfun.R.layout.activity_vidmani_checkapp);
      sKeys.put("layout/ad_chocolate_0", com.app.morfun.R.layout.ad_chocolate);
      sKeys.put("layout/app_exit_dialog_0", com.app.morfun.R.layout.app_exit_dialog);
      sKeys.put("layout/fragment_category_0", com.app.morfun.R.layout.fragment_category);
      sKeys.put("layout/fragment_home_0", com.app.morfun.R.layout.fragment_home);
      sKeys.put("layout/fragment_search_0", com.app.morfun.R.layout.fragment_search);
      sKeys.put("layout/fragment_setting_0", com.app.morfun.R.layout.fragment_setting);
      sKeys.put("layout/fregment_video_view_0", com.app.morfun.R.layout.fregment_video_view);
      sKeys.put("layout/language_item_0", com.app.morfun.R.layout.language_item);
      sKeys.put("layout/notification_item_0", com.app.morfun.R.layout.notification_item);
      sKeys.put("layout/referral_list_item_0", com.app.morfun.R.layout.referral_list_item);
      sKeys.put("layout/referral_user_list_item_0", com.app.morfun.R.layout.referral_user_list_item);
      sKeys.put("layout/search_item_0", com.app.morfun.R.layout.search_item);
      sKeys.put("layout/video_item_0", com.app.morfun.R.layout.video_item);
      sKeys.put("layout/withdraw_status_dialog_0", com.app.morfun.R.layout.withdraw_status_dialog);
    }
  }
}

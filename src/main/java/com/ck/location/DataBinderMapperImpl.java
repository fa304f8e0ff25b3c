/*
 * Maps the app's data-binding layouts to their binding classes for the data binding framework. A
 * static table turns a layout resource id into a local number from 1 to 52. getDataBinder uses
 * that number to pick one of two switch methods, which check the root view's tag and construct the
 * matching binding. A second table, in InnerLayoutIdLookup, works the other way, from a root tag
 * string back to the layout resource id. The local numbers, the switch cases and the tag strings
 * must stay in step across these three places.
 */
package com.ck.location;

import app.databinding.AboutActivityBindingImpl;
import app.databinding.AddCareBindingImpl;
import app.databinding.WebBindingImpl;
import app.databinding.FeedbackBinding;
import app.databinding.OrderDetailBinding;
import app.databinding.CloseAccountBinding;
import app.databinding.TitleBarPageBinding;
import app.databinding.EditNameBinding;
import app.databinding.TrackMapBinding;
import app.databinding.MapContainerBinding;
import app.databinding.ViewPagerActivityBinding;
import app.databinding.AppNameBinding;
import app.databinding.ReminderMessageListBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.LoginActivityBindingImpl;
import app.databinding.TabHostBindingImpl;
import app.databinding.RecyclerListBinding;
import app.databinding.ToolbarBinding;
import app.databinding.TitleBarTwoButtonBinding;
import app.databinding.LogoffBinding;
import app.databinding.PoiSearchBinding;
import app.databinding.ContactListBinding;
import app.databinding.RecyclerPageBinding;
import app.databinding.TitleBarListBinding;
import app.databinding.WebViewActivityBinding;
import app.databinding.SimpleLayoutBinding;
import app.databinding.ListBindingImpl;
import app.databinding.WebViewBindingImpl;
import app.databinding.CareFriendItemBindingImpl;
import app.databinding.ReminderItemBinding;
import app.databinding.RemindItemBindingImpl;
import app.databinding.NoticeItemBinding;
import app.databinding.PoiItemBinding;
import app.databinding.SosContactItemBinding;
import app.databinding.TitleRightBinding;
import app.databinding.ListItemBinding;
import app.databinding.EditInputBinding;
import app.databinding.ActionPanelBinding;
import app.databinding.ContactBinding;
import app.databinding.PresenterItemBindingImpl;
import app.databinding.DialogBindingImpl;
import app.databinding.ActionSheetBinding;
import app.databinding.TimePickerBinding;
import app.databinding.ShowListBinding;
import app.databinding.MapMainBinding;
import app.databinding.UserInfoBinding;
import app.databinding.UserListBinding;
import app.databinding.FriendListBinding;
import app.databinding.DialogButtonsBinding;
import app.databinding.OrderItemBinding;
import app.databinding.CounterBinding;
import app.databinding.UserProfileBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import csom.ckaa.location.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to its local number. SparseIntArray.get returns 0 for a missing key,
   * and no entry is 0, so 0 means the layout has no binding here. The 52 is only an initial
   * capacity.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(52);

  static {
    // Local numbers run from 1 to 52 with no gaps. A new layout takes the next number, a case in
    // the block chosen by (n - 1) / 50, and a tag entry in InnerLayoutIdLookup; leaving out any of
    // the three breaks either binding or getLayoutId for that layout.
    layoutIdMap.put(R.layout.activity_about_app, 1);
    layoutIdMap.put(R.layout.activity_add_new_friend, 2);
    layoutIdMap.put(R.layout.activity_agreement, 3);
    layoutIdMap.put(R.layout.activity_apply_back, 4);
    layoutIdMap.put(R.layout.activity_apply_refund_wl, 5);
    layoutIdMap.put(R.layout.activity_close_account, 6);
    layoutIdMap.put(R.layout.activity_contact_service_wl, 7);
    layoutIdMap.put(R.layout.activity_edit_location_remind, 8);
    layoutIdMap.put(R.layout.activity_friend_track, 9);
    layoutIdMap.put(R.layout.activity_gaode_map, 10);
    layoutIdMap.put(R.layout.activity_guide, 11);
    layoutIdMap.put(R.layout.activity_launch, 12);
    layoutIdMap.put(R.layout.activity_location_reminder_message, 13);
    layoutIdMap.put(R.layout.activity_login, 14);
    layoutIdMap.put(R.layout.activity_login2, 15);
    layoutIdMap.put(R.layout.activity_main, 16);
    layoutIdMap.put(R.layout.activity_notice, 17);
    layoutIdMap.put(R.layout.activity_open_year_vip, 18);
    layoutIdMap.put(R.layout.activity_pay_success, 19);
    layoutIdMap.put(R.layout.activity_refund_aplly_success, 20);
    layoutIdMap.put(R.layout.activity_rewind_location, 21);
    layoutIdMap.put(R.layout.activity_s_o_s, 22);
    layoutIdMap.put(R.layout.activity_setting, 23);
    layoutIdMap.put(R.layout.activity_setting_location_reminder, 24);
    layoutIdMap.put(R.layout.activity_static_h5, 25);
    layoutIdMap.put(R.layout.activity_test, 26);
    layoutIdMap.put(R.layout.activity_user_order, 27);
    layoutIdMap.put(R.layout.activity_vip, 28);
    // Entries are ordered by layout name. The numbering only has to agree with the switch cases,
    // so keeping this order while inserting a name in the middle means renumbering every later
    // entry and its case.
    layoutIdMap.put(R.layout.adapter_friend_item, 29);
    layoutIdMap.put(R.layout.adapter_location_remind_item, 30);
    layoutIdMap.put(R.layout.adapter_location_remind_message, 31);
    layoutIdMap.put(R.layout.adapter_notice_item, 32);
    layoutIdMap.put(R.layout.adapter_poi_search_item, 33);
    layoutIdMap.put(R.layout.adapter_sos_contacts, 34);
    layoutIdMap.put(R.layout.common_white_title_bar_layout, 35);
    layoutIdMap.put(R.layout.dialog_care_contact_list, 36);
    layoutIdMap.put(R.layout.dialog_change_remark, 37);
    layoutIdMap.put(R.layout.dialog_common_confirm_canel, 38);
    layoutIdMap.put(R.layout.dialog_contact_service, 39);
    layoutIdMap.put(R.layout.dialog_new_contact_type, 40);
    layoutIdMap.put(R.layout.dialog_remove_friend, 41);
    layoutIdMap.put(R.layout.dialog_setting_friend_care_dialog, 42);
    layoutIdMap.put(R.layout.dialog_time_picker, 43);
    layoutIdMap.put(R.layout.fragment_care, 44);
    layoutIdMap.put(R.layout.fragment_location, 45);
    layoutIdMap.put(R.layout.fragment_me, 46);
    layoutIdMap.put(R.layout.fragment_me_test, 47);
    layoutIdMap.put(R.layout.fragment_safe, 48);
    layoutIdMap.put(R.layout.include_pickerview_topbar, 49);
    layoutIdMap.put(R.layout.item_user_order, 50);
    // Numbers 51 and 52 are past the first block's range, so only createBindingInSecondBlock
    // handles them.
    layoutIdMap.put(R.layout.layout_test, 51);
    layoutIdMap.put(R.layout.layout_textview, 52);
  }

  /**
   * Returns exactly one further mapper, from the library's base adapters package, as this mapper's
   * dependency. The list is sized for that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call, and nothing is cached here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. It returns null when the
   * layout is not in layoutIdMap and throws RuntimeException when the layout is mapped but the
   * view has no tag. The block methods then throw IllegalArgumentException when the tag is not the
   * one expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // This is positive only for mapped layouts, whose local numbers are 1 to 52.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is reported here, before any block is chosen, so both blocks receive a
      // non-null tag when called from this method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Binding creation is split into methods of 50 layouts each
      int methodIndex = (localizedLayoutId - 1) / 50;
      // For example, local number 50 gives (50 - 1) / 50 = 0 and goes to the first block, while 51
      // gives 50 / 50 = 1 and goes to the second.
      if (methodIndex == 0) {
        return createBindingInFirstBlock(bindingComponent, view, localizedLayoutId, tag);
      }
      // The second block covers local numbers 51 to 100, of which only 51 and 52 exist.
      if (methodIndex == 1) {
        return createBindingInSecondBlock(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for unmapped layouts and for any methodIndex above 1. The current numbers, at most
    // 52, never produce an index above 1.
    return null;
  }

  /**
   * This variant is for layouts whose root is several views. It checks the first view's tag the
   * same way and throws when a mapped layout's first view has no tag. In every other case it
   * returns null, including a null or empty array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the length check above makes index 0 valid. The
      // other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also returned for a mapped layout whose first view has a tag, since no binding is built on
    // this path.
    return null;
  }

  /**
   * Handles local numbers 1 to 50. Each case compares the tag with "layout/<layout name>_0" and
   * then either constructs that layout's binding from the component and root view or throws
   * IllegalArgumentException naming the layout and the tag it received. The method is public, so
   * it can be called without getDataBinder's null-tag check. A null tag then fails the comparison
   * and throws with "Received: null".
   */
  public final ViewDataBinding createBindingInFirstBlock(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 1: {
        // The literal is the receiver of equals, so a tag that is null or not a String fails the
        // comparison instead of throwing NullPointerException or ClassCastException.
        if ("layout/activity_about_app_0".equals(tag)) {
          // Binding class names are not derived from the layout names here; activity_agreement,
          // for example, gets WebBindingImpl. Each pairing has to be read from its case.
          return new AboutActivityBindingImpl(bindingComponent, view);
        }
        // The message includes the received tag, so a tag that belongs to another layout shows up
        // in the exception text.
        throw new IllegalArgumentException("The tag for activity_about_app is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_add_new_friend_0".equals(tag)) {
          return new AddCareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_new_friend is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_agreement_0".equals(tag)) {
          return new WebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_apply_back_0".equals(tag)) {
          return new FeedbackBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_back is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_apply_refund_wl_0".equals(tag)) {
          return new OrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_refund_wl is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_close_account_0".equals(tag)) {
          return new CloseAccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_close_account is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_contact_service_wl_0".equals(tag)) {
          return new TitleBarPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_service_wl is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_edit_location_remind_0".equals(tag)) {
          return new EditNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_location_remind is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_friend_track_0".equals(tag)) {
          return new TrackMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_track is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_gaode_map_0".equals(tag)) {
          return new MapContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_gaode_map is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ViewPagerActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_launch_0".equals(tag)) {
          return new AppNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_location_reminder_message_0".equals(tag)) {
          return new ReminderMessageListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_reminder_message is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case 15: {
        // The comparison is exact, so activity_login's tag does not match here even though it
        // shares the prefix.
        if ("layout/activity_login2_0".equals(tag)) {
          return new LoginActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login2 is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_main_0".equals(tag)) {
          return new TabHostBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_notice_0".equals(tag)) {
          return new RecyclerListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_open_year_vip_0".equals(tag)) {
          return new ToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_year_vip is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_pay_success_0".equals(tag)) {
          return new TitleBarTwoButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_refund_aplly_success_0".equals(tag)) {
          return new LogoffBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_refund_aplly_success is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_rewind_location_0".equals(tag)) {
          return new PoiSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rewind_location is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_s_o_s_0".equals(tag)) {
          return new ContactListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_s_o_s is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new RecyclerPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_setting_location_reminder_0".equals(tag)) {
          return new TitleBarListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_location_reminder is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_static_h5_0".equals(tag)) {
          return new WebViewActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_static_h5 is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_test_0".equals(tag)) {
          return new SimpleLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_user_order_0".equals(tag)) {
          return new ListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_order is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new WebViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/adapter_friend_item_0".equals(tag)) {
          return new CareFriendItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_friend_item is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/adapter_location_remind_item_0".equals(tag)) {
          return new ReminderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_location_remind_item is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/adapter_location_remind_message_0".equals(tag)) {
          return new RemindItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_location_remind_message is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/adapter_notice_item_0".equals(tag)) {
          return new NoticeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_notice_item is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/adapter_poi_search_item_0".equals(tag)) {
          return new PoiItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_poi_search_item is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/adapter_sos_contacts_0".equals(tag)) {
          return new SosContactItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_sos_contacts is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/common_white_title_bar_layout_0".equals(tag)) {
          return new TitleRightBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_white_title_bar_layout is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/dialog_care_contact_list_0".equals(tag)) {
          return new ListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_care_contact_list is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/dialog_change_remark_0".equals(tag)) {
          return new EditInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_remark is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/dialog_common_confirm_canel_0".equals(tag)) {
          return new ActionPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_confirm_canel is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/dialog_contact_service_0".equals(tag)) {
          return new ContactBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_contact_service is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/dialog_new_contact_type_0".equals(tag)) {
          return new PresenterItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_contact_type is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/dialog_remove_friend_0".equals(tag)) {
          return new DialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_remove_friend is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/dialog_setting_friend_care_dialog_0".equals(tag)) {
          return new ActionSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_setting_friend_care_dialog is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/dialog_time_picker_0".equals(tag)) {
          return new TimePickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_time_picker is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_care_0".equals(tag)) {
          return new ShowListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_care is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_location_0".equals(tag)) {
          return new MapMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new UserInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_me_test_0".equals(tag)) {
          return new UserListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me_test is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/fragment_safe_0".equals(tag)) {
          return new FriendListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_safe is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/include_pickerview_topbar_0".equals(tag)) {
          return new DialogButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_pickerview_topbar is invalid. Received: " + tag);
      }
      // Last case of this block. Local number 50 is the highest that (n - 1) / 50 sends here.
      case 50: {
        if ("layout/item_user_order_0".equals(tag)) {
          return new OrderItemBinding(bindingComponent, view);
        }
        // Like every case, this one throws on a wrong tag rather than returning null, so a
        // mismatch never falls through to the null below.
        throw new IllegalArgumentException("The tag for item_user_order is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers that have no case here, that is, anything outside 1 to 50. A
    // matched case always returns or throws.
    return null;
  }

  /**
   * Handles local numbers 51 and 52 with the same tag check as the first block, and other numbers
   * return null. A new layout numbered 53 to 100 would get its case here, since (n - 1) / 50 is 1
   * for that range.
   */
  public final ViewDataBinding createBindingInSecondBlock(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 51: {
        if ("layout/layout_test_0".equals(tag)) {
          return new UserProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_test is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/layout_textview_0".equals(tag)) {
          return new CounterBinding(bindingComponent, view);
        }
        // The message follows the first block's format, giving the layout name and the received
        // tag.
        throw new IllegalArgumentException("The tag for layout_textview is invalid. Received: " + tag);
      }
    }
    // Returned for any number other than 51 or 52.
    return null;
  }

  /**
   * Turns a root tag string back into the layout resource id. It returns 0 for null or an unknown
   * tag, which is also layoutIdMap's miss value.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The lookup is exact and case-sensitive, so a tag with a suffix other than "_0" is not found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from the map, which would throw NullPointerException if it were
    // unboxed to int directly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The bindings keep their variable ids per class, so there is no shared table of names.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Callers get null for every id, not only for unknown ones.
    return null;
  }

  /**
   * Root tag of each mapped layout to its layout resource id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the same tag strings the switch cases compare against, with one entry per mapped
     * layout. A tag added to a case but not here would still bind by layout id but return 0 from
     * getLayoutId. The 52 is an initial capacity, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Java initializes the class, and runs this block, on first use of sKeys. That first use
      // comes from getLayoutId's first non-null call.
      sKeys.put("layout/activity_about_app_0", R.layout.activity_about_app);
      sKeys.put("layout/activity_add_new_friend_0", R.layout.activity_add_new_friend);
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_apply_back_0", R.layout.activity_apply_back);
      sKeys.put("layout/activity_apply_refund_wl_0", R.layout.activity_apply_refund_wl);
      sKeys.put("layout/activity_close_account_0", R.layout.activity_close_account);
      sKeys.put("layout/activity_contact_service_wl_0", R.layout.activity_contact_service_wl);
      sKeys.put("layout/activity_edit_location_remind_0", R.layout.activity_edit_location_remind);
      sKeys.put("layout/activity_friend_track_0", R.layout.activity_friend_track);
      sKeys.put("layout/activity_gaode_map_0", R.layout.activity_gaode_map);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_launch_0", R.layout.activity_launch);
      sKeys.put("layout/activity_location_reminder_message_0", R.layout.activity_location_reminder_message);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login2_0", R.layout.activity_login2);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_notice_0", R.layout.activity_notice);
      sKeys.put("layout/activity_open_year_vip_0", R.layout.activity_open_year_vip);
      sKeys.put("layout/activity_pay_success_0", R.layout.activity_pay_success);
      sKeys.put("layout/activity_refund_aplly_success_0", R.layout.activity_refund_aplly_success);
      sKeys.put("layout/activity_rewind_location_0", R.layout.activity_rewind_location);
      sKeys.put("layout/activity_s_o_s_0", R.layout.activity_s_o_s);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_setting_location_reminder_0", R.layout.activity_setting_location_reminder);
      sKeys.put("layout/activity_static_h5_0", R.layout.activity_static_h5);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_user_order_0", R.layout.activity_user_order);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/adapter_friend_item_0", R.layout.adapter_friend_item);
      sKeys.put("layout/adapter_location_remind_item_0", R.layout.adapter_location_remind_item);
      sKeys.put("layout/adapter_location_remind_message_0", R.layout.adapter_location_remind_message);
      sKeys.put("layout/adapter_notice_item_0", R.layout.adapter_notice_item);
      sKeys.put("layout/adapter_poi_search_item_0", R.layout.adapter_poi_search_item);
      sKeys.put("layout/adapter_sos_contacts_0", R.layout.adapter_sos_contacts);
      sKeys.put("layout/common_white_title_bar_layout_0", R.layout.common_white_title_bar_layout);
      sKeys.put("layout/dialog_care_contact_list_0", R.layout.dialog_care_contact_list);
      sKeys.put("layout/dialog_change_remark_0", R.layout.dialog_change_remark);
      sKeys.put("layout/dialog_common_confirm_canel_0", R.layout.dialog_common_confirm_canel);
      sKeys.put("layout/dialog_contact_service_0", R.layout.dialog_contact_service);
      sKeys.put("layout/dialog_new_contact_type_0", R.layout.dialog_new_contact_type);
      sKeys.put("layout/dialog_remove_friend_0", R.layout.dialog_remove_friend);
      sKeys.put("layout/dialog_setting_friend_care_dialog_0", R.layout.dialog_setting_friend_care_dialog);
      sKeys.put("layout/dialog_time_picker_0", R.layout.dialog_time_picker);
      sKeys.put("layout/fragment_care_0", R.layout.fragment_care);
      sKeys.put("layout/fragment_location_0", R.layout.fragment_location);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_me_test_0", R.layout.fragment_me_test);
      sKeys.put("layout/fragment_safe_0", R.layout.fragment_safe);
      sKeys.put("layout/include_pickerview_topbar_0", R.layout.include_pickerview_topbar);
      sKeys.put("layout/item_user_order_0", R.layout.item_user_order);
      // These are the tags for local numbers 51 and 52. Like the others, each string is "layout/"
      // plus the layout name plus "_0", and it must match its case in createBindingInSecondBlock
      // character for character.
      sKeys.put("layout/layout_test_0", R.layout.layout_test);
      sKeys.put("layout/layout_textview_0", R.layout.layout_textview);
    }
  }
}

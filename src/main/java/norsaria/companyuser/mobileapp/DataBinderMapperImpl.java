/*
 * Turns an inflated root view into its typed binding object, looked up by layout resource id, and
 * maps layout tags and binding variable ids back to layout ids and names. For a given R.layout id,
 * layoutIds supplies a local number from 1 to 41. The switch in getDataBinder checks the root
 * view's tag for that layout and constructs the matching BindingImpl. getLayoutId goes the other
 * way, from a tag string to the R.layout id, through InnerLayoutIdLookup. The three tables list
 * the same 41 layouts and must stay in step. All state is static, filled once by static
 * initializers and afterwards only read.
 */
package norsaria.companyuser.mobileapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import norsaria.companyuser.mobileapp.databinding.ActivityCashMisuDepositListBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ActivityCashMisuListBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ActivityCompanyDeliveryLocateExceptSetupBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ActivityCompanyDeliveryLocateSetupBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ActivityCompanyDetailBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ActivityCompanyDetailCompanySetUpBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ActivityCompanyDetailCostBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ActivityCompanyDetailDriverSetUpBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ActivityDriverCashPointToShopBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ActivityDriverDetailBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ActivityIntroBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ActivityMain2BindingImpl;
import norsaria.companyuser.mobileapp.databinding.ActivityMapBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ActivityMessageDetailBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ActivityMessageUserListBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ActivityNoticeDetailBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ActivityNoticeListBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ActivityOrderDetailBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ActivityOrderImageBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ActivityOrderSubLinkBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ActivityPhonenumInputBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ActivitySetupBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ActivityShopDetailBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ActivityShopOrderSetUpBindingImpl;
import norsaria.companyuser.mobileapp.databinding.FragmentChargeBindingImpl;
import norsaria.companyuser.mobileapp.databinding.FragmentDepositBindingImpl;
import norsaria.companyuser.mobileapp.databinding.FragmentDepositListChargeBindingImpl;
import norsaria.companyuser.mobileapp.databinding.FragmentDepositListDepositBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ItemDeliveryLocateBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ItemSubOrderBindingImpl;
import norsaria.companyuser.mobileapp.databinding.LayoutCompanyInsuranceDialogBindingImpl;
import norsaria.companyuser.mobileapp.databinding.LayoutDriverInsuranceDialogBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ListItemKeyValueBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ListItemOneclickLocateBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ListItemOrderCustomerBindingImpl;
import norsaria.companyuser.mobileapp.databinding.ListItemShopTelBindingImpl;
import norsaria.companyuser.mobileapp.databinding.RvItemLocateAreaBindingImpl;
import norsaria.companyuser.mobileapp.databinding.RvItemMessageUserBindingImpl;
import norsaria.companyuser.mobileapp.databinding.RvItemMisuBindingImpl;
import norsaria.companyuser.mobileapp.databinding.RvItemMisuDepositBindingImpl;
import norsaria.companyuser.mobileapp.databinding.RvItemNoticeListBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to the local number that selects a case in getDataBinder.
   * SparseIntArray.get returns 0 for an id that was never put, and no entry uses 0, so 0 means the
   * layout is not handled by this mapper.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(41);

  static {
    // These local numbers must equal the case labels below. For example, R.layout.activity_intro
    // is stored as 11, and case 11 checks for the tag "layout/activity_intro_0" and builds
    // ActivityIntroBindingImpl. If two layouts shared a number, both would reach one case, and the
    // second layout's tag would fail that case's check and throw.
    layoutIds.put(R.layout.activity_cash_misu_deposit_list, 1);
    layoutIds.put(R.layout.activity_cash_misu_list, 2);
    layoutIds.put(R.layout.activity_company_delivery_locate_except_setup, 3);
    layoutIds.put(R.layout.activity_company_delivery_locate_setup, 4);
    layoutIds.put(R.layout.activity_company_detail, 5);
    layoutIds.put(R.layout.activity_company_detail_company_set_up, 6);
    layoutIds.put(R.layout.activity_company_detail_cost, 7);
    layoutIds.put(R.layout.activity_company_detail_driver_set_up, 8);
    layoutIds.put(R.layout.activity_driver_cash_point_to_shop, 9);
    layoutIds.put(R.layout.activity_driver_detail, 10);
    layoutIds.put(R.layout.activity_intro, 11);
    layoutIds.put(R.layout.activity_main2, 12);
    layoutIds.put(R.layout.activity_map, 13);
    layoutIds.put(R.layout.activity_message_detail, 14);
    layoutIds.put(R.layout.activity_message_user_list, 15);
    layoutIds.put(R.layout.activity_notice_detail, 16);
    layoutIds.put(R.layout.activity_notice_list, 17);
    layoutIds.put(R.layout.activity_order_detail, 18);
    layoutIds.put(R.layout.activity_order_image, 19);
    layoutIds.put(R.layout.activity_order_sub_link, 20);
    layoutIds.put(R.layout.activity_phonenum_input, 21);
    layoutIds.put(R.layout.activity_setup, 22);
    layoutIds.put(R.layout.activity_shop_detail, 23);
    layoutIds.put(R.layout.activity_shop_order_set_up, 24);
    layoutIds.put(R.layout.fragment_charge, 25);
    layoutIds.put(R.layout.fragment_deposit, 26);
    layoutIds.put(R.layout.fragment_deposit_list_charge, 27);
    layoutIds.put(R.layout.fragment_deposit_list_deposit, 28);
    layoutIds.put(R.layout.item_delivery_locate, 29);
    layoutIds.put(R.layout.item_sub_order, 30);
    layoutIds.put(R.layout.layout_company_insurance_dialog, 31);
    layoutIds.put(R.layout.layout_driver_insurance_dialog, 32);
    layoutIds.put(R.layout.list_item_key_value, 33);
    layoutIds.put(R.layout.list_item_oneclick_locate, 34);
    layoutIds.put(R.layout.list_item_order_customer, 35);
    layoutIds.put(R.layout.list_item_shop_tel, 36);
    layoutIds.put(R.layout.rv_item_locate_area, 37);
    layoutIds.put(R.layout.rv_item_message_user, 38);
    layoutIds.put(R.layout.rv_item_misu, 39);
    layoutIds.put(R.layout.rv_item_misu_deposit, 40);
    layoutIds.put(R.layout.rv_item_notice_list, 41);
  }

  /**
   * Returns a new one-element list holding the data binding base adapters library's mapper,
   * declared as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Gives the variable name for a binding id from BrIdNames: 6 gives "vm" and 0 gives "_all".
   * SparseArray.get returns null for an id outside 0 to 6.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.namesById.get(localId);
  }

  /**
   * Builds the binding for a single root view. An unknown layoutId returns null. A known one
   * requires the view's tag to equal that layout's tag string exactly, so a view with a different
   * tag throws here instead of being bound to the wrong class. Each successful call constructs a
   * new BindingImpl from the given bindingComponent and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only numbers 1 to 41 are stored, so this test is false just for R.layout ids absent from
    // layoutIds, and the method then falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read and checked for null before the switch, so a known layout whose root has
      // no tag throws RuntimeException rather than the per-layout IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: it compares the tag with the literal "layout/<layout
      // name>_0", returns a new binding on a match and otherwise throws IllegalArgumentException
      // naming the layout and printing the received tag. Because the literal is the receiver of
      // equals, a tag that is not a String, or a String with another value, ends in the throw.
      // Every case either returns or throws, so none falls through.
      switch(localizedLayoutId) {
        case 1: {
          // Suppose a view whose tag is "layout/activity_cash_misu_list_0" reaches this case with
          // local number 1. The comparison fails and the case throws, because case 2 is the one
          // that accepts that tag.
          if ("layout/activity_cash_misu_deposit_list_0".equals(tag)) {
            return new ActivityCashMisuDepositListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_misu_deposit_list is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/activity_cash_misu_list_0".equals(tag)) {
            return new ActivityCashMisuListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_misu_list is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/activity_company_delivery_locate_except_setup_0".equals(tag)) {
            return new ActivityCompanyDeliveryLocateExceptSetupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_delivery_locate_except_setup is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/activity_company_delivery_locate_setup_0".equals(tag)) {
            return new ActivityCompanyDeliveryLocateSetupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_delivery_locate_setup is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/activity_company_detail_0".equals(tag)) {
            return new ActivityCompanyDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_detail is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/activity_company_detail_company_set_up_0".equals(tag)) {
            return new ActivityCompanyDetailCompanySetUpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_detail_company_set_up is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/activity_company_detail_cost_0".equals(tag)) {
            return new ActivityCompanyDetailCostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_detail_cost is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/activity_company_detail_driver_set_up_0".equals(tag)) {
            return new ActivityCompanyDetailDriverSetUpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_detail_driver_set_up is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/activity_driver_cash_point_to_shop_0".equals(tag)) {
            return new ActivityDriverCashPointToShopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_driver_cash_point_to_shop is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/activity_driver_detail_0".equals(tag)) {
            return new ActivityDriverDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_driver_detail is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/activity_main2_0".equals(tag)) {
            return new ActivityMain2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/activity_map_0".equals(tag)) {
            return new ActivityMapBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/activity_message_detail_0".equals(tag)) {
            return new ActivityMessageDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/activity_message_user_list_0".equals(tag)) {
            return new ActivityMessageUserListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_user_list is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/activity_notice_detail_0".equals(tag)) {
            return new ActivityNoticeDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_detail is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/activity_notice_list_0".equals(tag)) {
            return new ActivityNoticeListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_list is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/activity_order_image_0".equals(tag)) {
            return new ActivityOrderImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_image is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/activity_order_sub_link_0".equals(tag)) {
            return new ActivityOrderSubLinkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_sub_link is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/activity_phonenum_input_0".equals(tag)) {
            return new ActivityPhonenumInputBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_phonenum_input is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/activity_setup_0".equals(tag)) {
            return new ActivitySetupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/activity_shop_detail_0".equals(tag)) {
            return new ActivityShopDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_detail is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/activity_shop_order_set_up_0".equals(tag)) {
            return new ActivityShopOrderSetUpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_order_set_up is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/fragment_charge_0".equals(tag)) {
            return new FragmentChargeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charge is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/fragment_deposit_0".equals(tag)) {
            return new FragmentDepositBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposit is invalid. Received: " + tag);
        }
        case 27: {
          if ("layout/fragment_deposit_list_charge_0".equals(tag)) {
            return new FragmentDepositListChargeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposit_list_charge is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/fragment_deposit_list_deposit_0".equals(tag)) {
            return new FragmentDepositListDepositBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposit_list_deposit is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/item_delivery_locate_0".equals(tag)) {
            return new ItemDeliveryLocateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_locate is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/item_sub_order_0".equals(tag)) {
            return new ItemSubOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_order is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/layout_company_insurance_dialog_0".equals(tag)) {
            return new LayoutCompanyInsuranceDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_company_insurance_dialog is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/layout_driver_insurance_dialog_0".equals(tag)) {
            return new LayoutDriverInsuranceDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_driver_insurance_dialog is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/list_item_key_value_0".equals(tag)) {
            return new ListItemKeyValueBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_key_value is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/list_item_oneclick_locate_0".equals(tag)) {
            return new ListItemOneclickLocateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_oneclick_locate is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/list_item_order_customer_0".equals(tag)) {
            return new ListItemOrderCustomerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_order_customer is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/list_item_shop_tel_0".equals(tag)) {
            return new ListItemShopTelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_shop_tel is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/rv_item_locate_area_0".equals(tag)) {
            return new RvItemLocateAreaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_locate_area is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/rv_item_message_user_0".equals(tag)) {
            return new RvItemMessageUserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_message_user is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/rv_item_misu_0".equals(tag)) {
            return new RvItemMisuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_misu is invalid. Received: " + tag);
        }
        case 40: {
          if ("layout/rv_item_misu_deposit_0".equals(tag)) {
            return new RvItemMisuDepositBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_misu_deposit is invalid. Received: " + tag);
        }
        // 41 is the highest local number. A new layout would need number 42 in layoutIds, a case
        // 42 here with its tag literal and import, and a matching sKeys entry for getLayoutId.
        case 41: {
          if ("layout/rv_item_notice_list_0".equals(tag)) {
            return new RvItemNoticeListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_notice_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, because each case from 1 to 41 returns or throws
    // and no other number is stored.
    return null;
  }

  /**
   * Array form, for a layout whose root is given as several views. Null or empty input returns
   * null before any lookup. For a layout known to layoutIds, only the tag check runs, and a null
   * tag throws. No case here builds a binding from several views, so every path that does not
   * throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup and zero test as the single-view form, so an unknown layoutId skips the tag
    // check entirely.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder, turning a tag such as "layout/activity_map_0" into
   * R.layout.activity_map. A null tag returns 0 without touching the map. A tag that is not among
   * the 41 keys, including one with a different suffix than "_0", also returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns a boxed Integer. The null check below keeps an unknown tag from unboxing
    // null into a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The tag table lives in its own nested class, so Java initializes that class, and runs the
   * static block that fills sKeys, only when getLayoutId first reads sKeys. Loading
   * DataBinderMapperImpl alone does not fill it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag literals the switch compares against, and values are R.layout ids. So
     * getLayoutId(tag) followed by getDataBinder with that id reaches the case whose literal
     * equals the tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // In each entry, the layout name inside the key matches the R.layout field it maps to. For
      // example, "layout/fragment_charge_0" maps to R.layout.fragment_charge.
      sKeys.put("layout/activity_cash_misu_deposit_list_0", R.layout.activity_cash_misu_deposit_list);
      sKeys.put("layout/activity_cash_misu_list_0", R.layout.activity_cash_misu_list);
      sKeys.put("layout/activity_company_delivery_locate_except_setup_0", R.layout.activity_company_delivery_locate_except_setup);
      sKeys.put("layout/activity_company_delivery_locate_setup_0", R.layout.activity_company_delivery_locate_setup);
      sKeys.put("layout/activity_company_detail_0", R.layout.activity_company_detail);
      sKeys.put("layout/activity_company_detail_company_set_up_0", R.layout.activity_company_detail_company_set_up);
      sKeys.put("layout/activity_company_detail_cost_0", R.layout.activity_company_detail_cost);
      sKeys.put("layout/activity_company_detail_driver_set_up_0", R.layout.activity_company_detail_driver_set_up);
      sKeys.put("layout/activity_driver_cash_point_to_shop_0", R.layout.activity_driver_cash_point_to_shop);
      sKeys.put("layout/activity_driver_detail_0", R.layout.activity_driver_detail);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_main2_0", R.layout.activity_main2);
      sKeys.put("layout/activity_map_0", R.layout.activity_map);
      sKeys.put("layout/activity_message_detail_0", R.layout.activity_message_detail);
      sKeys.put("layout/activity_message_user_list_0", R.layout.activity_message_user_list);
      sKeys.put("layout/activity_notice_detail_0", R.layout.activity_notice_detail);
      sKeys.put("layout/activity_notice_list_0", R.layout.activity_notice_list);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_image_0", R.layout.activity_order_image);
      sKeys.put("layout/activity_order_sub_link_0", R.layout.activity_order_sub_link);
      sKeys.put("layout/activity_phonenum_input_0", R.layout.activity_phonenum_input);
      sKeys.put("layout/activity_setup_0", R.layout.activity_setup);
      sKeys.put("layout/activity_shop_detail_0", R.layout.activity_shop_detail);
      sKeys.put("layout/activity_shop_order_set_up_0", R.layout.activity_shop_order_set_up);
      sKeys.put("layout/fragment_charge_0", R.layout.fragment_charge);
      sKeys.put("layout/fragment_deposit_0", R.layout.fragment_deposit);
      sKeys.put("layout/fragment_deposit_list_charge_0", R.layout.fragment_deposit_list_charge);
      sKeys.put("layout/fragment_deposit_list_deposit_0", R.layout.fragment_deposit_list_deposit);
      sKeys.put("layout/item_delivery_locate_0", R.layout.item_delivery_locate);
      sKeys.put("layout/item_sub_order_0", R.layout.item_sub_order);
      sKeys.put("layout/layout_company_insurance_dialog_0", R.layout.layout_company_insurance_dialog);
      sKeys.put("layout/layout_driver_insurance_dialog_0", R.layout.layout_driver_insurance_dialog);
      sKeys.put("layout/list_item_key_value_0", R.layout.list_item_key_value);
      sKeys.put("layout/list_item_oneclick_locate_0", R.layout.list_item_oneclick_locate);
      sKeys.put("layout/list_item_order_customer_0", R.layout.list_item_order_customer);
      sKeys.put("layout/list_item_shop_tel_0", R.layout.list_item_shop_tel);
      sKeys.put("layout/rv_item_locate_area_0", R.layout.rv_item_locate_area);
      sKeys.put("layout/rv_item_message_user_0", R.layout.rv_item_message_user);
      sKeys.put("layout/rv_item_misu_0", R.layout.rv_item_misu);
      sKeys.put("layout/rv_item_misu_deposit_0", R.layout.rv_item_misu_deposit);
      sKeys.put("layout/rv_item_notice_list_0", R.layout.rv_item_notice_list);
    }
  }

  /**
   * Holds the binding variable names returned by convertBrIdToString, for ids 0 to 6 in order.
   * Like InnerLayoutIdLookup, it is a nested class whose table is filled on first use.
   */
  private static class BrIdNames {
    static final SparseArray<String> namesById = new SparseArray<String>(7);

    static {
      // SparseArray.put replaces any earlier value for the same key, so reusing an id here would
      // silently drop the earlier name.
      namesById.put(0, "_all");
      namesById.put(1, "activity");
      namesById.put(2, "item");
      namesById.put(3, "misuItem");
      namesById.put(4, "noticeItem");
      namesById.put(5, "userItem");
      namesById.put(6, "vm");
    }
  }
}

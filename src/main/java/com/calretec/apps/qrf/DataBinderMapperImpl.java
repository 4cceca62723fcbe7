/*
 * Maps the app's layout resource ids to binding classes for the data binding library. A layout id
 * is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. That number picks a
 * switch case, and the case builds the matching binding only if the root view's tag equals the
 * expected tag string. getLayoutId works the other way, from tag string to layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads the variable-name table in InnerBrLookup. All
 * lookups are static tables filled once in static initializers and only read afterwards.
 */
package com.calretec.apps.qrf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calretec.apps.qrf.databinding.ActivityAboutBindingImpl;
import com.calretec.apps.qrf.databinding.ActivityExceptionBindingImpl;
import com.calretec.apps.qrf.databinding.ActivityHistoryBindingImpl;
import com.calretec.apps.qrf.databinding.ActivityHistoryReturnBindingImpl;
import com.calretec.apps.qrf.databinding.ActivityLoginBindingImpl;
import com.calretec.apps.qrf.databinding.ActivityMapBaiduBindingImpl;
import com.calretec.apps.qrf.databinding.ActivityNicknameBindingImpl;
import com.calretec.apps.qrf.databinding.ActivityRegisterBindingImpl;
import com.calretec.apps.qrf.databinding.ActivityResultBindingImpl;
import com.calretec.apps.qrf.databinding.ActivitySetNewPwdBindingImpl;
import com.calretec.apps.qrf.databinding.ActivitySignBindingImpl;
import com.calretec.apps.qrf.databinding.ActivitySignExceptionBindingImpl;
import com.calretec.apps.qrf.databinding.ActivitySignNormalBindingImpl;
import com.calretec.apps.qrf.databinding.ActivitySignReturnBindingImpl;
import com.calretec.apps.qrf.databinding.ActivitySplashBindingImpl;
import com.calretec.apps.qrf.databinding.ActivityUserinfoBindingImpl;
import com.calretec.apps.qrf.databinding.AppToolbarBindingImpl;
import com.calretec.apps.qrf.databinding.CommonListBindingImpl;
import com.calretec.apps.qrf.databinding.FlowLayoutBindingImpl;
import com.calretec.apps.qrf.databinding.GoodsInfoBindingImpl;
import com.calretec.apps.qrf.databinding.GoodsReturnBindingImpl;
import com.calretec.apps.qrf.databinding.GoodsSignBindingImpl;
import com.calretec.apps.qrf.databinding.ItemCommonOrderBindingImpl;
import com.calretec.apps.qrf.databinding.ItemGoodsBindingImpl;
import com.calretec.apps.qrf.databinding.ItemHeaderBindingImpl;
import com.calretec.apps.qrf.databinding.ItemInfoBindingImpl;
import com.calretec.apps.qrf.databinding.ItemMainBindingImpl;
import com.calretec.apps.qrf.databinding.ItemMsgBindingImpl;
import com.calretec.apps.qrf.databinding.ItemPhotoBindingImpl;
import com.calretec.apps.qrf.databinding.ItemSignGoodsBindingImpl;
import com.calretec.apps.qrf.databinding.LayoutBottomBindingImpl;
import com.calretec.apps.qrf.databinding.LayoutClassBindingImpl;
import com.calretec.apps.qrf.databinding.LayoutErrorBindingImpl;
import com.calretec.apps.qrf.databinding.LayoutListBindingImpl;
import com.calretec.apps.qrf.databinding.LineHBindingImpl;
import com.calretec.apps.qrf.databinding.LineVBindingImpl;
import com.calretec.apps.qrf.databinding.TakePhotoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper. Every layout it supports must appear in four places kept in step: a
 * LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder, and a tag
 * entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 37 with no gaps or repeats. They must stay above zero, because
   * getDataBinder treats 0 as the not-found value that SparseIntArray.get returns for an unknown
   * key.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYEXCEPTION = 2;

  private static final int LAYOUT_ACTIVITYHISTORY = 3;

  private static final int LAYOUT_ACTIVITYHISTORYRETURN = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAPBAIDU = 6;

  private static final int LAYOUT_ACTIVITYNICKNAME = 7;

  private static final int LAYOUT_ACTIVITYREGISTER = 8;

  private static final int LAYOUT_ACTIVITYRESULT = 9;

  private static final int LAYOUT_ACTIVITYSETNEWPWD = 10;

  private static final int LAYOUT_ACTIVITYSIGN = 11;

  private static final int LAYOUT_ACTIVITYSIGNEXCEPTION = 12;

  private static final int LAYOUT_ACTIVITYSIGNNORMAL = 13;

  private static final int LAYOUT_ACTIVITYSIGNRETURN = 14;

  private static final int LAYOUT_ACTIVITYSPLASH = 15;

  private static final int LAYOUT_ACTIVITYUSERINFO = 16;

  private static final int LAYOUT_APPTOOLBAR = 17;

  private static final int LAYOUT_COMMONLIST = 18;

  private static final int LAYOUT_FLOWLAYOUT = 19;

  private static final int LAYOUT_GOODSINFO = 20;

  private static final int LAYOUT_GOODSRETURN = 21;

  private static final int LAYOUT_GOODSSIGN = 22;

  private static final int LAYOUT_ITEMCOMMONORDER = 23;

  private static final int LAYOUT_ITEMGOODS = 24;

  private static final int LAYOUT_ITEMHEADER = 25;

  private static final int LAYOUT_ITEMINFO = 26;

  private static final int LAYOUT_ITEMMAIN = 27;

  private static final int LAYOUT_ITEMMSG = 28;

  private static final int LAYOUT_ITEMPHOTO = 29;

  private static final int LAYOUT_ITEMSIGNGOODS = 30;

  private static final int LAYOUT_LAYOUTBOTTOM = 31;

  private static final int LAYOUT_LAYOUTCLASS = 32;

  private static final int LAYOUT_LAYOUTERROR = 33;

  private static final int LAYOUT_LAYOUTLIST = 34;

  private static final int LAYOUT_LINEH = 35;

  private static final int LAYOUT_LINEV = 36;

  /**
   * This is the highest local number, and it equals the count of supported layouts, which also
   * sizes both lookup tables.
   */
  private static final int LAYOUT_TAKEPHOTO = 37;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above; the initial
   * capacity of 37 is sized for the 37 puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // The table is filled once when the class is initialized. R.layout ids are resource ids, not
    // the small local numbers, so each put translates one into the other; for example,
    // R.layout.line_h maps to LAYOUT_LINEH, 35.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exception, LAYOUT_ACTIVITYEXCEPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_return, LAYOUT_ACTIVITYHISTORYRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_baidu, LAYOUT_ACTIVITYMAPBAIDU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nickname, LAYOUT_ACTIVITYNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result, LAYOUT_ACTIVITYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_new_pwd, LAYOUT_ACTIVITYSETNEWPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign, LAYOUT_ACTIVITYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_exception, LAYOUT_ACTIVITYSIGNEXCEPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_normal, LAYOUT_ACTIVITYSIGNNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_return, LAYOUT_ACTIVITYSIGNRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_toolbar, LAYOUT_APPTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_list, LAYOUT_COMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flow_layout, LAYOUT_FLOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_info, LAYOUT_GOODSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_return, LAYOUT_GOODSRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_sign, LAYOUT_GOODSSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_order, LAYOUT_ITEMCOMMONORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods, LAYOUT_ITEMGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, LAYOUT_ITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info, LAYOUT_ITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main, LAYOUT_ITEMMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg, LAYOUT_ITEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_goods, LAYOUT_ITEMSIGNGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom, LAYOUT_LAYOUTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_class, LAYOUT_LAYOUTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error, LAYOUT_LAYOUTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list, LAYOUT_LAYOUTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_h, LAYOUT_LINEH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_v, LAYOUT_LINEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.take_photo, LAYOUT_TAKEPHOTO);
  }

  /**
   * Builds the binding for a single root view. Unknown layout ids give null, and known ones
   * require a tag that matches the one expected for that layout; a mismatch throws an exception,
   * so no binding class is built for the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so a layout id outside this table
    // yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts known to this mapper go on to the tag checks; for any other id the method skips
    // them and returns null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of other layouts are never required
      // to carry one.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is rejected with a RuntimeException instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one fixed string of the form layout/<name>_0 and builds
      // that layout's binding class from the same component and view.
      switch(localizedLayoutId) {
        // Example trace: layoutId R.layout.activity_about gives local 1, this case. Tag
        // layout/activity_about_0 returns a new ActivityAboutBindingImpl, while any other tag,
        // such as layout/activity_about_1, throws IllegalArgumentException quoting the received
        // tag.
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the constant string, so a tag that is not a String simply fails
          // the match and reaches the throw rather than causing a ClassCastException.
          if("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCEPTION: {
          if("layout/activity_exception_0".equals(tag)) {
            return new ActivityExceptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exception is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYRETURN: {
          if("layout/activity_history_return_0".equals(tag)) {
            return new ActivityHistoryReturnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_return is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPBAIDU: {
          if("layout/activity_map_baidu_0".equals(tag)) {
            return new ActivityMapBaiduBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_baidu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNICKNAME: {
          if("layout/activity_nickname_0".equals(tag)) {
            return new ActivityNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULT: {
          if("layout/activity_result_0".equals(tag)) {
            return new ActivityResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETNEWPWD: {
          if("layout/activity_set_new_pwd_0".equals(tag)) {
            return new ActivitySetNewPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_new_pwd is invalid. Received: " + tag);
        }
        // Example: R.layout.activity_sign gives 11. activity_sign_exception, activity_sign_normal
        // and activity_sign_return have separate cases, 12 to 14, each with its own full tag, so
        // matching is always exact and never by prefix.
        case  LAYOUT_ACTIVITYSIGN: {
          if("layout/activity_sign_0".equals(tag)) {
            return new ActivitySignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNEXCEPTION: {
          if("layout/activity_sign_exception_0".equals(tag)) {
            return new ActivitySignExceptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_exception is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNNORMAL: {
          if("layout/activity_sign_normal_0".equals(tag)) {
            return new ActivitySignNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNRETURN: {
          if("layout/activity_sign_return_0".equals(tag)) {
            return new ActivitySignReturnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_return is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if("layout/activity_userinfo_0".equals(tag)) {
            return new ActivityUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_APPTOOLBAR: {
          if("layout/app_toolbar_0".equals(tag)) {
            return new AppToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLIST: {
          if("layout/common_list_0".equals(tag)) {
            return new CommonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOWLAYOUT: {
          if("layout/flow_layout_0".equals(tag)) {
            return new FlowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flow_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSINFO: {
          if("layout/goods_info_0".equals(tag)) {
            return new GoodsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_info is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSRETURN: {
          if("layout/goods_return_0".equals(tag)) {
            return new GoodsReturnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_return is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSSIGN: {
          if("layout/goods_sign_0".equals(tag)) {
            return new GoodsSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONORDER: {
          if("layout/item_common_order_0".equals(tag)) {
            return new ItemCommonOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODS: {
          if("layout/item_goods_0".equals(tag)) {
            return new ItemGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADER: {
          if("layout/item_header_0".equals(tag)) {
            return new ItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFO: {
          if("layout/item_info_0".equals(tag)) {
            return new ItemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAIN: {
          if("layout/item_main_0".equals(tag)) {
            return new ItemMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSG: {
          if("layout/item_msg_0".equals(tag)) {
            return new ItemMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTO: {
          if("layout/item_photo_0".equals(tag)) {
            return new ItemPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNGOODS: {
          if("layout/item_sign_goods_0".equals(tag)) {
            return new ItemSignGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOM: {
          if("layout/layout_bottom_0".equals(tag)) {
            return new LayoutBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCLASS: {
          if("layout/layout_class_0".equals(tag)) {
            return new LayoutClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_class is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTERROR: {
          if("layout/layout_error_0".equals(tag)) {
            return new LayoutErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIST: {
          if("layout/layout_list_0".equals(tag)) {
            return new LayoutListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list is invalid. Received: " + tag);
        }
        // Example trace: R.layout.line_h looks up to 35, and a root tag of layout/line_h_0 returns
        // a new LineHBindingImpl.
        case  LAYOUT_LINEH: {
          if("layout/line_h_0".equals(tag)) {
            return new LineHBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for line_h is invalid. Received: " + tag);
        }
        case  LAYOUT_LINEV: {
          if("layout/line_v_0".equals(tag)) {
            return new LineVBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for line_v is invalid. Received: " + tag);
        }
        // This is the last case. A local number with no case would leave the switch and return
        // null, so every new LAYOUT_ constant needs a case here as well.
        case  LAYOUT_TAKEPHOTO: {
          if("layout/take_photo_0".equals(tag)) {
            return new TakePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for take_photo is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case either returns
    // or throws.
    return null;
  }

  /**
   * Handles a layout given as an array of views. It checks the first view's tag for known layouts
   * but has no switch, so it returns null on every path that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is checked; a null tag there for a known layout throws, as in
      // the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id, returning 0 for a null or unknown
   * tag. Example: layout/item_msg_0 gives R.layout.item_msg, which getDataBinder would then map to
   * local 28.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means a null tag gives 0 without touching InnerLayoutIdLookup, so that table
    // is not loaded for it.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup initializes that nested class and runs its static
    // block, so the tag table is built on first use rather than together with this class.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which becomes 0 here instead of being unboxed into a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding variable id to its name. SparseArray.get returns null for an id it does not
   * hold, so only 0 yields a value, _all, and every other id yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on. The list always has exactly one entry, a new
   * instance of the base adapters library's mapper, and a fresh list is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id names, initialized only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 matches BR._all; this is the table's only entry, with capacity 2 reserved.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId. Each key must equal, character for
   * character, the tag string tested in the matching switch case of getDataBinder, or the two
   * lookups disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Keys follow the form layout/<name>_0, and values are the fully qualified R.layout ids.
      // There are 37 entries, matching the initial capacity and INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_about_0", com.calretec.apps.qrf.R.layout.activity_about);
      sKeys.put("layout/activity_exception_0", com.calretec.apps.qrf.R.layout.activity_exception);
      sKeys.put("layout/activity_history_0", com.calretec.apps.qrf.R.layout.activity_history);
      sKeys.put("layout/activity_history_return_0", com.calretec.apps.qrf.R.layout.activity_history_return);
      sKeys.put("layout/activity_login_0", com.calretec.apps.qrf.R.layout.activity_login);
      sKeys.put("layout/activity_map_baidu_0", com.calretec.apps.qrf.R.layout.activity_map_baidu);
      sKeys.put("layout/activity_nickname_0", com.calretec.apps.qrf.R.layout.activity_nickname);
      sKeys.put("layout/activity_register_0", com.calretec.apps.qrf.R.layout.activity_register);
      sKeys.put("layout/activity_result_0", com.calretec.apps.qrf.R.layout.activity_result);
      sKeys.put("layout/activity_set_new_pwd_0", com.calretec.apps.qrf.R.layout.activity_set_new_pwd);
      sKeys.put("layout/activity_sign_0", com.calretec.apps.qrf.R.layout.activity_sign);
      sKeys.put("layout/activity_sign_exception_0", com.calretec.apps.qrf.R.layout.activity_sign_exception);
      sKeys.put("layout/activity_sign_normal_0", com.calretec.apps.qrf.R.layout.activity_sign_normal);
      sKeys.put("layout/activity_sign_return_0", com.calretec.apps.qrf.R.layout.activity_sign_return);
      sKeys.put("layout/activity_splash_0", com.calretec.apps.qrf.R.layout.activity_splash);
      sKeys.put("layout/activity_userinfo_0", com.calretec.apps.qrf.R.layout.activity_userinfo);
      sKeys.put("layout/app_toolbar_0", com.calretec.apps.qrf.R.layout.app_toolbar);
      sKeys.put("layout/common_list_0", com.calretec.apps.qrf.R.layout.common_list);
      sKeys.put("layout/flow_layout_0", com.calretec.apps.qrf.R.layout.flow_layout);
      sKeys.put("layout/goods_info_0", com.calretec.apps.qrf.R.layout.goods_info);
      sKeys.put("layout/goods_return_0", com.calretec.apps.qrf.R.layout.goods_return);
      sKeys.put("layout/goods_sign_0", com.calretec.apps.qrf.R.layout.goods_sign);
      sKeys.put("layout/item_common_order_0", com.calretec.apps.qrf.R.layout.item_common_order);
      sKeys.put("layout/item_goods_0", com.calretec.apps.qrf.R.layout.item_goods);
      sKeys.put("layout/item_header_0", com.calretec.apps.qrf.R.layout.item_header);
      sKeys.put("layout/item_info_0", com.calretec.apps.qrf.R.layout.item_info);
      sKeys.put("layout/item_main_0", com.calretec.apps.qrf.R.layout.item_main);
      sKeys.put("layout/item_msg_0", com.calretec.apps.qrf.R.layout.item_msg);
      sKeys.put("layout/item_photo_0", com.calretec.apps.qrf.R.layout.item_photo);
      sKeys.put("layout/item_sign_goods_0", com.calretec.apps.qrf.R.layout.item_sign_goods);
      sKeys.put("layout/layout_bottom_0", com.calretec.apps.qrf.R.layout.layout_bottom);
      sKeys.put("layout/layout_class_0", com.calretec.apps.qrf.R.layout.layout_class);
      sKeys.put("layout/layout_error_0", com.calretec.apps.qrf.R.layout.layout_error);
      sKeys.put("layout/layout_list_0", com.calretec.apps.qrf.R.layout.layout_list);
      sKeys.put("layout/line_h_0", com.calretec.apps.qrf.R.layout.line_h);
      sKeys.put("layout/line_v_0", com.calretec.apps.qrf.R.layout.line_v);
      // This is the final entry. A layout added elsewhere but left out here makes getLayoutId
      // return 0 for its tag.
      sKeys.put("layout/take_photo_0", com.calretec.apps.qrf.R.layout.take_photo);
    }
  }
}

/*
 * Resolves which data binding class to create for one of this module's layouts, and answers the
 * reverse lookups the data binding runtime asks of a mapper. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local number. That number selects a
 * case in getDataBinder, where the view's tag must match the expected layout tag string before the
 * matching binding is built. getLayoutId and convertBrIdToString read two holder tables that are
 * filled on first use. collectDependencies lists the mappers of other modules and libraries, whose
 * layouts this class does not cover.
 */
package com.solroro.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solroro.common.databinding.CommonActivityBaseMainBindingImpl;
import com.solroro.common.databinding.CommonActivityLoginBindingImpl;
import com.solroro.common.databinding.CommonActivityNewVersionBindingImpl;
import com.solroro.common.databinding.CommonActivitySplashBindingImpl;
import com.solroro.common.databinding.CommonFragmentAboutBindingImpl;
import com.solroro.common.databinding.CommonFragmentFeedBackBindingImpl;
import com.solroro.common.databinding.CommonFragmentFunctionBaseBindingImpl;
import com.solroro.common.databinding.CommonFragmentMessageBindingImpl;
import com.solroro.common.databinding.CommonFragmentMessageDetailBindingImpl;
import com.solroro.common.databinding.CommonFragmentSetting1BindingImpl;
import com.solroro.common.databinding.CommonFragmentSettingBindingImpl;
import com.solroro.common.databinding.CommonFragmentSystemSettingBindingImpl;
import com.solroro.common.databinding.CommonFragmentUpdatePwdBindingImpl;
import com.solroro.common.databinding.CommonItemFunctionFragmentBigBindingImpl;
import com.solroro.common.databinding.CommonItemFunctionFragmentBindingImpl;
import com.solroro.common.databinding.CommonItemMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 16 with no gaps and none is 0, because SparseIntArray.get returns
   * 0 for a missing key and getDataBinder reads 0 as a layout outside this module.
   */
  private static final int LAYOUT_COMMONACTIVITYBASEMAIN = 1;

  private static final int LAYOUT_COMMONACTIVITYLOGIN = 2;

  private static final int LAYOUT_COMMONACTIVITYNEWVERSION = 3;

  private static final int LAYOUT_COMMONACTIVITYSPLASH = 4;

  private static final int LAYOUT_COMMONFRAGMENTABOUT = 5;

  private static final int LAYOUT_COMMONFRAGMENTFEEDBACK = 6;

  private static final int LAYOUT_COMMONFRAGMENTFUNCTIONBASE = 7;

  private static final int LAYOUT_COMMONFRAGMENTMESSAGE = 8;

  private static final int LAYOUT_COMMONFRAGMENTMESSAGEDETAIL = 9;

  private static final int LAYOUT_COMMONFRAGMENTSETTING = 10;

  private static final int LAYOUT_COMMONFRAGMENTSETTING1 = 11;

  private static final int LAYOUT_COMMONFRAGMENTSYSTEMSETTING = 12;

  private static final int LAYOUT_COMMONFRAGMENTUPDATEPWD = 13;

  private static final int LAYOUT_COMMONITEMFUNCTIONFRAGMENT = 14;

  private static final int LAYOUT_COMMONITEMFUNCTIONFRAGMENTBIG = 15;

  private static final int LAYOUT_COMMONITEMMESSAGE = 16;

  /**
   * Maps each R.layout id of this module to its local number; the initial size of 16 matches the
   * sixteen entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each put pairs a layout with the constant whose case in getDataBinder builds that layout's
    // binding, so adding a layout needs an entry here, a constant and a case together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_base_main, LAYOUT_COMMONACTIVITYBASEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_login, LAYOUT_COMMONACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_new_version, LAYOUT_COMMONACTIVITYNEWVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_splash, LAYOUT_COMMONACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_fragment_about, LAYOUT_COMMONFRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_fragment_feed_back, LAYOUT_COMMONFRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_fragment_function_base, LAYOUT_COMMONFRAGMENTFUNCTIONBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_fragment_message, LAYOUT_COMMONFRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_fragment_message_detail, LAYOUT_COMMONFRAGMENTMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_fragment_setting, LAYOUT_COMMONFRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_fragment_setting1, LAYOUT_COMMONFRAGMENTSETTING1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_fragment_system_setting, LAYOUT_COMMONFRAGMENTSYSTEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_fragment_update_pwd, LAYOUT_COMMONFRAGMENTUPDATEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_item_function_fragment, LAYOUT_COMMONITEMFUNCTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_item_function_fragment_big, LAYOUT_COMMONITEMFUNCTIONFRAGMENTBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_item_message, LAYOUT_COMMONITEMMESSAGE);
  }

  /**
   * Builds the binding for one inflated root view. For example, R.layout.common_fragment_message
   * looks up to 8, the view's tag must be exactly "layout/common_fragment_message_0", and a
   * CommonFragmentMessageBindingImpl is returned. A layout id not in the table gives 0, and the
   * method returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched, so it fails with a
      // RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONACTIVITYBASEMAIN: {
          // The comparison is on the exact string, including the trailing _0; any other tag, even
          // on the right layout, ends in the IllegalArgumentException below.
          if ("layout/common_activity_base_main_0".equals(tag)) {
            return new CommonActivityBaseMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_base_main is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONACTIVITYLOGIN: {
          if ("layout/common_activity_login_0".equals(tag)) {
            return new CommonActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONACTIVITYNEWVERSION: {
          if ("layout/common_activity_new_version_0".equals(tag)) {
            return new CommonActivityNewVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_new_version is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONACTIVITYSPLASH: {
          if ("layout/common_activity_splash_0".equals(tag)) {
            return new CommonActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFRAGMENTABOUT: {
          if ("layout/common_fragment_about_0".equals(tag)) {
            return new CommonFragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFRAGMENTFEEDBACK: {
          if ("layout/common_fragment_feed_back_0".equals(tag)) {
            return new CommonFragmentFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFRAGMENTFUNCTIONBASE: {
          if ("layout/common_fragment_function_base_0".equals(tag)) {
            return new CommonFragmentFunctionBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_function_base is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFRAGMENTMESSAGE: {
          if ("layout/common_fragment_message_0".equals(tag)) {
            return new CommonFragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFRAGMENTMESSAGEDETAIL: {
          if ("layout/common_fragment_message_detail_0".equals(tag)) {
            return new CommonFragmentMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFRAGMENTSETTING: {
          if ("layout/common_fragment_setting_0".equals(tag)) {
            return new CommonFragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFRAGMENTSETTING1: {
          if ("layout/common_fragment_setting1_0".equals(tag)) {
            return new CommonFragmentSetting1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_setting1 is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFRAGMENTSYSTEMSETTING: {
          if ("layout/common_fragment_system_setting_0".equals(tag)) {
            return new CommonFragmentSystemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_system_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFRAGMENTUPDATEPWD: {
          if ("layout/common_fragment_update_pwd_0".equals(tag)) {
            return new CommonFragmentUpdatePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_update_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONITEMFUNCTIONFRAGMENT: {
          if ("layout/common_item_function_fragment_0".equals(tag)) {
            return new CommonItemFunctionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_item_function_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONITEMFUNCTIONFRAGMENTBIG: {
          if ("layout/common_item_function_fragment_big_0".equals(tag)) {
            return new CommonItemFunctionFragmentBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_item_function_fragment_big is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONITEMMESSAGE: {
          if ("layout/common_item_message_0".equals(tag)) {
            return new CommonItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_item_message is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module's table, since every local number from 1 to
    // 16 has a case that either returns or throws.
    return null;
  }

  /**
   * Variant for a layout given as several root views. A null or empty array returns null before
   * any lookup; otherwise only the tag of views[0] is checked, and because the switch below has no
   * cases, every call that passes the tag check returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view variant; 0 means the layout is not one of this
    // module's sixteen.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // Even though no case follows, a known layout whose first view has no tag still throws here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root view tag back into its R.layout id, using the same tag strings that getDataBinder
   * compares against; a null tag and an unknown tag both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is the first use of InnerLayoutIdLookup, so its map is filled at that
    // point and not when this mapper class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an absent key returns 0 instead of throwing a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id as numbered in BR; for example, 2 gives "panel".
   * SparseArray.get yields null for an id not put below, such as 6.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of other modules and libraries in a fixed order; a new instance of each is
   * built on every call, and the capacity of 9 matches the nine adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solroro.atta.DataBinderMapperImpl());
    result.add(new com.solroro.core.DataBinderMapperImpl());
    result.add(new com.solroro.db.DataBinderMapperImpl());
    result.add(new com.solroro.libs.DataBinderMapperImpl());
    result.add(new com.solroro.res.DataBinderMapperImpl());
    result.add(new com.lib.hk.DataBinderMapperImpl());
    result.add(new com.zhihu.matisse.DataBinderMapperImpl());
    result.add(new org.devio.takephoto.DataBinderMapperImpl());
    return result;
  }

  /**
   * Must stay in step with the BR constants, since both number the same six variable names from 0
   * to 5.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "panel");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "error");
      sKeys.put(5, "detail");
    }
  }

  /**
   * Keys are the exact tag strings tested in getDataBinder; a tag listed here but missing there,
   * or the reverse, makes the two lookups disagree for that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/common_activity_base_main_0", R.layout.common_activity_base_main);
      sKeys.put("layout/common_activity_login_0", R.layout.common_activity_login);
      sKeys.put("layout/common_activity_new_version_0", R.layout.common_activity_new_version);
      sKeys.put("layout/common_activity_splash_0", R.layout.common_activity_splash);
      sKeys.put("layout/common_fragment_about_0", R.layout.common_fragment_about);
      sKeys.put("layout/common_fragment_feed_back_0", R.layout.common_fragment_feed_back);
      sKeys.put("layout/common_fragment_function_base_0", R.layout.common_fragment_function_base);
      sKeys.put("layout/common_fragment_message_0", R.layout.common_fragment_message);
      sKeys.put("layout/common_fragment_message_detail_0", R.layout.common_fragment_message_detail);
      sKeys.put("layout/common_fragment_setting_0", R.layout.common_fragment_setting);
      sKeys.put("layout/common_fragment_setting1_0", R.layout.common_fragment_setting1);
      sKeys.put("layout/common_fragment_system_setting_0", R.layout.common_fragment_system_setting);
      sKeys.put("layout/common_fragment_update_pwd_0", R.layout.common_fragment_update_pwd);
      sKeys.put("layout/common_item_function_fragment_0", R.layout.common_item_function_fragment);
      sKeys.put("layout/common_item_function_fragment_big_0", R.layout.common_item_function_fragment_big);
      sKeys.put("layout/common_item_message_0", R.layout.common_item_message);
    }
  }
}

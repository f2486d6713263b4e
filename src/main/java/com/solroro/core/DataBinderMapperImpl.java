/*
 * Turns an inflated core layout into its binding for the data binding runtime. getDataBinder maps
 * the resource id to a small internal number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root's
 * tag and constructs the matching BindingImpl. getLayoutId goes the other way, from a tag string
 * to a resource id, and convertBrIdToString turns a BR number into its property name.
 * collectDependencies names the further mappers that the runtime also consults for layouts that
 * are not found here.
 */
package com.solroro.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solroro.core.databinding.CoreActivityFragmentBindingImpl;
import com.solroro.core.databinding.CoreCommonMenuItemBindingImpl;
import com.solroro.core.databinding.CoreFragmentBaseListBindingImpl;
import com.solroro.core.databinding.CoreFragmentBaseTabViewPagerBindingImpl;
import com.solroro.core.databinding.LibActivityNfcBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps core's data-bound layouts (FragmentActivity's core_activity_fragment among them) to their
 * binding classes. Core depends on no other module, so only the base adapters' mapper is listed in
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal numbers start at 1 so that none of them collides with the 0 that marks a miss in
   * the lookup.
   */
  private static final int LAYOUT_COREACTIVITYFRAGMENT = 1;

  private static final int LAYOUT_CORECOMMONMENUITEM = 2;

  private static final int LAYOUT_COREFRAGMENTBASELIST = 3;

  private static final int LAYOUT_COREFRAGMENTBASETABVIEWPAGER = 4;

  private static final int LAYOUT_LIBACTIVITYNFC = 5;

  /**
   * Capacity 5, one entry per layout listed below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_activity_fragment, LAYOUT_COREACTIVITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_common_menu_item, LAYOUT_CORECOMMONMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_fragment_base_list, LAYOUT_COREFRAGMENTBASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_fragment_base_tab_view_pager, LAYOUT_COREFRAGMENTBASETABVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_activity_nfc, LAYOUT_LIBACTIVITYNFC);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the lookup gives 0: not one of core's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A miss falls through to return null, which lets the runtime try the next mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Each data-bound layout root gets a generated tag, so a view without one was not inflated
        // from such a layout.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COREACTIVITYFRAGMENT: {
          // Only the tag of the default layout file is accepted. Any other tag throws instead of
          // building a binding on the wrong view tree.
          if ("layout/core_activity_fragment_0".equals(tag)) {
            return new CoreActivityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_activity_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECOMMONMENUITEM: {
          if ("layout/core_common_menu_item_0".equals(tag)) {
            return new CoreCommonMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_common_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COREFRAGMENTBASELIST: {
          if ("layout/core_fragment_base_list_0".equals(tag)) {
            return new CoreFragmentBaseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_fragment_base_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COREFRAGMENTBASETABVIEWPAGER: {
          if ("layout/core_fragment_base_tab_view_pager_0".equals(tag)) {
            return new CoreFragmentBaseTabViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_fragment_base_tab_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBACTIVITYNFC: {
          if ("layout/lib_activity_nfc_0".equals(tag)) {
            return new LibActivityNfcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_activity_nfc is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array binds nothing.
    if(views == null || views.length == 0) {
      return null;
    }
    // None of core's layouts has a merge root, so the array form binds nothing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Even in this form, the first view's tag is checked, so a view without a tag throws before
      // null is returned.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag cannot belong to a data-bound root; 0 is the answer meaning no layout.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/core_common_menu_item_0" gives R.layout.core_common_menu_item, and an
    // unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example, 3 gives "viewModel". An id outside 0 to 5 gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Core has no other module below it, so the base adapters' mapper is the only dependency the
    // runtime also consults.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The names follow core's BR constants, for example 4 is "error" and 0 is "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "panel");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "error");
      sKeys.put(5, "detail");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks, so both tables must change
     * together whenever a layout is added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/core_activity_fragment_0", R.layout.core_activity_fragment);
      sKeys.put("layout/core_common_menu_item_0", R.layout.core_common_menu_item);
      sKeys.put("layout/core_fragment_base_list_0", R.layout.core_fragment_base_list);
      sKeys.put("layout/core_fragment_base_tab_view_pager_0", R.layout.core_fragment_base_tab_view_pager);
      sKeys.put("layout/lib_activity_nfc_0", R.layout.lib_activity_nfc);
    }
  }
}

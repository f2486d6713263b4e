/*
 * Maps layout resource ids, view tags and bindable property ids to the binding objects and names
 * that the AndroidX data binding runtime asks for. A sparse table first turns a layout id into a
 * local index from 1 to 17. A switch on that index then checks the root view's tag string and
 * builds the matching binding class. Two nested holders, each filled once in a static initializer,
 * map tag strings back to layout ids and property ids to names. Mappers from other modules are
 * returned as dependencies for the runtime to consult as well.
 */
package com.custom.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.custom.home.databinding.RealmonitorSpinnerItemBindingImpl;
import com.custom.home.databinding.UserFragmentFuncEfficiencyReportBindingImpl;
import com.custom.home.databinding.UserFragmentFuncMaxDemandBindingImpl;
import com.custom.home.databinding.UserFragmentFuncRealMonitor1BindingImpl;
import com.custom.home.databinding.UserFragmentFuncRealMonitorBindingImpl;
import com.custom.home.databinding.UserFragmentFuncRealMonitorFactorHeadBindingImpl;
import com.custom.home.databinding.UserFragmentFuncRealMonitorFactorItemBindingImpl;
import com.custom.home.databinding.UserFragmentFuncStructureBindingImpl;
import com.custom.home.databinding.UserFragmentFuncStructureListHeadBindingImpl;
import com.custom.home.databinding.UserFragmentFuncStructureListItemBindingImpl;
import com.custom.home.databinding.UserFragmentMainHomeBasic1BindingImpl;
import com.custom.home.databinding.UserFragmentMainHomeBasicBindingImpl;
import com.custom.home.databinding.UserFragmentMainHomeBasicItemBindingImpl;
import com.custom.home.databinding.UserFragmentMainHomeBindingImpl;
import com.custom.home.databinding.UserFragmentMainHomeElectricBindingImpl;
import com.custom.home.databinding.UserFragmentMainHomeOther1BindingImpl;
import com.custom.home.databinding.UserFragmentMainHomeOtherBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table it reads is static and is filled once, when this class or
 * one of its nested holders is first initialized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 17, one per layout; 0 is left unused because a SparseIntArray
   * lookup returns 0 for a missing key, so 0 means the layout is not one of these.
   */
  private static final int LAYOUT_REALMONITORSPINNERITEM = 1;

  private static final int LAYOUT_USERFRAGMENTFUNCEFFICIENCYREPORT = 2;

  private static final int LAYOUT_USERFRAGMENTFUNCMAXDEMAND = 3;

  private static final int LAYOUT_USERFRAGMENTFUNCREALMONITOR = 4;

  private static final int LAYOUT_USERFRAGMENTFUNCREALMONITOR1 = 5;

  private static final int LAYOUT_USERFRAGMENTFUNCREALMONITORFACTORHEAD = 6;

  private static final int LAYOUT_USERFRAGMENTFUNCREALMONITORFACTORITEM = 7;

  private static final int LAYOUT_USERFRAGMENTFUNCSTRUCTURE = 8;

  private static final int LAYOUT_USERFRAGMENTFUNCSTRUCTURELISTHEAD = 9;

  private static final int LAYOUT_USERFRAGMENTFUNCSTRUCTURELISTITEM = 10;

  private static final int LAYOUT_USERFRAGMENTMAINHOME = 11;

  private static final int LAYOUT_USERFRAGMENTMAINHOMEBASIC = 12;

  private static final int LAYOUT_USERFRAGMENTMAINHOMEBASIC1 = 13;

  private static final int LAYOUT_USERFRAGMENTMAINHOMEBASICITEM = 14;

  private static final int LAYOUT_USERFRAGMENTMAINHOMEELECTRIC = 15;

  private static final int LAYOUT_USERFRAGMENTMAINHOMEOTHER = 16;

  private static final int LAYOUT_USERFRAGMENTMAINHOMEOTHER1 = 17;

  /**
   * Translates a layout resource id into one of the local indices above; its capacity of 17
   * matches the 17 entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each resource id is paired with its own index. A new layout needs an entry here, a constant
    // above, a case in getDataBinder and a tag entry in InnerLayoutIdLookup, or lookups for it
    // return null or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.realmonitor_spinner_item, LAYOUT_REALMONITORSPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_func_efficiency_report, LAYOUT_USERFRAGMENTFUNCEFFICIENCYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_func_max_demand, LAYOUT_USERFRAGMENTFUNCMAXDEMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_func_real_monitor, LAYOUT_USERFRAGMENTFUNCREALMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_func_real_monitor1, LAYOUT_USERFRAGMENTFUNCREALMONITOR1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_func_real_monitor_factor_head, LAYOUT_USERFRAGMENTFUNCREALMONITORFACTORHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_func_real_monitor_factor_item, LAYOUT_USERFRAGMENTFUNCREALMONITORFACTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_func_structure, LAYOUT_USERFRAGMENTFUNCSTRUCTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_func_structure_list_head, LAYOUT_USERFRAGMENTFUNCSTRUCTURELISTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_func_structure_list_item, LAYOUT_USERFRAGMENTFUNCSTRUCTURELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_main_home, LAYOUT_USERFRAGMENTMAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_main_home_basic, LAYOUT_USERFRAGMENTMAINHOMEBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_main_home_basic1, LAYOUT_USERFRAGMENTMAINHOMEBASIC1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_main_home_basic_item, LAYOUT_USERFRAGMENTMAINHOMEBASICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_main_home_electric, LAYOUT_USERFRAGMENTMAINHOMEELECTRIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_main_home_other, LAYOUT_USERFRAGMENTMAINHOMEOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_main_home_other1, LAYOUT_USERFRAGMENTMAINHOMEOTHER1);
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.user_fragment_main_home gives
   * index 11, the tag must equal layout/user_fragment_main_home_0, and a
   * UserFragmentMainHomeBindingImpl is returned for that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layout ids present in the table pass this test; any other id skips the tag check and
    // falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag identifies the layout variant the view was inflated from; a view without one
      // cannot be matched, so the method throws a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case accepts only the exact tag string ending in _0; any other tag, even one naming
      // a different layout of this module, throws IllegalArgumentException showing the received
      // value.
      switch(localizedLayoutId) {
        case  LAYOUT_REALMONITORSPINNERITEM: {
          // equals is called on the string literal, so a non-String tag simply fails the
          // comparison instead of throwing a ClassCastException.
          if ("layout/realmonitor_spinner_item_0".equals(tag)) {
            return new RealmonitorSpinnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for realmonitor_spinner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTFUNCEFFICIENCYREPORT: {
          if ("layout/user_fragment_func_efficiency_report_0".equals(tag)) {
            return new UserFragmentFuncEfficiencyReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_func_efficiency_report is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTFUNCMAXDEMAND: {
          if ("layout/user_fragment_func_max_demand_0".equals(tag)) {
            return new UserFragmentFuncMaxDemandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_func_max_demand is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTFUNCREALMONITOR: {
          if ("layout/user_fragment_func_real_monitor_0".equals(tag)) {
            return new UserFragmentFuncRealMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_func_real_monitor is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTFUNCREALMONITOR1: {
          if ("layout/user_fragment_func_real_monitor1_0".equals(tag)) {
            return new UserFragmentFuncRealMonitor1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_func_real_monitor1 is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTFUNCREALMONITORFACTORHEAD: {
          if ("layout/user_fragment_func_real_monitor_factor_head_0".equals(tag)) {
            return new UserFragmentFuncRealMonitorFactorHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_func_real_monitor_factor_head is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTFUNCREALMONITORFACTORITEM: {
          if ("layout/user_fragment_func_real_monitor_factor_item_0".equals(tag)) {
            return new UserFragmentFuncRealMonitorFactorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_func_real_monitor_factor_item is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTFUNCSTRUCTURE: {
          if ("layout/user_fragment_func_structure_0".equals(tag)) {
            return new UserFragmentFuncStructureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_func_structure is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTFUNCSTRUCTURELISTHEAD: {
          if ("layout/user_fragment_func_structure_list_head_0".equals(tag)) {
            return new UserFragmentFuncStructureListHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_func_structure_list_head is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTFUNCSTRUCTURELISTITEM: {
          if ("layout/user_fragment_func_structure_list_item_0".equals(tag)) {
            return new UserFragmentFuncStructureListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_func_structure_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTMAINHOME: {
          if ("layout/user_fragment_main_home_0".equals(tag)) {
            return new UserFragmentMainHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_main_home is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTMAINHOMEBASIC: {
          if ("layout/user_fragment_main_home_basic_0".equals(tag)) {
            return new UserFragmentMainHomeBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_main_home_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTMAINHOMEBASIC1: {
          if ("layout/user_fragment_main_home_basic1_0".equals(tag)) {
            return new UserFragmentMainHomeBasic1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_main_home_basic1 is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTMAINHOMEBASICITEM: {
          if ("layout/user_fragment_main_home_basic_item_0".equals(tag)) {
            return new UserFragmentMainHomeBasicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_main_home_basic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTMAINHOMEELECTRIC: {
          if ("layout/user_fragment_main_home_electric_0".equals(tag)) {
            return new UserFragmentMainHomeElectricBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_main_home_electric is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTMAINHOMEOTHER: {
          if ("layout/user_fragment_main_home_other_0".equals(tag)) {
            return new UserFragmentMainHomeOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_main_home_other is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTMAINHOMEOTHER1: {
          if ("layout/user_fragment_main_home_other1_0".equals(tag)) {
            return new UserFragmentMainHomeOther1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_main_home_other1 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, since every known index either returns a
    // binding or throws.
    return null;
  }

  /**
   * Variant for layouts whose root is several views; only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view variant, a known layout whose first view has no tag throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for every layout of this module this variant returns null once
      // the tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check, turning a tag such as layout/user_fragment_main_home_0 into
   * R.layout.user_fragment_main_home.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 stands for no layout here, the same result a missing tag gives below.
    if (tag == null) {
      return 0;
    }
    // This first read of InnerLayoutIdLookup initializes the holder and fills its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing tag gives 0 rather than a NullPointerException from unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id; for example, 3 gives viewModel. SparseArray.get returns
   * null for any id outside 0 to 5.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of the other modules' mappers on each call; the order of the add calls is
   * the order in the returned list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 matches the ten mappers added, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solroro.atta.DataBinderMapperImpl());
    result.add(new com.solroro.common.DataBinderMapperImpl());
    result.add(new com.solroro.core.DataBinderMapperImpl());
    result.add(new com.solroro.db.DataBinderMapperImpl());
    result.add(new com.solroro.libs.DataBinderMapperImpl());
    result.add(new com.solroro.res.DataBinderMapperImpl());
    result.add(new com.hk.lorvirio.DataBinderMapperImpl());
    result.add(new com.lib.hk.DataBinderMapperImpl());
    result.add(new org.devio.takephoto.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table, initialized only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Each key equals the BR constant of the same name, so changing a value in BR needs the same
      // change here.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "panel");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "error");
      sKeys.put(5, "detail");
    }
  }

  /**
   * Holder for the tag-to-layout map, filled on its first access from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Keys are the same layout/<name>_0 strings that getDataBinder compares against, so both
      // places must be edited together.
      sKeys.put("layout/realmonitor_spinner_item_0", com.custom.home.R.layout.realmonitor_spinner_item);
      sKeys.put("layout/user_fragment_func_efficiency_report_0", com.custom.home.R.layout.user_fragment_func_efficiency_report);
      sKeys.put("layout/user_fragment_func_max_demand_0", com.custom.home.R.layout.user_fragment_func_max_demand);
      sKeys.put("layout/user_fragment_func_real_monitor_0", com.custom.home.R.layout.user_fragment_func_real_monitor);
      sKeys.put("layout/user_fragment_func_real_monitor1_0", com.custom.home.R.layout.user_fragment_func_real_monitor1);
      sKeys.put("layout/user_fragment_func_real_monitor_factor_head_0", com.custom.home.R.layout.user_fragment_func_real_monitor_factor_head);
      sKeys.put("layout/user_fragment_func_real_monitor_factor_item_0", com.custom.home.R.layout.user_fragment_func_real_monitor_factor_item);
      sKeys.put("layout/user_fragment_func_structure_0", com.custom.home.R.layout.user_fragment_func_structure);
      sKeys.put("layout/user_fragment_func_structure_list_head_0", com.custom.home.R.layout.user_fragment_func_structure_list_head);
      sKeys.put("layout/user_fragment_func_structure_list_item_0", com.custom.home.R.layout.user_fragment_func_structure_list_item);
      sKeys.put("layout/user_fragment_main_home_0", com.custom.home.R.layout.user_fragment_main_home);
      sKeys.put("layout/user_fragment_main_home_basic_0", com.custom.home.R.layout.user_fragment_main_home_basic);
      sKeys.put("layout/user_fragment_main_home_basic1_0", com.custom.home.R.layout.user_fragment_main_home_basic1);
      sKeys.put("layout/user_fragment_main_home_basic_item_0", com.custom.home.R.layout.user_fragment_main_home_basic_item);
      sKeys.put("layout/user_fragment_main_home_electric_0", com.custom.home.R.layout.user_fragment_main_home_electric);
      sKeys.put("layout/user_fragment_main_home_other_0", com.custom.home.R.layout.user_fragment_main_home_other);
      sKeys.put("layout/user_fragment_main_home_other1_0", com.custom.home.R.layout.user_fragment_main_home_other1);
    }
  }
}

/*
 * Maps this module's three data-binding layouts to their binding classes and back. getDataBinder
 * first turns a layout resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then
 * checks the root view's tag and builds the matching BindingImpl. getLayoutId and
 * convertBrIdToString give the reverse lookups, from tag to layout id and from variable id to
 * name. collectDependencies lists the mappers of the libraries this module binds against.
 */
package com.caltalin.contract;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalin.contract.databinding.OcContractDetailFragmentBindingImpl;
import com.caltalin.contract.databinding.OcContractItemBindingImpl;
import com.caltalin.contract.databinding.OperatorMainCompanyItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 must
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_OCCONTRACTDETAILFRAGMENT = 1;

  private static final int LAYOUT_OCCONTRACTITEM = 2;

  private static final int LAYOUT_OPERATORMAINCOMPANYITEM = 3;

  /**
   * Capacity 3, one entry per layout of this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oc_contract_detail_fragment, LAYOUT_OCCONTRACTDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oc_contract_item, LAYOUT_OCCONTRACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.operator_main_company_item, LAYOUT_OPERATORMAINCOMPANYITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.oc_contract_item gives 2; a layout from another module gives 0 and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag tells which layout variant the view was inflated from, so an untagged view cannot
      // be bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_OCCONTRACTDETAILFRAGMENT: {
          // The tag must name the layout with the suffix "_0"; any other tag for a known layout
          // throws rather than returning null.
          if ("layout/oc_contract_detail_fragment_0".equals(tag)) {
            return new OcContractDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_contract_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_OCCONTRACTITEM: {
          if ("layout/oc_contract_item_0".equals(tag)) {
            return new OcContractItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oc_contract_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATORMAINCOMPANYITEM: {
          if ("layout/operator_main_company_item_0".equals(tag)) {
            return new OperatorMainCompanyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operator_main_company_item is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout with a tagged first view falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/oc_contract_item_0" gives R.layout.oc_contract_item, while
    // "layout/oc_contract_item_1" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 5.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Eight mappers follow, matching the initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solroro.atta.DataBinderMapperImpl());
    result.add(new com.solroro.core.DataBinderMapperImpl());
    result.add(new com.solroro.db.DataBinderMapperImpl());
    result.add(new com.solroro.libs.DataBinderMapperImpl());
    result.add(new com.solroro.res.DataBinderMapperImpl());
    result.add(new com.lib.hk.DataBinderMapperImpl());
    result.add(new org.devio.takephoto.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Must stay in step with the constants in BR: 1 is "data", 5 is "detail", and so on.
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
     * Keys are the tag strings a bound root view carries, each mapped to its layout resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/oc_contract_detail_fragment_0", R.layout.oc_contract_detail_fragment);
      sKeys.put("layout/oc_contract_item_0", R.layout.oc_contract_item);
      sKeys.put("layout/operator_main_company_item_0", R.layout.operator_main_company_item);
    }
  }
}

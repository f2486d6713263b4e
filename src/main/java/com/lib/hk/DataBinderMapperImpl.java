/*
 * Turns a layout resource id and an inflated root view into the matching binding object for the
 * three layouts of this module. A global layout id is first narrowed to a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP, and then the root view's tag picks and checks the binding
 * class. getLayoutId goes the other way, from tag to layout id. convertBrIdToString turns a
 * variable id from BR into its name. collectDependencies returns the mappers of the modules this
 * one depends on.
 */
package com.lib.hk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lib.hk.databinding.HkSearchListFragmentBindingImpl;
import com.lib.hk.databinding.HkSpinnerItemBindingImpl;
import com.lib.hk.databinding.RefreshFragmentSampleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id not in the table, so a layout of another module
    // yields 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag holds the layout name plus a suffix, for example layout/hk_spinner_item_0, and it
      // must be present before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HKSEARCHLISTFRAGMENT: {
          // The layout id and the tag must agree; a view whose tag names another layout throws
          // IllegalArgumentException instead of being bound to the wrong class.
          if ("layout/hk_search_list_fragment_0".equals(tag)) {
            return new HkSearchListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hk_search_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HKSPINNERITEM: {
          if ("layout/hk_spinner_item_0".equals(tag)) {
            return new HkSpinnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hk_spinner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REFRESHFRAGMENTSAMPLE: {
          if ("layout/refresh_fragment_sample_0".equals(tag)) {
            return new RefreshFragmentSampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refresh_fragment_sample is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup; for a known layout only the first
    // view's tag is checked, and null is returned in both cases.
    if(views == null || views.length == 0) {
      return null;
    }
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
    // A null tag maps to 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // Example: layout/hk_search_list_fragment_0 returns R.layout.hk_search_list_fragment; the
    // match is exact and case-sensitive.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 5 give the names declared in BR; any other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list keeps insertion order: the AndroidX base adapters mapper first, then the two other
    // module mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solroro.core.DataBinderMapperImpl());
    result.add(new com.solroro.db.DataBinderMapperImpl());
    return result;
  }

  /**
   * Local numbers must stay positive, because getDataBinder treats 0 as not found.
   */
  private static final int LAYOUT_HKSEARCHLISTFRAGMENT = 1;

  private static final int LAYOUT_HKSPINNERITEM = 2;

  private static final int LAYOUT_REFRESHFRAGMENTSAMPLE = 3;

  /**
   * Keys are R.layout resource ids, and values are the local numbers used in the switch.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hk_search_list_fragment, LAYOUT_HKSEARCHLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hk_spinner_item, LAYOUT_HKSPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refresh_fragment_sample, LAYOUT_REFRESHFRAGMENTSAMPLE);
  }

  private static class InnerBrLookup {
    /**
     * Must hold the same id-to-name pairs as BR; SparseArray grows past its initial capacity of 4
     * as the six entries are added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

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
     * Each key must equal the tag string that getDataBinder checks for the same layout, or
     * getLayoutId and getDataBinder disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/hk_search_list_fragment_0", R.layout.hk_search_list_fragment);
      sKeys.put("layout/hk_spinner_item_0", R.layout.hk_spinner_item);
      sKeys.put("layout/refresh_fragment_sample_0", R.layout.refresh_fragment_sample);
    }
  }
}

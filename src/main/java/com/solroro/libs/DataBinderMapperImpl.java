package com.solroro.libs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solroro.libs.databinding.LibHostActivityWarnBindingImpl;
import com.solroro.libs.databinding.LibHostLayoutHostChangeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's binding layouts (lib_host_activity_warn, lib_host_layout_host_change) to
 * their binding classes and hands every other layout to the mappers in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LIBHOSTACTIVITYWARN = 1;

  private static final int LAYOUT_LIBHOSTLAYOUTHOSTCHANGE = 2;

  /**
   * A layout id not put here yields 0 from get, which means the layout is not this mapper's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_host_activity_warn, LAYOUT_LIBHOSTACTIVITYWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_host_layout_host_change, LAYOUT_LIBHOSTLAYOUTHOSTCHANGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it was inflated from.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIBHOSTACTIVITYWARN: {
          if ("layout/lib_host_activity_warn_0".equals(tag)) {
            return new LibHostActivityWarnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_host_activity_warn is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBHOSTLAYOUTHOSTCHANGE: {
          if ("layout/lib_host_layout_host_change_0".equals(tag)) {
            return new LibHostLayoutHostChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_host_layout_host_change is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solroro.core.DataBinderMapperImpl());
    result.add(new com.solroro.res.DataBinderMapperImpl());
    return result;
  }

  /**
   * Same numbering as the BR classes of the other modules (data=1, panel=2, viewModel=3, error=4,
   * detail=5).
   */
  private static class InnerBrLookup {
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

  /**
   * Reverse of the tag check in getDataBinder; the keys must be spelled like the tags tested there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/lib_host_activity_warn_0", R.layout.lib_host_activity_warn);
      sKeys.put("layout/lib_host_layout_host_change_0", R.layout.lib_host_layout_host_change);
    }
  }
}

/*
 * Lets the data-binding runtime turn this module's layouts into their generated binding classes
 * and map between layout tags, layout ids and binding variable names. A layout id is first looked
 * up in INTERNAL_LAYOUT_ID_LOOKUP to get a small local code. The view's tag must then equal the
 * tag string expected for that code, or an exception is thrown. Layouts not listed here yield null
 * or 0, and collectDependencies supplies other libraries' mappers to consult. InnerBrLookup uses
 * the same numbers as BR.
 */
package com.custom.news;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.custom.news.databinding.CustomNewsBindingImpl;
import com.custom.news.databinding.CustomNewsDetailBindingImpl;
import com.custom.news.databinding.CustomNewsListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CUSTOMNEWS = 1;

  private static final int LAYOUT_CUSTOMNEWSDETAIL = 2;

  private static final int LAYOUT_CUSTOMNEWSLISTITEM = 3;

  /**
   * Maps R.layout ids to the local codes 1 to 3. SparseIntArray.get returns 0 for any id not put
   * here, and the callers below treat 0 as a layout this mapper does not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_news, LAYOUT_CUSTOMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_news_detail, LAYOUT_CUSTOMNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_news_list_item, LAYOUT_CUSTOMNEWSLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each layout handled here carries a tag naming its layout file; a view without a tag cannot
      // be checked, so it is rejected.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMNEWS: {
          // The tag must match exactly: a view inflated from custom_news must carry
          // layout/custom_news_0. Any other tag throws instead of creating the wrong binding
          // class.
          if("layout/custom_news_0".equals(tag)) {
            return new CustomNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_news is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMNEWSDETAIL: {
          if("layout/custom_news_detail_0".equals(tag)) {
            return new CustomNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMNEWSLISTITEM: {
          if("layout/custom_news_list_item_0".equals(tag)) {
            return new CustomNewsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_news_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids with no local code, so another mapper can handle them.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has a case in the switch below. Even a known layout id therefore
    // returns null once its tag check passes, while a missing tag still throws.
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
    // Reverses the tag check: a tag such as layout/custom_news_detail_0 gives
    // R.layout.custom_news_detail, and an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the variable name for a BR id, or null for an id with no entry.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the mappers of other modules so that lookups this class cannot answer can be tried
    // against them; the capacity matches the eight mappers added.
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

  /**
   * Mirrors BR, mapping the same six ids, 0 to 5, to their names.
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
   * Tag-to-layout map used by getLayoutId; its keys are the same strings that getDataBinder
   * compares tags against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/custom_news_0", com.custom.news.R.layout.custom_news);
      sKeys.put("layout/custom_news_detail_0", com.custom.news.R.layout.custom_news_detail);
      sKeys.put("layout/custom_news_list_item_0", com.custom.news.R.layout.custom_news_list_item);
    }
  }
}

/*
 * Maps this module's eight layout resources to their data-binding classes. getDataBinder turns a
 * platform layout id into a local code from 1 to 8 through INTERNAL_LAYOUT_ID_LOOKUP, checks the
 * root view's tag string, then constructs the matching binding. getLayoutId goes the other way,
 * from a tag string to the layout id, and convertBrIdToString names bindable variable ids.
 * collectDependencies lists the mappers of other packages, which the data binding library consults
 * as well. All tables are filled once during class initialization and only read afterwards.
 */
package com.solroro.atta;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solroro.atta.databinding.AttaActivityAudioRecordBindingImpl;
import com.solroro.atta.databinding.AttaActivityEditDescriptionBindingImpl;
import com.solroro.atta.databinding.AttaActivityImageGraffitiBindingImpl;
import com.solroro.atta.databinding.AttaActivityTestBindingImpl;
import com.solroro.atta.databinding.AttaActivityVideoRecorderBindingImpl;
import com.solroro.atta.databinding.AttaAddPopwindowBindingImpl;
import com.solroro.atta.databinding.AttaRecyclerviewItemBindingImpl;
import com.solroro.atta.databinding.AttaVedioPreviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept to
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_ATTAACTIVITYAUDIORECORD = 1;

  private static final int LAYOUT_ATTAACTIVITYEDITDESCRIPTION = 2;

  private static final int LAYOUT_ATTAACTIVITYIMAGEGRAFFITI = 3;

  private static final int LAYOUT_ATTAACTIVITYTEST = 4;

  private static final int LAYOUT_ATTAACTIVITYVIDEORECORDER = 5;

  private static final int LAYOUT_ATTAADDPOPWINDOW = 6;

  private static final int LAYOUT_ATTARECYCLERVIEWITEM = 7;

  private static final int LAYOUT_ATTAVEDIOPREVIEW = 8;

  /**
   * Keyed by R.layout id with the local code as value; the capacity of 8 matches the eight put
   * calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.atta_activity_audio_record, LAYOUT_ATTAACTIVITYAUDIORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.atta_activity_edit_description, LAYOUT_ATTAACTIVITYEDITDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.atta_activity_image_graffiti, LAYOUT_ATTAACTIVITYIMAGEGRAFFITI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.atta_activity_test, LAYOUT_ATTAACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.atta_activity_video_recorder, LAYOUT_ATTAACTIVITYVIDEORECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.atta_add_popwindow, LAYOUT_ATTAADDPOPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.atta_recyclerview_item, LAYOUT_ATTARECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.atta_vedio_preview, LAYOUT_ATTAVEDIOPREVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not in the table, so this yields 0, the check below fails
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root of a data-binding layout carries a tag; without one the view cannot be matched to
      // a layout, so this throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ATTAACTIVITYAUDIORECORD: {
          // The expected tag is "layout/<layout name>_0", the same strings used as keys in
          // InnerLayoutIdLookup; a view with any other tag gets an IllegalArgumentException that
          // quotes the received tag.
          if("layout/atta_activity_audio_record_0".equals(tag)) {
            return new AttaActivityAudioRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for atta_activity_audio_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTAACTIVITYEDITDESCRIPTION: {
          if("layout/atta_activity_edit_description_0".equals(tag)) {
            return new AttaActivityEditDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for atta_activity_edit_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTAACTIVITYIMAGEGRAFFITI: {
          if("layout/atta_activity_image_graffiti_0".equals(tag)) {
            return new AttaActivityImageGraffitiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for atta_activity_image_graffiti is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTAACTIVITYTEST: {
          if("layout/atta_activity_test_0".equals(tag)) {
            return new AttaActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for atta_activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTAACTIVITYVIDEORECORDER: {
          if("layout/atta_activity_video_recorder_0".equals(tag)) {
            return new AttaActivityVideoRecorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for atta_activity_video_recorder is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTAADDPOPWINDOW: {
          if("layout/atta_add_popwindow_0".equals(tag)) {
            return new AttaAddPopwindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for atta_add_popwindow is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTARECYCLERVIEWITEM: {
          if("layout/atta_recyclerview_item_0".equals(tag)) {
            return new AttaRecyclerviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for atta_recyclerview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTAVEDIOPREVIEW: {
          if("layout/atta_vedio_preview_0".equals(tag)) {
            return new AttaVedioPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for atta_vedio_preview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known code either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant; a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked for null, and the switch below has no cases, so every
      // id that passes the check still ends at return null.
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
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    // For example "layout/atta_activity_test_0" gives R.layout.atta_activity_test, while any
    // string not in the eight keys gives a null Integer and so 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 5 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds exactly the four mappers added below, in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solroro.core.DataBinderMapperImpl());
    result.add(new com.solroro.db.DataBinderMapperImpl());
    result.add(new com.zhihu.matisse.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is the "_all" entry; ids 1 to 5 name the bindable variables used by this module's
      // layouts.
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
     * Keys carry the same "_0" suffix that getDataBinder expects to find in a view's tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/atta_activity_audio_record_0", R.layout.atta_activity_audio_record);
      sKeys.put("layout/atta_activity_edit_description_0", R.layout.atta_activity_edit_description);
      sKeys.put("layout/atta_activity_image_graffiti_0", R.layout.atta_activity_image_graffiti);
      sKeys.put("layout/atta_activity_test_0", R.layout.atta_activity_test);
      sKeys.put("layout/atta_activity_video_recorder_0", R.layout.atta_activity_video_recorder);
      sKeys.put("layout/atta_add_popwindow_0", R.layout.atta_add_popwindow);
      sKeys.put("layout/atta_recyclerview_item_0", R.layout.atta_recyclerview_item);
      sKeys.put("layout/atta_vedio_preview_0", R.layout.atta_vedio_preview);
    }
  }
}

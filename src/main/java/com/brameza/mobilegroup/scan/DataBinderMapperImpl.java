/*
 * Maps the scan module's three data-binding layouts to their binding classes, and provides lookups
 * from layout tags and variable IDs back to IDs and names. getDataBinder first converts a global
 * R.layout ID into a local index from 1 to 3 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag string before constructing the matching binding. Layouts of other modules are
 * left to the mappers returned by collectDependencies.
 */
package com.brameza.mobilegroup.scan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brameza.mobilegroup.scan.databinding.ActivityMainScanBindingImpl;
import com.brameza.mobilegroup.scan.databinding.ActivityScanDoBindingImpl;
import com.brameza.mobilegroup.scan.databinding.ScanFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMAINSCAN = 1;
  private static final int LAYOUT_ACTIVITYSCANDO = 2;
  private static final int LAYOUT_SCANFRAGMENT = 3;
  /**
   * SparseIntArray.get returns 0 for unknown keys, so local indices start at 1 and 0 means the
   * layout is not one of this module's.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_scan, LAYOUT_ACTIVITYMAINSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_do, LAYOUT_ACTIVITYSCANDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_fragment, LAYOUT_SCANFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.scan_fragment maps to 3, while a layout from another module maps to 0
    // and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root view cannot be matched to a layout variant, so it is rejected with an
      // exception rather than answered with null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAINSCAN: {
          // The tag must equal this exact string; any other tag, even for a matching layout ID,
          // throws an IllegalArgumentException that quotes the received tag.
          if ("layout/activity_main_scan_0".equals(tag)) {
            return new ActivityMainScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANDO: {
          if ("layout/activity_scan_do_0".equals(tag)) {
            return new ActivityScanDoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_do is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANFRAGMENT: {
          if ("layout/scan_fragment_0".equals(tag)) {
            return new ScanFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once; otherwise the first view's tag is checked, and
    // the method still returns null for every layout ID.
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
    // Null and unknown tags both give 0, the same "not found" value used for unknown layout IDs
    // above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for missing keys, so any ID other than 0, 1 or 2 returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brameza.mobilegroup.base.DataBinderMapperImpl());
    result.add(new com.brameza.mobilegroup.common.DataBinderMapperImpl());
    result.add(new com.brameza.mobilegroup.lib_identify_fingerprint_and_face.DataBinderMapperImpl());
    result.add(new com.brameza.mobilegroup.lib_suspentionindexbar.DataBinderMapperImpl());
    result.add(new com.brameza.mobilegroup.lib_voiceannouncements.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Index-to-name table for binding variable IDs; only 0 to 2 have entries.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag check in getDataBinder: each tag maps back to its global R.layout ID for
     * getLayoutId.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_main_scan_0", R.layout.activity_main_scan);
      sKeys.put("layout/activity_scan_do_0", R.layout.activity_scan_do);
      sKeys.put("layout/scan_fragment_0", R.layout.scan_fragment);
    }
  }
}

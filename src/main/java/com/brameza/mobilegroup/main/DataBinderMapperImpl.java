/*
 * Turns a layout id and its inflated root into the right binding class for the main module.
 * INTERNAL_LAYOUT_ID_LOOKUP maps the resource id to a small local number. getDataBinder switches
 * on that number and checks the root's tag before building the binding. getLayoutId and
 * convertBrIdToString answer the reverse lookups from a tag and from a variable id, and unknown
 * layouts give null or 0.
 */
package com.brameza.mobilegroup.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brameza.mobilegroup.main.databinding.ActivityMainMainBindingImpl;
import com.brameza.mobilegroup.main.databinding.LayoutUpdateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the main module's data-binding layouts (activity_main_main, layout_update) to their binding
 * classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as a layout not handled here.
   */
  private static final int LAYOUT_ACTIVITYMAINMAIN = 1;

  private static final int LAYOUT_LAYOUTUPDATE = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brameza.mobilegroup.main.R.layout.activity_main_main, LAYOUT_ACTIVITYMAINMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brameza.mobilegroup.main.R.layout.layout_update, LAYOUT_LAYOUTUPDATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag cannot be matched to a variant, so it throws rather
      // than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAINMAIN: {
          // The tag must match the layout's _0 variant exactly; any other tag throws
          // IllegalArgumentException.
          if ("layout/activity_main_main_0".equals(tag)) {
            return new ActivityMainMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUPDATE: {
          if ("layout/layout_update_0".equals(tag)) {
            return new LayoutUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_update is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload returns null in every case: at once for null or empty input, otherwise after
    // checking the first view's tag for a known layout.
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
    // A null tag gives 0, the no-layout value, as does any tag missing from InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id other than 0 and 8.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lists the library's base-adapters mapper as this module's single dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // 0 stands for all properties; 8 is the viewModel variable, the same id the notice binding's
      // setVariable checks.
      sKeys.put(0, "_all");
      sKeys.put(8, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_main_main_0", com.brameza.mobilegroup.main.R.layout.activity_main_main);
      sKeys.put("layout/layout_update_0", com.brameza.mobilegroup.main.R.layout.layout_update);
    }
  }
}

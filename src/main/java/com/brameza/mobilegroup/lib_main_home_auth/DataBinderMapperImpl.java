/*
 * Resolves data-binding classes for this module's two layouts, auth_picture_title_view and
 * fragment_auth_list, and lists the mappers of the modules it depends on. getDataBinder turns a
 * layout resource id into a local index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag and builds the matching binding; getLayoutId and convertBrIdToString do the reverse lookups
 * through the nested tables. Adding a layout needs an entry in both layout tables and a case in
 * getDataBinder.
 */
package com.brameza.mobilegroup.lib_main_home_auth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.mobile.group.auth.AuthLayout;

import com.brameza.mobilegroup.lib_main_home_auth.databinding.AuthPictureTitleViewBindingImpl;
import com.brameza.mobilegroup.lib_main_home_auth.databinding.FragmentAuthListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as an unregistered layout.
   */
  private static final int LAYOUT_AUTHPICTURETITLEVIEW = 1;

  private static final int LAYOUT_FRAGMENTAUTHLIST = 2;

  // layout resource id -> local layout index
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(AuthLayout.auth_picture_title_view, LAYOUT_AUTHPICTURETITLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AuthLayout.fragment_auth_list, LAYOUT_FRAGMENTAUTHLIST);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brameza.mobilegroup.base.DataBinderMapperImpl());
    result.add(new com.brameza.mobilegroup.common.DataBinderMapperImpl());
    result.add(new com.brameza.mobilegroup.lib_identify_fingerprint_and_face.DataBinderMapperImpl());
    result.add(new com.brameza.mobilegroup.lib_shortcut.DataBinderMapperImpl());
    result.add(new com.brameza.mobilegroup.lib_suspentionindexbar.DataBinderMapperImpl());
    result.add(new com.brameza.mobilegroup.lib_voiceannouncements.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts registered in INTERNAL_LAYOUT_ID_LOOKUP are handled here.
    if(localizedLayoutId > 0) {
      // A registered layout whose root has no tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AUTHPICTURETITLEVIEW: {
          // The tag must match exactly, including the _0 suffix; any other value throws instead of
          // falling back.
          if ("layout/auth_picture_title_view_0".equals(tag)) {
            return new AuthPictureTitleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auth_picture_title_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHLIST: {
          if ("layout/fragment_auth_list_0".equals(tag)) {
            return new FragmentAuthListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_list is invalid. Received: " + tag);
        }
      }
    }
    // Unregistered layout ids fall through to null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null; for a registered layout the first view must carry a tag,
    // and every path then ends in null.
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
    // 0 means unknown, both for a null tag and for a tag missing from InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_auth_list_0" yields AuthLayout.fragment_auth_list.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids not in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  // local BR id -> variable name
  public static class InnerBrLookup {
    /**
     * Holds keys 0 to 2 only; convertBrIdToString(2) returns "vm", and 3 returns null.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "vm");
    }
  }

  // layout tag -> layout resource id
  public static class InnerLayoutIdLookup {
    /**
     * Keys must equal the tags checked in getDataBinder.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);
    static {
      sKeys.put("layout/auth_picture_title_view_0", AuthLayout.auth_picture_title_view);
      sKeys.put("layout/fragment_auth_list_0", AuthLayout.fragment_auth_list);
    }
  }
}

/*
 * Maps layout resource ids to binding classes for the data binding runtime in this module. A
 * layout id is first turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag must then equal the expected "layout/<name>_0" string before the matching binding is
 * built. getLayoutId does the reverse lookup from tag to layout id, convertBrIdToString names
 * variable ids, and collectDependencies lists the mappers of other modules that the runtime also
 * consults.
 */
package com.brameza.mobilegroup.main_me;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.common.me.MainMeLayoutIds;

import com.brameza.mobilegroup.main_me.databinding.ItemMainMeAccountInfoBindingImpl;
import com.brameza.mobilegroup.main_me.databinding.ItemMainMeFunctionsBindingImpl;
import com.brameza.mobilegroup.main_me.databinding.ItemMainMeHeadBindingImpl;
import com.brameza.mobilegroup.main_me.databinding.MainMeFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this module.
   */
  private static final int LAYOUT_ITEMMAINMEACCOUNTINFO = 1;

  private static final int LAYOUT_ITEMMAINMEFUNCTIONS = 2;

  private static final int LAYOUT_ITEMMAINMEHEAD = 3;

  private static final int LAYOUT_MAINMEFRAGMENT = 4;

  /**
   * Holds four entries, one per bound layout in this module; the constructor argument is only an
   * initial capacity.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(MainMeLayoutIds.item_main_me_account_info, LAYOUT_ITEMMAINMEACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MainMeLayoutIds.item_main_me_functions, LAYOUT_ITEMMAINMEFUNCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MainMeLayoutIds.item_main_me_head, LAYOUT_ITEMMAINMEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MainMeLayoutIds.main_me_fragment, LAYOUT_MAINMEFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, skips the switch and returns null, meaning this mapper offers
    // no binding for it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each layout handled here must carry a root tag naming it; without a tag no binding can be
      // chosen, so this is a hard error rather than a null return.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMMAINMEACCOUNTINFO: {
          // Example: layout item_main_me_account_info with tag
          // "layout/item_main_me_account_info_0" builds ItemMainMeAccountInfoBindingImpl; any
          // other tag throws with the received value in the message.
          if ("layout/item_main_me_account_info_0".equals(tag)) {
            return new ItemMainMeAccountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_me_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINMEFUNCTIONS: {
          if ("layout/item_main_me_functions_0".equals(tag)) {
            return new ItemMainMeFunctionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_me_functions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINMEHEAD: {
          if ("layout/item_main_me_head_0".equals(tag)) {
            return new ItemMainMeHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_me_head is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMEFRAGMENT: {
          if ("layout/main_me_fragment_0".equals(tag)) {
            return new MainMeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_me_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-root form returns null for a null or empty array before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout it still requires a tag on the first view, then returns null, because no
    // layout in this module is built from a view array.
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
    // A null tag maps to 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 and 1, the only entries in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Seven mappers, matching the initial capacity; each covers the bindings of its own library or
    // module.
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

  /**
   * Local variable ids: 0 is the catch-all "_all" id and 1 is vm.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder; keys must match those tag strings exactly, or
   * getLayoutId returns 0.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/item_main_me_account_info_0", MainMeLayoutIds.item_main_me_account_info);
      sKeys.put("layout/item_main_me_functions_0", MainMeLayoutIds.item_main_me_functions);
      sKeys.put("layout/item_main_me_head_0", MainMeLayoutIds.item_main_me_head);
      sKeys.put("layout/main_me_fragment_0", MainMeLayoutIds.main_me_fragment);
    }
  }
}

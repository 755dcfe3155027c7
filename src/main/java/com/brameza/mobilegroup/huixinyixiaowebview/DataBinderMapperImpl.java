/*
 * Resolves this module's two data-binding layouts to their binding classes and converts between
 * layout tags, layout ids and binding variable ids. getDataBinder maps the resource id to a local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP and checks the root view's tag before it builds the
 * binding. getLayoutId and convertBrIdToString read the two static tables at the bottom. Layouts
 * this module does not know get null or 0 here and are left to the mappers from
 * collectDependencies.
 */
package com.brameza.mobilegroup.huixinyixiaowebview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brameza.mobilegroup.huixinyixiaowebview.databinding.ActivityWebViewMainBindingImpl;
import com.brameza.mobilegroup.huixinyixiaowebview.databinding.ViewXpopupVerificationMobileBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layout to its binding class. Layouts from other modules are
 * resolved through the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYWEBVIEWMAIN = 1;

  private static final int LAYOUT_VIEWXPOPUPVERIFICATIONMOBILE = 2;

  /**
   * Maps a layout resource id to a local constant. SparseIntArray.get returns 0 for an unknown id,
   * so callers test for a value above 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mobile.webview.R.layout.activity_web_view_main, LAYOUT_ACTIVITYWEBVIEWMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mobile.webview.R.layout.view_xpopup_verification_mobile, LAYOUT_VIEWXPOPUPVERIFICATIONMOBILE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not one of this module's, and the method falls through to
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEBVIEWMAIN: {
          // The tag must name the layout and its variant _0. A known layout that carries any other
          // tag throws instead of returning null.
          if ("layout/activity_web_view_main_0".equals(tag)) {
            return new ActivityWebViewMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view_main is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWXPOPUPVERIFICATIONMOBILE: {
          if ("layout/view_xpopup_verification_mobile_0".equals(tag)) {
            return new ViewXpopupVerificationMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_xpopup_verification_mobile is invalid. Received: " + tag);
        }
      }
    }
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
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base-adapters mapper handles the layouts and ids that this module does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Maps binding variable ids to names. The binding classes' setVariable uses the same numbers:
     * 7 for viewModel, 3 for click and 6 for onClick.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(3, "click");
      sKeys.put(6, "onClick");
      sKeys.put(7, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps a root-view tag to its layout resource id, the reverse of the tag check in
     * getDataBinder.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_web_view_main_0", com.app.mobile.webview.R.layout.activity_web_view_main);
      sKeys.put("layout/view_xpopup_verification_mobile_0", com.app.mobile.webview.R.layout.view_xpopup_verification_mobile);
    }
  }
}

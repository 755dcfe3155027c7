/*
 * Maps each of this module's six data-bound layouts to its generated binding class, and maps
 * binding variable ids to their names. getDataBinder turns an R.layout id into a local code from 1
 * to 6 through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the tag expected for
 * that layout, and only then builds the binding. getLayoutId does the reverse, from tag string to
 * R.layout id, through InnerLayoutIdLookup. collectDependencies returns the mappers of the
 * libraries this module uses. All lookup tables are static and are filled once in static
 * initializers.
 */
package com.brameza.mobilegroup.launcher;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brameza.mobilegroup.launcher.databinding.ActivityLauncherWithViewPagerBindingImpl;
import com.brameza.mobilegroup.launcher.databinding.AdFragmentBindingImpl;
import com.brameza.mobilegroup.launcher.databinding.FragmentGuideBindingImpl;
import com.brameza.mobilegroup.launcher.databinding.FragmentGuideHomeBindingImpl;
import com.brameza.mobilegroup.launcher.databinding.FragmentGuideLastBindingImpl;
import com.brameza.mobilegroup.launcher.databinding.SplashFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYLAUNCHERWITHVIEWPAGER = 1;

  private static final int LAYOUT_ADFRAGMENT = 2;

  private static final int LAYOUT_FRAGMENTGUIDE = 3;

  private static final int LAYOUT_FRAGMENTGUIDEHOME = 4;

  private static final int LAYOUT_FRAGMENTGUIDELAST = 5;

  private static final int LAYOUT_SPLASHFRAGMENT = 6;

  /**
   * Key is the R.layout id and value is the local code; there is one entry per layout that
   * getDataBinder's switch handles.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brameza.mobilegroup.launcher.R.layout.activity_launcher_with_view_pager, LAYOUT_ACTIVITYLAUNCHERWITHVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brameza.mobilegroup.launcher.R.layout.ad_fragment, LAYOUT_ADFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brameza.mobilegroup.launcher.R.layout.fragment_guide, LAYOUT_FRAGMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brameza.mobilegroup.launcher.R.layout.fragment_guide_home, LAYOUT_FRAGMENTGUIDEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brameza.mobilegroup.launcher.R.layout.fragment_guide_last, LAYOUT_FRAGMENTGUIDELAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brameza.mobilegroup.launcher.R.layout.splash_fragment, LAYOUT_SPLASHFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, skips the whole block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry a tag before any binding is built; a view with no tag fails at
      // once with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact string "layout/<name>_0"; any other tag under a known id
      // throws IllegalArgumentException instead of returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLAUNCHERWITHVIEWPAGER: {
          if ("layout/activity_launcher_with_view_pager_0".equals(tag)) {
            return new ActivityLauncherWithViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher_with_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ADFRAGMENT: {
          if ("layout/ad_fragment_0".equals(tag)) {
            return new AdFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDE: {
          if ("layout/fragment_guide_0".equals(tag)) {
            return new FragmentGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDEHOME: {
          if ("layout/fragment_guide_home_0".equals(tag)) {
            return new FragmentGuideHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDELAST: {
          if ("layout/fragment_guide_last_0".equals(tag)) {
            return new FragmentGuideLastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide_last is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHFRAGMENT: {
          if ("layout/splash_fragment_0".equals(tag)) {
            return new SplashFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null means the layout id is not one of the six handled above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null. For a known id only the first view's tag is required,
    // and the method then returns null in every case, because none of the six layouts is built
    // from several views here.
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
    // A null or unknown tag gives 0; for example "layout/ad_fragment_0" gives
    // R.layout.ad_fragment.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check stops a missing key from being unboxed into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id outside 0 to 6.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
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
   * Binding variable ids 0 to 6 mapped to their names, where 0 is "_all".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "click");
      sKeys.put(3, "onPageChangeListener");
      sKeys.put(4, "viewModel");
      sKeys.put(5, "vm");
      sKeys.put(6, "vmGuide");
    }
  }

  /**
   * The reverse of the tags checked in getDataBinder; each string must stay identical to the one
   * in the switch, or getLayoutId and getDataBinder disagree about the same layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_launcher_with_view_pager_0", com.brameza.mobilegroup.launcher.R.layout.activity_launcher_with_view_pager);
      sKeys.put("layout/ad_fragment_0", com.brameza.mobilegroup.launcher.R.layout.ad_fragment);
      sKeys.put("layout/fragment_guide_0", com.brameza.mobilegroup.launcher.R.layout.fragment_guide);
      sKeys.put("layout/fragment_guide_home_0", com.brameza.mobilegroup.launcher.R.layout.fragment_guide_home);
      sKeys.put("layout/fragment_guide_last_0", com.brameza.mobilegroup.launcher.R.layout.fragment_guide_last);
      sKeys.put("layout/splash_fragment_0", com.brameza.mobilegroup.launcher.R.layout.splash_fragment);
    }
  }
}

/*
 * Turns a layout resource id, or a view's layout tag, into the binding for the payment code's four
 * data-binding layouts. getDataBinder maps the resource id to a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag and builds the matching BindingImpl.
 * getLayoutId works the other way, from tag to resource id. convertBrIdToString names binding
 * variable ids, and collectDependencies adds the base adapters mapper so that its layouts are
 * resolved too.
 */
package com.brameza.mobilegroup.paymentcode;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brameza.mobilegroup.R;

import com.brameza.mobilegroup.paymentcode.databinding.FragmentBarDetailBindingImpl;
import com.brameza.mobilegroup.paymentcode.databinding.FragmentMainPaymentCodeBindingImpl;
import com.brameza.mobilegroup.paymentcode.databinding.FragmentQrDetailBindingImpl;
import com.brameza.mobilegroup.paymentcode.databinding.ViewLayoutPaymentCodeZjuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the payment code's data-binding layouts (code page, bar code and QR code details, the ZJU
 * code view) to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is read
   * below as an unknown layout.
   */
  private static final int LAYOUT_FRAGMENTBARDETAIL = 1;

  private static final int LAYOUT_FRAGMENTMAINPAYMENTCODE = 2;

  private static final int LAYOUT_FRAGMENTQRDETAIL = 3;

  private static final int LAYOUT_VIEWLAYOUTPAYMENTCODEZJU = 4;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bar_detail, LAYOUT_FRAGMENTBARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_payment_code, LAYOUT_FRAGMENTMAINPAYMENTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_detail, LAYOUT_FRAGMENTQRDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_layout_payment_code_zju, LAYOUT_VIEWLAYOUTPAYMENTCODEZJU);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout that is not in the lookup yields 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBARDETAIL: {
          // The tag must match exactly; a view tagged layout/fragment_qr_detail_0 but passed with
          // the bar detail's layout id throws instead of binding.
          if ("layout/fragment_bar_detail_0".equals(tag)) {
            return new FragmentBarDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bar_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINPAYMENTCODE: {
          if ("layout/fragment_main_payment_code_0".equals(tag)) {
            return new FragmentMainPaymentCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_payment_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRDETAIL: {
          if ("layout/fragment_qr_detail_0".equals(tag)) {
            return new FragmentQrDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLAYOUTPAYMENTCODEZJU: {
          if ("layout/view_layout_payment_code_zju_0".equals(tag)) {
            return new ViewLayoutPaymentCodeZjuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_layout_payment_code_zju is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup; otherwise only the first view's tag is
    // checked.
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
    if (tag == null) {
      return 0;
    }
    // An unknown tag is not in the map, so get returns null and the method answers 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id that is not put below gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The returned mappers are searched as well, which covers the layouts of the base adapters
    // library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Variable ids 4 and 7 are the ones that the binding classes' setVariable accepts for the
     * click handler and the view model.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(3, "handler");
      sKeys.put(4, "clickHandler");
      sKeys.put(7, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // Each tag is the layout path with the _0 suffix that getDataBinder compares against.
      sKeys.put("layout/fragment_bar_detail_0", R.layout.fragment_bar_detail);
      sKeys.put("layout/fragment_main_payment_code_0", R.layout.fragment_main_payment_code);
      sKeys.put("layout/fragment_qr_detail_0", R.layout.fragment_qr_detail);
      sKeys.put("layout/view_layout_payment_code_zju_0", R.layout.view_layout_payment_code_zju);
    }
  }
}

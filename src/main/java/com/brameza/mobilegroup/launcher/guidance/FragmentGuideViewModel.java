/*
 * Holds the GuidanceItem for one guide page; FragmentGuide sets it from its arguments and its
 * layout binds to it.
 */
package com.brameza.mobilegroup.launcher.guidance;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import lib.mobile.modules.launcher.guide.GuidanceItem;

public class FragmentGuideViewModel extends ViewModel {
    public MutableLiveData<GuidanceItem> config = new MutableLiveData<>();
}

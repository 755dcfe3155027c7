/*
 * Binds SearchBarViewModel's ten LiveData fields to the search bar's views, using a bit set of
 * dirty flags. Bits 0x1 to 0x200 each stand for one LiveData, set when it changes; 0x400 means the
 * ViewModel was replaced; 0x800 means a full rebind. onFieldChange and setViewModel set bits and
 * request a rebind. executeBindings takes and clears the bits, re-reads each dirty LiveData and
 * moves its observer, then updates only the views whose mask matches. Several LiveData write the
 * same container, so the order of the update blocks decides which value a container ends up with.
 */
package com.brameza.mobilegroup.lib_main_home_searchbar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.hms.util.HmsUtils;
import shared.mobile.core.base.adapter.BackgroundSetter;
import app.shared.core.common.bean.ToolbarAction;
import app.home.ConstraintWebClickListenerAlt;
import app.home.ConstraintAppClickListenerAlt;
import shared.mobile.core.searchbar.DrawableIds;
import app.home.ConstraintWebClickListener;
import app.home.ConstraintAppClickListener;
import shared.mobile.core.searchbar.ViewIds;
import app.home.AppEntryClickListener;
import app.home.FrameAppClickListener;

import com.bumptech.glide.Glide;

import com.brameza.mobilegroup.common.nettestapi.bean.AppByComIdBean2;
import com.brameza.mobilegroup.lib_main_home_searchbar.SearchBarViewModel;

public class SearchBarFragmentBindingImpl extends SearchBarFragmentBinding  {

    /**
     * Views without a binding tag are found by id and placed in slots 8, 9 and 10 of the array
     * that mapBindings fills. The other slots come from tagged views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.searchBarDynamicAppWeather, 8);
        sViewsWithIds.put(ViewIds.searchBarDynamicAppIcon, 9);
        sViewsWithIds.put(ViewIds.imgRestBusiness, 10);
    }

    public SearchBarFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private SearchBarFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of LiveData observer slots. It matches the local field ids 0 to 9 used
        // by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // The tags only served to locate views during mapBindings. Clearing them frees each view's
        // tag for other uses.
        this.cityNameView.setTag(null);
        this.visibilityView.setTag(null);
        this.weatherTextView.setTag(null);
        this.backgroundView.setTag(null);
        this.weatherContainer.setTag(null);
        this.temperatureView.setTag(null);
        this.searchContainer.setTag(null);
        this.businessContainer.setTag(null);
        // Stores this binding on the root view, so the root can later be mapped back to its
        // binding.
        setRootTag(root);
        // Schedules the first pass, in which every block runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: every mask tested in executeBindings contains 0x800,
                // so this one bit alone marks all views dirty, including the background.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The same lock guards every read and write of mDirtyFlags, since observer callbacks and
        // setters update it too.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the ViewModel's variable id, the same value the fragment puts in its BindingConfig.
        // Any other id returns false so the caller knows it was not handled.
        if (8 == variableId) {
            setViewModel((com.brameza.mobilegroup.lib_main_home_searchbar.SearchBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brameza.mobilegroup.lib_main_home_searchbar.SearchBarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every LiveData mask includes 0x400, so a new ViewModel makes the next pass re-read
            // all ten fields and move all observers to the new instance. The background block
            // tests only 0x800 and does not run again.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration, and each slot sets
        // bit 1 << id. For example, slot 6 (visibility) sets 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWeatherText(fieldId);
            case 1 :
                return onChangeViewModelTemperature(fieldId);
            case 2 :
                return onChangeViewModelCityName(fieldId);
            case 3 :
                return onChangeViewModelServiceApp(fieldId);
            case 4 :
                return onChangeViewModelSearchItem(fieldId);
            case 5 :
                return onChangeViewModelOtherItem(fieldId);
            case 6 :
                return onChangeViewModelVisibility(fieldId);
            case 7 :
                return onChangeViewModelCalendarItem(fieldId);
            case 8 :
                return onChangeViewModelWeatherApp(fieldId);
            case 9 :
                return onChangeViewModelBusinessApp(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelWeatherText(int fieldId) {
        // Field id 0 means the whole LiveData value changed. Any other id returns false and causes
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTemperature(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCityName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelServiceApp(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSearchItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOtherItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCalendarItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelWeatherApp(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBusinessApp(int fieldId) {
        // Same pattern: businessApp takes 0x200, the highest LiveData bit, just below the
        // ViewModel bit 0x400.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together under the lock means a change that arrives during this
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmWeatherTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmWeatherText = null;
        java.lang.String vmTemperatureGetValueJavaLangStringVmTemperature = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmTemperature = null;
        java.lang.String vmCityNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCityName = null;
        com.brameza.mobilegroup.common.nettestapi.bean.AppByComIdBean2.DataBean vmBusinessAppGetValue = null;
        androidx.lifecycle.MutableLiveData<com.brameza.mobilegroup.common.nettestapi.bean.AppByComIdBean2.DataBean> vmBusinessApp = null;
        ToolbarAction vmSearchItemGetValue = null;
        androidx.lifecycle.MutableLiveData<ToolbarAction> vmSearchItem = null;
        ToolbarAction vmOtherItemGetValue = null;
        androidx.lifecycle.MutableLiveData<ToolbarAction> vmOtherItem = null;
        int vmVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmVisibility = null;
        ToolbarAction vmCalendarItemGetValue = null;
        androidx.lifecycle.MutableLiveData<ToolbarAction> vmCalendarItem = null;
        com.brameza.mobilegroup.common.nettestapi.bean.AppByComIdBean2.DataBean vmWeatherAppGetValue = null;
        androidx.lifecycle.MutableLiveData<com.brameza.mobilegroup.common.nettestapi.bean.AppByComIdBean2.DataBean> vmWeatherApp = null;
        com.brameza.mobilegroup.common.nettestapi.bean.AppByComIdBean2.DataBean vmServiceAppGetValue = null;
        androidx.lifecycle.MutableLiveData<com.brameza.mobilegroup.common.nettestapi.bean.AppByComIdBean2.DataBean> vmServiceApp = null;
        // The ViewModel is read once, so a concurrent setViewModel cannot mix two instances in one
        // pass. If it is null, every value below stays null or 0.
        com.brameza.mobilegroup.lib_main_home_searchbar.SearchBarViewModel vm = mViewModel;
        int vmTemperatureGetValue = 0;

        // 0xc01 is the weatherText bit 0x1 plus the ViewModel and full-rebind bits 0xc00. If only
        // temperature changed (0x2), this test fails and the block is skipped.
        if ((dirtyFlags & 0xc01L) != 0) {


                if (vm != null) {
                    // read vm.weatherText
                    vmWeatherText = vm.weatherText;
                }
                // Moves observer slot 0 to this LiveData. Passing null, when vm is null, removes
                // the slot's observer.
                updateLiveDataRegistration(0, vmWeatherText);


                if (vmWeatherText != null) {
                    // read vm.weatherText.getValue()
                    vmWeatherTextGetValue = vmWeatherText.getValue();
                }
        }
        if ((dirtyFlags & 0xc02L) != 0) {


                if (vm != null) {
                    // read vm.temperature
                    vmTemperature = vm.temperature;
                }
                updateLiveDataRegistration(1, vmTemperature);


                if (vmTemperature != null) {
                    // read vm.temperature.getValue()
                    vmTemperatureGetValue = ViewDataBinding.safeUnbox(vmTemperature.getValue());
                }


                // read String.valueOf(vm.temperature.getValue())
                vmTemperatureGetValueJavaLangStringVmTemperature = java.lang.String.valueOf(vmTemperatureGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {


                if (vm != null) {
                    // read vm.cityName
                    vmCityName = vm.cityName;
                }
                updateLiveDataRegistration(2, vmCityName);


                if (vmCityName != null) {
                    // read vm.cityName.getValue()
                    vmCityNameGetValue = vmCityName.getValue();
                }
        }
        // 0xd00 is the weatherApp bit 0x100 plus 0xc00.
        if ((dirtyFlags & 0xd00L) != 0) {


            if (vm != null) {
                // read vm.weatherApp
                vmWeatherApp = vm.weatherApp;
            }
            updateLiveDataRegistration(8, vmWeatherApp);


            if (vmWeatherApp != null) {
                // read vm.weatherApp.getValue()
                vmWeatherAppGetValue = vmWeatherApp.getValue();
            }
        }
        // 0xe00 is the businessApp bit 0x200 plus 0xc00.
        if ((dirtyFlags & 0xe00L) != 0) {


            if (vm != null) {
                // read vm.businessApp
                vmBusinessApp = vm.businessApp;
            }
            updateLiveDataRegistration(9, vmBusinessApp);


            if (vmBusinessApp != null) {
                // read vm.businessApp.getValue()
                vmBusinessAppGetValue = vmBusinessApp.getValue();
            }
        }
        if ((dirtyFlags & 0xc08L) != 0) {


                if (vm != null) {
                    // read vm.serviceApp
                    vmServiceApp = vm.serviceApp;
                }
                updateLiveDataRegistration(3, vmServiceApp);


                if (vmServiceApp != null) {
                    // read vm.serviceApp.getValue()
                    vmServiceAppGetValue = vmServiceApp.getValue();
                }
        }
        if ((dirtyFlags & 0xc10L) != 0) {


                if (vm != null) {
                    // read vm.searchItem
                    vmSearchItem = vm.searchItem;
                }
                updateLiveDataRegistration(4, vmSearchItem);


                if (vmSearchItem != null) {
                    // read vm.searchItem.getValue()
                    vmSearchItemGetValue = vmSearchItem.getValue();
                }
        }
        if ((dirtyFlags & 0xc20L) != 0) {


                if (vm != null) {
                    // read vm.otherItem
                    vmOtherItem = vm.otherItem;
                }
                updateLiveDataRegistration(5, vmOtherItem);


                if (vmOtherItem != null) {
                    // read vm.otherItem.getValue()
                    vmOtherItemGetValue = vmOtherItem.getValue();
                }
        }
        if ((dirtyFlags & 0xc40L) != 0) {


                if (vm != null) {
                    // read vm.visibility
                    vmVisibility = vm.visibility;
                }
                updateLiveDataRegistration(6, vmVisibility);


                if (vmVisibility != null) {
                    // read vm.visibility.getValue()
                    vmVisibilityGetValue = ViewDataBinding.safeUnbox(vmVisibility.getValue());
                }
        }
        if ((dirtyFlags & 0xc80L) != 0) {


                if (vm != null) {
                    // read vm.calendarItem
                    vmCalendarItem = vm.calendarItem;
                }
                updateLiveDataRegistration(7, vmCalendarItem);


                if (vmCalendarItem != null) {
                    // read vm.calendarItem.getValue()
                    vmCalendarItemGetValue = vmCalendarItem.getValue();
                }
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            TextViewBindingAdapter.setText(this.cityNameView, vmCityNameGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // A null visibility becomes 0, which equals View.VISIBLE.
            HmsUtils.setVisibilityState(this.visibilityView, vmVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            TextViewBindingAdapter.setText(this.weatherTextView, vmWeatherTextGetValue);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // static background style, applied only on a full rebind
            BackgroundSetter.setBackground(this.backgroundView, 0, Integer.valueOf(-1), -1, 0.0F, 0.0F, 0.0F, 9.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0,
                    null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0,
                    null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, null, null, null, null);
        }
        // The weather group and icon are looked up inside weatherContainer by id on each pass,
        // since they are not fields of this binding.
        if ((dirtyFlags & 0xd00L) != 0) {
            FrameLayout container = this.weatherContainer;
            if (container != null) {
                ViewGroup weatherGroup = (ConstraintLayout) container.findViewById(ViewIds.searchBarDynamicAppWeather);
                ImageView iconView = (ImageView) container.findViewById(ViewIds.searchBarDynamicAppIcon);
                if (vmWeatherAppGetValue != null) {
                    // Only appCode "tianqi" shows the weather group. Any other code shows the icon
                    // instead, loaded through Glide from a local drawable.
                    if ("tianqi".equals(vmWeatherAppGetValue.appCode)) {
                        weatherGroup.setVisibility(View.VISIBLE);
                        iconView.setVisibility(View.GONE);
                    } else {
                        weatherGroup.setVisibility(View.GONE);
                        iconView.setVisibility(View.VISIBLE);
                        Glide.with(iconView).load(Integer.valueOf(DrawableIds.ic_scan)).into(iconView);
                    }
                    // The click listener is set only when there is a value. A null value hides
                    // both child views.
                    container.setOnClickListener(new AppEntryClickListener(vmWeatherAppGetValue, container));
                } else {
                    weatherGroup.setVisibility(View.GONE);
                    iconView.setVisibility(View.GONE);
                }
            }
        }
        // This block writes the same views and listener as the weatherApp block and runs after it.
        // When both are dirty, as on a full rebind, this result stays: a weatherApp with "tianqi"
        // and a null otherItem ends with both child views hidden.
        if ((dirtyFlags & 0xc20L) != 0) {
            FrameLayout container = this.weatherContainer;
            if (container != null) {
                ViewGroup weatherGroup = (ConstraintLayout) container.findViewById(ViewIds.searchBarDynamicAppWeather);
                ImageView iconView = (ImageView) container.findViewById(ViewIds.searchBarDynamicAppIcon);
                if (vmOtherItemGetValue != null) {
                    if ("tianqi".equals(vmOtherItemGetValue.appCode)) {
                        weatherGroup.setVisibility(View.VISIBLE);
                        iconView.setVisibility(View.GONE);
                    } else {
                        weatherGroup.setVisibility(View.GONE);
                        iconView.setVisibility(View.VISIBLE);
                        Glide.with(iconView).load(Integer.valueOf(DrawableIds.ic_scan)).into(iconView);
                    }
                    container.setOnClickListener(new FrameAppClickListener(vmOtherItemGetValue, container));
                } else {
                    weatherGroup.setVisibility(View.GONE);
                    iconView.setVisibility(View.GONE);
                }
            }
        }
        // Shows businessContainer with the image from appIconWhole. The listener goes on the image
        // view, not on the container.
        if ((dirtyFlags & 0xe00L) != 0) {
            ConstraintLayout container = this.businessContainer;
            if (container != null) {
                if (vmBusinessAppGetValue != null) {
                    container.setVisibility(View.VISIBLE);
                    HmsUtils.loadImageUrl((ImageView) container.findViewById(ViewIds.imgRestBusiness), vmBusinessAppGetValue.appIconWhole);
                    container.findViewById(ViewIds.imgRestBusiness).setOnClickListener(new ConstraintWebClickListenerAlt(vmBusinessAppGetValue, container));
                } else {
                    container.setVisibility(View.GONE);
                }
            }
        }
        // Writes businessContainer after the businessApp block, so when both are dirty a null
        // calendarItem hides the container even if businessApp is set.
        if ((dirtyFlags & 0xc80L) != 0) {
            ConstraintLayout container = this.businessContainer;
            if (container != null) {
                if (vmCalendarItemGetValue != null) {
                    container.setVisibility(View.VISIBLE);
                    HmsUtils.loadImageUrl((ImageView) container.findViewById(ViewIds.imgRestBusiness), vmCalendarItemGetValue.iconUrl);
                    container.findViewById(ViewIds.imgRestBusiness).setOnClickListener(new ConstraintAppClickListenerAlt(vmCalendarItemGetValue, container));
                } else {
                    container.setVisibility(View.GONE);
                }
            }
        }
        // Only visibility and the container's click listener are set here; no image is loaded.
        if ((dirtyFlags & 0xc08L) != 0) {
            ConstraintLayout container = this.searchContainer;
            if (container != null) {
                if (vmServiceAppGetValue != null) {
                    container.setVisibility(View.VISIBLE);
                    container.setOnClickListener(new ConstraintWebClickListener(vmServiceAppGetValue, container));
                } else {
                    container.setVisibility(View.GONE);
                }
            }
        }
        // Runs after the serviceApp block on the same container, so when both are dirty searchItem
        // decides the final visibility and listener.
        if ((dirtyFlags & 0xc10L) != 0) {
            ConstraintLayout container = this.searchContainer;
            if (container != null) {
                if (vmSearchItemGetValue != null) {
                    container.setVisibility(View.VISIBLE);
                    container.setOnClickListener(new ConstraintAppClickListener(vmSearchItemGetValue, container));
                } else {
                    container.setVisibility(View.GONE);
                }
            }
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // Shows the string built earlier, so an unset temperature appears as "0".
            TextViewBindingAdapter.setText(this.temperatureView, vmTemperatureGetValueJavaLangStringVmTemperature);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

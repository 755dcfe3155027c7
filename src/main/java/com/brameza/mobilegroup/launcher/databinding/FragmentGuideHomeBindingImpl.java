/*
 * Three LiveData of vmGuide are observed as local fields 0 to 2 (pageCount, currentPage,
 * nextVisible). The variables vmGuide, adapter and listener take bits 0x8, 0x10 and 0x20, and 0x40
 * is the first-pass flag. When any bit in 0x4f is set, executeBindings re-reads all three values,
 * then writes each view only when its own mask is dirty, so a new adapter does not touch the
 * indicator. The three setters, each followed by requestRebind, and LiveData changes arriving
 * through onFieldChange drive it.
 */
package com.brameza.mobilegroup.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.brameza.mobilegroup.launcher.LauncherViewModel;
import com.brameza.mobilegroup.launcher.guidance.GuidenceIndicatorView;
import com.brameza.mobilegroup.launcher.guidance.PagerAdapter;

/**
 * Binding for fragment_guide_home: slot 1 the pager (adapter, page listener), slot 2 the dots
 * (vmGuide.pageCount, vmGuide.currentPage), slot 3 the next hint (vmGuide.nextVisible).
 */
public class FragmentGuideHomeBindingImpl extends FragmentGuideHomeBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentGuideHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the pager, the indicator and the next hint.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FragmentGuideHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each observed LiveData.
        super(bindingComponent, root, 3
            , (GuidenceIndicatorView) bindings[2]
            , (TextView) bindings[3]
            , (ViewPager) bindings[1]
            );
        this.guideIndicator.setTag(null);
        this.guideNext.setTag(null);
        this.guidePager.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in every mask below, so the first pass sets every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9, 1 and 6 map to vmGuide, adapter and listener; any other id returns false.
        if (9 == variableId) {
            setVmGuide((LauncherViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((PagerAdapter) variable);
        }
        else if (6 == variableId) {
            setOnPageChangeListener((ViewPager.OnPageChangeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmGuide(@Nullable LauncherViewModel VmGuide) {
        this.mVmGuide = VmGuide;
        synchronized(this) {
            // Flag 3 marks a new vmGuide.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setAdapter(@Nullable PagerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Flag 4 marks a new adapter.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setOnPageChangeListener(@Nullable ViewPager.OnPageChangeListener OnPageChangeListener) {
        this.mOnPageChangeListener = OnPageChangeListener;
        synchronized(this) {
            // Flag 5 marks a new page listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only changes to the whole value (field id 0) count. The switch maps the registration
        // slot to its bit; a currentPage update sets 0x2.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            switch (localFieldId) {
                case 0 :
                    // vmGuide.pageCount
                    mDirtyFlags |= 0x1L;
                    return true;
                case 1 :
                    // vmGuide.currentPage
                    mDirtyFlags |= 0x2L;
                    return true;
                case 2 :
                    // vmGuide.nextVisible
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LauncherViewModel vmGuide = mVmGuide;
        PagerAdapter adapter = mAdapter;
        ViewPager.OnPageChangeListener onPageChangeListener = mOnPageChangeListener;
        MutableLiveData<Integer> vmGuidePageCount = null;
        MutableLiveData<Integer> vmGuideCurrentPage = null;
        MutableLiveData<Boolean> vmGuideNextVisible = null;
        int vmGuidePageCountValue = 0;
        int vmGuideCurrentPageValue = 0;
        int vmGuideNextVisibleViewVisible = View.VISIBLE;

        // 0x4f covers the three LiveData bits, vmGuide (0x8) and the first pass (0x40); all three
        // registrations are refreshed together, so a new vmGuide moves every observation at once.
        if ((dirtyFlags & 0x4fL) != 0) {
            if (vmGuide != null) {
                // read vmGuide.pageCount, vmGuide.currentPage, vmGuide.nextVisible
                vmGuidePageCount = vmGuide.pageCount;
                vmGuideCurrentPage = vmGuide.currentPage;
                vmGuideNextVisible = vmGuide.nextVisible;
            }
            updateLiveDataRegistration(0, vmGuidePageCount);
            updateLiveDataRegistration(1, vmGuideCurrentPage);
            updateLiveDataRegistration(2, vmGuideNextVisible);
            // safeUnbox turns a missing value into 0 or false, so with no vmGuide the indicator
            // gets 0 for both count and position.
            vmGuidePageCountValue = androidx.databinding.ViewDataBinding.safeUnbox(vmGuidePageCount != null ? vmGuidePageCount.getValue() : null);
            vmGuideCurrentPageValue = androidx.databinding.ViewDataBinding.safeUnbox(vmGuideCurrentPage != null ? vmGuideCurrentPage.getValue() : null);
            boolean nextVisible = androidx.databinding.ViewDataBinding.safeUnbox(vmGuideNextVisible != null ? vmGuideNextVisible.getValue() : null);
            // A false or missing nextVisible hides the hint with GONE, so it takes no space.
            vmGuideNextVisibleViewVisible = nextVisible ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {
            // Runs for 0x50: a new adapter or the first pass.
            this.guidePager.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Runs for 0x60: a new listener or the first pass.
            this.guidePager.setOnPageChangeListener(onPageChangeListener);
        }
        // 0x49 covers pageCount, vmGuide and the first pass; a currentPage change (0x2) alone
        // re-reads the values but leaves the dot count untouched.
        if ((dirtyFlags & 0x49L) != 0) {
            this.guideIndicator.setTotalPointCounts(vmGuidePageCountValue);
        }
        // 0x4a covers currentPage, vmGuide and the first pass; for example, paging from 0 to 1
        // sets 0x2 and moves the highlighted dot.
        if ((dirtyFlags & 0x4aL) != 0) {
            this.guideIndicator.setCurrentPosition(vmGuideCurrentPageValue);
        }
        // 0x4c covers nextVisible, vmGuide and the first pass.
        if ((dirtyFlags & 0x4cL) != 0) {
            this.guideNext.setVisibility(vmGuideNextVisibleViewVisible);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmGuide.pageCount
        flag 1 (0x2L): vmGuide.currentPage
        flag 2 (0x4L): vmGuide.nextVisible
        flag 3 (0x8L): vmGuide
        flag 4 (0x10L): adapter
        flag 5 (0x20L): onPageChangeListener
        flag 6 (0x40L): null
    flag mapping end*/
}

/*
 * Binds a NewsViewModel to the news layout. setViewModel and changes to the news or visibility
 * LiveData each OR a bit into mDirtyFlags and request a rebind. executeBindings takes the flags
 * and, for each group its bits touch, re-registers the observer and reads the value. It then hands
 * the records to NewsBindings.bindNewsData and the visibility to the FrameLayout root through
 * HmsUtils.
 */
package com.brameza.mobilegroup.lib_main_home_news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.hms.util.HmsUtils;
import app.news.NewsBindings;

import com.brameza.mobilegroup.common.nettestapi.bean.AppMessageBean;

import com.brameza.mobilegroup.lib_main_home_news.NewsViewModel;

/**
 * Binding for fragment_main_home_news: the news records (viewModel.news) in the ticker
 * (app:newsComponentData) and the component's visibility on the root. Dirty bits: 0x1 news,
 * 0x2 visibility, 0x4 view model, 0x8 full rebind.
 */
public class FragmentMainHomeNewsBindingImpl extends FragmentMainHomeNewsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // newsLayout is found by its id rather than by a tag and lands at index 2; index 1 is
        // newsList and 0 the FrameLayout root.
        sViewsWithIds.put(app.news.IdResources.newsLayout, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentMainHomeNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentMainHomeNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots: 0 for news and 1 for visibility, as onFieldChange expects.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.newsList.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both the 0xd and 0xe masks, so the first pass writes the list and the
                // visibility.
                mDirtyFlags = 0x8L;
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
        // 8 matches the variable id that NewsFragment's BindingConfig supplies and that
        // InnerBrLookup names vm.
        if (8 == variableId) {
            setViewModel((NewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable NewsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x4 dirties both groups, since it lies inside 0xd and 0xe.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNews(fieldId);
            case 1 :
                return onChangeViewModelVisibility(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelNews(int fieldId) {
        // Only a value change, fieldId 0, dirties news; other field ids return false and schedule
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under one lock means a change arriving mid-pass sets fresh bits
            // for another pass rather than being dropped.
            mDirtyFlags = 0;
        }
        java.util.List<AppMessageBean.DataBean.RecordsBean> viewModelNewsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<AppMessageBean.DataBean.RecordsBean>> viewModelNews = null;
        int viewModelVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelVisibility = null;
        NewsViewModel viewModel = mViewModel;

        // Example: NewsFragment setting visibility alone marks 0x2; 0x2 & 0xd is 0, so the list is
        // not rebound, while 0x2 & 0xe is 2 and the root is updated.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.news
                    viewModelNews = viewModel.news;
                }
                // Registering with the current LiveData, or with null, detaches this binding from
                // any previous view model's news.
                updateLiveDataRegistration(0, viewModelNews);
                if (viewModelNews != null) {
                    // read viewModel.news.getValue()
                    viewModelNewsGetValue = viewModelNews.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.visibility;
                }
                updateLiveDataRegistration(1, viewModelVisibility);
                if (viewModelVisibility != null) {
                    // read viewModel.visibility.getValue()
                    viewModelVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelVisibility.getValue());
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Passes null as is when no news has arrived or no view model is set.
            NewsBindings.bindNewsData(this.newsList, viewModelNewsGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Gets 0 when visibility holds null; NewsViewModel starts it at View.GONE.
            HmsUtils.setVisibilityState(this.mboundView0, viewModelVisibilityGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.news
        flag 1 (0x2L): viewModel.visibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

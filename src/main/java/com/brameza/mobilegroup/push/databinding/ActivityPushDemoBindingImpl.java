/*
 * Generated data binding for the push demo layout that watches three LiveData strings of the view
 * model and writes their values into the first three text views. setViewModel, the LiveData
 * callbacks and invalidateAll record changes as bits in mDirtyFlags. executeBindings then reads
 * and clears those bits to pick which views to refresh, using the bit meanings listed in the flag
 * mapping at the end.
 */
package com.brameza.mobilegroup.push.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mobile.common.push.ViewIds;

import com.brameza.mobilegroup.push.PushDemoViewModel;

public class ActivityPushDemoBindingImpl extends ActivityPushDemoBinding {

    /**
     * Views found by resource id rather than by layout tag, each mapped to its slot in the
     * bindings array; the fourth and fifth text views come from slots 4 and 5 this way.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.tv_huawei, 4);
        sViewsWithIds.put(ViewIds.xiaomi, 5);
    }

    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    // dirty flag
    public long mDirtyFlags = -1;

    public ActivityPushDemoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityPushDemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                        View root, Object[] bindings) {
        // The 3 is the number of observer slots, one per LiveData registered in executeBindings;
        // note slot 2 feeds firstTextView and slot 1 feeds secondTextView, while slot 0 is the
        // root scroll view.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        // Tags on the views located by tag are reset to null once mapping is done.
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.thirdTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 alone forces a full refresh, because each of the three view masks in
            // executeBindings includes it; it also replaces the initial -1.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 7, the id setViewModel also notifies, is handled; any other id returns
        // false so the caller knows it was not set here.
        if (7 == variableId) {
            setViewModel((PushDemoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PushDemoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in all three view masks, so a new view model makes the next bind re-read and
            // re-register all three LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData FirstLiveData = (androidx.lifecycle.MutableLiveData) object;
                return onFirstLiveDataChanged(fieldId);
            }
            case 1: {
                androidx.lifecycle.MutableLiveData SecondLiveData = (androidx.lifecycle.MutableLiveData) object;
                return onSecondLiveDataChanged(fieldId);
            }
            case 2: {
                androidx.lifecycle.MutableLiveData ThirdLiveData = (androidx.lifecycle.MutableLiveData) object;
                return onThirdLiveDataChanged(fieldId);
            }
        }
        return false;
    }

    public final boolean onFirstLiveDataChanged(int fieldId) {
        // Only fieldId 0 sets the bit; for any other id this returns false and nothing is marked
        // dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondLiveDataChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onThirdLiveDataChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags under one lock means a change arriving while binding
            // runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> FirstLiveData = null;
        java.lang.String firstLiveDataData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> SecondLiveData = null;
        java.lang.String secondLiveDataData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ThirdLiveData = null;
        java.lang.String thirdLiveDataData = null;
        PushDemoViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is this view's data bit 0x1 plus the view model bit 0x8 and the full refresh
            // bit 0x10; for example flags 0x2 from a secondText change skip this block.
            if ((dirtyFlags & 0x19L) != 0) {
                FirstLiveData = ((viewModel != null) ? viewModel.firstText : null);

                // Registering slot 0 here ties observation to whichever LiveData the current view
                // model holds, or to null when there is no view model.
                updateLiveDataRegistration(0, FirstLiveData);


                if (FirstLiveData != null) {
                    firstLiveDataData = FirstLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    SecondLiveData = viewModel.secondText;
                }
                updateLiveDataRegistration(1, SecondLiveData);


                if (SecondLiveData != null) {
                    secondLiveDataData = SecondLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    ThirdLiveData = viewModel.thirdText;
                }
                updateLiveDataRegistration(2, ThirdLiveData);


                if (ThirdLiveData != null) {
                    thirdLiveDataData = ThirdLiveData.getValue();
                }
            }
        }
        // Text is written with the same masks, so a null view model or a null LiveData value sets
        // the view's text to null.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, firstLiveDataData);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, secondLiveDataData);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdTextView, thirdLiveDataData);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.firstText.data
        flag 1 (0x2L): viewModel.secondText.data
        flag 2 (0x4L): viewModel.thirdText.data
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

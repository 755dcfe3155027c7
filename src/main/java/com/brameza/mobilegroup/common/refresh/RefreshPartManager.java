package com.brameza.mobilegroup.common.refresh;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.logging.core.Logger;
import app.shared.core.common.refresh.RefreshType;

import java.util.ArrayList;

/**
 * @description:局部刷新管理器 只有当前页面是Resumed状态时候，才能刷新相应区域，否则缓存起来，等到resume的时候会进行刷新
 */
public class RefreshPartManager implements DefaultLifecycleObserver {

    /**
     * Refresh types queued while the owner is not resumed, drained by notifyRefresh.
     */
    public ArrayList<RefreshType> refreshTypes = new ArrayList<>();

    /**
     * 刷新liveData发米所有的tabKey
     */
    public MutableLiveData<RefreshType> refreshLiveData = new MutableLiveData<>();

    public LifecycleOwner refreshListener;


    public final void notifyRefresh(LifecycleOwner owner) {
        if(refreshTypes.isEmpty()){
            return;
        }
        Logger.log("RefreshPartManager:handleRefresh刷新：current state：%s, Is Resume?%s", owner.getLifecycle().getCurrentState(), owner.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED);
        // Not resumed: leave the queue intact so the next onResume posts it.
        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }

        for (RefreshType type : refreshTypes) {
            Logger.log("RefreshPartManager:执行刷新:" + type);
            // MENU_ALL expands into one post for each of the four tab types.
            if (type == RefreshType.MENU_ALL) {
                refreshLiveData.postValue(RefreshType.MENU_SHOUYEUSER);
                refreshLiveData.postValue(RefreshType.MENU_DATING);
                refreshLiveData.postValue(RefreshType.MENU_DONGTAI);
                refreshLiveData.postValue(RefreshType.MENU_WODE);
            } else {
                refreshLiveData.postValue(type);
            }
        }
        // Cleared only after every queued type has been posted, so a type is never posted twice.
        refreshTypes.clear();
    }

    /**
     * One shared instance, created when Holder is first loaded.
     */
    public static class Holder {
        public static RefreshPartManager INSTANCE = new RefreshPartManager();
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Keeps only the most recent owner passed to onCreate.
        this.refreshListener = owner;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        Logger.log("RefreshPartManager:onResume:need refresh size= " + refreshTypes.size());
        // Owner is resumed here, so any queued types are posted now.
        notifyRefresh(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
    }
}

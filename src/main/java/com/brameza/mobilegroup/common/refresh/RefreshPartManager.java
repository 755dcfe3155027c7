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

    public LifecycleOwner owner;


    public final void notifyRefresh(LifecycleOwner owner) {
        // No owner (none created yet, or it was destroyed): the queue waits for the next onResume.
        if(refreshTypes.isEmpty() || owner == null){
            return;
        }
        Logger.log("RefreshPartManager:handleRefresh刷新：current state：%s, Is Resume?%s", owner.getLifecycle().getCurrentState(), owner.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED);
        // Not resumed: leave the queue intact so the next onResume sends it.
        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }

        for (RefreshType type : refreshTypes) {
            Logger.log("RefreshPartManager:执行刷新:" + type);
            // MENU_ALL expands into one value for each of the four tab types. setValue hands each
            // value to the observers at once (postValue would keep only the last one).
            if (type == RefreshType.MENU_ALL) {
                refreshLiveData.setValue(RefreshType.MENU_SHOUYEUSER);
                refreshLiveData.setValue(RefreshType.MENU_DATING);
                refreshLiveData.setValue(RefreshType.MENU_DONGTAI);
                refreshLiveData.setValue(RefreshType.MENU_WODE);
            } else {
                refreshLiveData.setValue(type);
            }
        }
        // Cleared only after every queued type has been sent, so a type is never sent twice.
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
        this.owner = owner;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        Logger.log("RefreshPartManager:onResume:need refresh size= " + refreshTypes.size());
        // Owner is resumed here, so any queued types are sent now.
        notifyRefresh(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Forgets the destroyed owner, so the shared instance does not keep it.
        if (this.owner == owner) {
            this.owner = null;
        }
    }
}

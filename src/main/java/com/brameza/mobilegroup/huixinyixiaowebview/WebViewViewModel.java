/*
 * Keeps toolbar state for the web page screen as LiveData and turns toolbar label clicks into a
 * NavigationAction or an EventBus post. handleAction checks the three fixed labels first, then
 * matches any other label against the titles in rightMenuItems. The defaults are action bar hidden
 * and navigation enabled; the other values start unset.
 */
package com.brameza.mobilegroup.huixinyixiaowebview;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brameza.mobilegroup.huixinyixiaowebview.bean.RightItemBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WebViewViewModel extends ViewModel {
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<Boolean> isShowActionBar = new MutableLiveData<>();
    public MutableLiveData<Boolean> navigationEnabled = new MutableLiveData<>();
    /**
     * The list the activity observes to rebuild its toolbar menu; handleAction also searches its
     * titles.
     */
    public MutableLiveData<List<RightItemBean>> rightMenuItems;
    public MutableLiveData<NavigationAction> navigationAction;
    public MutableLiveData<String> returnUrl;

    public enum NavigationAction {
        BACK,
        REFRESH, CLOSE
    }

    public WebViewViewModel() {
        this.rightMenuItems = new MutableLiveData<>();
        this.navigationAction = new MutableLiveData<>();
        this.returnUrl = new MutableLiveData<>();
        this.isShowActionBar.setValue(false);
        this.navigationEnabled.setValue(true);
    }

    public void handleAction(String action) {
        if ("返回".equals(action)) {
            this.navigationAction.setValue(NavigationAction.BACK);
        } else if ("关闭".equals(action)) {
            this.navigationAction.setValue(NavigationAction.CLOSE);
        } else if ("刷新".equals(action)) {
            this.navigationAction.setValue(NavigationAction.REFRESH);
        } else if (this.rightMenuItems.getValue() != null) {
            for (RightItemBean rightItemBean : this.rightMenuItems.getValue()) {
                if (rightItemBean.title.equals(action)) {
                    EventBus.getDefault().post(rightItemBean);
                }
            }
        }
    }
}

/*
 * Builds the title bar's right-hand buttons from a page's request and answers their clicks.
 * execute turns each entry of "rightItems" into a RightItemBean, keeps it in rightItemBeans, and
 * posts the list to the activity's WebViewViewModel. Clicks arrive as RightItemBean posts on
 * EventBus, to which the constructor registers this instance; destroy unregisters it, and until
 * then it keeps receiving clicks.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand;

import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.logging.core.Logger;
import app.mobile.base.core.web.proxy.BaseWebView;

import com.google.gson.internal.LinkedTreeMap;
import com.brameza.mobilegroup.huixinyixiaowebview.WebViewViewModel;
import com.brameza.mobilegroup.huixinyixiaowebview.bean.RightItemBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LocalRightItemCommand{
    public Map map;
    /**
     * execute appends to this list without clearing it, so calling execute twice keeps the first
     * set too.
     */
    public List<RightItemBean> rightItemBeans=new ArrayList<>();
    public BaseWebView baseWebView;

    public LocalRightItemCommand(Map map, BaseWebView baseWebView) {
        this.map = map;
        this.baseWebView = baseWebView;
        EventBus.getDefault().register(this);

    }

    public void destroy(){
        EventBus.getDefault().unregister(this);
    }

    public static String commandName(){
        return "brameza.ecampus.navigationBar.rightItem";
    }

    public void execute() {
        if (map==null){
            return;
        }
        // Entries must be LinkedTreeMaps inside an ArrayList, with String values; a missing key
        // gives a null field in the bean.
        for (LinkedTreeMap rightItemMap : (ArrayList<LinkedTreeMap>) map.get("rightItems")) {
                rightItemBeans.add(new RightItemBean(
                        (String) rightItemMap.get("title"),
                        (String) rightItemMap.get("icon"),
                        (String) rightItemMap.get("jsFunc"),
                        (String) rightItemMap.get("loadURL")
                ));
        }
        try {

            // The ViewModel is scoped to the activity, so the bar reads the same instance; a
            // failed cast is logged rather than thrown.
            ViewModelProvider provider = new ViewModelProvider((AppCompatActivity) baseWebView.getActivity());
            WebViewViewModel webViewViewModel = provider.get(WebViewViewModel.class);
            webViewViewModel.rightMenuItems.postValue(rightItemBeans);
        } catch (Exception e) {

            Logger.log("这个activity不是Activity,或者没有WebViewViewModel：" + e.getMessage());
        }
    }

    /**
     * With the default thread mode this runs on the thread that posted the click.
     */
    @Subscribe
    public void rightItemButtonClicked(RightItemBean rightItemBean){
        if (null == rightItemBean) {
            return;
        }
        if (rightItemBeans == null || rightItemBeans.isEmpty()) {
            return;
        }

        boolean isContain = false;

        // Only titles are compared, and the action taken comes from the posted bean, not from the
        // stored one.
        for ( RightItemBean item : rightItemBeans){
            if (item.title.equals(rightItemBean.title)){
                isContain=true;
                break;
            }
        }

        if (!isContain){
            return;
        }
        if (!TextUtils.isEmpty(rightItemBean.jsFunc)) {//第一优先级，执行回调函数
            Logger.log("rightItem click(callback):" + rightItemBean.jsFunc);
            baseWebView.sendCallback(rightItemBean.jsFunc, "");
        } else if (!TextUtils.isEmpty(rightItemBean.loadURL)) {//第二优先级，加载网页地址
            Logger.log("rightItem click(load-url):" + rightItemBean.loadURL);
            // isScriptUrl keeps a javascript: URL from being loaded here.
            if (isScriptUrl(rightItemBean.loadURL)) {
                return;
            }
            baseWebView.loadUrl(rightItemBean.loadURL);
        }
    }

    private static boolean isScriptUrl(String url) {
        // Tabs and line breaks are removed and the ends trimmed before parsing, so
        // "java\tscript:x" becomes "javascript:x" and its scheme matches.
        String normalized = url.replaceAll("[\\t\\n\\r]", "").trim();
        String scheme = Uri.parse(normalized).getScheme();
        return scheme != null && "javascript".equalsIgnoreCase(scheme.trim());
    }

}

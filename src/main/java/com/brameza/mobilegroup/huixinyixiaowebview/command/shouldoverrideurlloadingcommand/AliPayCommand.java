/*
 * Intercepts web view navigations to Alipay-scheme URLs and hands them, through an ACTION_VIEW
 * intent, to whatever app handles them. When starting the activity fails, an XPopup confirm dialog
 * tells the user the Alipay client was not found. Either way the URL is reported as intercepted.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.shouldoverrideurlloadingcommand;

import android.content.Context;
import android.content.Intent;

import app.web.request.WebResourceRequestWrapper;
import app.mobile.base.core.web.proxy.BaseWebView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import app.logging.core.Logger;

import java.util.Map;

public class AliPayCommand implements ShouldOverrideUrlLoadingCommand {
    @Override
    public boolean executeLoading(BaseWebView webView, WebResourceRequestWrapper webResourceRequestWrap, Map<String, String> headers) {
        String oldUrl = webResourceRequestWrap.getUrlString();
        Logger.log("***ShouldOverrideUrlLoadingCommand[%s]: ori url= %s", AliPayCommand.class.getSimpleName(), oldUrl);
        final Context context = webView.getContext();
        // 打开支付宝
        try {
            // Any exception here, such as no app being registered for the scheme, leads to the
            // dialog instead of a crash.
            context.startActivity(new Intent(Intent.ACTION_VIEW, webResourceRequestWrap.getUrl()));
        } catch (Exception e) {//未安装支付宝时弹出提示
            e.printStackTrace();
            new XPopup.Builder(context).hasShadowBg(true).asConfirm("", "未检测到支付宝客户端，请安装后重试。",
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Logger.log("未安装支付宝：confirm:确认！");
                        }
                    }).show();
        }

        // The URL is reported as intercepted even when the app could not be started.
        return true;//true-表示拦截url
    }

    @Override
    public boolean isThisCommand(WebResourceRequestWrapper webResourceRequestWrap) {
        String uri = webResourceRequestWrap.getUrlString();
        // The "alipay" prefix already covers "alipays:", so any URL starting with alipay matches,
        // whatever follows it.
        return uri.startsWith("alipays:") || uri.startsWith("alipay");
    }

}

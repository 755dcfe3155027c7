/*
 * Turns WeChat H5 payment jumps, which are URLs with the JUMP_WX_NATIVE_PAY_BEGIN_STR prefix, into
 * an Android intent and starts the WeChat app with it. If parsing or starting fails, an XPopup
 * confirm dialog reports that the WeChat client was not found. In both cases the URL is reported
 * as intercepted.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.shouldoverrideurlloadingcommand;

import android.content.Intent;

import app.web.request.WebResourceRequestWrapper;
import app.mobile.base.core.web.proxy.BaseWebView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import app.logging.core.Logger;

import java.util.Map;

/**
 * 微信H5支付跳转微信原生支付
 */
public class WXPayJumpNativePayCommand implements ShouldOverrideUrlLoadingCommand{
    public static final String JUMP_WX_NATIVE_PAY_BEGIN_STR = "weixin://wap/pay";
    @Override
    public boolean executeLoading(BaseWebView webView, WebResourceRequestWrapper webResourceRequestWrap, Map<String, String> headers) {
        String oldUrl = webResourceRequestWrap.getUrlString();
        Logger.log("***ShouldOverrideUrlLoadingCommand[%s]: ori url= %s", WXPayJumpNativePayCommand.class.getSimpleName(), oldUrl);
        // 微信H5 跳转 原生支付
        try {
            // Intent.parseUri with URI_INTENT_SCHEME reads the URL as an intent URI. A malformed
            // one throws URISyntaxException, which the catch below handles the same way as a
            // missing app.
            Intent intent = Intent.parseUri(oldUrl, Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            // Adding the BROWSABLE category and clearing the component makes the system resolve
            // the target from the intent's action and data, not from a component named in the URL.
            intent.setComponent(null);
            webView.getContext().startActivity(intent);
        } catch (Exception e) {//未安装微信时弹出提示
            e.printStackTrace();
            new XPopup.Builder(webView.getContext()).hasShadowBg(true).asConfirm("", "未检测到微信客户端，请安装后重试。",
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Logger.log("未安装微信：confirm:确认！");
                        }
                    }).show();
        }

        return true;//true-表示拦截url
    }

    @Override
    public boolean isThisCommand(WebResourceRequestWrapper webResourceRequestWrap) {
        String oldUrl = webResourceRequestWrap.getUrlString();
        // Prefix match on the whole URL string, so both case and position matter.
        return oldUrl.startsWith(JUMP_WX_NATIVE_PAY_BEGIN_STR);
    }
}

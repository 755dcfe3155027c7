package com.brameza.mobilegroup.huixinyixiaowebview.command.shouldoverrideurlloadingcommand;

import android.content.Context;
import android.content.Intent;

import app.web.request.WebResourceRequestWrapper;
import b.core.base.web.bridge.callback.WebViewCallback;
import b.n.b.j.c_2;
import b.p.a.e_2;

import java.util.Map;

public class AliPayCommand implements ShouldOverrideUrlLoadingCommand {
    @Override
    public boolean executeLoading(WebViewCallback webView, WebResourceRequestWrapper webResourceRequestWrap, Map<String, String> headers) {
        String oldUrl = webResourceRequestWrap.getUrlString().toString();
        e_2.a("***ShouldOverrideUrlLoadingCommand[%s]: ori url= %s", AliPayCommand.class.getSimpleName(), oldUrl);
        final Context context = webView.getContext();
        // 打开支付宝
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, webResourceRequestWrap.getUrl()));
        } catch (Exception e) {//未安装支付宝时弹出提示
            e.printStackTrace();
            b.n.b.e_2.a builder = new b.n.b.e_2.a(context);
            builder.a.d = true;
            builder.a("", "未检测到支付宝客户端，请安装后重试。",
                    new c_2() {
                        @Override
                        public void onConfirm() {
                            e_2.a("未安装支付宝：confirm:确认！");
                        }
                    }).n();
        }

        return true;//true-表示拦截url
    }

    @Override
    public boolean isThisCommand(WebResourceRequestWrapper webResourceRequestWrap) {
        String uri = webResourceRequestWrap.getUrlString();
        return uri.startsWith("alipays:") || uri.startsWith("alipay");
    }

}

package com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand;

import android.content.Context;
import android.content.Intent;

import b.core.base.web.bridge.callback.WebViewCallback;
import b.i.d.e0.s;

import java.util.Map;

public class LocalShareCallCommand implements LocalCommand{

    private void shareAAA(Context context,String subject, String content) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // 添加分享内容主题
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // 添加分享内容
        shareIntent.putExtra(Intent.EXTRA_TEXT, subject+"\n"+content);
        // 创建分享的 Dialog标题等
        shareIntent.putExtra(Intent.EXTRA_TITLE, "ExtraTitle");
        context.startActivity(Intent.createChooser(shareIntent, "分享"));
    }

    @Override
    public void execute(Map map, WebViewCallback webView) {
        if (map != null) {
            s params = (s) map.get("param");
            s.e_2 title = params.a("title");
            s.e_2 message = params.a("message");
            s.e_2 portrait = params.a("icon");
            s.e_2 url = params.a("url");
            String title2 = title != null ? (String) title.g : (String) null;
            String message2 = message != null ? (String) message.g : (String) null;
            String portrait2 = portrait != null ? (String) portrait.g : (String) null;
            String url2 = url != null ? (String) url.g : (String) null;

            Context context = webView.getContext();
            shareAAA(context,message2,url2);

        }
    }

    @Override
    public String name() {
        return "brameza.ecampus.share.call";
    }
}

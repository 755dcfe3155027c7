/*
 * Opens the system share chooser with plain text taken from the web page's request. execute pulls
 * fields out of the nested "param" map, and share builds an ACTION_SEND intent from them.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand;

import android.content.Context;
import android.content.Intent;

import app.mobile.base.core.web.proxy.BaseWebView;
import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;

public class LocalShareCallCommand implements LocalCommand{

    private void share(Context context,String subject, String content) {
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
    public void execute(Map map, BaseWebView webView) {
        if (map != null) {
            // The "param" entry must be a Gson LinkedTreeMap. If it is missing, params is null and
            // the get calls that follow throw.
            LinkedTreeMap params = (LinkedTreeMap) map.get("param");
            String title = (String) params.get("title");
            String message = (String) params.get("message");
            String icon = (String) params.get("icon");
            String url = (String) params.get("url");

            Context context = webView.getContext();
            // The message becomes the subject, and the shared text is the message, a newline, then
            // the url.
            share(context,message,url);

        }
    }

    @Override
    public String name() {
        return "brameza.ecampus.share.call";
    }
}

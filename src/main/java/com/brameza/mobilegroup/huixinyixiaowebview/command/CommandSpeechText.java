/*
 * Reads the page's "param" value as text and speaks it through the shared TtsSpeaker instance. A
 * null map is ignored.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command;

import app.tts.res.TtsSpeaker;
import app.webview.WebViewCallback;

import java.util.Map;

public class CommandSpeechText implements Command {

    @Override
    public String name() {
        return "brameza.ecampus.tool.speachText";
    }

    @Override
    public void execute(Map map, WebViewCallback callback) {

        if (map != null) {
            // A missing key is spoken as the literal text "null".
            final String param = String.valueOf(map.get("param"));
            TtsSpeaker.Holder.sInstance.speak(param);
        }
    }
}

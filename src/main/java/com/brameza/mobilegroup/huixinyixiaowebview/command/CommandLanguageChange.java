/*
 * Applies language commands from a web page whose param entry is a JSON object: a language key
 * stores the chosen language type and reloads the word package, while update set to 1 reloads the
 * current package. Both actions happen only while the server config is enabled, and no reply is
 * delivered to the callback.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command;

import app.base.config.ServerConfig;
import app.common.language.LanguageManager;
import app.common.session.AppSession;
import app.logging.core.Logger;
import app.webview.WebViewCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandLanguageChange implements Command {

	@Override
	public void execute(Map param, WebViewCallback callback) {
		try {
			String paramStr = String.valueOf(param.get("param"));
			JSONObject jsonObject = new JSONObject(paramStr);
			// language takes precedence when both keys are present.
			if (jsonObject.has("language")) {//切换语言
				String languageType = (String) jsonObject.get("language");
				LanguageManager languageManager = LanguageManager.instance;
				Logger.info("秒：switchUsedWordsPackage");
				if (ServerConfig.getInstance().isEnabled()) {
					languageManager.switching = true;
					languageManager.languageChanged = true;
					AppSession.getInstance().preferences.edit().putString("current_type", languageType).apply();
					// The second load argument is false here and true in the update branch, the
					// only difference between the two loads.
					languageManager.wordsLoader.load(languageManager.wordsTarget, false);
				}
			} else if (jsonObject.has("update")) {//更新
				// The value must be a JSON integer for this cast; any value other than 1 does
				// nothing.
				int update = (int) jsonObject.get("update");
				if (1 == update) {
					LanguageManager languageManager = LanguageManager.instance;
					Logger.info("秒：update");
					if (ServerConfig.getInstance().isEnabled()) {
						languageManager.wordsLoader.load(languageManager.wordsTarget, true);
					}
				}
			} else {
				Logger.info("秒：没有匹配");
			}
		} catch (JSONException e) {
			// Malformed param JSON is only printed and no setting changes.
			e.printStackTrace();
		}
	}

	@Override
	public String name() {
		return "brameza.ecampus.application.languageChange";
	}
}

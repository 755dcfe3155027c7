package app.common.session;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.config.ServerConfig;
import app.base.util.JsonUtil;

import core.store.AppDataStore;

import com.brameza.mobilegroup.common.nettestapi.bean.SchoolListBean;
import com.brameza.mobilegroup.common.nettestapi.bean.UserInfoBean;

import com.brameza.mobilegroup.base.base.BaseApplication;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in state and the app's one preference store.
 */
public class AppSession {
    public static final String PREFS_NAME = "campus_app";
    public static AppSession instance;

    public final SharedPreferences preferences;

    public AppSession(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static synchronized AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession(BaseApplication.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
        }
        return instance;
    }

    public static AppDataStore getStore() {
        return new AppDataStore(getInstance().preferences);
    }

    /**
     * The school the app serves, as the backend's school list gave it; null before it loaded.
     */
    public SchoolListBean.SchoolListItem getCurrentSchool() {
        return JsonUtil.fromJson(preferences.getString("current_school", null), SchoolListBean.SchoolListItem.class);
    }

    public void setCurrentSchool(SchoolListBean.SchoolListItem school) {
        preferences.edit().putString("current_school", JsonUtil.toJson(school)).apply();
    }

    public boolean isSplashEnabled() {
        return ServerConfig.getInstance().getFlag("splash_enabled");
    }

    public boolean isSelectSchoolEnabled() {
        return ServerConfig.getInstance().getFlag("select_school_enabled");
    }

    public boolean isLoggedIn() {
        return "true".equals(preferences.getString("user_has_logged_in", "false"));
    }

    /**
     * The signed-in user's token ("" before sign-in); the backend's header value is "bearer " + it.
     */
    public String getToken() {
        return preferences.getString("saved_token", "");
    }

    public String getAuthHeader() {
        return "bearer " + getToken();
    }

    /**
     * The signed-in user as the backend gave it (saved as JSON under "user_info"); null for a
     * visitor.
     */
    public UserInfoBean getUserInfo() {
        return JsonUtil.fromJson(preferences.getString("user_info", null), UserInfoBean.class);
    }

    /**
     * The card name, background and logo paths of the card held by that name, from the maps the
     * campus-card answer writes (CampusCardsModel); null for a name without a card.
     */
    public String getCardType(String name) {
        return cardMap("user_card_name_map").get(name);
    }

    public String getBgPath(String name) {
        return cardMap("user_cardback_map").get(name);
    }

    public String getLogoPath(String name) {
        return cardMap("user_cardlog_map").get(name);
    }

    public Map<String, String> cardMap(String key) {
        Map<String, String> map = JsonUtil.fromJson(preferences.getString(key, null), new TypeToken<HashMap<String, String>>() {
        }.getType());
        return map == null ? new HashMap<>() : map;
    }

    // The web pages' sign-in binding's state
    public void setBound(boolean bound) {
        preferences.edit().putBoolean("user_has_bound", bound).apply();
    }

    public void setUserInfo(UserInfoBean userInfo) {
        preferences.edit().putString("user_info", JsonUtil.toJson(userInfo)).apply();
    }

    public void setLoggedIn(boolean loggedIn) {
        preferences.edit().putString("user_has_logged_in", String.valueOf(loggedIn)).apply();
    }
}

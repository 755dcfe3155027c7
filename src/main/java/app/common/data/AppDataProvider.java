package app.common.data;

import android.text.TextUtils;

import app.base.util.JsonUtil;
import app.common.session.AppSession;

import core.store.AppDataStore;

import com.brameza.mobilegroup.common.nettestapi.bean.GetCampusCardsBean;
import com.brameza.mobilegroup.common.nettestapi.bean.GetEcardConfigBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The app's data read from its preference store.
 */
public class AppDataProvider extends AppDataStore {
    public static AppDataProvider instance;

    public AppDataProvider() {
        super(AppSession.getInstance().preferences);
    }

    public static synchronized AppDataProvider getInstance() {
        if (instance == null) {
            instance = new AppDataProvider();
        }
        return instance;
    }

    public static AppDataStore getStore() {
        return AppSession.getStore();
    }

    /**
     * The card or account the payment code is made for; null when none is chosen.
     */
    public GetCampusCardsBean.AdapterCurrentCardDataBean getCurrentCard() {
        return JsonUtil.fromJson(prefs.getString("current_card", null), GetCampusCardsBean.AdapterCurrentCardDataBean.class);
    }

    public void setCurrentCard(GetCampusCardsBean.AdapterCurrentCardDataBean card) {
        prefs.edit().putString("current_card", card == null ? null : JsonUtil.toJson(card)).apply();
    }

    /**
     * The cards and accounts the user can pay from, as the last card filter listed them.
     */
    public List<GetCampusCardsBean.AdapterCurrentCardDataBean> getAdapterCards() {
        return JsonUtil.fromJson(prefs.getString("adapter_cards_llist", null),
                new TypeToken<List<GetCampusCardsBean.AdapterCurrentCardDataBean>>() {}.getType());
    }

    /**
     * The directory the offline code signer keeps its files in.
     */
    public String getFilePath() {
        return prefs.getString("pos_sn", "");
    }

    /**
     * The key the offline code signer signs codes with, as the backend handed it out with the
     * barcode parameters.
     */
    public String getQrCodeSignKey() {
        return prefs.getString("offline_code_sign_key", "");
    }

    /**
     * Whether the school's e-card configuration still offers lost cards.
     */
    public boolean isShowLostCard() {
        GetEcardConfigBean.EcardConfigData config = JsonUtil.fromJson(prefs.getString("get_ecard_config_bean", null),
                GetEcardConfigBean.EcardConfigData.class);
        return config != null && TextUtils.equals("1", config.showLost);
    }
}

package app.common.api;

import com.brameza.mobilegroup.common.nettestapi.bean.AdBean;
import com.brameza.mobilegroup.common.nettestapi.bean.AppMessageBean;
import com.brameza.mobilegroup.common.nettestapi.bean.BarcodeParBean;
import com.brameza.mobilegroup.common.nettestapi.bean.BatchGetBarCodeGetBean;
import com.brameza.mobilegroup.common.nettestapi.bean.GetBarCodeBean;
import com.brameza.mobilegroup.common.nettestapi.bean.GetCampusCardsBean;
import com.brameza.mobilegroup.common.nettestapi.bean.GetEcardConfigBean;
import com.brameza.mobilegroup.common.nettestapi.bean.GetSdkListBean;
import com.brameza.mobilegroup.common.nettestapi.bean.GetFrontConfigBean;
import com.brameza.mobilegroup.common.nettestapi.bean.MeInfoBean;
import com.brameza.mobilegroup.common.nettestapi.bean.NoticeBean;
import com.brameza.mobilegroup.common.nettestapi.bean.PayExplainBean;
import com.brameza.mobilegroup.common.nettestapi.bean.SchoolListBean;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.MenuBean3;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.SingleNodeInfoBean;

import app.campus.core.service.bind.VerifyCodeModel;
import app.common.language.LanguageManager;

import com.brameza.mobilegroup.common.nettestapi.bean.UserInfoBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The campus backend's API.
 */
public interface ApiServiceFactory {
    @GET("berserker-base/api/config/front")
    Observable<GetFrontConfigBean> getFrontConfig();

    /** The school's e-card configuration (payment code). */
    @GET("berserker-base/api/ecard/config")
    Observable<GetEcardConfigBean> getEcardConfig();

    /** The signed-in user's campus cards (payment code). */
    @GET("berserker-base/api/ecard/cards")
    Observable<GetCampusCardsBean> getCampusCards();

    /** The offline code signer's school code and trusted packages. */
    @GET("berserker-base/api/offline/sdk-list")
    Observable<GetSdkListBean> getSdkLoadList();

    /** The offline code parameters of an account. */
    @GET("berserker-base/api/offline/barcode-par")
    Observable<BarcodeParBean> getBarcodePar(@Query("payacc") String payAcc, @Query("resulttype") String resultType,
                                             @Query("voucher") String voucher);

    /** The school's notices (home notice list). */
    @GET("berserker-base/api/notice/list")
    Observable<NoticeBean> getNotices(@Query("uniId") String uniId);

    /** The school's news (home news ticker). */
    @GET("berserker-base/api/news/list")
    Observable<AppMessageBean> getNews(@Query("uniId") String uniId);

    @GET("berserker-base/api/school/list")
    Observable<SchoolListBean> getSchoolList();

    @GET("berserker-base/api/ad/list")
    Observable<AdBean> getAds(@Query("type") String type);

    @GET("berserker-base/api/me/info")
    Observable<MeInfoBean> getMeInfo();
    @GET("berserker-base/api/menu/info")
    Observable<SingleNodeInfoBean> getMenuInfo();

    @GET("berserker-base/api/menu")
    Observable<MenuBean3> getMenu(@Query("role") String role, @Query("client") String client);

    // The web pages' sign-in binding and the words packages
    @GET("berserker-base/api/user/bind")
    Observable<UserInfoBean> bindUser(@Query("uuid") String uuid, @Query("code") String code,
                                      @Query("pushToken") String pushToken, @Query("deviceId") String deviceId);

    @GET("berserker-base/api/user/verify-code")
    Observable<VerifyCodeModel.VerifyCodeBean> getVerifyCode();

    @GET("berserker-base/api/words")
    Observable<LanguageManager.WordsBean> getWords(@Query("type") String type);
    // The payment code's codes, its node and its configuration entries
    /** A batch of online payment codes of a card or account (payment code page). */
    @GET("berserker-base/api/paycode/batch")
    Observable<BatchGetBarCodeGetBean> getPayCode(@Query("account") String account, @Query("payacc") String payAcc,
                                                 @Query("paytype") int payType);

    /** A batch of online payment codes of a card or account (payment code sheet). */
    @GET("berserker-base/api/paycode/online")
    Observable<BatchGetBarCodeGetBean> getOnlineCode(@Query("account") String account, @Query("payacc") String payAcc,
                                                    @Query("paytype") int payType);

    /** The personal code that starts an account's offline codes. */
    @GET("berserker-base/api/offline/barcode")
    Observable<GetBarCodeBean> getBarCode(@Query("payacc") String payAcc, @Query("resulttype") String resultType,
                                          @Query("account") String account);

    /** A node of the menu with its components and apps (the payment code's node). */
    @GET("berserker-base/api/node/info")
    Observable<SingleNodeInfoBean> getNodeInfo(@Query("nodeId") int nodeId);

    /** A configuration entry of the school ("depositDescription"). */
    @GET("berserker-base/api/config/info")
    Observable<PayExplainBean> getConfigInfo(@Query("key") String key);
}

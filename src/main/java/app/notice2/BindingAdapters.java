/*
 * Static helpers for the payment-code and notice screens. Data-binding adapters turn bar codes
 * into Code 128 images or masked text and turn QR payloads into QR bitmaps. Other helpers read
 * push settings from the bundled push-params.json asset, map push extras into a bean, build card
 * entries for an adapter list and load images. QR payloads longer than 20 characters that contain
 * SO are rebuilt as raw bytes and sent through encodeQrBytes and encodeBytes, which hand the bytes
 * to QRCodeWriter as ISO-8859-1 text. All three bitmap builders paint set modules opaque black on
 * a transparent ARGB_8888 bitmap.
 */
package app.notice2;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import app.base.config.ServerConfig;
import app.base.config.ThemeCache;
import app.base.util.JsonUtil;
import app.common.data.AppDataProvider;
import app.common.language.LanguageManager;
import app.common.session.AppSession;
import app.main.modules.base.service.LoginService;
import app.hms.util.HmsUtils;
import app.logging.core.Logger;
import app.paymentcode.R;
import app.payment.controller.ArchInitTask;
import app.payment.controller.PaymentViewModel;
import app.payment.code.PaymentCodeManager;
import app.paymentcode.status.StatusCode;

import com.xiaomi.mipush.sdk.MiPushMessage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.brameza.mobilegroup.base.base.BaseApplication;
import com.brameza.mobilegroup.common.nettestapi.bean.GetCampusCardsBean;
import com.brameza.mobilegroup.push.bean.PushInitData;
import com.brameza.mobilegroup.push.bean.ReceivedPushDataBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Holds no fields; every member is static and reads shared singletons such as ServerConfig,
 * ThemeCache, AppDataProvider and AppSession directly.
 */
public class BindingAdapters {

    /**
     * 初始化paymentcode相关数据
     */
    public static void initPaymentCode(PaymentViewModel paymentViewModel) {
        // 如果基地址为空 则不执行初始化逻辑
        if (TextUtils.isEmpty(ServerConfig.getInstance().getBaseUrl())) {
            Logger.log("error:base url is null! will not init payment code data!");
            return;
        }
        // The returned status is discarded here; this call runs on the calling thread before the
        // background task is started.
        PaymentCodeManager.Holder.instance.getStatus();
        // 在后台线程中进行初始化
        ArchInitTask archInitTask = new ArchInitTask(paymentViewModel, false, null);
        // Every call that passes the base-URL check starts a new thread, so repeated calls may run
        // several ArchInitTask instances at once.
        new Thread(archInitTask).start();
    }

    /**
     * Codes shorter than 20 characters get no image and leave the current visibility as it is.
     */
    @BindingAdapter("barCodeOri")
    public static void setBarCodeImage(ImageView view, String barCode) {
        Bitmap barBitmap = null;
        // A 20-character code is encoded unchanged, and a longer one is cut to its first 20
        // characters. For example, a 25-character code encodes characters 0 to 19, unless those 20
        // are all zeros, in which case the view is hidden and nothing is drawn.
        if (!TextUtils.isEmpty(barCode)) {
            // 长度为20 直接生成条形码
            if (barCode.length() == 20) {
                view.setVisibility(View.VISIBLE);
                barBitmap = createCode128Bitmap(barCode);
            }// 长度大于20 取前20位
            else if (barCode.length() > 20) {
                String code = barCode.substring(0, 20);
                if (code.equals("00000000000000000000")) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    barBitmap = createCode128Bitmap(code);
                }
            }
        }
        // A null bitmap clears any earlier image. This covers empty, too short and all-zero codes,
        // and any Code 128 encoding failure.
        view.setImageBitmap(barBitmap);
    }

    @BindingAdapter("qrCodeOri")
    public static void setQrCodeImage(ImageView view, String qrCode) {
        Bitmap qrBitmap = null;

        if (!TextUtils.isEmpty(qrCode)) {
            try {
                // The first pass encodes the whole string as UTF-8 text with no margin. The second
                // pass below calls setImageBitmap again on every path, so the view finally shows
                // that pass's bitmap, or no image when it produced none.
                qrBitmap = encodeQrString(qrCode, 300, 300, 0);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
        view.setImageBitmap(qrBitmap);

        /**
         * 这个是未转换过的二维码在获取原数据
         */
        qrBitmap = null;
        if (!TextUtils.isEmpty(qrCode)) {
            // 如果二级码长度为20 直接字符串转二维码即可
            if (qrCode.length() == 20) {
                try {
                    qrBitmap = encodeQrString(qrCode, 300, 300, 0);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }// 长度大于20
            else if (qrCode.length() > 20) {
                String byteData; // SO之前的数字串
                byte[] data = null;
                if (!TextUtils.isEmpty(qrCode)) {
                    if (qrCode.contains("SO")) {
                        // Only the text between the first and second SO is decoded as hex. The
                        // text before the first SO is kept as its own bytes, taken with the
                        // platform default charset of getBytes().
                        String qrCodeHex = qrCode.split("SO")[1];
                        byteData = qrCode.split("SO")[0];
                        // 转换SO之前的字节
                        byte[] onCodeData = byteData.getBytes();
                        // 设置so
                        byte[] soByte = new byte[]{(byte) 0x53, (byte) 0x4F};
                        // 十六进制串转字节
                        qrCodeHex = qrCodeHex.replace(" ", "");
                        // Each pair of hex digits becomes one byte. For example, 1F gives 1*16 +
                        // 15 = 31, and FF gives (byte)240 + 15 = -16 + 15 = -1, which is 0xFF.
                        // Only upper-case hex digits are found by indexOf; any other character
                        // contributes -1 to the sum. An odd trailing digit is ignored because the
                        // loop runs len/2 times.
                        char[] ch = qrCodeHex.toCharArray();
                        int len = qrCodeHex.length();
                        byte[] soBytes = new byte[len / 2];
                        for (int i = 0; i < len / 2; i++) {
                            soBytes[i] = (byte) ((byte) ("0123456789ABCDEF".indexOf(ch[i * 2]) * 16) + (byte) ("0123456789ABCDEF".indexOf(ch[i * 2 + 1])));
                            soBytes[i] &= 0xFF;
                        }
                        // 3组字节拼成一组字节
                        LinkedHashMap<String, byte[]> qrCodeMap = new LinkedHashMap<>();
                        qrCodeMap.put("onCode", onCodeData);
                        qrCodeMap.put("soByte", soByte);
                        qrCodeMap.put("soBytes", soBytes);
                        // 数组合并
                        int length = 0;
                        // Example: a 20-character prefix with 8 hex digits after SO gives 20 + 2 +
                        // 4 = 26 bytes in data.
                        for (byte[] va : qrCodeMap.values()) {
                            length += va.length;
                        }
                        data = new byte[length];
                        int pos = 0;
                        for (byte[] word : qrCodeMap.values()) {
                            System.arraycopy(word, 0, data, pos, word.length);
                            pos += word.length;
                        }
                    } else {
                        // Without SO, data stays null, nothing is encoded and the view ends up
                        // with no image.
                        Logger.log("错误码");
                    }
                }
                // 直接二进制数据转成二维码
                if (data != null) {
                    try {
                        // The raw bytes go through encodeQrBytes, so they enter the symbol as
                        // bytes rather than being re-encoded as UTF-8 text.
                        qrBitmap = encodeQrBytes(data, 300, 300, 0);
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        view.setImageBitmap(qrBitmap);
    }

    /**
     * 读取assets中的push-params.json
     *
     * @return String
     */
    public static String readPushParamsJson() {
        BufferedReader reader;
        StringBuilder paramsJson = new StringBuilder();
        try {
            AssetManager assetManager = BaseApplication.instance.getAssets();
            // The stream is decoded with the platform default charset, which is UTF-8 on Android.
            reader = new BufferedReader(
                    new InputStreamReader(assetManager.open("push-params.json")));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are appended with no separator between them.
                paramsJson.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On IOException, whatever was read so far is returned, which is an empty string if the
        // asset could not be opened.
        return paramsJson.toString();
    }

    /**
     * 获取OPPO推送初始化相关数据
     */
    public static PushInitData.OppoInitData getOppoPushInitData() {
        // The asset is read and parsed again on every call. Null is returned when it is empty,
        // when parsing yields null, when the OPPO section is missing or when app_key_oppo is
        // empty.
        String pushParamsStr = readPushParamsJson();
        if (!TextUtils.isEmpty(pushParamsStr)) {
            PushInitData pushInitData = JsonUtil.fromJson(pushParamsStr, PushInitData.class);
            if (pushInitData != null && pushInitData.oppoInitData != null
                    && !TextUtils.isEmpty(pushInitData.oppoInitData.app_key_oppo)) {
                return pushInitData.oppoInitData;
            }
        }
        return null;
    }

    /**
     * 获取xiaomi推送初始化相关数据
     */
    public static PushInitData.MiInitData getMiPushInitData() {

        // Same rules as the OPPO lookup, keyed on the Mi section and a non-empty app_id_mi.
        String pushParamsStr = readPushParamsJson();
        if (!TextUtils.isEmpty(pushParamsStr)) {
            PushInitData pushInitData = JsonUtil.fromJson(pushParamsStr, PushInitData.class);
            if (pushInitData != null && pushInitData.miInitData != null
                    && !TextUtils.isEmpty(pushInitData.miInitData.app_id_mi)) {
                return pushInitData.miInitData;
            }
        }
        return null;
    }

    /**
     * 消息json数据 转换成消息ReceivedPushDataBean
     *
     * @param message 原始消息
     * @return ReceivedPushDataBean
     */
    public static ReceivedPushDataBean toReceivedPushData(MiPushMessage message) {
        // 处理数据
        ReceivedPushDataBean data = new ReceivedPushDataBean();
        // Each bean field copies the extra of the same name; a missing key leaves that field null.
        Map<String, String> msgMap = message.getExtra();
        data.read = msgMap.get("read");
        data.body = msgMap.get("body");
        data.subtitle = msgMap.get("subtitle");
        data.title = msgMap.get("title");
        data.type = msgMap.get("type");
        data.url = msgMap.get("url");
        return data;
    }

    /**
     * 返回GMT 格式日期字符串
     */
    public static String getGmtDateString() {
        // Locale.US keeps day and month names in English whatever the device language. The GMT
        // zone formats the time in UTC rather than local time, matching the literal GMT suffix.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(
                "EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(calendar.getTime());
    }



    /**
     * 添加账户卡片到集合
     *
     * @param cardDataBean 卡片数据
     */
    public static void addAccountCards(
            GetCampusCardsBean.DataBean.CardBean cardDataBean,
            List<GetCampusCardsBean.AdapterCurrentCardDataBean> mSynCurrentCardDatas) {
        // 挂失的卡片-按设置决定是否显示
        if (1 == cardDataBean.lostflag) {
            // A card with lostflag 1 contributes nothing unless the app setting allows lost cards;
            // every other flag value is treated as not lost.
            if (!AppDataProvider.getInstance().isShowLostCard()) {
                return;
            }
        }
        // Entries are gathered locally and appended in one addAll, one per accinfo entry in list
        // order. A card with null or empty accinfo adds nothing.
        List<GetCampusCardsBean.AdapterCurrentCardDataBean> roleAccount = new ArrayList<>();
        // 账户相关
        if (cardDataBean.accinfo != null && cardDataBean.accinfo.size() > 0) {
            for (GetCampusCardsBean.DataBean.CardBean.AccinfoBean accinfo : cardDataBean.accinfo) {
                // 创建账户映射卡片实体
                GetCampusCardsBean.AdapterCurrentCardDataBean currentCardDataBean =
                        GetCampusCardsBean.AdapterCurrentCardDataBean.createOneCurrentCardDataBean_Acc(cardDataBean, accinfo); // 获取账户实体
                roleAccount.add(currentCardDataBean);
            }
        }

        // 添加账户信息到集合
        mSynCurrentCardDatas.addAll(roleAccount);
    }

    /**
     * 添加角色卡片账户信息之Item
     *
     * @param cardDataBean 卡片数据
     */
    public static void addCardItem(GetCampusCardsBean.DataBean.CardBean cardDataBean,
        List<GetCampusCardsBean.AdapterCurrentCardDataBean> mSynCurrentCardDatas) {
        // 挂失的卡片-按设置决定是否显示
        if (1 == cardDataBean.lostflag) {
            // Same lost-card rule as addAccountCards.
            if (!AppDataProvider.getInstance().isShowLostCard()) {
                return;
            }
        }
        // 创建角色映射卡片实体
        // 基本信息添加
        GetCampusCardsBean.AdapterCurrentCardDataBean baseInfoCardDataBean =
                GetCampusCardsBean.AdapterCurrentCardDataBean.createOneCurrentCardDataBean_Card(cardDataBean); // 获取角色实体
        // Exactly one base-info entry per shown card, appended at the end of the caller's list.
        mSynCurrentCardDatas.add(baseInfoCardDataBean);
    }

    @BindingAdapter("barCodeTextOriForDetail")
    public static void setBarCodeTextForDetail(TextView view, String barCode) {
        // Shows the first 20 characters unmasked, while empty or shorter codes show empty text.
        // Unlike setBarCodeText, an all-zero prefix is still shown and the view's visibility is
        // never changed.
        if (!TextUtils.isEmpty(barCode)) {
            // 长度为20 直接显示
            if (barCode.length() == 20) {
            }// 长度大于20
            else if (barCode.length() > 20) {
                barCode = barCode.substring(0, 20);
            } else { // 小于20
                barCode = "";
            }
        } else {
            barCode = "";
        }
        view.setText(barCode);

    }

    @BindingAdapter("barCodeTextOri")
    public static void setBarCodeText(TextView view, String barCode) {
        // Empty code: the view is made visible with empty text. A code shorter than 20 characters
        // gets empty text, but its visibility is left as it was.
        if (TextUtils.isEmpty(barCode)) {
            view.setVisibility(View.VISIBLE);
            barCode = "";
        } else {
            // 长度为20 直接显示
            if (barCode.length() == 20) {
                view.setVisibility(View.VISIBLE);
            }// 长度大于20
            else if (barCode.length() > 20) {
                barCode = barCode.substring(0, 20);
                // A 20-character all-zero prefix hides the view and blanks the text, so nothing is
                // masked below.
                if (!barCode.equals("00000000000000000000")) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                    barCode = "";
                }
            } else { // 小于20
                barCode = "";
            }
        }
        SpannableString builder = null;
        // Only a code that is exactly 20 characters after trimming reaches here, because every
        // other branch has set it to empty.
        if (barCode.length() >= 20) {
            // Every character after the first four is masked. For example, 12345678901234567890
            // becomes "1234 ****** " followed by the label, which starts at index 12.
            StringBuilder barCodeNew = new StringBuilder(barCode.substring(0, 4));
            barCodeNew.append(" ****** ");


            LanguageManager languageManager = LanguageManager.instance;
            // Falls back to the built-in Chinese label when the language manager returns no text.
            String txt = languageManager.getText("查看数字");
            if(TextUtils.isEmpty(txt)){
                txt = "查看数字";
            }
            barCodeNew.append(txt);

            builder = new SpannableString(barCodeNew.toString());
            // Only the label span is coloured, using the theme tips colour, or a fixed fallback
            // when no tips colour is cached.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor( ThemeCache.Holder.INSTANCE.getTipsColor() == null ? "#fffeaa33"
                    :ThemeCache.Holder.INSTANCE.getTipsColor() )),
                barCodeNew.indexOf(txt), barCodeNew.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A null builder clears the text, which covers every code that did not reach the masking
        // step.
        view.setText(builder);
    }

    /**
     * Same status call that initPaymentCode makes, but here the result is returned.
     */
    public static StatusCode getPaymentCodeConfig() {
        return PaymentCodeManager.Holder.instance.getStatus();
    }

    /**
     * @param imageView view
     * @param urls      url
     * @param current   currentPosition
     */
    @BindingAdapter({"noticeItemImages", "noticeImageIndex"})
    public static void setNoticeImages(ImageView imageView, List<String> urls, int current) {
        // Nothing happens for a null view, a null list or an index past the end of the list, so
        // the previous image stays.
        if (imageView != null && urls != null) {
            if (current >= urls.size())
                return;
            String url = urls.get(current);
            HmsUtils.loadImageUrl(imageView, url);
        }
    }

    /**
     * 打开推送消息 含WEBVIEW
     *
     * @param data 收到的消息Bean
     */
    public static void openPushWebView(ReceivedPushDataBean data) {
        // The service is looked up through HmsUtils. When it is missing, the message is only
        // logged and nothing opens.
        LoginService webViewService = HmsUtils.loadService(LoginService.class);
        if (webViewService != null) {
            // The application instance is the context, and the push URL and title come straight
            // from the received bean.
            webViewService.openWebView(BaseApplication.instance, data.url, data.title, true);
        } else {
            Logger.log("未找到IWebViewService");
        }
    }

    @BindingAdapter(value = {"sname"})
    public static void setAccountSName(TextView textView, String name) {
        Logger.log("ViewAdapter: setAccountSName" + name);
        // Null becomes empty text; the raw name is written to the log before this check.
        if (name == null) {
            name = "";
        }
        textView.setText(name);
    }

    @BindingAdapter(value = {"accountPictureSuffix"})
    public static void setAccountPicture(ImageView imageView, String pictureSuffix) {
        Logger.log("ViewAdapter: accountIcon: <accountPictureSuffix>");
        // No suffix: the bundled default icon is loaded directly.
        if (TextUtils.isEmpty(pictureSuffix)) {
            Glide.with(imageView.getContext())
                    .load(R.drawable.ic_e_acout)
                    .into(imageView);
        } else {
            // The default icon is the placeholder while the request runs. The null error drawable
            // leaves the view empty if the load fails, and HIGH priority puts this request ahead
            // of normal-priority Glide requests.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_e_acout)
                    .error((Drawable) null)
                    .priority(Priority.HIGH);

            Glide.with(imageView.getContext())
                    .load("")
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 日程框是否已经尝试拉取了
     *
     * @return 是否已经尝试拉取了
     */
    public static boolean isSchedulePulled() {
        AppSession session = AppSession.getInstance();
        // Returns false until something writes true under this key in the session preferences.
        return session.preferences.getBoolean("schedule_has_pull_module", false);
    }

    public static Bitmap createCode128Bitmap(String code) {
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            // Requests a 500 by 240 Code 128 matrix with no hints. A WriterException, for example
            // on characters Code 128 cannot carry, makes the method return null.
            BitMatrix bitMatrix = writer.encode(code, BarcodeFormat.CODE_128, 500, 240, null);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // ~0x00FFFFFF equals 0xFF000000, which is opaque black. Unset modules keep
                        // the array's default 0, fully transparent, so the bitmap has no white
                        // background of its own.
                        pixels[y * width + x] = ~0x00FFFFFF;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap encodeQrString(String contents, int desiredWidth, int desiredHeight, int margin) throws WriterException {
        Map<EncodeHintType, Object> hints = new Hashtable<>();
        // The text is encoded as UTF-8 with the given quiet-zone margin. No error-correction hint
        // is set, so the writer's default level applies.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, margin);
        MultiFormatWriter qrCodeWriter = new MultiFormatWriter();
        BitMatrix result = qrCodeWriter.encode(contents, BarcodeFormat.QR_CODE,
                300, 300, hints);

        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (result.get(x, y)) {
                    // Same black-on-transparent painting as createCode128Bitmap.
                    pixels[y * width + x] = ~0x00FFFFFF;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Encodes raw bytes at error correction level H through encodeBytes, so the bytes enter the symbol
     * unchanged rather than passing through a text charset.
     */
    public static Bitmap encodeQrBytes(byte[] contents, int desiredWidth, int desiredHeight, int margin) throws WriterException {
        Map<EncodeHintType, Object> hints = new Hashtable<>();
        // This charset entry is dropped again inside encodeBytes, so it never reaches
        // QRCodeWriter.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, margin);
        // The requested width and height are passed on to QRCodeWriter together with the
        // error-correction and margin hints.
        BitMatrix result = encodeBytes(contents, BarcodeFormat.QR_CODE,
                desiredWidth, desiredHeight, hints);

        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (result.get(x, y)) {
                    pixels[y * width + x] = ~0x00FFFFFF;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }


    /**
     * Checks the arguments, resolves the error-correction level (default L) and the quiet zone
     * (default 4 modules) from hints, then encodes the bytes as a QR symbol.
     */
    private static BitMatrix encodeBytes(byte[] contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {

        if (contents == null) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }

        // Zero dimensions pass this check; only negative sizes are rejected.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' +
                    height);
        }

        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
        if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
            // valueOf on toString accepts either an ErrorCorrectionLevel or its name as a string,
            // so both H and "H" resolve to level H.
            errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
        }

        int quietZone = 4;
        if (hints.containsKey(EncodeHintType.MARGIN)) {
            // parseInt on toString likewise accepts an Integer or a numeric string. A value of 0,
            // as encodeQrBytes passes, means no quiet zone.
            quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
        }

        // QRCodeWriter encodes the bytes, passed as ISO-8859-1 text without a charset hint, in byte
        // mode unchanged and with no ECI header. (Bytes that are all digits and capitals take the
        // denser mode, still carrying the same bytes.)
        Map<EncodeHintType, Object> encodeHints = new EnumMap<>(EncodeHintType.class);
        // Every hint except the charset is copied, and the two resolved values then overwrite
        // their keys.
        for (Map.Entry<EncodeHintType, ?> hint : hints.entrySet()) {
            if (hint.getKey() != EncodeHintType.CHARACTER_SET) {
                encodeHints.put(hint.getKey(), hint.getValue());
            }
        }
        encodeHints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
        encodeHints.put(EncodeHintType.MARGIN, quietZone);
        // ISO-8859-1 maps each byte value 0 to 255 to the char with the same code, so the string
        // holds exactly the input bytes; for example, 0xFF becomes U+00FF.
        return new QRCodeWriter().encode(new String(contents, StandardCharsets.ISO_8859_1),
                format, width, height, encodeHints);
    }
}

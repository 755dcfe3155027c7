/*
 * Gathers the app's static helpers. It reads system properties by reflection and looks up
 * analytics config items and the channel. It stores values in SharedPreferences whose file names
 * come from getSpName, and loads cached event lists back out of them. It also builds HTTP(S)
 * connections and reads their responses, launches APK installs, and supplies data-binding adapters
 * for views and images. URLs are built on ServerConfig's base URL. There is RSA block encryption,
 * a PBKDF2 AES key derivation, and date, file and stream utilities. Every preference helper goes
 * through getSharedPreferences and therefore getSpName, so reads, writes, clears and isSpOverLimit
 * all resolve to the same file. Several methods rethrow checked exceptions unchanged through
 * sneakyThrow.
 */
package app.hms.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.Fragment;

import app.base.R;
import app.base.config.ServerConfig;
import app.base.util.DebouncingOnClickListener;
import app.base.util.StatusBarHelper;
import app.base.util.ToastRunnable;
import app.base.util.codec.base64.Base64Codec;
import app.base.util.glide.GlideRequestManager;
import app.base.util.glide.SvgRequestListener;
import app.common.language.LanguageManager;
import app.common.network.AuthorizedNetworkClient;
import app.common.network.DefaultNetworkClient;
import app.common.network.NetworkClient;
import app.common.session.AppSession;
import app.update.core.UpdateManager;
import common.launch.LaunchState;
import app.update.core.http.RequestParams;
import app.update.ui.activity.UpdateActivityStack;
import app.update.ui.callback.InstallCallback;
import app.update.ui.event.EventMessage;
import app.logging.core.Logger;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hianalytics.config.ConfigItem;
import com.huawei.hianalytics.config.ConfigManager;
import com.huawei.hianalytics.config.GlobalConfig;
import com.huawei.hianalytics.config.TagConfig;
import com.huawei.hianalytics.event.EventRecord;
import com.huawei.hianalytics.exception.ParamException;
import com.huawei.hianalytics.log.HiLog;
import com.huawei.hianalytics.net.SecureSocketFactory;
import com.huawei.hianalytics.net.SslConfigException;
import com.huawei.secure.android.common.encrypt.utils.HexUtil;
import com.icbc.paysdk.model.PayListInfo;
import com.lxj.xpopup.enums.ImageType;
import com.lxj.xpopup.util.ImageHeaderParser;
import com.brameza.mobilegroup.base.base.BaseApplication;
import com.brameza.mobilegroup.base.utils.Utils;
import com.brameza.mobilegroup.huixinyixiaowebview.webviewfragment.WebViewFragment;
import com.brameza.mobilegroup.lib_checkversion_and_update.core.VersionParams;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.SocketFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class HmsUtils {

    /**
     * Reads ro.build.version.emui through the platform SystemProperties class by reflection. Only
     * when that gives an empty string does it ask the vendor SystemPropertiesEx class. When both
     * fail, the result is the empty string.
     */
    public static String getEmuiVersion() {
        String emuiVersion = "";
        if (TextUtils.isEmpty("ro.build.version.emui") == false) {
            emuiVersion = invokeStaticGetString(
                    "android.os.SystemProperties",
                    "ro.build.version.emui",
                    "");
            // 反射失败，则使用SystemPropertiesEx重试一次
            if (TextUtils.isEmpty(emuiVersion)) {
                emuiVersion = invokeStaticGetString(
                        "com.huawei.android.os.SystemPropertiesEx",
                        "ro.build.version.emui",
                        "");
            }
        }
        return emuiVersion;
    }

    /**
     * Calls the static get(String, String) of the named class with key and defaultValue. A missing
     * class, a failed call or a null result all end in defaultValue, so callers never see null
     * from this method.
     */
    public static String invokeStaticGetString(String className, String key, String defaultValue) {
        Class[] params = new Class[]{String.class, String.class};
        Object[] obj = new Object[]{key, defaultValue};
        String msg = "invokeStaticFun(): Static function call Exception ";
        Object result;
        try {
            // lets the compiler accept the catch clause for the SDK exception below
            if (false) {
                throw (ParamException) null;
            }
            // Class.forName failing is handled just below with its own log message. Failures
            // inside the call are logged by invokeStaticFun, which then returns null.
            result = invokeStaticFun(Class.forName(className), "get", params, obj);
        } catch (ClassNotFoundException e) {
            msg = "invokeStaticFun() Not found class!";
            HiLog.w("hmsSdk", msg);
            result = null;
        } catch (ParamException e) {
            HiLog.w("hmsSdk", msg);
            result = null;
        }
        // The cast assumes the invoked get method returns a String; any other non-null type would
        // throw ClassCastException here.
        return result != null ? (String) result : defaultValue;
    }

    /**
     * Checks that paramsType and params are both null, or both non-null with equal lengths, before
     * any reflection. For example, 2 types with 1 value throws ParamException "paramsType len:2
     * should equal params.len:1". A missing method, an access error, a bad argument or an
     * exception inside the target is logged and turns into a null return.
     */
    public static Object invokeStaticFun(Class clazz, String methodName, Class[] paramsType, Object[] params) {
        try {
            if (clazz == null) {
                throw new ParamException("class is null in invokeStaticFun");
            }
            if (paramsType == null) {
                if (params != null) {
                    throw new ParamException("paramsType is null, but params is not null");
                }
            } else {
                if (params == null) {
                    throw new ParamException("paramsType or params should be same");
                }
                if (paramsType.length != params.length) {
                    throw new ParamException("paramsType len:" + paramsType.length
                            + " should equal params.len:" + params.length);
                }
            }
            try {
                // getMethod sees only public methods, including inherited ones, and needs the
                // exact parameter types, so String.class twice matches get(String, String) only.
                Method method = clazz.getMethod(methodName, paramsType);
                String msg = "invokeStaticFun(): Invocation Target Exception!";
                try {
                    // The null receiver makes this a static call. The method's own return value is
                    // passed straight back, which may itself be null.
                    return method.invoke(null, params);
                } catch (IllegalAccessException e) {
                    msg = "invokeStaticFun(): method invoke Exception!";
                } catch (IllegalArgumentException e) {
                    msg = "invokeStaticFun(): Illegal Argument!";
                } catch (InvocationTargetException e) {
                    // logged with the default message below
                }
                // Reached after any of the three caught invoke failures. msg carries the text of
                // the case that happened, and InvocationTargetException keeps the default set
                // before the call.
                HiLog.w("hmsSdk", msg);
                return null;
            } catch (NoSuchMethodException e) {
                HiLog.w("hmsSdk", "invokeStaticFun(): cls.getMethod(),No Such Method !");
            }
            return null;
        } catch (Throwable t) {
            // Every throwable, including the ParamException from the checks above, leaves
            // unchanged and undeclared through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    /**
     * Prefers the channel of the config item for tag and type. If that is missing or empty, it
     * falls back to one channel held in ConfigManager's global config, filled from the CHANNEL
     * manifest meta-data. A missing meta-data bundle, a missing CHANNEL entry, a value longer than
     * 256 characters or a bad package name all give "Unknown". Meta-data that the manifest parsed
     * as a number, such as 123, comes back through toString() as "123".
     */
    public static String getConfigOrChannel(Context context, String tag, String type) {
        ConfigItem config = getConfigItem(tag, type);
        String empty = "";
        if (!TextUtils.isEmpty(config != null ? config.channel : "")) {
            // The config is looked up a second time here; the first lookup already decided that
            // its channel is non-empty.
            ConfigItem item = getConfigItem(tag, type);
            return item != null ? item.channel : empty;
        }
        GlobalConfig holder = ConfigManager.getInstance().globalConfig;
        // Once holder.channel holds a non-empty value the manifest is not read again here. An empty
        // CHANNEL entry stores "", so the next call reads the manifest once more.
        if (TextUtils.isEmpty(holder.channel)) {
            String channel;
            try {
                // Without GET_META_DATA metaData is null and every lookup ends as "Unknown".
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null) {
                    Object value = appInfo.metaData.get("CHANNEL");
                    if (value != null) {
                        channel = value.toString();
                        if (channel.length() > 256) {
                            channel = "Unknown";
                        }
                    } else {
                        channel = "Unknown";
                    }
                } else {
                    channel = "Unknown";
                }
            } catch (PackageManager.NameNotFoundException e) {
                HiLog.w("hmsSdk", "getChannel(): The packageName is not correct!");
                channel = "Unknown";
            }
            // Over-length values were already replaced by "Unknown" above, so only an empty
            // meta-data value fails this check and is stored as the empty string.
            holder.channel = checkStringLength("channel", channel, 256) ? channel : empty;
        }
        return holder.channel;
    }

    /**
     * Builds the preferences file name as hms_<suffix>_<package>. If the oper config of tag
     * _hms_config_tag has a non-empty appId, it appends _<appId>. For example, suffix "stat",
     * package "com.example.app" and appId "42" give "hms_stat_com.example.app_42". Changing the
     * appId therefore switches every preference helper to a different file.
     */
    public static String getSpName(Context context, String suffix) {
        String pkgName = context.getPackageName();
        ConfigItem config = getConfigItem("_hms_config_tag", "oper");
        String channelType;
        if (config != null) {
            channelType = config.appId;
        } else {
            channelType = "";
        }
        if (TextUtils.isEmpty(channelType)) {
            return "hms_" + suffix + "_" + pkgName;
        } else {
            return new StringBuilder().append("hms_").append(suffix).append("_").append(pkgName).append("_").append(channelType).toString();
        }
    }

    /**
     * Does nothing until the static context field has been assigned, and skips empty messages. It
     * cancels the previously shown toast first, so only the newest message stays on screen. Any
     * exception is printed and not passed on.
     */
    public static void showToast(String msg) {
        try {
            if (context == null || TextUtils.isEmpty(msg))
                return;
            if (toast != null)
                toast.cancel();
            toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
            toast.setText(msg);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands msg to a ToastRunnable that runs on the main thread's looper, so it can be called from
     * any thread.
     */
    public static void postOnMainThread(String msg) {
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(msg));
    }

    /**
     * Shared OkHttp client, built lazily on the first getHttpClient call and reused afterwards. It
     * is public and non-final, so other code can replace it.
     */
    public static OkHttpClient httpClient;

    /**
     * Finds the platform's default X509 trust manager and builds a TLS SSLContext around it.
     * OkHttp is given both the socket factory and that same trust manager, because the builder
     * needs the pair to match. Any exception during this setup is swallowed and then surfaces as
     * the NullPointerException below. Connect timeout is 15 seconds.
     */
    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            SSLSocketFactory sslSocketFactory = null;
            X509TrustManager trustManager = null;
            try {
                TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's default trust anchors.
                trustManagerFactory.init((KeyStore) null);
                // Only the first X509TrustManager found is used; the loop stops there.
                for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) tm;
                        break;
                    }
                }
                if (trustManager != null) {
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                    sslSocketFactory = sslContext.getSocketFactory();
                }
            } catch (Exception ignored) {
            }
            if (sslSocketFactory == null) {
                throw new NullPointerException("sslSocketFactory == null");
            }
            builder.sslSocketFactory(sslSocketFactory, trustManager);
            builder.connectTimeout(15, TimeUnit.SECONDS);
            httpClient = builder.build();
        }
        return httpClient;
    }

    /**
     * Runs StatusBarHelper.apply before ImmersionBar. ImmersionBar then sets the status bar colour
     * from resources and keeps the bars shown.
     */
    public static void setupStatusBar(Activity activity) {
        StatusBarHelper.apply(activity);
        ImmersionBar.with(activity)
                .statusBarColor(R.color.status_bar_color)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .init();
    }

    /**
     * Expects JSON with a checkDate string in yyyy-MM-dd form and a payList string of integers
     * separated by "|". It never returns null; any failure stops parsing and keeps what was read
     * so far. For example, payList "1|x|5" yields [1], because the parse error at "x" leaves the
     * loop. A bad date leaves checkDate null and payList empty, since the date is parsed first.
     */
    public static PayListInfo parsePayList(String payinformation) {
        ArrayList<Integer> payList = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date checkDate = null;
        try {
            JSONObject json = new JSONObject(payinformation);
            String dataStr = json.getString("checkDate");
            String payStr = json.getString("payList");
            Log.i("paySDK", "parsePayList 中：json.getString(\"checkDate\") = " + dataStr + "  json.getString(\"payList\") = " + payStr);
            checkDate = format.parse(dataStr);
            Log.i("paySDK", "parsePayList 中：checkDate = " + checkDate);
            // split takes a regular expression, so the pipe must be escaped or it would split
            // between every character.
            String[] payItems = payStr.split("\\|");
            for (String str : payItems) {
                Log.i("paySDK", "parsePayList 中：S = " + str);
                payList.add(Integer.parseInt(str));
            }
            Log.i("paySDK", "parsePayList 中：paylist = " + payList.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        PayListInfo res = new PayListInfo();
        res.checkDate = checkDate;
        res.payList = payList;
        return res;
    }

    /**
     * Returns null for an empty URL. For HTTPS it installs the SecureSocketFactory socket factory
     * and a strict hostname verifier; if the factory is not an SSLSocketFactory,
     * SslConfigException is rethrown. It then sets the method, 15-second timeouts, a JSON content
     * type, Content-Length from contentSize and Connection: close. Caller headers come last, so
     * one with the same name replaces an earlier value. The connection is not opened here; the
     * caller writes the body, reads with readResponse and ends with closeConnection.
     */
    public static HttpURLConnection createConnection(String httpUrl, int contentSize, Map<String, String> headers, String method) {
        try {
            if (TextUtils.isEmpty(httpUrl)) {
                HiLog.e("HttpClient", "CreateConnection: invalid urlPath.");
                return null;
            }
            URL url = new URL(httpUrl);
            HttpURLConnection connHttp = (HttpURLConnection) url.openConnection();
            if (connHttp instanceof HttpsURLConnection) {
                HttpsURLConnection conn = (HttpsURLConnection) connHttp;
                SocketFactory sslSocketFactory = SecureSocketFactory.getInstance(Utils.getApp());
                if (sslSocketFactory == null || !(sslSocketFactory instanceof SSLSocketFactory)) {
                    throw new SslConfigException("No ssl socket factory set");
                }
                conn.setSSLSocketFactory((SSLSocketFactory) sslSocketFactory);
                conn.setHostnameVerifier(new StrictHostnameVerifier());
            }

            connHttp.setRequestMethod(method);
            connHttp.setConnectTimeout(15000);
            connHttp.setReadTimeout(15000);
            connHttp.setDoOutput(true);
            connHttp.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // contentSize must equal the byte length of the body the caller writes, not its
            // character count.
            connHttp.setRequestProperty("Content-Length", String.valueOf(contentSize));
            connHttp.setRequestProperty("Connection", "close");
            // Entries with a null or empty key are skipped.
            if (headers != null && headers.size() >= 1) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    String key = entry.getKey();
                    if (key != null && !TextUtils.isEmpty(key)) {
                        connHttp.setRequestProperty(key, entry.getValue());
                    }
                }
            }

            return connHttp;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Deletes depth-first: a directory's children go before the directory itself. Plain files are
     * deleted directly. The first failed deletion returns false at once, so the remaining siblings
     * and the parent stay on disk.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Only IOException is caught and logged. A null argument is ignored, and runtime exceptions
     * from close still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            HiLog.w("StreamUtil", "closeQuietly(): Exception when closing the closeable!");
        }
    }

    /**
     * Returns true when the permission is not granted.
     */
    public static boolean isPermissionMissing(Context context, String permission) {
        // A null context counts as the permission being absent.
        if (context == null) {
            return true;
        }
        // Below API 23 only install-time grants exist, so PackageManager.checkPermission is used.
        // From API 23 on, checkSelfPermission also reflects runtime grants. The log text names
        // phone permission whatever permission was asked about.
        if (Build.VERSION.SDK_INT < 23) {
            PackageManager manager = context.getPackageManager();
            int result = manager.checkPermission(permission, context.getPackageName());
            if (result != PackageManager.PERMISSION_GRANTED) {
                HiLog.w("hmsSdk", "not have read phone permission!");
                return true;
            }
        } else {
            int flag = context.checkSelfPermission(permission);
            if (flag != PackageManager.PERMISSION_GRANTED) {
                HiLog.w("hmsSdk", "not have read phone permission!");
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the preferences XML by going from the files directory up to the sibling shared_prefs
     * directory. It uses the same name getSharedPreferences would use. File.length() is 0 for a
     * missing file, so a file not yet written is never over the limit. With a limit of 5000, a
     * 6000-byte file returns true.
     */
    @SuppressLint("DefaultLocale")
    public static boolean isSpOverLimit(Context context, String sfname, int limitedSize) {
        String spName = HmsUtils.getSpName(context, sfname) + ".xml";
        File prefFile = new File(context.getFilesDir(), "../shared_prefs/" + spName);
        long length = prefFile.length();
        if (length > limitedSize) {
            HiLog.i("hmsSdk", String.format("reach local file limited size - " +
                            "file len: %d limitedSize: %d",
                    length, limitedSize));
            return true;
        }
        return false;
    }

    /**
     * True only for a non-empty string of at most maxLength characters. With maxLength 256, a
     * 256-character value passes and a 257-character one fails. Null and empty values fail with
     * their own log line.
     */
    public static boolean checkStringLength(String namedStringField, String stringField, int maxLength) {
        int INVALID_PARAM = -2;
        int ret = 0;
        if (TextUtils.isEmpty(stringField)) {
            HiLog.w("hmsSdk", "checkString() Parameter is empty : " + namedStringField);
            ret = INVALID_PARAM;
        } else if (stringField.length() > maxLength) {
            HiLog.w("hmsSdk", "checkString() Failure of parameter length check! Parameter:"
                    + namedStringField);
            ret = INVALID_PARAM;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Null context, empty file name or empty key all return defaultValue without touching storage.
     * If the key holds a value of another type, getLong throws ClassCastException.
     */
    public static long getSharedLong(Context context, String spName, String key, long defaultValue) {
        if (context == null || TextUtils.isEmpty(spName) || TextUtils.isEmpty(key)) {
            HiLog.w("SharedPreUtils", "context is null or spName empty or spkey is empty");
            return defaultValue;
        }
        SharedPreferences preferences = getSharedPreferences(context, spName);
        long value;
        if (preferences != null) {
            value = preferences.getLong(key, defaultValue);
        } else {
            value = defaultValue;
        }
        return value;
    }

    /**
     * commit writes synchronously on the calling thread, and its success flag is not checked.
     * Invalid arguments are only logged.
     */
    public static void putSharedLong(Context context, String spName, String key, long value) {
        if (context == null || TextUtils.isEmpty(spName) || TextUtils.isEmpty(key)) {
            HiLog.w("SharedPreUtils", "context is null or spName empty or spkey is empty");
            return;
        }
        SharedPreferences preferences = getSharedPreferences(context, spName);
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putLong(key, value);
            edit.commit();
        }
    }

    /**
     * Same guards and fallbacks as getSharedLong, for String values.
     */
    public static String getSharedString(Context context, String spName, String key, String defaultValue) {
        if (context == null || TextUtils.isEmpty(spName) || TextUtils.isEmpty(key)) {
            HiLog.w("SharedPreUtils", "context is null or spName empty or spkey is empty");
            return defaultValue;
        }
        SharedPreferences preferences = getSharedPreferences(context, spName);
        String value;
        if (preferences != null) {
            value = preferences.getString(key, defaultValue);
        } else {
            value = defaultValue;
        }
        return value;
    }

    /**
     * Same guards as putSharedLong. A null value makes the editor remove the key.
     */
    public static void putSharedString(Context context, String spName, String key, String value) {
        if (context == null || TextUtils.isEmpty(spName) || TextUtils.isEmpty(key)) {
            HiLog.w("SharedPreUtils", "context is null or spName empty or spkey is empty");
            return;
        }
        SharedPreferences preferences = getSharedPreferences(context, spName);
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString(key, value);
            edit.commit();
        }
    }

    /**
     * No null check on context here; the public helpers above test it before calling.
     */
    public static SharedPreferences getSharedPreferences(Context context, String spName) {
        return context.getSharedPreferences(HmsUtils.getSpName(context, spName), Context.MODE_PRIVATE);
    }

    /**
     * A null keys array does nothing. An empty array, as when only context and spName are passed,
     * clears the whole file. Otherwise it removes each listed key that exists. For example,
     * clearSharedPrefs(ctx, "stat") empties the file, while clearSharedPrefs(ctx, "stat", "a",
     * "b") removes only a and b.
     */
    public static void clearSharedPrefs(Context context, String spName, String... keys) {
        if (context == null || TextUtils.isEmpty(spName)) {
            HiLog.w("SharedPreUtils", "clearData(): parameter error.context,spname");
            return;
        }
        if (keys == null) {
            HiLog.w("SharedPreUtils", "clearData(): No data need to be deleted,keys is null");
            return;
        }
        SharedPreferences preferences = getSharedPreferences(context, spName);
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor edit = preferences.edit();
        if (keys.length == 0) {
            edit.clear();
            edit.commit();
            return;
        }
        // Delete specific data by key
        for (String key : keys) {
            if (preferences.contains(key)) {
                // If the key exists, delete it
                edit.remove(key);
                // Each removal is committed on its own, so a later failure leaves the earlier keys
                // already deleted.
                edit.commit();
            }
        }
    }

    /**
     * HttpURLConnection throws IOException from getInputStream for error statuses of 400 and
     * above. In that case this logs the response code and returns an empty string rather than the
     * error body. The stream is closed in every case; failures outside the read, such as
     * getResponseCode itself, are rethrown unchanged.
     */
    public static String readResponse(HttpURLConnection connHttp) {
        try {
            InputStream is = null;
            try {
                is = connHttp.getInputStream();
                return readStreamToString(is);
            } catch (IOException e) {
                HiLog.w("HttpClient", "When Response Content From Connection inputStream operation exception! "
                        + connHttp.getResponseCode());
                return "";
            } finally {
                closeQuietly(is);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Closes the input stream before disconnecting. If getInputStream fails, for example with no
     * network or an error status, the failure is only logged and disconnect still runs.
     */
    public static void closeConnection(HttpURLConnection connHttp) {
        try {
            connHttp.getInputStream().close();
        } catch (Exception e) {

            HiLog.w("StreamUtil", "closeQuietly(): Exception when connHttp.getInputStream()!" +
                    ",There may be no network, or no INTERNET permission");

        }

        connHttp.disconnect();
        HiLog.d("StreamUtil", " connHttp disconnect");
    }

    /**
     * The default tag ignores the operator: ("_default_config_tag", "oper", "x") gives
     * "_default_config_tag#x", while ("t1", "oper", "x") gives "t1-oper#x".
     */
    public static String buildConfigKey(String tag, String operator, String type) {
        return "_default_config_tag".equals(tag) ? "_default_config_tag#" + type
                : tag + "-" + operator + "#" + type;
    }

    /**
     * Same naming without the type part. These "<tag>-<operator>" names are the preference keys
     * that loadCachedEvents keeps.
     */
    public static String getConfigKey(String tag, String operator) {
        return "_default_config_tag".equals(tag) ? tag : tag + "-" + operator;
    }

    /**
     * Reads the single JSON string stored under tag in file spName. The map has one entry keyed by
     * tag, or is empty when nothing usable is stored.
     */
    public static Map<String, List<EventRecord>> loadEventsByConfig(Context context, String spName, String tag) {
        String eventData = HmsUtils.getSharedString(context, spName, tag, "");
        HashMap<String, List<EventRecord>> data = new HashMap<>();
        parseEventJson(tag, eventData, data);
        return data;
    }

    /**
     * Returns null for a null context. Otherwise it reads every entry of the preferences file
     * named from tag and keeps only keys of currently configured tags. The default tag is kept as
     * is; every other tag is kept as <tag>-oper, <tag>-maint and <tag>-diffprivacy. Configured
     * tags {"_default_config_tag", "ab"} keep "_default_config_tag", "ab-oper", "ab-maint" and
     * "ab-diffprivacy", but not "ab-preins".
     */
    public static Map<String, List<EventRecord>> loadCachedEvents(Context context, String tag) {
        if (context == null) {
            return null;
        } else {
            Map<String, ?> values = getSharedPreferences(context, tag).getAll();
            Iterator iterator = values.entrySet().iterator();
            // Only process the currently configured key
            ConfigManager.getInstance();
            Set<String> mapping = ConfigManager.configs.keySet();
            Set<String> keys;
            if (mapping != null && mapping.size() != 0) {
                keys = new HashSet<>();
                Iterator<String> tagIterator = mapping.iterator();

                while (tagIterator.hasNext()) {
                    String key = tagIterator.next();
                    if ("_default_config_tag".equals(key)) {
                        keys.add("_default_config_tag");
                    } else {
                        String operKey = key + "-oper";
                        String maintKey = key + "-maint";
                        String diffprivacyKey = key + "-diffprivacy";
                        keys.add(operKey);
                        keys.add(maintKey);
                        keys.add(diffprivacyKey);
                    }
                }
            } else {
                // With no configured tags the allowed set is empty, so the filter below removes
                // every entry and an empty map is returned.
                keys = new HashSet<>(); // For processing compatibility, if the cached key is empty, it will be cleared
            }

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (!keys.contains(entry.getKey())) {
                    iterator.remove();
                }
            }

            Map<String, List<EventRecord>> data = new HashMap<>();
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                // Only String values are parsed; other kinds stored under a kept key are skipped.
                if (entry.getValue() instanceof String) {
                    String key = entry.getKey();
                    parseEventJson(key, (String) entry.getValue(), data);
                }
            }
            return data;
        }
    }

    /**
     * Leaves data untouched for empty text, text that is not a JSON array, or an empty array.
     * Otherwise it stores a list under key, replacing any earlier list for that key. Elements that
     * fail conversion are skipped. For "[{...}, 3]", element 1 is not an object, so the list holds
     * one event. An array where every element fails still stores an empty list.
     */
    public static void parseEventJson(String key, String eventData, Map<String, List<EventRecord>> data) {

        JSONArray eventArray;
        ArrayList<EventRecord> list = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(eventData)) {
                return;
            }
            eventArray = new JSONArray(eventData);
        } catch (JSONException e) {
            HiLog.w("EventManager", "When events turn to JSONArray,JSON Exception has happened");
            return;
        }
        if (eventArray.length() == 0) {
            return;
        }
        for (int i = 0; i < eventArray.length(); ++i) {
            EventRecord event = new EventRecord();
            try {
                event.fromJson(eventArray.getJSONObject(i));
                list.add(event);
            } catch (JSONException e) {
                HiLog.w("EventManager",
                        "JSON Exception happened when create data for report - readDataToRecord");
            }
        }

        data.put(key, list);

    }

    /**
     * Maps 0 to 3 to their type names. Every other value, such as -1 or 4, gives "alltype", which
     * getConfigItem treats as "oper, else maint".
     */
    public static String getTypeName(int type) {
        switch (type) {
            case 0:
                return "oper";
            case 1:
                return "maint";
            case 2:
                return "preins";
            case 3:
                return "diffprivacy";
            default:
                return "alltype";
        }

    }

    /**
     * Returns null when the tag has no config. For "alltype" it returns the oper item, or the
     * maint item when there is no oper item.
     */
    public static ConfigItem getConfigItem(String tag, String typeNameStr) {
        TagConfig config = ConfigManager.getInstance().getConfig(tag);
        if (config != null) {
            if ("alltype".equals(typeNameStr)) {
                ConfigItem item = config.getConfig("oper");
                return item == null ? config.getConfig("maint") : item;
            }
            return config.getConfig(typeNameStr);
        }
        return null;
    }

    /**
     * Reads 4096 characters at a time until end of stream. Neither the stream nor the reader is
     * closed; the caller owns the stream. An unknown charset name throws
     * UnsupportedEncodingException.
     */
    public static String readStream(InputStream inputStream, String charsetName) throws UnsupportedEncodingException, IOException {
        StringWriter stringWriter = new StringWriter();
        Reader reader = new InputStreamReader(inputStream, charsetName);
        char[] buffer = new char[4096];
        while (true) {
            int count = reader.read(buffer);
            if (-1 == count) {
                break;
            }
            stringWriter.write(buffer, 0, count);
        }
        return stringWriter.toString();
    }

    public static void checkContextNotNull(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
    }

    /**
     * Collects all raw bytes before decoding once as UTF-8, so a multi-byte character split across
     * two 1024-byte reads still decodes correctly. The input stream is not closed here;
     * readResponse closes it.
     */
    public static String readStreamToString(InputStream is) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[1024];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, len);
                }
                return byteArrayOutputStream.toString("UTF-8");
            } finally {
                closeQuietly(byteArrayOutputStream);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void installApk(Context context, File file) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".versionProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
        UpdateManager.release();
        UpdateActivityStack.instance.finishAll();
    }

    /**
     * Builds the same URI as installApk. A non-null callback receives the context and URI and
     * takes over: no installer is started here, and no release or finishing happens. Without a
     * callback it behaves like installApk.
     */
    public static void installApkWithCallback(Context context, File file, final InstallCallback callback) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".versionProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        if (callback != null) {
            callback.onInstall(context, uri);
        } else {
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
            UpdateManager.release();
            UpdateActivityStack.instance.finishAll();
        }
    }

    /**
     * 设置屏幕亮度
     *
     * @param bri
     */
    public static void setScreenBrightness(Activity activity, int bri) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Maps 0 to 255 onto the 0 to 1 window range; 128 gives about 0.502. A negative bri gives
        // a negative value, which the window treats as "use the user's preferred brightness".
        lp.screenBrightness = bri * (1f / 255f);
        Log.d("lxy", "set  lp.screenBrightness == " + lp.screenBrightness);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Writes every key as "[key]<->[value]" on its own line, all in one debug log entry. A null
     * bundle logs a marker instead.
     */
    public static final void logBundle(Bundle bundle) {
        if (bundle == null) {
            Log.d("BundleUtil", "!!![bundle == null]!!!");
            return;
        }
        StringBuilder builder = new StringBuilder("bundle contnet\n");
        Set<String> keySet = bundle.keySet();
        Iterator<String> iterator = keySet.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            builder.append(new StringBuilder("[").append(key).append("]<->[")
                    .append(bundle.get(key))
                    .append("]\n").toString());
        }
        Log.d("BundleUtil", builder.toString());
    }

    @NonNull
    public static GlideRequestManager getRequestManager(@NonNull Context context) {
        // The cast only succeeds when Glide is set up to hand out GlideRequestManager instances;
        // otherwise it throws ClassCastException.
        return (GlideRequestManager) Glide.with(context);
    }

    @NonNull
    public static GlideRequestManager getRequestManagerForView(@NonNull View view) {
        return (GlideRequestManager) Glide.with(view);
    }

    /**
     * DrawableCompat.wrap may return the same drawable or a wrapper, and the tint is applied to
     * what it returns. Callers must use the returned drawable.
     */
    public static Drawable tintDrawable(@NonNull Drawable drawable, int color) {
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, color);
        return wrappedDrawable;
    }

    /**
     * Packs the arguments under fixed bundle keys that the fragment reads, so renaming a key here
     * needs the same change where the fragment reads it. header is stored as a Serializable and
     * may be null.
     */
    public static Fragment newWebViewFragment(String url,
                                              HashMap<String, String> header,
                                              boolean canNativeRefresh,
                                              boolean isTopSpaceTitleBar,
                                              String flag,
                                              boolean isCanShowPrivacyPage) {
        Fragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putSerializable("account_header", header);
        bundle.putBoolean("can_native_refresh", canNativeRefresh);
        bundle.putBoolean("is_margin_top_title_bar_size", isTopSpaceTitleBar);
        bundle.putString("webview_fragment_flag", flag);
        bundle.putBoolean("webview_fragment_is_can_show_privacy", isCanShowPrivacyPage);
        fragment.setArguments(bundle);
        Logger.log("NewInstance:WebViewFragment");
        return fragment;
    }

    /**
     * The int is formatted in decimal: appId 7 gives the base URL plus
     * "/berserker-base/redirect?appId=7&type=app".
     */
    public static String getAppRedirectUrl(int appId) {
        return getBaseUrl()
                + String.format("/berserker-base/redirect?appId=%s&type=app", appId);
    }

    /**
     * Same as getAppRedirectUrl with type=new.
     */
    public static String getNewRedirectUrl(int appId) {
        return getBaseUrl()
                + String.format("/berserker-base/redirect?appId=%s&type=new", appId);
    }

    public static String getLoginUrl() {
        return getBaseUrl() + "/berserker-base/redirect?type=login";
    }

    /**
     * The client type is chosen by the login state at the moment of the call. A client obtained
     * before login keeps the unauthorised type.
     */
    public static NetworkClient createNetworkClient() {
        if (AppSession.getInstance().isLoggedIn()) {
            return new AuthorizedNetworkClient();
        } else {
            return new DefaultNetworkClient();
        }
    }

    public static LaunchState getLaunchState() {
        return new LaunchState();
    }

    /**
     * Returns the first provider found for the service. When there is none, the
     * NoSuchElementException is caught and null is returned. ServiceConfigurationError is an
     * Error, not an Exception, so it still propagates.
     */
    public static <S> S loadService(Class<S> service) {
        try {
            return ServiceLoader.load(service).iterator().next();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null for an empty path or when navigation throws. The cast to T is unchecked, so a
     * provider of another type shows up as ClassCastException only where the caller uses it.
     */
    public static <T extends IProvider>
    T navigateToProvider(Class<T> service, String arouterPath) {
        T t = null;
        if (!TextUtils.isEmpty(arouterPath)) {
            try {
                t = (T) ARouter
                        .getInstance()
                        .build(arouterPath)
                        .navigation();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return t;
    }

    /**
     * Whether the bottom menu floats over the tab pages (setting bottom_menu_floating) instead of
     * sitting below them.
     */
    public static boolean isBottomMenuFloating() {
        return ServerConfig.getInstance().getFlag("bottom_menu_floating");
    }

    /**
     * Whether the app shows its simple mode (setting simple_mode): notices as plain items.
     */
    public static boolean isSimpleMode() {
        return ServerConfig.getInstance().getFlag("simple_mode");
    }

    /**
     * Null or empty input comes back unchanged. Anything starting with "http", which includes
     * https, is returned as is. Other values are placed into the redirect URL without encoding;
     * "news/1" gives the base URL plus "/berserker-base/redirect?type=url&url=news/1".
     */
    public static String toRedirectUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        } else if (url.startsWith("http")) {
            return url;
        } else {
            return getBaseUrl() + String.format("/berserker-base/redirect?type=url&url=%s", url);
        }
    }

    /**
     * Exact, case-sensitive match against four tab names; null gives false.
     */
    public static boolean isMainTab(String tabName) {
        return "shouyeUser".equals(tabName) || "dating".equals(tabName)
                || "dongtai".equals(tabName) || "wode".equals(tabName);
    }

    /**
     * Tells the image type from the magic numbers at the start of the stream.
     */
    public static ImageType getImageType(InputStream data) throws IOException {
        ImageHeaderParser.StreamReader reader = new ImageHeaderParser.StreamReader(data);
        // Reads big-endian unsigned 16-bit values. Each read moves the stream forward, so the
        // checks below depend on this exact order of reads and skips.
        int firstTwoBytes = reader.getUInt16();
        if (firstTwoBytes == 65496) {
            return ImageType.JPEG;
        }
        // Joins the first two 16-bit values into one 32-bit int, with the first value as the high
        // half.
        int firstFourBytes = firstTwoBytes << 16 & ~0xffff | reader.getUInt16() & 0xffff;
        if (firstFourBytes == -1991225785) {
            // After this four-byte match, 21 more bytes are skipped and one byte is read. A value
            // of 3 or more selects PNG_A.
            reader.skip(21L);
            return reader.getUInt8() >= 3 ? ImageType.PNG_A : ImageType.PNG;
        }
        // Only the top three bytes of the four are compared here.
        if (firstFourBytes >> 8 == 4671814) {
            return ImageType.GIF;
        }
        // Any other four-byte start that does not match this value is reported as UNKNOWN.
        if (firstFourBytes != 1380533830) {
            return ImageType.UNKNOWN;
        }
        // Skips four bytes, then requires the next four to equal a fixed value.
        reader.skip(4L);
        if ((reader.getUInt16() << 16 & ~0xffff | reader.getUInt16() & 0xffff) != 1464156752) {
            return ImageType.UNKNOWN;
        }
        int thirdFourBytes = reader.getUInt16() << 16 & ~0xffff | reader.getUInt16() & 0xffff;
        // The top three bytes of the third group must match. Its low byte, taken just below,
        // selects how the alpha flag is read.
        if ((thirdFourBytes & ~0xff) != 1448097792) {
            return ImageType.UNKNOWN;
        }
        int type = thirdFourBytes & 0xff;
        // Low byte 88 and low byte 76 each skip four bytes and test a different bit of the next
        // byte: 0x10 for 88 and 8 for 76. A set bit means WEBP_A.
        if (type == 88) {
            reader.skip(4L);
            return (reader.getUInt8() & 0x10) != 0 ? ImageType.WEBP_A : ImageType.WEBP;
        }
        if (type == 76) {
            reader.skip(4L);
            return (reader.getUInt8() & 8) != 0 ? ImageType.WEBP_A : ImageType.WEBP;
        }
        // Only this last path closes the stream. The reader has consumed bytes on every path, so
        // callers must reopen or reset the stream to read the image itself.
        data.close();
        return ImageType.WEBP;
    }

    /**
     * Decodes the Base64 X.509 public key and encrypts with RSA/ECB/PKCS1Padding. The plaintext
     * bytes are cut into chunks of at most 117, each encrypted separately; the ciphertext blocks
     * are joined and Base64-encoded. A 300-byte input becomes chunks of 117, 117 and 66 bytes,
     * giving three cipher blocks. getBytes() uses the platform default charset.
     */
    public static String rsaEncrypt(String inputText, String keyString) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        byte[] decodedKey = Base64Codec.decode(keyString.getBytes(StandardCharsets.UTF_8));
        X509EncodedKeySpec x509 = new X509EncodedKeySpec(decodedKey);
        PublicKey pubKey = keyFactory.generatePublic(x509);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);
        int inputLen = inputText.getBytes().length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int times = 0;
        // encrypt in blocks of at most 117 bytes
        while (inputLen - offSet > 0) {
            // PKCS1 padding needs 11 bytes of each block, which leaves 117 bytes of data for a
            // 1024-bit key.
            if (inputLen - offSet > 117) {
                cache = cipher.doFinal(inputText.getBytes(), offSet, 117);
            } else {
                cache = cipher.doFinal(inputText.getBytes(), offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            ++times;

            // The offset is recomputed from the block count: after the first block it is 117,
            // after the second 234.
            offSet = times * 117;
        }
        byte[] encryptedData = out.toByteArray();
        out.close();
        return new String(Base64Codec.encode(encryptedData), StandardCharsets.UTF_8);
    }

    /**
     * Returns the empty string on any encryption failure. The key text and the result are written
     * to the log in both cases.
     */
    public static String encryptUserInfoParam(String param) {
        String result = "";
        try {
            result = rsaEncrypt(param,
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQ" +
                            "DCxVSWnudiHPtl6z+Tjqf5vOAh6haqeC6mZoQ1GuxWDC" +
                            "8/J7T8as9U6Ks4GpTTkxr1G+4+3jzuVKrDk5a9BYXqwH" +
                            "zh8EQgy4JILL7crsQfH/FFAANVMxMMQRxGOPTD5Rzkx9" +
                            "BNlZ2SwoFhoxAyYcIpOAk6hcn8KCx1CZ9p3WW+owIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("encryptLoadUserInfoAndBindStateParam error：" + e.getMessage());
            result = "";
        }
        Logger.log("encryptLoadUserInfoAndBindStateParam public key= " +
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQ" +
                "DCxVSWnudiHPtl6z+Tjqf5vOAh6haqeC6mZoQ1GuxWDC" +
                "8/J7T8as9U6Ks4GpTTkxr1G+4+3jzuVKrDk5a9BYXqwH" +
                "zh8EQgy4JILL7crsQfH/FFAANVMxMMQRxGOPTD5Rzkx9" +
                "BNlZ2SwoFhoxAyYcIpOAk6hcn8KCx1CZ9p3WW+owIDAQAB");
        Logger.log("encryptLoadUserInfoAndBindStateParam result= " + result);
        return result;
    }

    /**
     * 获取服务地址
     */
    public static String getBaseUrl() {
        return ServerConfig.getInstance().getBaseUrl();
    }

    @BindingAdapter(
            requireAll = false,
            value = {"onClickWithDebouncing"})
    public static void setDebouncedClickListener(
            View v, final View.OnClickListener clickListener) {
        // A null listener leaves whatever listener the view already had. Otherwise the click is
        // wrapped in a DebouncingOnClickListener built with false and 200L.
        if (clickListener == null) return;
        View[] views = new View[]{v};
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(new DebouncingOnClickListener(false, 200L, clickListener));
            }
        }
    }

    @BindingAdapter("languageText")
    public static void setLanguageText(TextView textView, String key) {
        if (textView != null) {
            String result = LanguageManager.instance.getText(key);
            Logger.log("languageText: prepare result= " + result);
            // The "not_prepared" result means the texts are not loaded yet, so the key itself is
            // shown and the view is not left blank.
            if ("not_prepared".equals(result)) {
                result = key;
            }
            textView.setText(result);
        }
    }

    @BindingAdapter("glideImageUrl")
    public static void loadImageUrl(ImageView iv, String url) {
        Logger.log("ImageViewAdapter:load url: " + url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The suffix test is case-sensitive and sees the whole string. ".svg" followed by a query
        // string falls into the plain drawable branch.
        if (url.endsWith(".svg")) {
            GlideRequestManager requestManager = getRequestManager(iv.getContext());
            // SVGs load as PictureDrawable through SvgRequestListener instead of the default
            // bitmap path.
            requestManager.as(PictureDrawable.class)
                    .listener(new SvgRequestListener())
                    .load(url)
                    .placeholder(R.drawable.ic_base_placeholder)
                    .into(iv);
        } else {
            getRequestManager(iv.getContext())
                    .asDrawable()
                    .load(url)
                    .placeholder(R.drawable.ic_base_placeholder)
                    .into(iv);
        }
    }

    /**
     * Shares the glideImageUrl attribute with loadImageUrl; data binding picks this one when the
     * bound value is an int resource id.
     */
    @BindingAdapter("glideImageUrl")
    public static void loadImageRes(ImageView iv, @DrawableRes int imageRes) {
        getRequestManager(iv.getContext())
                .load(imageRes)
                .placeholder(R.drawable.ic_base_placeholder)
                .into(iv);
    }

    public static int dpToPx(float dpValue) {
        // Relies on BaseApplication.instance having been set before the first call.
        return AutoSizeUtils.dp2px(BaseApplication.instance, dpValue);
    }

    /**
     * Adds up the lengths of all files below dir; directory entries themselves add nothing. A
     * folder with a 100-byte file and a subfolder holding a 50-byte file gives 150. Any exception,
     * such as listFiles returning null for a plain file, is printed, and the sum reached so far is
     * returned.
     */
    public static long getDirSize(File dir) throws Exception {
        long size = 0;
        try {
            File flist[] = dir.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getDirSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * The date part uses the device's default time zone and locale. The fixed suffix T235959Z is
     * appended to it, giving strings shaped like yyyyMMddT235959Z.
     */
    public static String formatUtcDate(long time) {
        final Date startDate = new Date(time);
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return simpleFormat.format(startDate) + "T" + "235959Z";
    }

    /**
     * False when the connectivity service is missing, when there is no active network, or when
     * that network is not connected.
     */
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    public static boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) Utils.getApp()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo;
        if (connectivityManager == null) {
            networkInfo = null;
        } else {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default zone and cuts the elapsed time down to whole
     * days, hours and minutes. 1 to 2 days gives "N天", 1 to 23 hours "N小时", and 1 to 59 minutes
     * "N分". Under a minute, including times in the future, gives "刚刚". 50 hours gives "2天" and 90
     * minutes gives "1小时". An unparsable string gives a single space.
     */
    public static String formatElapsedTime(String time) {
        long minutes;
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
            long diff = new Date().getTime() - date.getTime();
            long days = diff / 86400000L;
            long hours = diff / 3600000L;
            minutes = diff / 60000L;
            long seconds = diff / 1000L;
            if (days > 0L && days < 3L) {
                return days + "天";
            }
            if (hours > 0L && hours < 24L) {
                return hours + "小时";
            }
            if (minutes > 0L && minutes < 60L) {
                return minutes + "分";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return " ";
        }
        // From 3 days on, days, hours and minutes are all out of range above, and minutes is at
        // least 60, so the input string is returned unchanged.
        return minutes < 60L ? "刚刚" : time;
    }

    /**
     * Null, blank or shorter-than-19-character input returns the empty string. So does a date that
     * does not parse.
     */
    public static String formatRelativeDate(String timestamp) {

        String timeRules = "";
        if (timestamp == null || timestamp.trim().length() == 0) {

            return "";
        }
        if (timestamp.length() < 19) {
            return timeRules;
        }
        // Drops everything from the first "+", so an offset such as "+08:00" is not fed to the
        // parser.
        String dateStr = timestamp.indexOf("+") == -1 ? timestamp : timestamp.substring(0, timestamp.indexOf("+"));

        Date now = new Date();
        Date theDate;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            theDate = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            return timeRules;
        }

        // Elapsed seconds are split into days, the hours left within that day, and the minutes
        // left within that hour. 90000 s gives "1天前" and 5400 s gives "1小时前". Under a minute, or a
        // future time whose parts are all negative, gives "1分钟前".
        long between = (now.getTime() - theDate.getTime()) / 1000;
        long day = between / (24 * 3600);
        long hour = between % (24 * 3600) / 3600;
        long minute = between % 3600 / 60;
        long second = between % 60;
        // Beyond 14 days the original text is shown, cut before "T" when it contains one.
        if (day > 14) {
            if (timestamp.contains("T")) {
                timeRules = timestamp.substring(0, timestamp.indexOf("T"));
            } else {
                timeRules = timestamp;
            }
        } else if (day > 0 && day <= 14) {
            timeRules = String.valueOf(day) + "天前";
        } else if (hour > 0) {
            timeRules = String.valueOf(hour) + "小时前";
        } else if (minute > 0) {
            timeRules = String.valueOf(minute) + "分钟前";
        } else {
            timeRules = "1分钟前";
        }
        return timeRules;
    }

    /**
     * Last toast shown by showToast, kept so the next call can cancel it.
     */
    public static Toast toast;
    /**
     * Must be assigned before showToast shows anything; while it is null, showToast returns
     * silently.
     */
    public static Context context;

    @BindingAdapter("paddingSmartFromThisView")
    public static void setPaddingSmart(View view, boolean shouldPadding) {
        if (view != null) {
            if (shouldPadding) {
                StatusBarHelper.apply(((Activity) view.getContext()));

                StatusBarHelper.addPaddingTop(view.getContext(), view);
                ImmersionBar.with(((Activity) view.getContext()))
                        .statusBarDarkFont(true)
                        .init();
            }
        }
    }

    @BindingAdapter(value = {"viewVisibleState"})
    public static void setVisibilityState(View view, int visibilityState) {
        switch (visibilityState) {
            case View.VISIBLE:
            case View.INVISIBLE:
            case View.GONE:
                view.setVisibility(visibilityState);
                break;
        }
    }

    @BindingAdapter(value = {"showStatusBarThisView"})
    public static void setStatusBarVisible(View view, boolean state) {
        if (view != null) {
            ImmersionBar.with(((Activity) view.getContext()))
                    .hideBar(state ? BarHide.FLAG_SHOW_BAR : BarHide.FLAG_HIDE_STATUS_BAR)
                    .init();
        }
    }

    /**
     * Hiding the status bar and full-screen mode are switched together by one flag.
     */
    public static void setFragmentFullScreen(Fragment fragment, boolean fullScreen) {
        ImmersionBar.with(fragment)
                .hideBar(fullScreen ? BarHide.FLAG_HIDE_STATUS_BAR : BarHide.FLAG_SHOW_BAR)
                .fullScreen(fullScreen)
                .init();
    }

    /**
     * Returns null for null params. Each entry goes through JSONObject.put: a null value leaves
     * the key out, and a NaN or infinite number throws JSONException, which is printed while that
     * entry is skipped.
     */
    public static String mapToJson(RequestParams params) {
        String json = null;

        if (params != null) {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            json = jsonObject.toString();
        }

        Logger.log("json:" + json);

        return json;
    }

    /**
     * Appends "?" and then "key=value&" for each entry, and finally drops the last character. With
     * url "/p" and {a=1, b=x} the result is "/p?a=1&b=x", in the params' iteration order. Null
     * values become the text "null", and nothing is URL-encoded. Empty non-null params remove only
     * the added "?", giving the original url back.
     */
    public static String buildUrlWithParams(String url, RequestParams params) {
        StringBuffer sb = new StringBuffer(url);
        if (params != null) {
            sb.append("?");
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = "" + entry.getValue();
                sb.append(key);
                sb.append("=");
                sb.append(value);
                sb.append("&");
            }

            url = sb.substring(0, sb.length() - 1);

        }

        Logger.log("url:" + url);

        return url;
    }

    /**
     * Copies every entry of params.httpHeaders into the builder and logs it. Keys and values must
     * be Strings, or the casts throw ClassCastException. addHeader appends, so a name already on
     * the builder gets a second value. The same builder is returned for chaining.
     */
    public static <T extends Request.Builder> T addHeaders(T builder, VersionParams params) {
        LinkedHashMap httpHeaders = params.httpHeaders;
        if (httpHeaders != null) {
            Logger.log("header:");
            for (Map.Entry entry : (Set<Map.Entry>) httpHeaders.entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                Logger.log(key + "=" + value + "\n");
                builder.addHeader(key, value);
            }
        }
        return builder;
    }

    /**
     * m, iv and watermark must each be exactly 16 bytes; salt is not checked. Each byte of m is
     * shifted left by 4, then XORed with iv. Each result byte is shifted right by 6 with sign
     * extension and XORed with watermark. The bytes are hex-encoded into a 32-character seed, and
     * PBKDF2-HMAC-SHA1 with 5000 iterations and 128 bits turns the seed into an AES key. Any
     * change to the steps, their order or the counts yields a different key, and data encrypted
     * with the old key would no longer decrypt.
     */
    public static SecretKey deriveAesKey(
            byte[] m,
            byte[] iv,
            byte[] watermark,
            byte[] salt)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        if (m.length != 16 || iv.length != 16 || watermark.length != 16) {
            throw new IllegalArgumentException("invalid data for generating the key.");
        }

        // shiftBytes works in place, so the caller's m array holds the shifted bytes after this
        // call.
        shiftBytes(m, -4);
        byte[] mixed = xorBytes(m, iv);
        shiftBytes(mixed, 6);
        String seed = HexUtil.byteArray2HexStr(xorBytes(mixed, watermark));

        // pbkdf2
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        // A 128-bit output gives a 16-byte AES key, and the raw bytes are re-wrapped below as an
        // AES key.
        SecretKey tmp = keyFactory.generateSecret(
                new PBEKeySpec(seed.toCharArray(), salt, 5000, 128));
        return new SecretKeySpec(tmp.getEncoded(), "AES");
    }

    /**
     * Returns a new array and leaves both inputs unchanged. Null input throws
     * NullPointerException, and unequal lengths throw IllegalArgumentException.
     */
    public static byte[] xorBytes(byte[] left, byte[] right) {
        if (left == null || right == null) {
            throw new NullPointerException("left or right must not be null.");
        }
        if (left.length != right.length) {
            throw new IllegalArgumentException("left and right must be the same length.");
        }

        final byte[] result = new byte[left.length];
        for (int i = 0; i < left.length; ++i) {
            result[i] = (byte) (left[i] ^ right[i]);
        }
        return result;
    }

    /**
     * Shifts every byte in place and returns the same array. A negative count shifts left and
     * drops the high bits: 0x13 with -4 gives 0x30. A positive count shifts right with sign
     * extension: 0xC0 with 6 gives 0xFF. A count of 0 leaves the bytes unchanged.
     */
    public static byte[] shiftBytes(byte[] bytes, int shifts) {
        if (bytes == null) {
            throw new NullPointerException("bytes must not be null.");
        }
        for (int i = 0; i < bytes.length; ++i) {
            if (shifts < 0) {
                bytes[i] <<= -shifts;
            } else {
                bytes[i] >>= shifts;
            }
        }
        return bytes;
    }

    /**
     * Deflates with the default level and zlib header, so a default Inflater can read the result
     * back. Output is drained 1024 bytes at a time until the deflater reports finished. end() then
     * frees the deflater's native memory.
     */
    public static byte[] compress(byte[] data) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            outputStream.write(buffer, 0, deflater.deflate(buffer));
        }
        byte[] result = outputStream.toByteArray();
        deflater.end();
        try {
            outputStream.close();
        } catch (IOException e) {
            HiLog.w("StreamUtil", "closeStream(): Exception: close OutputStream error!");
        }
        return result;
    }

    /**
     * Replaces the file's contents with data encoded as UTF-8. File and write errors are only
     * logged, and the stream is closed either way.
     */
    public static void writeStringToFile(File file, String data) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(data.getBytes("UTF-8"));
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            HiLog.w("StreamUtil", "saveInfoToFile(): No files need to be read");
        } catch (IOException e) {
            HiLog.w("StreamUtil", "saveInfoToFile(): io exc from write info to file!");
        } finally {
            closeQuietly(fileOutputStream);
        }
    }

    /**
     * Delivers an EventMessage carrying flag as its code to the subscribers currently registered
     * on the default EventBus.
     */
    public static void postEvent(int flag) {
        EventMessage eventMessage = new EventMessage<>();
        eventMessage.code = flag;
        EventBus.getDefault().post(eventMessage);
    }

    /**
     * A sticky post keeps the most recent event of this class in memory, so subscribers registered
     * later still receive it. Each new sticky post replaces the previous one, whatever its code.
     */
    public static void postStickyEvent(int flag) {
        EventMessage eventMessage = new EventMessage<>();
        eventMessage.code = flag;
        EventBus.getDefault().postSticky(eventMessage);
    }

    /**
     * True only when the running package name equals one fixed package name.
     */
    public static final boolean isDedicatedPackage() {
        return TextUtils.equals(Utils.getAppPackageName(), "com.brameza.mobilegroup.ECampusZju");
    }

    public static void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }

    /**
     * Returns the empty string for null, or when the throwable or any of its causes is an
     * UnknownHostException. Otherwise it returns the full printed stack trace.
     */
    public static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }
        for (Throwable t = tr; t != null; t = t.getCause()) {
            if (t instanceof UnknownHostException) {
                return "";
            }
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * Requires strictly minZoom < midZoom < maxZoom; equal values are rejected. Levels 1, 1 and 3
     * fail with the minimum-zoom message.
     */
    public static void checkZoomLevels(float minZoom, float midZoom, float maxZoom) {
        if (minZoom >= midZoom) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call " +
                    "setMinimumZoom() with a more appropriate value");
        } else if (midZoom >= maxZoom) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call " +
                    "setMaximumZoom() with a more appropriate value");
        }
    }

    /**
     * Rethrows any throwable without declaring it, so checked exceptions pass through unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails, and the original throwable is
        // thrown as is. The RuntimeException return type lets callers write "throw
        // sneakyThrow(t)", so the compiler sees that branch end.
        throw (T) thrown;
    }
}

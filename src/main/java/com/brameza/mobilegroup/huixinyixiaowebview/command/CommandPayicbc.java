/*
 * Reads a payment request that a web page sends as nested JSON and builds one PayRequest from the
 * URL-decoded fields of its postData. It then hands that request to one of three flows, chosen by
 * payType. Each flow reports its result later, through a PayManager listener, a WeChat SDK event
 * handler or a broadcast receiver. On a success code, each flow shows a toast and calls
 * notifyResult with the page's returnUrl. Cancel and failure codes only show a toast. The receiver
 * is also kept in the payReceiver field, and the inner class checks that field before
 * unregistering itself after its first broadcast.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.Toast;

import app.main.modules.base.service.LoginService;
import app.mobile.base.core.web.proxy.BaseWebView;
import app.hms.util.HmsUtils;
import app.pay.ui.PayHelper;
import app.pay.ui.PayManager;
import app.pay.ui.PayStatusHelper;
import app.pay.ui.model.PayRequest;

import com.google.gson.Gson;
import com.brameza.mobilegroup.huixinyixiaowebview.WebViewMainActivity;
import com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand.LocalCommand;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付指令：工行、微信、支付宝支付
 */
public class CommandPayicbc implements LocalCommand {

    public LoginService iWebViewService;
    /**
     * Replaced by a new receiver each time the "ICBCPay" branch runs. The receiver checks this
     * field for null before unregistering.
     */
    public ICBCPayChangeReceiver payReceiver;

    public CommandPayicbc() {
        iWebViewService = HmsUtils.loadService(LoginService.class);
    }

    @Override
    public String name() {

        return "brameza.ecampus.pay.icbc";
    }

    @Override
    public void execute(Map parameter, BaseWebView webView) {
        String callback = String.valueOf(parameter.get("callback"));   //回调方法名
        Gson gson = new Gson();
        // The raw map is serialized back to JSON so that org.json can read it. "param" is itself a
        // JSON string and is parsed again below, and so is postData inside it.
        String jsonString = gson.toJson(parameter);
        try {
            // optString gives "" for a missing key, and new JSONObject("") throws JSONException.
            // The outer catch then ends the command with no toast and no result.
            String param = new JSONObject(jsonString).optString("param");
            JSONObject jsonObject = new JSONObject(param);
            String payType = jsonObject.optString("payType", "");
            String wxAppId = jsonObject.optString("wxAppId", "");
            String returnUrl = jsonObject.optString("returnUrl", "");
            String postData = jsonObject.optString("postData", "");
            JSONObject postJsonObject = new JSONObject(postData);
            String appId = postJsonObject.optString("app_id");
            String format = postJsonObject.optString("format");
            String charset = postJsonObject.optString("charset");
            // sign, timestamp and biz_content arrive URL-encoded. String.valueOf(UTF_8) gives the
            // charset name "UTF-8", so "a+b%3D" decodes to "a b=".
            String merSignMsg = URLDecoder.decode(postJsonObject.optString("sign"), String.valueOf(StandardCharsets.UTF_8));
            String msgId = postJsonObject.optString("msg_id");
            String timestamp = URLDecoder.decode(postJsonObject.optString("timestamp"), String.valueOf(StandardCharsets.UTF_8));
            String tranData = URLDecoder.decode(postJsonObject.optString("biz_content"), String.valueOf(StandardCharsets.UTF_8));
            String signType = postJsonObject.optString("sign_type");
            Log.e("qqqqq", "payType:" + payType + "\n" +
                    "appid:" + appId + "\n" + "msgId:" + msgId + "\n" + "format:" + format + "\n" + "charset:" + charset + "\n" + "merSignMsg:" + merSignMsg +
                    "\n" + "tranData:" + tranData + "\n" + "timestamp:" + timestamp + "\n" + "signType:" + signType
                    + "\n" + "wxAppId:" + wxAppId + "\n" + "returnUrl:" + returnUrl);
            // If the hosting activity is not a WebViewMainActivity, this cast throws
            // ClassCastException, which the catch below absorbs.
            WebViewMainActivity mainActivity = (WebViewMainActivity) webView.getActivity();
            PayRequest payRequest = new PayRequest();
            payRequest.timestamp = timestamp;
            payRequest.appId = appId;
            payRequest.msgId = msgId;
            payRequest.format = format;
            payRequest.charset = charset;
            payRequest.sign = merSignMsg;
            payRequest.bizContent = tranData;
            payRequest.signType = signType;

            // A payType that matches no case, including "" when the key is missing, leaves the
            // switch without starting any payment.
            switch (payType) {
                case "AliPay":
                    // This branch registers wxAppId from "param", while the "WXPay" branch
                    // registers app_id from postData.
                    PayHelper.setAppId(mainActivity, wxAppId);
                    payRequest.extraOne = "";
                    payRequest.extraTwo = "";
                    // The PayManager is created on first use and then reused by later calls.
                    if (PayManager.instance == null) {
                        PayManager.instance = new PayManager();
                    }
                    PayManager.instance.pay(mainActivity, payRequest, new PayManager.PayResultListener() {
                        @Override
                        public void onResp(String resultStatus) {
                            // "9000" counts as success and "6001" as cancel. Any other value,
                            // including null, since the equals calls are made on the literals,
                            // counts as failure.
                            if ("9000".equals(resultStatus)) {
                                Toast.makeText(mainActivity, "支付成功", Toast.LENGTH_SHORT).show();
                                webView.notifyResult(returnUrl);
                            } else if ("6001".equals(resultStatus)) {
                                Toast.makeText(mainActivity, "支付取消", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mainActivity, "支付失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    break;
                case "WXPay":
                    PayHelper.setAppId(mainActivity, appId);
                    payRequest.extraOne = "";
                    payRequest.extraTwo = "";
                    // wxApi is read from the PayHelper singleton after setAppId. The handler is
                    // attached to the activity's current intent before the pay task starts.
                    IWXAPI wxApi = PayHelper.instance.wxApi;
                    Intent intent = mainActivity.getIntent();
                    wxApi.handleIntent(intent, new IWXAPIEventHandler() {
                        @Override
                        public void onReq(BaseReq baseReq) {
                        }

                        @Override
                        public void onResp(BaseResp resp) {
                            // Only responses of type 5 are acted on; all others are ignored.
                            // Within type 5, errCode 0 means success, -2 means cancel, and
                            // anything else means failure.
                            if (resp.getType() == 5) {
                                if (resp.errCode == 0) {
                                    Toast.makeText(mainActivity, "支付成功", Toast.LENGTH_SHORT).show();
                                    webView.notifyResult(returnUrl);
                                } else if (resp.errCode == -2) {
                                    Toast.makeText(mainActivity, "支付取消", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mainActivity, "支付失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                    PayHelper.instance.context = mainActivity;
                    // PayTask is an inner class created from PayHelper.instance, the same object
                    // whose context was set on the line before.
                    PayHelper.instance.new PayTask().execute(payRequest);
                    break;
                case "ICBCPay":
                    //工行支付结果接收
                    IntentFilter filter = new IntentFilter();
                    // Only broadcasts with this exact action reach the receiver.
                    // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this
                    // app.
                    filter.addAction("com.hxyx.icbcpay.broadcastReceiver");
                    // The receiver is registered before the status task starts, so a result that
                    // arrives while the task runs is not missed.
                    payReceiver = new ICBCPayChangeReceiver(webView, returnUrl);
                    mainActivity.registerReceiver(payReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
                    PayStatusHelper statusHelper = PayStatusHelper.getInstance();
                    statusHelper.context = mainActivity;
                    statusHelper.new PayStatusTask().execute(payRequest);
                    break;
            }
        } catch (
                Exception e) {
            // 参数解析或支付调用失败时不做处理
        }
    }

    /**
     * 工行支付意图广播接收器
     */
    public class ICBCPayChangeReceiver extends BroadcastReceiver {
        /**
         * Kept so that onReceive can notify the page that started this payment.
         */
        public BaseWebView webView;
        public String returnUrl;

        public ICBCPayChangeReceiver(BaseWebView webView, String returnUrl) {
            this.webView = webView;
            this.returnUrl = returnUrl;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // 解析支付状态码 tranCode
            int result = intent.getIntExtra("tranCode", 0);
            // The code 1 shows success and is the only one that notifies the page. 2 and 4 show
            // cancel, 3 shows a suspicious transaction and 5 shows an error. A missing tranCode
            // defaults to 0, which shows nothing.
            switch (result) {
                case 1:
                    Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    webView.notifyResult(returnUrl);
                    break;
                case 2:
                    Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(context, "交易可疑", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    Toast.makeText(context, "支付错误", Toast.LENGTH_SHORT).show();
                    break;
            }
            // Runs after every broadcast, whatever the code, so each registration handles a single
            // result.
            if (payReceiver != null) {
                context.unregisterReceiver(this);
            }
        }
    }
}

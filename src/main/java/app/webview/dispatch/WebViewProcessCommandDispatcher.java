/*
 * Routes an action name and its JSON parameters from a web page to a handler. dispatch first tries
 * the local command registry: a hit runs in this process and ends the call, while a miss forwards
 * the action to the main-process service over a binder interface. Replies arrive on a callback
 * stub and go either to a registered CallbackCommand, posted onto the web view's thread, or back
 * to the page through sendCallback. bindMainProcessService must have connected before anything is
 * forwarded; the connection callbacks keep mainProcessService set while bound and null otherwise,
 * and bind again after a loss.
 */
package app.webview.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.gson.Gson;

import app.logging.core.Logger;

import app.mobile.base.core.web.proxy.BaseWebView;
import app.webview.WebToMainInterface;
import app.webview.WebViewCallback;

import com.brameza.mobilegroup.base.base.BaseApplication;
import com.brameza.mobilegroup.huixinyixiaowebview.command.callbackcommand.CallbackCommand;
import com.brameza.mobilegroup.huixinyixiaowebview.command.callbackcommand.CallbackCommandLoginShortMessageVerify;
import com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand.LocalCommand;
import com.brameza.mobilegroup.huixinyixiaowebview.mainprocess.MainProcessCommandService;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs web commands locally or forwards them to the main process.
 */
public class WebViewProcessCommandDispatcher implements ServiceConnection {

    public static WebViewProcessCommandDispatcher instance;

    public static WebViewProcessCommandDispatcher getInstance() {
        if (instance == null) {
            synchronized (WebViewProcessCommandDispatcher.class) {
                if (instance == null) {
                    instance = new WebViewProcessCommandDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Stays null until onServiceConnected runs; dispatch checks it before forwarding.
     */
    public WebToMainInterface mainProcessService;
    /**
     * Answers from the main process that go to the app, not to the page, by the name they come
     * under.
     */
    public HashMap<String, CallbackCommand> callbackCommands = new HashMap<>();

    public WebViewProcessCommandDispatcher() {
        // This is the only reply action handled inside the app; every other reply goes back to the
        // page.
        callbackCommands.put(CallbackCommandLoginShortMessageVerify.name(), new CallbackCommandLoginShortMessageVerify());
    }

    public void bindMainProcessService() {
        Intent intent = new Intent(BaseApplication.instance, MainProcessCommandService.class);
        // BIND_AUTO_CREATE starts the service if it isn't running. The proxy arrives later,
        // asynchronously, through onServiceConnected.
        BaseApplication.instance.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onBindingDied(ComponentName name) {
        // Clearing the proxy makes dispatch stop forwarding until a new binding connects; the dead
        // binding is let go of before binding again.
        mainProcessService = null;
        BaseApplication.instance.unbindService(this);
        bindMainProcessService();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        mainProcessService = WebToMainInterface.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        mainProcessService = null;
        // Binds again after the service process goes away; the proxy stays null until the next
        // onServiceConnected.
        bindMainProcessService();
    }

    public void dispatch(String action, String jsonParams, BaseWebView callback) {
        try {
            Logger.log("receive one action: " + action + " jsonParams:" + jsonParams);
            // Local commands take precedence, so an action registered locally never reaches the
            // main process.
            if (executeLocalCommand(action, jsonParams, callback)) {
                Logger.log("exec command [%s] finished!", action);
                return;
            }
            Logger.log("will exec remote command [%s]!", action);
            // Without a connection the action is dropped: nothing beyond the line above is logged,
            // and the page gets no callback.
            if (mainProcessService != null) {
                mainProcessService.forward(action, jsonParams, new WebViewCallback.Stub() {
                    @Override
                    public void deliver(String action, String result) throws RemoteException {
                        // deliver runs on a binder thread of this process, which is why
                        // CallbackCommands are posted to the view. The action here is the one the
                        // main process reports, and it shadows the outer one.
                        Logger.log("ICallBackFromMainProcessToWebViewProcessInterface: " + result);
                        CallbackCommand command = callbackCommands.get(action);
                        if (command != null) {
                            callback.getView().post(() -> command.execute(action, result, callback));
                        } else {
                            callback.sendCallback(action, result);
                        }
                    }
                });
            }
        } catch (RemoteException e) {
            Logger.log("message", "WebViewProcessCommandDispatcher:executeCommand失败：" + e.getMessage());
            e.printStackTrace();
        }
    }


    public final boolean executeLocalCommand(String action, String paramsJsonString, BaseWebView callback) {
        WebViewProcessCommandManager manager = WebViewProcessCommandManager.getInstance();
        // Parsing happens before the lookup, so forwarded actions are parsed too. A malformed
        // string throws a JsonSyntaxException that escapes dispatch, since only RemoteException is
        // caught. Gson turns JSON numbers into Double, so {"level":5} gives 5.0.
        Map paramsMap = new Gson().fromJson(paramsJsonString, Map.class);
        LocalCommand command = manager.commands.get(action);
        boolean result = false;
        if (command != null) {
            command.execute(paramsMap, callback);
            result = true;
        } else {
            Logger.log("not found a local command：" + action);
        }
        return result;
    }

}

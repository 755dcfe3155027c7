/*
 * Builds, once per shared instance, the name-to-command table that the dispatcher consults before
 * forwarding anything to the main process. The constructor creates twenty command objects, local
 * and payment ones alike, and puts each under the value of its name(). executeLocalCommand then
 * looks an action up in commands and runs the hit with the parsed parameter map. A name missing
 * from the table makes the lookup return null, and that is what sends the action to the main
 * process instead.
 */
package app.webview.dispatch;

import app.logging.core.Logger;

import com.brameza.mobilegroup.huixinyixiaowebview.command.CommandPayicbc;
import com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand.LocalBiometryAuth;
import com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand.LocalBiometryType;
import com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand.LocalCacheSize;
import com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand.LocalClearCache;
import com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand.LocalCommand;
import com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand.LocalCommandHideActionBar;
import com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand.LocalCommandNavigationBarFrame;
import com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand.LocalCommandPop;
import com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand.LocalCurrentBrightness;
import com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand.LocalExitCommand;
import com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand.LocalImpactFeedbackCommand;
import com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand.LocalSaveImage;
import com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand.LocalScreenAlwaysLightOrNot;
import com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand.LocalSetBrightness;
import com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand.LocalSetBrightness2;
import com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand.LocalShareCallCommand;
import com.brameza.mobilegroup.huixinyixiaowebview.command.payment.CommandPaymentAli2H5;
import com.brameza.mobilegroup.huixinyixiaowebview.command.payment.CommandPaymentAlipay;
import com.brameza.mobilegroup.huixinyixiaowebview.command.payment.CommandPaymentWx2H5;
import com.brameza.mobilegroup.huixinyixiaowebview.command.payment.CommandPaymentWxPay;

import java.util.HashMap;

/**
 * Registry of the commands run inside the web view process, keyed by command name.
 */
public class WebViewProcessCommandManager {

    /**
     * Set only by getInstance in the code shown; stays null until the first call.
     */
    public static WebViewProcessCommandManager instance;

    /**
     * Filled in the constructor and only read afterwards by the dispatcher. Keys are command
     * names, and values are the objects that run them.
     */
    public HashMap<String, LocalCommand> commands = new HashMap<>();

    public static WebViewProcessCommandManager getInstance() {
        if (instance == null) {
            synchronized (WebViewProcessCommandManager.class) {
                if (instance == null) {
                    // First reached from executeLocalCommand, so building all twenty commands
                    // happens during the first dispatched action.
                    instance = new WebViewProcessCommandManager();
                }
            }
        }
        return instance;
    }

    public WebViewProcessCommandManager() {
        // Logged before any command is built. If a command constructor throws, this line appears
        // without the closing one, the exception leaves getInstance, and instance stays null, so
        // the next call tries again.
        Logger.log("WebViewProcessCommandManager:constructed!");
        // Every command is built before any is registered, so a constructor failure leaves the map
        // empty rather than partly filled.
        LocalCommandHideActionBar localCommandHideActionBar = new LocalCommandHideActionBar();
        LocalCommandPop localCommandPop = new LocalCommandPop();
        LocalBiometryAuth localBiometryAuth = new LocalBiometryAuth();
        LocalBiometryType localBiometryType = new LocalBiometryType();
        LocalCurrentBrightness localCurrentBrightness = new LocalCurrentBrightness();
        LocalSetBrightness localSetBrightness= new LocalSetBrightness();
        LocalScreenAlwaysLightOrNot localScreenAlwaysLightOrNot = new LocalScreenAlwaysLightOrNot();
        LocalSaveImage localSaveImage = new LocalSaveImage();
        LocalCacheSize localCacheSize = new LocalCacheSize();
        LocalClearCache localClearCache = new LocalClearCache();
        LocalSetBrightness2 localSetBrightness2= new LocalSetBrightness2();
        LocalImpactFeedbackCommand localImpactFeedbackCommand = new LocalImpactFeedbackCommand();
        LocalExitCommand localExitCommand = new LocalExitCommand();
        LocalShareCallCommand localShareCallCommand = new LocalShareCallCommand();
        LocalCommandNavigationBarFrame localCommandNavigationBarFrame = new LocalCommandNavigationBarFrame();
        CommandPaymentAlipay commandPaymentAlipay = new CommandPaymentAlipay();
        CommandPaymentAli2H5 commandPaymentAli2H5 = new CommandPaymentAli2H5();
        CommandPaymentWxPay commandPaymentWxPay = new CommandPaymentWxPay();
        CommandPaymentWx2H5 commandPaymentWx2H5 = new CommandPaymentWx2H5();
        CommandPayicbc commandPayicbc = new CommandPayicbc();

        // Registration order matters only for duplicate names: a later put with the same name
        // replaces the earlier command, leaving fewer than twenty reachable.
        this.commands.put(localCommandHideActionBar.name(), localCommandHideActionBar);
        this.commands.put(localCommandPop.name(), localCommandPop);
        this.commands.put(localBiometryAuth.name(), localBiometryAuth);
        this.commands.put(localBiometryType.name(), localBiometryType);
        this.commands.put(localCurrentBrightness.name(), localCurrentBrightness);
        this.commands.put(localSetBrightness.name(), localSetBrightness);
        this.commands.put(localScreenAlwaysLightOrNot.name(), localScreenAlwaysLightOrNot);
        this.commands.put(localSaveImage.name(), localSaveImage);
        this.commands.put(localCacheSize.name(), localCacheSize);
        this.commands.put(localClearCache.name(), localClearCache);
        this.commands.put(localSetBrightness2.name(), localSetBrightness2);
        this.commands.put(localImpactFeedbackCommand.name(), localImpactFeedbackCommand);
        this.commands.put(localExitCommand.name(), localExitCommand);
        this.commands.put(localShareCallCommand.name(), localShareCallCommand);
        this.commands.put(localCommandNavigationBarFrame.name(), localCommandNavigationBarFrame);
        // Payment commands share the same table and name space as the local ones, so the
        // dispatcher runs them in this process and never forwards them.
        this.commands.put(commandPaymentAlipay.name(), commandPaymentAlipay);
        this.commands.put(commandPaymentAli2H5.name(), commandPaymentAli2H5);
        this.commands.put(commandPaymentWxPay.name(), commandPaymentWxPay);
        this.commands.put(commandPaymentWx2H5.name(), commandPaymentWx2H5);
        this.commands.put(commandPayicbc.name(), commandPayicbc);

        // The concatenation calls HashMap.toString, which prints each name=command pair, so this
        // line shows which names actually got registered.
        Logger.log("WebViewProcessCommandManager:constructed! " + commands);

    }


}

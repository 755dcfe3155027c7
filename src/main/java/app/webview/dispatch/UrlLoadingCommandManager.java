/*
 * Decides how a web view handles a URL load by picking one command for the request. Commands are
 * discovered through ServiceLoader. The first command whose isThisCommand accepts the request runs
 * executeLoading, and its Boolean is returned; otherwise the default command answers. A single
 * shared instance comes from getInstance.
 */
package app.webview.dispatch;

import com.brameza.mobilegroup.huixinyixiaowebview.command.shouldoverrideurlloadingcommand.DefaultShouldOverrideLoadingCommand;
import com.brameza.mobilegroup.huixinyixiaowebview.command.shouldoverrideurlloadingcommand.ShouldOverrideUrlLoadingCommand;

import app.mobile.base.core.web.proxy.BaseWebView;
import app.web.request.WebResourceRequestWrapper;

import java.util.Map;
import java.util.ServiceLoader;

/**
 * Manager of the url loading commands; falls back to the default command
 * when no loaded command accepts the request.
 */
public class UrlLoadingCommandManager {

    public static UrlLoadingCommandManager instance;

    public DefaultShouldOverrideLoadingCommand defaultCommand;
    public ServiceLoader<ShouldOverrideUrlLoadingCommand> commands;

    public static UrlLoadingCommandManager getInstance() {
        if (instance == null) {
            synchronized (UrlLoadingCommandManager.class) {
                if (instance == null) {
                    instance = new UrlLoadingCommandManager();
                }
            }
        }
        return instance;
    }

    public UrlLoadingCommandManager() {
        defaultCommand = new DefaultShouldOverrideLoadingCommand();
        commands = ServiceLoader.load(ShouldOverrideUrlLoadingCommand.class);
    }

    public Boolean shouldOverrideUrlLoading(BaseWebView callback, WebResourceRequestWrapper request, Map<String, String> map) {
        // Providers are created lazily on first iteration and cached for later calls. The first
        // match wins, so the order in the service files decides the outcome when several commands
        // accept the same request.
        for (ShouldOverrideUrlLoadingCommand command : commands) {
            if (command.isThisCommand(request)) {
                return command.executeLoading(callback, request, map);
            }
        }
        // Reached when no command matches, including when no providers are registered at all.
        return defaultCommand.executeLoading(callback, request, map);
    }

}

/*
 * Routes named commands arriving through the WebToMainInterface binder stub to Command
 * implementations. The constructor fills a name-to-command map from every Command that
 * ServiceLoader finds, keeping the first one seen for each name. forward parses the JSON
 * parameters with Gson into a map, looks the command up in the singleton's map and runs it with
 * the caller's callback, logging any name it does not know.
 */
package command.dispatch;

import android.os.RemoteException;

import app.logging.core.Logger;
import app.webview.WebToMainInterface;
import app.webview.WebViewCallback;

import com.brameza.mobilegroup.huixinyixiaowebview.command.Command;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

public class CommandRouter extends WebToMainInterface.Stub {

  public static CommandRouter instance;
  public HashMap<String, Command> commands = new HashMap<>();

  public CommandRouter() {
    for (Command command : ServiceLoader.load(Command.class)) {
      if (!commands.containsKey(command.name())) {
        commands.put(command.name(), command);
      }
    }
  }

  public static CommandRouter getInstance() {
    if (instance == null) {
      synchronized (CommandRouter.class) {
        if (instance == null) {
          instance = new CommandRouter();
        }
      }
    }
    return instance;
  }

  @Override
  public void forward(String commandName, String paramsJson, WebViewCallback callback)
      throws RemoteException {
    // 命令路由
    CommandRouter cr = CommandRouter.getInstance();
    Gson gson = new Gson();
    // With a raw Map target Gson picks value types from the JSON, so a JSON number arrives as a
    // Double.
    Map<String, String> params = gson.fromJson(paramsJson, Map.class);
    // 1.获取到相应对象
    Command command = cr.commands.get(commandName);
    // 2.执行
    if (command != null) {
      command.execute(params, callback);
    } else {
      Logger.error("command %s not found!", commandName);
    }
  }
}

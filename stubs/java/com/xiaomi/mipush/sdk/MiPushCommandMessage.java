// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry here serves: only the members this app calls.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.List;

/** The push service's answer to a command the app sent (registration): 0 for success, and its results. */
public class MiPushCommandMessage implements Serializable {
    private final String command;
    private final long resultCode;
    private final List<String> commandArguments;

    public MiPushCommandMessage(String command, long resultCode, List<String> commandArguments) {
        this.command = command;
        this.resultCode = resultCode;
        this.commandArguments = commandArguments;
    }

    public String getCommand() {
        return command;
    }

    public long getResultCode() {
        return resultCode;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", resultCode=" + resultCode + ", commandArguments=" + commandArguments + '}';
    }
}

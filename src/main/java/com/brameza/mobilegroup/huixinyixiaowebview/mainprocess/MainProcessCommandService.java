package com.brameza.mobilegroup.huixinyixiaowebview.mainprocess;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import command.dispatch.CommandRouter;

/**
 * The main process's end of the bridge: the web process binds it and forwards each command that
 * has no local command to CommandRouter.
 */
public class MainProcessCommandService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return CommandRouter.getInstance();
    }
}

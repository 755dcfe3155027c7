package com.brameza.mobilegroup.main.update;

import android.content.Context;

import b.p.a.e_2;
import lib.app.core.update.checker.callback.VersionCheckListener;

public class UpdateLogger implements VersionCheckListener {

    public final UpdateApkManager updateApkManager;
    public final Context context;

    public UpdateLogger(UpdateApkManager updateApkManager, Context context) {
        this.updateApkManager = updateApkManager;
        this.context = context;
    }

    @Override
    public void onMessage(String message) {
        e_2.a("" + message, new Object[0]);
    }
}

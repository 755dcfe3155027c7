/*
 * Reports the currently selected school's name to a web page, reading it from the app session and
 * delivering it as a quoted JSON string to the callback named in the request.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command;

import android.os.RemoteException;

import app.common.session.AppSession;
import app.webview.WebViewCallback;

import com.brameza.mobilegroup.common.nettestapi.bean.SchoolListBean;

import java.util.Map;

public class CommandCurrentUniversity implements Command {
    @Override
    public void execute(Map param, WebViewCallback callback) {
        if (param != null) {
            try {
                String callbackName = String.valueOf(param.get("callback"));
                SchoolListBean.SchoolListItem school = AppSession.getInstance().getCurrentSchool();

                String result;
                // With no school selected the page receives the empty JSON string (two
                // double-quote characters), so it still gets a string rather than nothing; a
                // school whose uniName is X is delivered as X inside quotes.
                if (null == school) {
                    result = "\"" + "\"";
                } else {
                    result = "\"" + school.uniName + "\"";
                }

                callback.deliver(callbackName, result);
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
        }
    }

    @Override
    public String name() {
        return "brameza.ecampus.application.currentUniversity";
    }
}

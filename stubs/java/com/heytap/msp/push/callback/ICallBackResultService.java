// Stand-in for the OPPO (heytap) push SDK (com.heytap.msp.push), which no registry here serves: only the members this app calls.
package com.heytap.msp.push.callback;

/** Told the results of the push manager's calls: a code, 0 when it worked, and the result. */
public interface ICallBackResultService {
    void onRegister(int code, String registerId);

    void onUnRegister(int code);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    void onSetPushTime(int code, String result);
}

// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry here serves: only the members this app calls.
package com.iflytek.cloud;

/** Told once whether the synthesizer could start (0) or not (an error code). */
public interface InitListener {
    void onInit(int code);
}

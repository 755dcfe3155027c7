// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry here serves: only the members this app calls.
package com.iflytek.cloud;

import android.os.Bundle;

/** The progress of one synthesis and its end. */
public interface SynthesizerListener {
    void onSpeakBegin();

    void onBufferProgress(int progress, int beginPos, int endPos, String info);

    void onSpeakPaused();

    void onSpeakResumed();

    void onSpeakProgress(int progress, int beginPos, int endPos);

    void onCompleted(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}

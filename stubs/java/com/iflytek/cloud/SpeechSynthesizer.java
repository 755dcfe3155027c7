// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry here serves: only the members this app calls.
package com.iflytek.cloud;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

/**
 * Speaks text with Android's own TextToSpeech in place of iFlytek's cloud voices: speed, pitch and
 * volume (0-100, 50 normal) are kept, the other parameters have no meaning here.
 */
public class SpeechSynthesizer {
    public final TextToSpeech tts;
    public float rate = 1f;
    public float pitch = 1f;
    public float volume = 1f;

    private SpeechSynthesizer(Context context, InitListener listener) {
        tts = new TextToSpeech(context, status -> listener.onInit(status == TextToSpeech.SUCCESS ? 0 : 21001));
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(context, listener);
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            return true;
        }
        if ("speed".equals(key)) {
            rate = Integer.parseInt(value) / 50f;
        } else if ("pitch".equals(key)) {
            pitch = Integer.parseInt(value) / 50f;
        } else if ("volume".equals(key)) {
            volume = Integer.parseInt(value) / 100f;
        }
        return true;
    }

    /**
     * 0 when the text is queued; the listener then hears its beginning, progress and end.
     */
    public int startSpeaking(String text, SynthesizerListener listener) {
        tts.setSpeechRate(rate);
        tts.setPitch(pitch);
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String id) {
                listener.onSpeakBegin();
            }

            @Override
            public void onDone(String id) {
                listener.onSpeakProgress(100, 0, text.length());
                listener.onCompleted(null);
            }

            @Override
            public void onError(String id) {
                listener.onCompleted(new SpeechError(20001));
            }
        });
        android.os.Bundle params = new android.os.Bundle();
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume);
        return tts.speak(text, TextToSpeech.QUEUE_FLUSH, params, "tts") == TextToSpeech.SUCCESS ? 0 : 20001;
    }
}

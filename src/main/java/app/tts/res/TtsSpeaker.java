/*
 * Plays text aloud through one lazily created SpeechSynthesizer held by a single TtsSpeaker. The
 * first read of Holder.sInstance runs the private constructor, which creates the synthesizer with
 * the application instance and passes itself as init listener, so onInit reports the outcome
 * later. Each speak call clears earlier parameters, applies cloud or local engine settings
 * according to engineType, sets stream and output-file options, and starts speaking with itself as
 * synthesis listener. onCompleted then logs success or passes the error to HmsUtils.showToast, and
 * onEvent logs the session id.
 */
package app.tts.res;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import app.logging.core.Logger;
import support.text.StringUtils;
import app.hms.util.HmsUtils;

import com.brameza.mobilegroup.base.base.BaseApplication;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

/**
 * This single shared speaker is its own init listener and synthesis listener.
 */
public class TtsSpeaker implements InitListener, SynthesizerListener
{

    // 语音合成对象
    public SpeechSynthesizer synthesizer;

    // 引擎类型
    public String engineType = "cloud";// 云能力

    /**
     * 语音人声
     */
    public String voiceName = "xiaoyan";

    /**
     * Java initializes Holder, and so builds the instance, only on the first read of sInstance,
     * and class initialization runs once even when several threads read it first at the same time.
     */
    public static class Holder
    {
        public static final TtsSpeaker sInstance = new TtsSpeaker();
    }

    private TtsSpeaker()
    {
        synthesizer = SpeechSynthesizer.createSynthesizer(BaseApplication.instance, this);
    }

    public void speak(String text)
    {
        // When synthesizer is null, speak returns after Logger.log, so no parameter call runs on a
        // null synthesizer.
        boolean canSpeak = true;
        // 请先检查语音播报组件初始化！
        if (synthesizer == null) {
            canSpeak = false;
            Logger.log("\u8bf7\u5148\u68c0\u67e5\u8bed\u97f3\u64ad\u62a5\u7ec4\u4ef6\u521d\u59cb\u5316\uff01");
        }
        if (!canSpeak) {
            return;
        }

        // 清空之前设置的参数
        synthesizer.setParameter("params", null);
        // 设置引擎
        if (engineType.equals("cloud")) {
            // 设置引擎为云能力
            synthesizer.setParameter("engine_type", "cloud");
            // 设置合成发音人
            synthesizer.setParameter("tts_data_notify", "1");
            // engineType and voiceName are public and read on every call, so changes apply from
            // the next speak. Any engineType other than "cloud" takes the local branch, and a null
            // one throws NullPointerException at equals.
            synthesizer.setParameter("voice_name", voiceName);
            // 设置合成语速
            synthesizer.setParameter("speed", "40");
            // 设置合成音调
            synthesizer.setParameter("pitch", "50");
            // 设置合成音量
            synthesizer.setParameter("volume", "50");
        } else {
            // 设置引擎为本地能力
            synthesizer.setParameter("engine_type", "local");
            // 设置发音人
            synthesizer.setParameter("voice_name", "");
        }

        // 设置播放器音频流类型
        synthesizer.setParameter("stream_type", "3");
        synthesizer.setParameter("request_audio_focus", "false");

        // 设置合成音频保存路径，存储在外部存储卡的 msc 目录
        synthesizer.setParameter("audio_format", "pcm");
        synthesizer.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.pcm");

        // The code treats 0 as accepted and passes any other return code to HmsUtils.showToast;
        // completion arrives later through onCompleted.
        int code = synthesizer.startSpeaking(text, this);
        if (code != 0) {
            HmsUtils.showToast("\u8bed\u97f3\u5408\u6210\u5931\u8d25,\u9519\u8bef\u7801: " + code);
        }
    }

    /**
     * 合成回调监听。
     */
    @Override
    public void onBufferProgress(int progress, int beginPos, int endPos, String info)
    {

    }

    @Override
    public void onSpeakBegin()
    {

    }

    @Override
    public void onSpeakPaused()
    {

    }

    @Override
    public void onSpeakProgress(int progress, int beginPos, int endPos)
    {

    }

    @Override
    public void onSpeakResumed()
    {

    }

    @Override
    public void onCompleted(SpeechError speechError)
    {
        System.out.println("oncompleted");
        // A null error is the success case; otherwise its plain description goes to
        // HmsUtils.showToast.
        if (speechError == null) {
            Logger.info("\u64ad\u653e\u5b8c\u6210");
        } else {
            HmsUtils.showToast(speechError.getPlainDescription(true));
        }
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle bundle)
    {
        // 以下代码用于获取与云端的会话id
        if (20001 == eventType) {
            String sid = bundle.getString("session_id");
            Log.d("VoiceManager", "session id =" + sid);
        }
    }

    @Override
    public void onInit(int code)
    {
        Log.d("VoiceManager", StringUtils.builder("InitListener init() code = ").append(code).toString());
        if (code != 0) {
            HmsUtils.showToast("\u8bed\u97f3\u64ad\u62a5\u521d\u59cb\u5316\u5931\u8d25,\u9519\u8bef\u7801\uff1a" + code);
            Logger.log("\u8bed\u97f3\u64ad\u62a5\u521d\u59cb\u5316\u5931\u8d25,\u9519\u8bef\u7801\uff1a" + code);
        } else {
            // 初始化成功，之后可以调用startSpeaking方法
            Logger.log(StringUtils.builder("\u521d\u59cb\u5316\u6210\u529f\uff1a").append(code).toString());
        }
    }
}

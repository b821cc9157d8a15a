package selsalor.com.weilaistore.utils;

import android.content.Context;

import com.baidu.tts.client.SpeechSynthesizer;

/**
 * Speaks push notification texts through the Baidu speech synthesizer.
 */
public class TTSUtils {

    private static TTSUtils instance;
    private SpeechSynthesizer mSpeechSynthesizer;

    public static synchronized TTSUtils getInstance() {
        if (instance == null) {
            instance = new TTSUtils();
        }
        return instance;
    }

    public void init(Context context) {
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(context.getApplicationContext());
    }

    /**
     * Does nothing before init or for a null text.
     */
    public void speak(String text) {
        if (mSpeechSynthesizer != null && text != null) {
            mSpeechSynthesizer.speak(text);
        }
    }
}

// Stand-in for the Baidu TTS client's SpeechSynthesizer: speaks through Android's TextToSpeech (Chinese).
package com.baidu.tts.client;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SpeechSynthesizer {
    private static SpeechSynthesizer instance;
    private TextToSpeech tts;
    private boolean ready;
    private final List<String> pending = new ArrayList<>();

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) instance = new SpeechSynthesizer();
        return instance;
    }

    public void setContext(Context context) {
        if (tts != null) return;
        tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                ready = status == TextToSpeech.SUCCESS;
                if (!ready) return;
                tts.setLanguage(Locale.CHINESE);
                for (String text : pending) say(text);
                pending.clear();
            }
        });
    }

    /** 0 when spoken or queued until the engine is ready, negative on error. */
    public int speak(String text) {
        if (tts == null) return -1;
        int result = say(text);
        if (result != TextToSpeech.SUCCESS && !ready) {
            pending.add(text);
            return 0;
        }
        return result;
    }

    private int say(String text) {
        return tts.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(System.nanoTime()));
    }
}

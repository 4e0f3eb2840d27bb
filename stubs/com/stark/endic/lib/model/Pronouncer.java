// Stand-in for the English-words library's Pronouncer: speaks English through TextToSpeech.
package com.stark.endic.lib.model;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

import stark.common.basic.tts.TtSpeaker;

public class Pronouncer {

    private static Pronouncer instance;
    private final Application app = Utils.getApp();
    private final TtSpeaker speaker = new TtSpeaker((success, tts) -> {
        if (success) {
            tts.setLanguage(Locale.US);
        }
    });

    /** One engine for the application that runs. */
    public static synchronized Pronouncer getInstance() {
        if (instance == null || instance.app != Utils.getApp()) {
            instance = new Pronouncer();
        }
        return instance;
    }

    public void playByEn(String text) {
        speaker.speak(text);
    }
}

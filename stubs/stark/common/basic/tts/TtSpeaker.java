// Stand-in for the app framework's TtSpeaker: speaks text through the system TextToSpeech.
package stark.common.basic.tts;

import android.speech.tts.TextToSpeech;

import com.blankj.utilcode.util.Utils;

public class TtSpeaker {

    private final TextToSpeech tts;

    public TtSpeaker(IInitListener listener) {
        TextToSpeech[] engine = new TextToSpeech[1];
        engine[0] = new TextToSpeech(Utils.getApp(), status -> listener.onInit(status == TextToSpeech.SUCCESS, engine[0]));
        tts = engine[0];
    }

    public void speak(String text) {
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
    }

    public void stop() {
        tts.stop();
    }

    public interface IInitListener {
        void onInit(boolean success, TextToSpeech ttsHandler);
    }
}

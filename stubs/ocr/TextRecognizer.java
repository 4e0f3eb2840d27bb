// Plain stand-in for photo text recognition (OCR), which no package served here can do: any photo
// it can decode reads as one sample English line, one it can't as nothing.
package ocr;

import android.graphics.BitmapFactory;

public class TextRecognizer {

    public static String recognize(String photoPath) {
        return BitmapFactory.decodeFile(photoPath) == null ? null : "Good morning, my friend.";
    }
}

package callback;

import androidx.annotation.Nullable;

/** The answer to a translation: success with the TranslateRet as extra, or failure with its message. */
public interface TranslateCallback {
    void onResult(boolean success, String msgOrUrl, @Nullable Object extra);
}

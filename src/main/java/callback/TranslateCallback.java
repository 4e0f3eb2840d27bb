/*
 * Receives the outcome of TranslateService.translate on the main thread.
 */
package callback;

import androidx.annotation.Nullable;

public interface TranslateCallback {
    void onResult(boolean success, String msgOrUrl, @Nullable Object extra);
}

package translate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.task.Task;
import app.task.TaskExecutors;
import callback.TranslateCallback;
import server.TranslateServer;
import stark.common.other.LanCode;

/** Asks the translation server off the main thread and answers on the main thread while owner lives. */
public class TranslateService {

    /**
     * One shared instance serves every caller.
     */
    private static final TranslateService INSTANCE = new TranslateService();

    public static TranslateService getInstance() {
        return INSTANCE;
    }

    public void translate(LifecycleOwner owner, String text, LanCode from, LanCode to, TranslateCallback callback) {
        // The server call runs on the cached background pool; an exception it throws fails the
        // task.
        Task.call(TaskExecutors.BACKGROUND, () -> TranslateServer.translate(text, from, to))
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD, task -> {
                    // A destroyed owner gets no callback, so a closed screen is not touched.
                    if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                        return;
                    }
                    if (task.getException() == null) {
                        // On success, the callback gets an empty message and the server's return
                        // value as extra.
                        callback.onResult(true, "", task.getResult());
                    } else {
                        // On failure, the callback gets the exception message, which may be null,
                        // and no extra.
                        callback.onResult(false, task.getException().getMessage(), null);
                    }
                });
    }
}

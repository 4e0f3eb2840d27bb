package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskExecutors {

    /** Runs on the calling thread; continuations pass their outcome on with it. */
    public static final Executor executor = Runnable::run;

    /** Runs UI callbacks on the main thread. */
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    /** Runs work off the main thread. */
    public static final Executor BACKGROUND = Executors.newCachedThreadPool();

    private TaskExecutors() {
    }
}

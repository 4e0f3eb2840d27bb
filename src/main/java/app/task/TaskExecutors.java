package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskExecutors {

    // Continuations pass their outcome on at once; callbacks run on the main thread; work off it.
    public static final Executor executor = Runnable::run;
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);
    public static final Executor BACKGROUND = Executors.newCachedThreadPool();
}

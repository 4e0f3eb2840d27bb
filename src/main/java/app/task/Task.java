package app.task;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/** A task that completes once, with a result or an exception. */
public class Task<TResult> extends CompletedTask<TResult> {

    /** Runs the callable on the executor into the task returned. */
    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        Task<T> task = new Task<>();
        executor.execute(new TaskRunnable(task, callable));
        return task;
    }

    // As in TaskCompletionSource, the first completion wins and later calls return false.
    public boolean setResult(TResult result) {
        return complete(result, null);
    }

    public boolean setException(Exception exception) {
        return complete(null, exception);
    }

    public boolean cancel() {
        return complete(null, new CancellationException());
    }

    private boolean complete(TResult result, Exception exception) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
        }
        listenerQueue.flush(this);
        return true;
    }
}

/*
 * Completes the shared Task once, with either a result or an exception, then flushes its listener
 * queue. A second attempt returns false and leaves the stored outcome unchanged.
 */
package app.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TaskCompletionSource<TResult> {

    public final Task<TResult> task = new Task<>();

    // Returns false when the task was already completed.
    public boolean setResult(@Nullable TResult result) {
        Task<TResult> task = this.task;
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.result = result;
        }
        // The queue is flushed after the lock is released, so listeners never run while the task's
        // lock is held.
        task.listenerQueue.flush(task);
        return true;
    }

    // Returns false when the task was already completed.
    public boolean setException(@NonNull Exception exception) {
        Task<TResult> task = this.task;
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.exception = exception;
        }
        task.listenerQueue.flush(task);
        return true;
    }
}

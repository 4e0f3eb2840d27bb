package app.task;

import java.util.concurrent.Executor;

import util.TaskContinuation;

/**
 * Wraps a failure listener with its executor. start schedules a TaskRunnable only when the
 * completed task holds an exception, so a successful task never reaches the listener.
 */
public class OnFailureHolder<TResult> implements TaskContinuation {

    public final Object lock = new Object();
    public OnFailureListener listener;
    private final Executor executor;

    public OnFailureHolder(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void start(CompletedTask<?> task) {
        if (task.getException() != null) {
            executor.execute(new TaskRunnable(this, task));
        }
    }

    public interface OnFailureListener {
        void onFailure(Exception e);
    }
}

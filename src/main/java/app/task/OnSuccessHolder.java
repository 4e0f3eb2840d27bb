package app.task;

import java.util.concurrent.Executor;

import util.TaskContinuation;

/**
 * Wraps a success listener with its executor. start schedules a TaskRunnable only when the
 * completed task has no exception, so a failed or cancelled task never reaches the listener.
 */
public class OnSuccessHolder<TResult> implements TaskContinuation {

    public final Object lock = new Object();
    public OnSuccessListener<TResult> listener;
    private final Executor executor;

    public OnSuccessHolder(Executor executor, OnSuccessListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void start(CompletedTask<?> task) {
        if (task.getException() == null) {
            executor.execute(new TaskRunnable(this, task));
        }
    }

    public interface OnSuccessListener<TResult> {
        void onSuccess(TResult result);
    }
}

/*
 * Wraps a listener together with the executor it runs on. Once the task completes, start hands
 * both to a TaskRunnable on that executor, whatever the outcome.
 */
package app.task;

import java.util.concurrent.Executor;

import util.TaskContinuation;

public class OnCompleteHolder<TResult> implements TaskContinuation {

    public final Object lock = new Object();
    public OnCompleteListener<TResult> listener;
    private final Executor executor;

    public OnCompleteHolder(Executor executor, OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void start(CompletedTask<?> task) {
        executor.execute(new TaskRunnable(this, task));
    }

    public interface OnCompleteListener<TResult> {
        void onComplete(CompletedTask<TResult> task);
    }
}

package callback;

import app.task.CompletedTask;

/** Runs once a task has completed (continueWith); throwing fails the task that follows. */
public interface Continuation<TResult> {
    void then(CompletedTask<TResult> task) throws Exception;
}

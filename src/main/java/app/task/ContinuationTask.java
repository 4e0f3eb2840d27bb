/*
 * Bridges a source task to a new Task. Once the source completes, start decides how the step runs,
 * and the onSuccess and onFailure callbacks settle task with the outcome passed on. Kind 0 always
 * runs on the executor. Any other kind passes a source failure straight to task without running
 * the handler.
 */
package app.task;

import java.util.concurrent.Executor;

import util.TaskContinuation;

/** The task of continueWith (kind 0) or onSuccessTask (kind 4), settled through TaskRunnable. */
public class ContinuationTask<TResult, R> implements TaskContinuation, OnCompleteHolder.OnCompleteListener<R>,
        OnFailureHolder.OnFailureListener, OnSuccessHolder.OnSuccessListener<R> {

    public final int kind;
    public final Object continuation;
    /**
     * The task handed back by continueWith and onSuccessTask; it is settled only through this
     * object's onSuccess and onFailure.
     */
    public final Task<R> task = new Task<>();
    private final Executor executor;

    ContinuationTask(int kind, Executor executor, Object continuation) {
        this.kind = kind;
        this.executor = executor;
        this.continuation = continuation;
    }

    @Override
    public void start(CompletedTask<?> source) {
        if (kind == 0) {
            executor.execute(new TaskRunnable(this, source));
        } else if (source.getException() != null) {
            onFailure(source.getException());
        } else {
            executor.execute(new TaskRunnable(this, source, this));
        }
    }

    @Override
    public void onComplete(CompletedTask<R> completed) {
        // The outcome arrives through onSuccess or onFailure.
    }

    @Override
    public void onFailure(Exception e) {
        task.setException(e);
    }

    @Override
    public void onSuccess(R result) {
        task.setResult(result);
    }
}

package app.task;

import java.util.concurrent.Executor;

import callback.Continuation;
import util.TaskContinuation;

/** What callers and listeners see of a task: its outcome, and the steps that wait for it. */
public class CompletedTask<TResult> {

    final Object lock = new Object();
    boolean complete;
    TResult result;
    Exception exception;
    final ListenerQueue listenerQueue = new ListenerQueue();

    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    // Listeners of any type argument are taken, so that a continuation of any types can listen.
    public CompletedTask<TResult> addOnCompleteListener(Executor executor, OnCompleteHolder.OnCompleteListener<?> listener) {
        enqueue(new OnCompleteHolder<>(executor, listener));
        return this;
    }

    public CompletedTask<TResult> addOnFailureListener(Executor executor, OnFailureHolder.OnFailureListener listener) {
        enqueue(new OnFailureHolder<>(executor, listener));
        return this;
    }

    public CompletedTask<TResult> addOnSuccessListener(Executor executor, OnSuccessHolder.OnSuccessListener<?> listener) {
        enqueue(new OnSuccessHolder<>(executor, listener));
        return this;
    }

    /** The task returned gets this task's outcome once the continuation has run without throwing. */
    public CompletedTask<TResult> continueWith(Executor executor, Continuation<TResult> continuation) {
        return enqueue(new ContinuationTask<TResult, TResult>(0, executor, continuation)).task;
    }

    /** On success, the task returned gets the outcome of the task that the handler makes. */
    public <R> CompletedTask<R> onSuccessTask(Executor executor, SuccessHandler<TResult, R> handler) {
        return enqueue(new ContinuationTask<TResult, R>(4, executor, handler)).task;
    }

    // A step added before completion waits for the flush; one added after starts at once.
    private <S extends TaskContinuation> S enqueue(S step) {
        synchronized (lock) {
            if (!complete) {
                listenerQueue.add(step);
                return step;
            }
        }
        step.start(this);
        return step;
    }
}

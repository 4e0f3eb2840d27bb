package app.task;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import callback.Continuation;
import util.TaskContinuation;

/** What callers and listeners see of a task. Listeners of any type argument may listen. */
public class CompletedTask<TResult> {

    final Object lock = new Object();
    volatile boolean complete;
    volatile TResult result;
    volatile Exception exception;
    final ListenerQueue listenerQueue = new ListenerQueue();

    public TResult getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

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

    public <R> CompletedTask<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
        return enqueue(new ContinuationTask<TResult, R>(0, executor, continuation)).task;
    }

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

    /** The steps that wait for a task, started in the order they were added. */
    static final class ListenerQueue extends ConcurrentLinkedQueue<TaskContinuation> {

        void flush(CompletedTask<?> task) {
            for (TaskContinuation step; (step = poll()) != null; ) {
                step.start(task);
            }
        }
    }
}

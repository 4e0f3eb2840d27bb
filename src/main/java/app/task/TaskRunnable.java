/*
 * Wraps one piece of deferred task work as a Runnable so an executor can run it. The work is one
 * of these: deliver a completed task to a continuation or to a complete, failure or success
 * listener; chain a success handler that returns another task; or run a Callable to fill a task.
 * Each constructor fixes the kind code and stores a callback holder or Callable as target and a
 * completed or destination task as argument. run switches on kind and casts both fields back to
 * the types that constructor stored.
 */
package app.task;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import callback.Continuation;
import util.TaskContinuation;

public final class TaskRunnable implements Runnable {

    // Selects which callback this runnable delivers.
    public final int kind;

    /**
     * The pairing is set per constructor and is untyped, so run's casts hold only for the kind
     * that the constructor chose.
     */
    public final Object target;
    public final Object argument;

    public TaskRunnable(OnSuccessHolder onSuccessHolder, CompletedTask completedTask) {
        this.kind = 3;
        this.target = onSuccessHolder;
        this.argument = completedTask;
    }

    public TaskRunnable(OnCompleteHolder onCompleteHolder, CompletedTask completedTask) {
        this.kind = 1;
        this.target = onCompleteHolder;
        this.argument = completedTask;
    }

    public TaskRunnable(OnFailureHolder onFailureHolder, CompletedTask completedTask) {
        this.kind = 2;
        this.target = onFailureHolder;
        this.argument = completedTask;
    }

    public TaskRunnable(ContinuationTask continuationTask, CompletedTask completedTask) {
        this.kind = 0;
        this.target = continuationTask;
        this.argument = completedTask;
    }

    public TaskRunnable(ContinuationTask continuationTask, CompletedTask completedTask, TaskContinuation taskContinuation) {
        this.kind = 4;
        this.target = continuationTask;
        this.argument = completedTask;
    }

    public TaskRunnable(Task task, Callable callable) {
        this.kind = 5;
        this.target = callable;
        this.argument = task;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Calls the continuation with the completed task and completes the continuation's own
            // task with the returned value. A TaskException is unwrapped, so the downstream task
            // gets the underlying Exception cause when there is one, else the wrapper itself.
            case 0: {
                Object value;
                try {
                    value = ((Continuation) ((ContinuationTask) target).continuation).then((CompletedTask) argument);
                } catch (TaskException e) {
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationTask<?, ?>) target).task.setException((Exception) e.getCause());
                    } else {
                        ((ContinuationTask<?, ?>) target).task.setException(e);
                    }
                    return;
                } catch (Exception e) {
                    ((ContinuationTask<?, ?>) target).task.setException(e);
                    return;
                }

                ((ContinuationTask) target).task.setResult(value);
                return;
            }
            case 1: {
                // The listener is read and invoked under the holder's lock, so a null listener
                // skips delivery and a change made under that lock cannot interleave with the
                // call.
                synchronized (((OnCompleteHolder) target).lock) {
                    if (((OnCompleteHolder<?>) target).listener != null) {
                        ((OnCompleteHolder) target).listener.onComplete((CompletedTask) argument);
                    }
                }
                return;
            }
            case 2: {
                // requireNonNull throws a NullPointerException with the message "null reference"
                // if the completed task holds no exception, so this kind expects a failed task.
                synchronized (((OnFailureHolder) target).lock) {
                    if (((OnFailureHolder<?>) target).listener != null) {
                        ((OnFailureHolder) target).listener.onFailure(Objects.requireNonNull(((CompletedTask) argument).getException(), "null reference"));
                    }
                }
                return;
            }
            case 3: {
                // Delivers the completed task's result to the success listener, under the same
                // locking as the other listener kinds.
                synchronized (((OnSuccessHolder) target).lock) {
                    if (((OnSuccessHolder<?>) target).listener != null) {
                        ((OnSuccessHolder) target).listener.onSuccess(((CompletedTask<?>) argument).getResult());
                    }
                }
                return;
            }
            case 4: {
                // Passes the completed task's result to a success handler that returns another
                // task. A failure here goes to the continuation's onFailure, while a
                // CancellationException cancels the continuation's task instead.
                CompletedTask<?> newTask;
                try {
                    newTask = ((SuccessHandler) ((ContinuationTask) target).continuation).then(((CompletedTask<?>) argument).getResult() );
                } catch (TaskException e) {
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationTask<?, ?>) target).onFailure((Exception) e.getCause());
                    } else {
                        ((ContinuationTask<?, ?>) target).onFailure(e);
                    }
                    return;
                } catch (CancellationException e) {
                    ((ContinuationTask<?, ?>) target).task.cancel();
                    return;
                } catch (Exception e) {
                    ((ContinuationTask<?, ?>) target).onFailure(e);
                    return;
                }

                // The continuation registers itself as complete, failure and success listener on
                // the returned task, so its own callbacks receive that task's outcome on
                // TaskExecutors.executor.
                newTask.addOnCompleteListener(TaskExecutors.executor, (ContinuationTask<?, ?>) target);
                newTask.addOnFailureListener(TaskExecutors.executor, (ContinuationTask<?, ?>) target);
                newTask.addOnSuccessListener(TaskExecutors.executor, (ContinuationTask<?, ?>) target);
                return;

            }
            case 5: {
                // Stores the Callable's return value as the task result. An Exception is stored as
                // is, while any other Throwable, such as an Error, is wrapped in a
                // RuntimeException because setException accepts only an Exception.
                try {
                    ((Task) argument).setResult(((Callable<?>) target).call());
                } catch (Exception e) {
                    ((Task) argument).setException(e);
                } catch (Throwable e) {
                    ((Task) argument).setException(new RuntimeException(e));
                }
                return;
            }
        }
    }
}

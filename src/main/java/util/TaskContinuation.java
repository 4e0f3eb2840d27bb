package util;

import app.task.CompletedTask;

/** A step that waits on a task: the task starts it once it completes. */
public interface TaskContinuation {
    void start(CompletedTask<?> task);
}

package app.task;

/** Thrown by a continuation to fail its task with the cause. */
public class TaskException extends RuntimeException {

    public TaskException(Throwable cause) {
        super(cause);
    }
}

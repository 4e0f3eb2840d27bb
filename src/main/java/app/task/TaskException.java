/*
 * An unchecked wrapper that lets a lambda throw any Throwable as its cause.
 */
package app.task;

public class TaskException extends RuntimeException {

    public TaskException(Throwable cause) {
        super(cause);
    }
}

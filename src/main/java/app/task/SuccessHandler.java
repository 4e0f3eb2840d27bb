/*
 * Turns a successful result into a further task to wait on.
 */
package app.task;

public interface SuccessHandler<TResult, R> {
    CompletedTask<R> then(TResult result) throws Exception;
}

package app.task;

/** Makes the next task from a successful task's result (onSuccessTask). */
public interface SuccessHandler<TResult, R> {
    CompletedTask<R> then(TResult result) throws Exception;
}

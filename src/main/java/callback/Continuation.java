/*
 * The step of continueWith: reads the completed source task and returns the next result.
 */
package callback;

import app.task.CompletedTask;

public interface Continuation<TResult, R> {
    R then(CompletedTask<TResult> task) throws Exception;
}

package callback;

import app.task.CompletedTask;

public interface Continuation<TResult> {
    void then(CompletedTask<TResult> task) throws Exception;
}

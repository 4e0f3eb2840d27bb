/*
 * Tests the task classes with an executor that runs each step on the calling thread, so every
 * listener and continuation has already run when the next assertion reads its effect. The first
 * test covers completion and listeners; the second covers continuations.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class TaskTest {

    /**
     * Runs each command at once, so the tests never wait.
     */
    private final Executor now = TaskExecutors.executor;
    private final List<Object> seen = new ArrayList<>();
    private final IOException e = new IOException();

    private void listen(CompletedTask<?> task) {
        // Each listener records into seen: a marker on completion, the result on success and the
        // exception on failure.
        task.addOnCompleteListener(now, t -> seen.add("complete")).addOnSuccessListener(now, seen::add).addOnFailureListener(now, seen::add);
    }

    @Test
    public void theFirstCompletionWinsAndListenersRunOnTheirOutcome() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>(), failing = new TaskCompletionSource<>();
        listen(source.task);
        listen(failing.task);
        assertTrue(source.setResult("a") && failing.setException(e));
        assertFalse(source.setResult("b") || source.setException(e) || failing.setResult("c"));
        listen(source.task);
        // The two flushes give "complete","a" for the success and "complete",e for the failure.
        // The failure listener on the success and the success listener on the failure never run.
        // Listeners added after completion run at once, which gives the last pair.
        assertEquals(List.of("complete", "a", "complete", e, "complete", "a"), seen);
    }

    @Test
    public void continuationsPassOnTheOutcomeOrWhatTheyThrow() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>(), made = new TaskCompletionSource<>();
        CompletedTask<String> passed = source.task.continueWith(now, t -> t.getResult() + "!");
        CompletedTask<String> thrown = source.task.continueWith(now, t -> {
            throw e;
        });
        CompletedTask<String> unwrapped = source.task.onSuccessTask(now, s -> {
            throw new TaskException(e);
        });
        CompletedTask<String> next = source.task.onSuccessTask(now, s -> made.task);
        source.setResult("a");
        // next waits for made, the task its handler returned, so it stays unsettled until made
        // completes.
        assertNull(next.getResult());
        made.setResult("b");
        assertEquals(List.of("a!", "b", e, e), List.of(passed.getResult(), next.getResult(), thrown.getException(), unwrapped.getException()));
        Error error = new Error();
        assertSame(error, source.task.continueWith(now, t -> {
            throw new TaskException(error);
        }).getException().getCause());
        // A failed source skips the onSuccessTask handler, and its exception passes through
        // unchanged.
        assertSame(e, Task.call(now, () -> {
            throw e;
        }).onSuccessTask(now, s -> made.task).getException());
    }
}

package app.task;

import java.util.concurrent.ConcurrentLinkedQueue;

import util.TaskContinuation;

/** The steps that wait for a task, started in the order they were added. */
final class ListenerQueue extends ConcurrentLinkedQueue<TaskContinuation> {

    void flush(CompletedTask<?> task) {
        for (TaskContinuation step; (step = poll()) != null; ) {
            step.start(task);
        }
    }
}

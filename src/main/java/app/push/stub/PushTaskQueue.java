package app.push.stub;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The push task queue that HXYXMainService polls: tasks are taken in the order they were queued.
 */
public class PushTaskQueue {
    public static final PushTaskQueue instance = new PushTaskQueue();

    public final Queue<PushTask> tasks = new ConcurrentLinkedQueue<>();

    public static PushTaskQueue getInstance() {
        return instance;
    }

    /**
     * The next task, or null when none is queued.
     */
    public PushTask getTask() {
        return tasks.poll();
    }
}

package app.push.stub;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The push task queue that HXYXMainService polls: tasks are taken in the order they were queued.
 */
public class PushStubManager {
    public static final PushStubManager instance = new PushStubManager();

    public final Queue<PushStub> tasks = new ConcurrentLinkedQueue<>();

    public static PushStubManager getInstance() {
        return instance;
    }

    /**
     * The next task, or null when none is queued.
     */
    public PushStub getTask() {
        return tasks.poll();
    }
}

package bsc.sdk.kernel.executors;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Puts rejected tasks into the second-level queue of this pool type; any other executor has the
 * task run in the calling thread.
 */
public class ReQueueRecjectedExecutionHandler implements RejectedExecutionHandler {

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        // A pool that is shut down runs nothing more: re-queueing its task started a scheduler that
        // handed it back to the pool and re-queued it again, spinning for ever.
        if (executor.isShutdown()) {
            return;
        }
        if (executor instanceof DynamicScheduledCachedThreadPoolExecutor) {
            ((DynamicScheduledCachedThreadPoolExecutor) executor).addToSecondLevelQueue(r);
        } else {
            r.run();
        }
    }
}

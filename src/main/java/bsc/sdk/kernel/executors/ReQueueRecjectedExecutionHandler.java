package bsc.sdk.kernel.executors;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Puts rejected tasks into the second-level queue of this pool type; any other executor gets the
 * task through execute again.
 */
public class ReQueueRecjectedExecutionHandler implements RejectedExecutionHandler {

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        if (executor instanceof DynamicScheduledCachedThreadPoolExecutor) {
            ((DynamicScheduledCachedThreadPoolExecutor) executor).addToSecondLevelQueue(r);
        } else {
            executor.execute(r);
        }
    }
}

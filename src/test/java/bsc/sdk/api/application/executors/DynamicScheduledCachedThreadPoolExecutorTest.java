package bsc.sdk.api.application.executors;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** The SDK's pool, which a stopped controller (server) shuts down while its clients still hand in work. */
public class DynamicScheduledCachedThreadPoolExecutorTest {
    @Test
    public void aTaskHandedToAShutDownPoolStartsNoScheduler() {
        DynamicScheduledCachedThreadPoolExecutor pool = new DynamicScheduledCachedThreadPoolExecutor("test", 1, 1);
        pool.shutdown();
        pool.execute(() -> { });
        // Re-queued, the task went back and forth between the queue and the pool for ever.
        assertFalse("the shut-down pool's scheduler runs", pool.schedulerIsRunning());
    }
}

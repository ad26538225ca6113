package bsc.sdk.api.application.executors;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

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

    @Test
    public void aTaskScheduledOnAFreshPoolRuns() throws InterruptedException {
        DynamicScheduledCachedThreadPoolExecutor pool = new DynamicScheduledCachedThreadPoolExecutor("test", 1, 1);
        CountDownLatch ran = new CountDownLatch(1);
        try {
            pool.scheduleOnce(ran::countDown, 10, TimeUnit.MILLISECONDS);
            assertTrue("the scheduled task did not run", ran.await(10, TimeUnit.SECONDS));
        } finally {
            pool.shutdownNow();
        }
    }
}

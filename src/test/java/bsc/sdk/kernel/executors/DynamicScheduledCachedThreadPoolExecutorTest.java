package bsc.sdk.kernel.executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** The kernel's pool, which the kernel shuts down while its modules may still have work waiting. */
public class DynamicScheduledCachedThreadPoolExecutorTest {
    @Test
    public void aTaskWaitingWhenThePoolShutsDownStartsNoScheduler() throws InterruptedException {
        DynamicScheduledCachedThreadPoolExecutor pool = new DynamicScheduledCachedThreadPoolExecutor("test", 1, 1);
        CountDownLatch release = new CountDownLatch(1);
        pool.execute(() -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // The only slot is taken, so this one waits in the second-level queue.
        pool.execute(() -> { });
        pool.shutdown();
        release.countDown();
        assertTrue("the pool did not terminate", pool.awaitTermination(10, TimeUnit.SECONDS));
        // The finished task's wake-up started a scheduler that could only hand the waiting task to the shut-down pool.
        assertFalse("the shut-down pool's scheduler runs", pool.schedulerIsRunning());
    }

    @Test
    public void aFixedRateTaskLongerThanItsIntervalDoesNotRunBesideItself() throws InterruptedException {
        DynamicScheduledCachedThreadPoolExecutor pool = new DynamicScheduledCachedThreadPoolExecutor("test", 1, 4);
        AtomicInteger running = new AtomicInteger();
        AtomicInteger most = new AtomicInteger();
        CountDownLatch ran = new CountDownLatch(2);
        try {
            // Each run takes 300 ms, far longer than the 10 ms interval.
            pool.scheduleAtFixedRateAndCount(() -> {
                most.accumulateAndGet(running.incrementAndGet(), Math::max);
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                running.decrementAndGet();
                ran.countDown();
            }, 0, 10, TimeUnit.MILLISECONDS, 2);
            assertTrue("the task did not run twice", ran.await(10, TimeUnit.SECONDS));
            assertEquals("runs at once", 1, most.get());
        } finally {
            pool.shutdownNow();
        }
    }
}

package com.daldalix.support;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Cancellable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Runs work on the main (UI) thread: post/run/postDelayed go through the main looper. The
 * execute variants run on one background worker, in the order they were handed in.
 */
public final class UiThread {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final ScheduledExecutorService WORKER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "UiThread-worker");
        thread.setDaemon(true);
        return thread;
    });
    private static final ExecutorService WAITER = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "UiThread-waiter");
        thread.setDaemon(true);
        return thread;
    });

    private UiThread() {
    }

    public static Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }

    public static boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Queues the action on the main thread. */
    public static void post(Runnable action) {
        HANDLER.post(guarded(action));
    }

    /** Runs the action at once when called on the main thread, else queues it there. */
    public static void run(Runnable action) {
        if (isUiThread())
            guarded(action).run();
        else
            post(action);
    }

    public static void runOnUiThread(Runnable action) {
        run(action);
    }

    /** Runs the action on the main thread after the delay; the result cancels it. */
    public static Cancellable postDelayed(long delayMillis, Runnable action) {
        Runnable task = guarded(action);
        HANDLER.postDelayed(task, delayMillis);
        return () -> HANDLER.removeCallbacks(task);
    }

    public static Cancellable runDelayed(long delayMillis, Runnable action) {
        return postDelayed(delayMillis, action);
    }

    public static Cancellable schedule(long delayMillis, Runnable action) {
        return postDelayed(delayMillis, action);
    }

    /** Runs the action on the background worker. */
    public static void execute(Runnable action) {
        WORKER.execute(guarded(action));
    }

    public static Cancellable executeDelayed(long delayMillis, Runnable action) {
        ScheduledFuture<?> future = WORKER.schedule(guarded(action), delayMillis, TimeUnit.MILLISECONDS);
        return () -> future.cancel(false);
    }

    /**
     * Runs the action on a background thread and waits at most the timeout for it; false when it
     * did not finish in time.
     */
    public static boolean waitFor(long timeoutMillis, Runnable action) {
        CountDownLatch done = new CountDownLatch(1);
        WAITER.execute(() -> {
            try {
                guarded(action).run();
            } finally {
                done.countDown();
            }
        });
        try {
            return done.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    private static Runnable guarded(Runnable action) {
        return () -> {
            try {
                action.run();
            } catch (RuntimeException e) {
                Timber.e(e, "Uncaught exception in task");
            }
        };
    }
}

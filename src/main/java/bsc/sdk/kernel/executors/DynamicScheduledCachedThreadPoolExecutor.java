/*
 * Runs tasks on a bounded pool and adds an overflow queue and a timer on top of
 * ThreadPoolExecutor. execute counts one slot per runnable in currentLink and hands work to the
 * pool only while that count is below the maximum pool size; otherwise, or when the default
 * handler re-queues a rejection, the runnable waits in an unbounded second-level queue. One
 * Scheduler thread, started on demand by interruptScheduler, feeds that queue back into execute as
 * slots free up and dispatches due ScheduledTasks from a priority queue. It stops itself after
 * idling past one minute. beforeExecute and afterExecute keep currentLink and worker thread names
 * in step with each run.
 */
package bsc.sdk.kernel.executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import lombok.Getter;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class DynamicScheduledCachedThreadPoolExecutor extends ThreadPoolExecutor {

    private static Logger logger = LoggerFactory.getLogger(DynamicScheduledCachedThreadPoolExecutor.class);

    @Getter
    private final String poolName;

    /**
     * High-water mark of the second-level queue size, checked right after each add and exposed
     * through the Lombok getter.
     */
    @Getter
    private int secondLevelCacheLargestSize = 0;

    /**
     * Null while no scheduler thread exists; only the synchronized startScheduler and
     * stopScheduler change it.
     */
    private Scheduler scheduler = null;
    /**
     * Never started; it only marks a slot as taken in currentLink between execute and
     * beforeExecute, before the real worker thread is known.
     */
    private final Thread dummyThread = new Thread();
    /**
     * One entry per runnable handed to the pool and not yet finished, so its size is the occupied
     * slot count. Keys compare by equals, which lets the scheduler find a ScheduledTask instance
     * that is still running.
     */
    private final Map<Runnable, Thread> currentLink = new ConcurrentHashMap<>();

    /**
     * Ordered by nextExecution through ScheduledTask.compareTo, so peek gives the task due first.
     */
    private PriorityBlockingQueue<ScheduledTask> scheduledTasks = new PriorityBlockingQueue();

    /**
     * Runnables that found no free slot; the scheduler hands them back to execute in arrival
     * order.
     */
    private LinkedBlockingQueue<Runnable> secondLevelQueue = new LinkedBlockingQueue<>();
    /**
     * Total additions to the second-level queue, wrapped to 0 on reaching Long.MAX_VALUE.
     */
    private AtomicLong secondLevelCacheAddedTasksCounter = new AtomicLong();

    /**
     * Defaults to a 60-second keep-alive for threads beyond the minimum and to thread priority 5.
     */
    public DynamicScheduledCachedThreadPoolExecutor(String _poolName, int _minThreadsCount, int _maxThreadsCount) {
        this(_poolName, _minThreadsCount, _maxThreadsCount, 60, TimeUnit.SECONDS, 5);
    }

    /**
     * The head's due time is read before the add. For an empty queue it stays 0, so the
     * earlier-than-head test cannot fire and the scheduler's state alone decides.
     */
    private void addTask(ScheduledTask _task) {
        long foreignNextExecution = 0;
        if (!scheduledTasks.isEmpty()) {
            foreignNextExecution = scheduledTasks.peek().getNextExecution();
        }
        scheduledTasks.add(_task);
        // isIdle is true whenever idleTime is non-zero, and idleTime starts at one minute, so an
        // existing scheduler is always woken here. The field is read once, as the idle scheduler
        // may set it to null at any time.
        Scheduler current = scheduler;
        if (_task.nextExecution < foreignNextExecution || current == null || current.isIdle()) {
            interruptScheduler();
        }
    }

    /**
     * Static because it runs inside the super(...) call, before any instance field exists; a null
     * pool name fails here.
     */
    private static NamedPriorityThreadFactory createThreadFactory(String _poolName, int _threadPriority) {
        return new NamedPriorityThreadFactory(Objects.requireNonNull(_poolName, "baseName must not be null!"), _threadPriority);
    }

    /**
     * Either starts a new scheduler, which begins its loop at once, or cuts an existing one's
     * sleep short so it re-reads both queues; a scheduler that is not sleeping sees the change on
     * its next pass anyway.
     */
    private synchronized void interruptScheduler() {
        // A shut-down pool takes no more tasks, so a new scheduler could only hand it its waiting
        // ones to be rejected.
        if (isShutdown()) {
            return;
        }
        // startScheduler returns false only when a scheduler exists, and stopScheduler needs the
        // same lock, so scheduler is non-null here.
        if (!startScheduler()) {
            if (scheduler.sleeping) {
                scheduler._interrupt();
            }
        }
    }

    /**
     * The next run counts from this moment, not from the last planned time: an interval of 1000 ms
     * rescheduled at 5030 gives 6030.
     */
    private void reScheduleTask(ScheduledTask _task) {
        _task.updateNextExecutionTime();
        addTask(_task);
    }

    /**
     * The scheduler's sleep was sized from the head, so it is woken only when the head goes;
     * removing a later task leaves that wait correct.
     */
    private void removeTask(ScheduledTask _task) {
        boolean monitor = false;
        if (!scheduledTasks.isEmpty()) {
            monitor = scheduledTasks.peek().equals(_task);
        }
        scheduledTasks.remove(_task);
        if (monitor) {
            interruptScheduler();
        }
    }

    private synchronized boolean startScheduler() {
        boolean result = (scheduler == null);
        if (result) {
            scheduler = new Scheduler();
        }
        return result;
    }

    /**
     * The old thread ends after its current pass, and the next interruptScheduler creates a fresh
     * scheduler.
     */
    private synchronized void stopScheduler() {
        if (scheduler != null) {
            scheduler.setRunning(false);
            scheduler._interrupt();
            scheduler = null;
        }
    }

    /**
     * Called from execute when no slot is free and from the rejection handler. The currentLink
     * entry is removed first because execute placed a dummyThread entry before the pool rejected
     * the runnable; left there, it would hold a slot that nothing frees.
     */
    protected void addToSecondLevelQueue(Runnable _runnable) {
        currentLink.remove(_runnable);
        try {
            // The queue is unbounded by default, so offer fails only at Integer.MAX_VALUE
            // elements; add then throws IllegalStateException, which is caught below.
            if (!secondLevelQueue.offer(_runnable)) {
                secondLevelQueue.add(_runnable);
            }
            if (secondLevelCacheAddedTasksCounter.incrementAndGet() == Long.MAX_VALUE) {
                secondLevelCacheAddedTasksCounter.set(0);
            }
            int secondCacheCount = secondLevelQueue.size();
            if (secondCacheCount > secondLevelCacheLargestSize) {
                secondLevelCacheLargestSize = secondCacheCount;
            }
            // Starts or wakes the scheduler so the runnable is handed on as soon as a slot is
            // free.
            interruptScheduler();
        } catch (IllegalArgumentException | ClassCastException | IllegalStateException | NullPointerException e) {
            logger.error(e.getMessage(), e);
        }
    }

    @Override
    protected void afterExecute(Runnable _class, Throwable _throwable) {
        super.afterExecute(_class, _throwable);
        // The slot is freed before the queue is checked, so a runnable queued in between is
        // either seen here or finds the slot free; clearing the dynamic name needs the entry put
        // in beforeExecute.
        Thread mapped = currentLink.remove(_class);
        if (!secondLevelQueue.isEmpty()) {
            interruptScheduler();
        }
        if (mapped instanceof DynamicNamedThread) {
            ((DynamicNamedThread) mapped).resetDynamicName();
        }
    }

    /**
     * Swaps the dummyThread placeholder for the real worker thread. Threads from
     * NamedPriorityThreadFactory are DynamicNamedThreads, so a ScheduledTask, being an
     * INamedRunnable, shows its name as the thread-name suffix while it runs.
     */
    @Override
    protected void beforeExecute(final Thread _thread, final Runnable _runnable) {
        super.beforeExecute(_thread, _runnable);
        currentLink.put(_runnable, _thread);
        if (_runnable instanceof INamedRunnable && _thread instanceof DynamicNamedThread) {
            ((DynamicNamedThread) _thread).setDynamicName((INamedRunnable) _runnable);
        }
    }

    /**
     * The slot is reserved before super.execute so other callers already count it. With the
     * default SynchronousQueue the pool either starts the runnable on a thread or rejects it into
     * the second-level queue; with a maximum of 4 and 4 entries the runnable goes straight to that
     * queue.
     */
    @Override
    public void execute(Runnable _command) {
        if (isAnyThreadReadyToUse()) {
            currentLink.put(_command, dummyThread);
            super.execute(_command);
        } else {
            addToSecondLevelQueue(_command);
        }
    }

    /**
     * Maximum pool size minus occupied slots, e.g. 8 - 3 = 5.
     */
    public int getAvailableThreadCount() {
        return getMaximumPoolSize() - currentLink.size();
    }

    public long getSecondLevelCacheAddedTasksCount() {
        return secondLevelCacheAddedTasksCounter.get();
    }

    public long getSecondLevelCacheCount() {
        return secondLevelQueue.size();
    }

    public int getTest() {
        return currentLink.size();
    }

    /**
     * Runnables handed to the pool but not yet started count as busy, since they hold a
     * currentLink entry.
     */
    public boolean isAnyThreadReadyToUse() {
        return currentLink.size() < getMaximumPoolSize();
    }

    /**
     * A count of -1 means unlimited: run only decrements positive counts, so the count never
     * reaches 0.
     */
    public ScheduledTask scheduleAtFixedDelay(Runnable _runnable, long _delay, long _interval, TimeUnit _unit) {
        return scheduleAtFixedDelayAndCount(_runnable, _delay, _interval, _unit, -1);
    }

    /**
     * Fixed-delay tasks are rescheduled in run after the runnable returns, so each gap counts from
     * the end of a run. A count of 3 decrements to 2, 1 and 0 and stops after three runs.
     */
    public ScheduledTask scheduleAtFixedDelayAndCount(Runnable _runnable, long _delay, long _interval, TimeUnit _unit, long _executeCount) {
        ScheduledTask task = new ScheduledTask(_runnable, _unit.toMillis(_delay), _unit.toMillis(_interval), false, _executeCount);
        addTask(task);
        return task;
    }

    public ScheduledTask scheduleAtFixedRate(Runnable _runnable, long _delay, long _interval, TimeUnit _unit) {
        return scheduleAtFixedRateAndCount(_runnable, _delay, _interval, _unit, -1);
    }

    /**
     * Fixed-rate tasks are rescheduled by the scheduler at dispatch, so the interval counts from
     * dispatch. Count 2: the first dispatch sees 2 and reschedules, and the run leaves 1; the next
     * dispatch sees 1 and does not reschedule, and the run leaves 0, giving two runs.
     */
    public ScheduledTask scheduleAtFixedRateAndCount(Runnable _runnable, long _delay, long _interval, TimeUnit _unit, long _executeCount) {
        ScheduledTask task = new ScheduledTask(_runnable, _unit.toMillis(_delay), _unit.toMillis(_interval), true, _executeCount);
        addTask(task);
        return task;
    }

    /**
     * Interval 0 and count 0: run leaves 0 unchanged, and neither reschedule test passes with
     * interval 0, so the task runs once.
     */
    public ScheduledTask scheduleOnce(Runnable _runnable, long _delay, TimeUnit _unit) {
        return scheduleAtFixedDelayAndCount(_runnable, _delay, 0, _unit, 0);
    }

    /**
     * False while no scheduler exists, such as before the first wake-up or after an idle stop.
     */
    public boolean schedulerIsRunning() {
        return (scheduler == null) ? false : scheduler.isRunning();
    }

    /**
     * The scheduler is stopped first so it feeds no more work; waiting scheduled tasks are
     * dropped.
     */
    @Override
    public void shutdown() {
        stopScheduler();
        scheduledTasks.clear();
        super.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        stopScheduler();
        scheduledTasks.clear();
        return super.shutdownNow();
    }

    /**
     * A SynchronousQueue holds nothing, so each runnable reaches a thread at once or is rejected
     * to the handler, which moves it to the second-level queue.
     */
    public DynamicScheduledCachedThreadPoolExecutor(String _poolName, int minThreadsCount, int maxThreadsCount, long threadTimeout, TimeUnit threadTimeoutUnit, int _threadPriority) {
        this(_poolName, minThreadsCount, maxThreadsCount, threadTimeout, threadTimeoutUnit, _threadPriority, new SynchronousQueue<Runnable>(), new ReQueueRecjectedExecutionHandler());
    }

    /**
     * A caller-supplied queue and handler replace that hand-off; minThreadsCount and
     * maxThreadsCount become the core and maximum pool sizes.
     */
    public DynamicScheduledCachedThreadPoolExecutor(String _poolName, int minThreadsCount, int maxThreadsCount, long _threadTimeout, TimeUnit threadTimeoutUnit, int _threadPriority, BlockingQueue<Runnable> _workQueue, RejectedExecutionHandler _handler) {
        super(minThreadsCount, maxThreadsCount, _threadTimeout, threadTimeoutUnit, _workQueue, createThreadFactory(_poolName, _threadPriority), _handler);
        poolName = _poolName;
    }

    /**
     * Inner class so it can reach the executor's removeTask and reScheduleTask; its fields are
     * read by the scheduler thread and written by worker threads.
     */
    public class ScheduledTask implements Comparable<ScheduledTask>, INamedRunnable {

        /**
         * Once set, run does nothing, so an instance already waiting in the second-level queue
         * never runs.
         */
        private boolean canceled = false;

        private final Runnable runnable;
        private final String name;

        private long delay;
        private long interval;
        private boolean intervalIsRate;
        /**
         * Runs left: a negative count means unlimited, and 0 stops any reschedule.
         */
        private long executeCount;
        /**
         * Absolute due time in epoch milliseconds, also the priority-queue key.
         */
        private long nextExecution;

        public ScheduledTask(Runnable _runnable, long _delay, long _interval, boolean _intervalIsRate, long _executeCount) {
            runnable = _runnable;
            name = (_runnable instanceof INamedRunnable) ? ((INamedRunnable) _runnable).getName() : ScheduledTask.class.getSimpleName();
            delay = _delay;
            interval = _interval;
            intervalIsRate = _intervalIsRate;
            executeCount = _executeCount;
            long now = System.currentTimeMillis();
            // A delay of 0 or less makes the task due at once; a delay of 500 at now 10000 gives
            // 10500.
            nextExecution = (_delay > 0) ? now + _delay : now;
        }

        private void updateNextExecutionTime() {
            nextExecution = System.currentTimeMillis() + interval;
        }

        /**
         * Repeat calls are ignored, and a run already in progress still finishes.
         */
        public void cancel() {
            if (!canceled) {
                canceled = true;
                removeTask(this);
            }
        }

        public long getDelay() {
            return delay;
        }

        public long getExecuteCount() {
            return executeCount;
        }

        public long getInterval() {
            return interval;
        }

        @Override
        public String getName() {
            return name;
        }

        public long getNextExecution() {
            return nextExecution;
        }

        @Override
        public void run() {
            // If the runnable throws, the decrement and reschedule below are skipped.
            if (!canceled) {
                runnable.run();
                if (executeCount > 0) {
                    executeCount--;
                }
                if (!intervalIsRate && interval > 0 && executeCount != 0) {
                    reScheduleTask(this);
                }
            }
        }

        /**
         * Only stored: nextExecution was computed in the constructor, so a pending run does not
         * move.
         */
        public void setDelay(long _delay) {
            delay = _delay;
        }

        /**
         * Takes effect at the next reschedule.
         */
        public void setInterval(long _interval) {
            interval = _interval;
        }

        @Override
        public int compareTo(ScheduledTask _task) {
            return Long.compare(nextExecution, _task.getNextExecution());
        }
    }

    /**
     * A single maximum-priority thread, started by its own constructor, that drains the
     * second-level queue, dispatches due tasks, sleeps until the next due time and stops after
     * idling past idleTime.
     */
    private class Scheduler extends Thread {

        private boolean running = true;
        /**
         * One minute: both the length of an idle sleep and how long idling lasts before the
         * scheduler stops.
         */
        private long idleTime = TimeUnit.MINUTES.toMillis(1);
        /**
         * True only inside _sleep; _interrupt clears it to end the wait.
         */
        private boolean sleeping = false;

        public Scheduler() {
            setName(poolName + "->" + Scheduler.class.getSimpleName());
            setPriority(10);
            start();
        }

        /**
         * Waits in 10 ms steps rather than relying on Thread.interrupt, so a wake-up takes effect
         * within about 10 ms and InterruptedException is ignored.
         */
        private void _sleep(long _delay) {
            sleeping = true;
            long now = System.currentTimeMillis();
            while (sleeping && System.currentTimeMillis() - now < _delay) {
                try {
                    sleep(10);
                } catch (InterruptedException e) {
                }
            }
            sleeping = false;
        }

        protected void _interrupt() {
            sleeping = false;
        }

        public boolean isIdle() {
            return idleTime != 0;
        }

        public boolean isRunning() {
            return running;
        }

        @Override
        public void run() {
            long scheduleTime;
            long idleStart = 0;

            while (running) {
                // Hands queued runnables back through execute while slots are free; execute checks
                // again and may queue them once more.
                while (running && !secondLevelQueue.isEmpty() && isAnyThreadReadyToUse()) {
                    Runnable runnable = secondLevelQueue.poll();
                    if (runnable != null) {
                        execute(runnable);
                    }
                }
                // A slot freed just after the drain loop ended, so scheduleTime is now, the wait
                // is skipped and the loop repeats at once.
                if (!secondLevelQueue.isEmpty() && isAnyThreadReadyToUse()) {
                    scheduleTime = System.currentTimeMillis();
                } else if (!scheduledTasks.isEmpty()) {
                    // Dispatches every task already due, in due-time order.
                    while (running && !scheduledTasks.isEmpty() && scheduledTasks.peek().getNextExecution() <= System.currentTimeMillis()) {
                        ScheduledTask task = scheduledTasks.poll();
                        // A task whose last run still goes on or waits for a slot does not run
                        // beside it but comes back an interval later. Fixed-rate tasks are
                        // rescheduled when dispatched, unless this is their last run (count 1) or
                        // interval 0.
                        boolean busy = currentLink.containsKey(task) || secondLevelQueue.contains(task);
                        boolean reSchedule = busy || (task.intervalIsRate && task.getInterval() > 0 && task.getExecuteCount() != 0 && task.getExecuteCount() != 1);
                        if (!busy) {
                            execute(task);
                        }
                        if (reSchedule) {
                            reScheduleTask(task);
                        }
                    }
                    if (!scheduledTasks.isEmpty()) {
                        ScheduledTask first = scheduledTasks.peek();
                        scheduleTime = ((first != null) ? first.getNextExecution() : 0);
                    } else {
                        scheduleTime = 0;
                    }
                } else {
                    scheduleTime = 0;
                }
                // A value of 0 means nothing is due: there are no scheduled tasks, and the
                // second-level queue is either empty or blocked with no free slot, in which case
                // afterExecute wakes this sleep when a slot frees.
                if (scheduleTime <= 0) {
                    // nothing to do: stop the scheduler once it has been idle for longer than idleTime
                    long idleEnd = System.currentTimeMillis();
                    long idleDuration = idleEnd - idleStart;
                    // An idleStart of 0 marks the first idle pass, which sleeps a full idleTime
                    // and records the start. Idle from 100000 with idleTime 60000, a pass after
                    // 160000 sees more than 60000 ms and stops; at exactly 60000 neither branch
                    // runs and the loop checks again.
                    if (idleStart == 0) {
                        _sleep(idleTime);
                        idleStart = idleEnd;
                    } else if (idleDuration < idleTime) {
                        _sleep(idleTime - idleDuration);
                    } else if (idleDuration > idleTime) {
                        // interruptScheduler takes this same lock, and addTask queues before
                        // waking, so a task added during this check is either seen here or arrives
                        // after the stop and starts a new scheduler.
                        synchronized (DynamicScheduledCachedThreadPoolExecutor.this) {
                            if (scheduledTasks.isEmpty() && (secondLevelQueue.isEmpty() || !isAnyThreadReadyToUse())) {
                                stopScheduler();
                            }
                        }
                    }
                } else {
                    // Sleeps until the head is due; an add, a removal of the head or a freed slot
                    // cuts this short, and idleStart is reset so a later idle period is timed from
                    // scratch.
                    long now = System.currentTimeMillis();
                    long waitTime = scheduleTime - now;
                    if (waitTime > 0) {
                        _sleep(waitTime);
                    }
                    idleStart = 0;
                }
            }
        }

        public void setRunning(boolean _running) {
            running = _running;
        }
    }
}

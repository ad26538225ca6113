/*
 * Runs tasks on a thread pool that counts its busy slots itself and keeps overflow in its own
 * unbounded second-level queue, and runs delayed and repeating tasks on the same pool. Each task
 * given to execute reserves a slot in currentLink, which beforeExecute binds to its worker and
 * afterExecute frees; with no free slot, or when the pool rejects the task, it waits in the
 * second-level queue. A single Scheduler thread, started on demand and ended after a minute with
 * nothing to do, moves waiting tasks into freed slots and dispatches due ScheduledTasks in time
 * order.
 */
package bsc.sdk.api.application.executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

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

public class DynamicScheduledCachedThreadPoolExecutor extends ThreadPoolExecutor
{
	private static Logger									logger										= LoggerFactory.getLogger( DynamicScheduledCachedThreadPoolExecutor.class );
	
	private int												secondLevelCacheLargestSize				= 0;
	/**
	 * The live scheduler, or null when none runs; startScheduler and stopScheduler change it under
	 * this executor's lock.
	 */
	private Scheduler									scheduler									= null;
	
	/**
	 * Placeholder marking a slot that execute reserved before a worker took the task;
	 * beforeExecute swaps in the real worker.
	 */
	private final Thread							dummyThread									= new Thread();
	
	/**
	 * Maps each task holding a slot to its thread; its size against the maximum pool size decides
	 * whether a slot is free, and being keyed by the Runnable it tells the scheduler whether a
	 * ScheduledTask is still reserved or running.
	 */
	private final Map<Runnable, Thread>				currentLink									= new ConcurrentHashMap<Runnable, Thread>();
	private PriorityBlockingQueue<ScheduledTask>	scheduledTasks								= new PriorityBlockingQueue<ScheduledTask>();
	private LinkedBlockingQueue<Runnable>			secondLevelQueue							= new LinkedBlockingQueue<Runnable>();
	/**
	 * Counts tasks ever put in the second-level queue, wrapping to 0 on reaching Long.MAX_VALUE.
	 */
	private AtomicLong								secondLevelCacheAddedTasksCounter			= new AtomicLong();
	
	private final String							poolName;
	
	
	public DynamicScheduledCachedThreadPoolExecutor( String _poolName, int _initialThreadPowerSize, int _maxThreadPoolSize )
	{
		this( _poolName, _initialThreadPowerSize, _maxThreadPoolSize, 60L, TimeUnit.SECONDS, 5 );
	}
	public DynamicScheduledCachedThreadPoolExecutor( String _poolName, int _initialThreadPowerSize, int _maxThreadPoolSize, long _threadIdleLife, TimeUnit _threadIdleLifeTimeUnit, int _threadPriority )
	{
		// A SynchronousQueue holds no tasks, so a task either gets a thread at once or is
		// rejected, and the rejection handler then moves it to the second-level queue.
		this( _poolName, _initialThreadPowerSize, _maxThreadPoolSize, _threadIdleLife, _threadIdleLifeTimeUnit, _threadPriority, new SynchronousQueue<>(), new ReQueueRecjectedExecutionHandler() );
	}
	public DynamicScheduledCachedThreadPoolExecutor( String _poolName, int _initialThreadPowerSize, int _maxThreadPoolSize, long _threadIdleLife, TimeUnit _threadIdleLifeTimeUnit, int _threadPriority, BlockingQueue<Runnable> _blockingQueue, RejectedExecutionHandler _rejectedExecutionHandler )
	{
		super( _initialThreadPowerSize, _maxThreadPoolSize, _threadIdleLife, _threadIdleLifeTimeUnit, _blockingQueue, createThreadFactory( _poolName, _threadPriority ), _rejectedExecutionHandler );
		poolName = _poolName;
	}
	
	
	
	private void addTask( ScheduledTask _task )
	{
		// The head's time is read before adding so the check below can tell whether the new task
		// now comes first; an empty queue gives 0.
		long lastExecution = scheduledTasks.isEmpty() == true ? 0 : scheduledTasks.peek().getNextExecution();
		
		scheduledTasks.add( _task );
		Scheduler current = scheduler;
		// Otherwise the scheduler already sleeps until a head due no later than the new task.
		if( current == null || _task.nextExecution < lastExecution || (current != null && current.isIdle()) == true )
			interruptScheduler();
	}
	private static NamedPriorityThreadFactory createThreadFactory( String _baseName, int _priority )
	{
		return new NamedPriorityThreadFactory( Objects.requireNonNull( _baseName, "baseName must not be null!" ), _priority );
	}
	private synchronized void interruptScheduler()
	{
		// A shut-down pool takes no more tasks, so a new scheduler could only hand it its waiting
		// ones to be rejected.
		if( isShutdown() == true )
			return;
		// startScheduler returns false when a scheduler already exists; only then is a sleeping
		// one woken, as a new one starts its loop at once.
		if( startScheduler() == false && scheduler.sleeping == true )
			scheduler._interrupt();
	}
	private void reScheduleTask( ScheduledTask _task )
	{
		// Called only for a task already polled from scheduledTasks, because the priority queue
		// does not reorder an element whose time changes.
		_task.updateNextExecutionTime();
		addTask( _task );
	}
	private void removeTask( ScheduledTask _task )
	{
		// If the removed task was the head, the scheduler may be sleeping until its time, so it is
		// woken to read the new head.
		boolean needRestart = scheduledTasks.isEmpty() == false && scheduledTasks.peek().equals( _task );
		scheduledTasks.remove( _task );
		
		if( needRestart == true ) interruptScheduler();
	}
	private synchronized boolean startScheduler()
	{
		boolean started = false;
		if( (started = scheduler == null) == true )
			scheduler = new Scheduler();
		return started;
	}
	private synchronized void stopScheduler()
	{
		if( scheduler != null ) {
			// Clearing running ends the loop and ending the sleep lets it see that within about 10
			// ms; dropping the reference lets the next interruptScheduler start a fresh one.
			scheduler.setRunning( false );
			scheduler._interrupt();
			scheduler = null;
		}
	}
	
	protected void addToSecondLevelQueue( Runnable _r )
	{
		// Frees the slot execute reserved for a task the pool rejected, since it never reaches
		// beforeExecute; a task queued straight from execute holds none.
		currentLink.remove( _r );
		
		try {
			// offer on this unbounded queue succeeds for any non-null task; a null throws
			// NullPointerException, which is caught and logged below.
			if( secondLevelQueue.offer( _r ) == false ) secondLevelQueue.add( _r );
			if( secondLevelCacheAddedTasksCounter.incrementAndGet() == Long.MAX_VALUE )
				secondLevelCacheAddedTasksCounter.set( 0 );
			
			int cacheSize = secondLevelQueue.size();
			if( cacheSize > secondLevelCacheLargestSize )
				secondLevelCacheLargestSize = cacheSize;
			
			interruptScheduler();
		}
		catch( IllegalArgumentException | ClassCastException | IllegalStateException | NullPointerException ex ) {
			logger.error( ex.getMessage(), ex );
		}
	}
	
	@Override
	protected void afterExecute( Runnable _r, Throwable _t )
	{
		super.afterExecute( _r, _t );
		
		// The slot is freed before the queue is checked: a task queued in between is then either
		// seen here or finds the slot free when its own wake-up reaches the scheduler.
		Thread runBy = currentLink.remove( _r );
		
		// A slot is free, so wake the scheduler to drain waiting tasks.
		if( secondLevelQueue.isEmpty() == false )
			interruptScheduler();
		
		if( runBy instanceof DynamicNamedThread )
			((DynamicNamedThread) runBy).resetDynamicName();
	}
	@Override
	protected void beforeExecute( Thread _wt, Runnable _r )
	{
		super.beforeExecute( _wt, _r );
		
		// Replaces the dummyThread placeholder with the worker, so afterExecute gets the thread to
		// rename.
		currentLink.put( _r, _wt );
		
		if( (_r instanceof INamedRunnable) && (_wt instanceof DynamicNamedThread) )
			((DynamicNamedThread) _wt).setDynamicName( (INamedRunnable) _r );
	}
	@Override
	public void execute( Runnable _r )
	{
		// The slot is reserved before super.execute so concurrent calls already count it; e.g.
		// with a maximum of 4 and 4 entries in currentLink the task goes to the second-level
		// queue.
		if( isAnyThreadReadyToUse() == true ) {
			currentLink.put( _r, dummyThread );
			super.execute( _r );
		}
		else addToSecondLevelQueue( _r );
	}
	
	
	public int getAvailableThreadCount()
	{
		// Reserved and running slots count alike; e.g. a maximum of 8 with 3 entries gives 5.
		return getMaximumPoolSize() - currentLink.size();
	}
	public String getPoolName()
	{
		return poolName;
	}
	public long getSecondLevelCacheAddedTasksCount()
	{
		return secondLevelCacheAddedTasksCounter.get();
	}
	public long getSecondLevelCacheCount()
	{
		return secondLevelQueue.size();
	}
	public int getSecondLevelCacheLargestSize()
	{
		return secondLevelCacheLargestSize;
	}
	public int getTest()
	{
		return currentLink.size();
	}
	public boolean isAnyThreadReadyToUse()
	{
		return currentLink.size() < getMaximumPoolSize();
	}
	public ScheduledTask scheduleAtFixedDelay( Runnable _r, long _delayTime, long _intervalTime, TimeUnit _unit )
	{
		// A count of -1 never reaches 0, since run only decrements positive counts, so the task
		// repeats until cancelled.
		return scheduleAtFixedDelayAndCount( _r, _delayTime, _intervalTime, _unit, -1 );
	}
	public ScheduledTask scheduleAtFixedDelayAndCount( Runnable _r, long _delayTime, long _intervalTime, TimeUnit _unit, long _executeCount )
	{
		// A fixed-delay task reschedules itself in run after finishing, so the interval runs from
		// the end of one run to the start of the next.
		ScheduledTask task = new ScheduledTask( _r, _unit.toMillis( _delayTime ), _unit.toMillis( _intervalTime ), false, _executeCount );
		addTask( task );
		return task;
	}
	public ScheduledTask scheduleAtFixedRate( Runnable _r, long _delayTime, long _intervalTime, TimeUnit _unit )
	{
		return scheduleAtFixedRateAndCount( _r, _delayTime, _intervalTime, _unit, -1 );
	}
	public ScheduledTask scheduleAtFixedRateAndCount( Runnable _r, long _delayTime, long _intervalTime, TimeUnit _unit, long _executeCount )
	{
		// The scheduler reschedules a fixed-rate task when dispatching it, so the interval runs
		// from one dispatch to the next; with count 3 and each run ending before the next is due,
		// dispatches happen at counts 3, 2 and 1, the last not rescheduled.
		ScheduledTask task = new ScheduledTask( _r, _unit.toMillis( _delayTime ), _unit.toMillis( _intervalTime ), true, _executeCount );
		addTask( task );
		return task;
	}
	public ScheduledTask scheduleOnce( Runnable _r, long _delayTime, TimeUnit _unit )
	{
		// Interval 0 and count 0: run neither decrements nor reschedules and the scheduler's rate
		// check fails, so the task runs once.
		return scheduleAtFixedDelayAndCount( _r, _delayTime, 0, _unit, 0 );
	}
	public boolean schedulerIsRunning()
	{
		return scheduler == null ? false : scheduler.isRunning();
	}
	@Override
	public void shutdown()
	{
		// Timed tasks are dropped and the scheduler ended before the pool shuts down;
		// interruptScheduler then starts no new one.
		stopScheduler();
		scheduledTasks.clear();
		super.shutdown();
	}
	@Override
	public List<Runnable> shutdownNow()
	{
		stopScheduler();
		scheduledTasks.clear();
		return super.shutdownNow();
	}
	
	
	
	
	public class ScheduledTask implements Comparable<ScheduledTask>, INamedRunnable
	{
		private boolean canceled = false;
		
		private final Runnable runnable;
		private final String name;
		private long delay;
		private long interval;
		private boolean intervalIsRate;
		/**
		 * Runs left: a positive value counts down each run, 0 means no further repeat, a negative
		 * value repeats without end.
		 */
		private long executeCount;
		private long nextExecution;
		
		
		public ScheduledTask( Runnable _r, long _delay, long _interval, boolean _intervalIsRate, long _executeCount )
		{
			runnable = _r;
			// Takes the wrapped task's name when it has one, so the worker is renamed after it
			// during the run.
			name = runnable instanceof INamedRunnable ? ((INamedRunnable) runnable).getName() : ScheduledTask.class.getSimpleName();
			delay = _delay;
			interval = _interval;
			intervalIsRate = _intervalIsRate;
			executeCount = _executeCount;
			
			long currentTime = System.currentTimeMillis();
			// A zero or negative delay makes the task due at once.
			nextExecution = _delay > 0 ? currentTime + delay : currentTime;
		}
		
		private void updateNextExecutionTime()
		{
			// Counted from now rather than from the last due time, so lateness is not made up.
			nextExecution = System.currentTimeMillis() + interval;
		}
		
		
		public void cancel()
		{
			// The flag makes a repeated cancel do nothing and keeps a dispatched but not yet
			// started run from calling the wrapped Runnable.
			if( canceled == false ) {
				canceled = true;
				DynamicScheduledCachedThreadPoolExecutor.this.removeTask( this );
			}
		}
		
		
		public long getDelay()
		{
			return delay;
		}
		public long getExecuteCount()
		{
			return executeCount;
		}
		public long getInterval()
		{
			return interval;
		}
		@Override
		public String getName()
		{
			return name;
		}
		public long getNextExecution()
		{
			return nextExecution;
		}
		
		@Override
		public void run()
		{
			if( canceled == false ) {
				runnable.run();
				
				if( executeCount > 0 )
					--executeCount;
				
				// Only fixed-delay tasks reschedule here; e.g. count 2: the first run leaves 1 and
				// reschedules, the second leaves 0 and stops.
				if( intervalIsRate == false && interval > 0 && executeCount != 0 )
					DynamicScheduledCachedThreadPoolExecutor.this.reScheduleTask( this );
			}
		}
		
		public void setDelay( long _delay )
		{
			delay = _delay;
		}
		public void setInterval( long _interval )
		{
			interval = _interval;
		}
		
		@Override
		public int compareTo( ScheduledTask _task )
		{
			return Long.compare( this.nextExecution, _task.getNextExecution() );
		}
	}
	
	private class Scheduler extends Thread
	{
		private boolean	running			= true;
		private long		idleTime			= TimeUnit.MINUTES.toMillis( 1 );	//TODO make configurable?
		/**
		 * Set while _sleep waits; interruptScheduler wakes the scheduler only when this is true.
		 */
		private boolean	sleeping			= false;
		
		
		public Scheduler()
		{
			setName( poolName + "->" + Scheduler.class.getSimpleName() );
			setPriority( Thread.MAX_PRIORITY );
			start();
		}
		
		
		private void _sleep( long _sleepTime )
		{
			sleeping = true;
			long _startTime = System.currentTimeMillis();
			// A wake-up is seen within one 10 ms step; a thread interrupt is swallowed and the
			// wait goes on.
			while( sleeping == true && (System.currentTimeMillis() - _startTime) < _sleepTime ) {
				// sleep in short steps so that _interrupt() can end the wait early
				try {
					Thread.sleep( 10 );
				}
				catch( InterruptedException _ex ) {}
			}
			sleeping = false;
		}
		
		protected void _interrupt()
		{
			sleeping = false;
		}
		
		public boolean isIdle()
		{
			return idleTime != 0;
		}
		public boolean isRunning()
		{
			return running;
		}
		
		@Override
		public void run()
		{
			// Time at which the current idle stretch began, 0 while there is work.
			long stillIdle = 0;
			while( running == true ) {
				long nextExecution = 0;
				
				// execute either reserves a slot or puts the task back, so this ends when the
				// queue empties or the slots run out.
				while( running == true && secondLevelQueue.isEmpty() == false && isAnyThreadReadyToUse() == true ) {
					Runnable r = null;
					if( (r = secondLevelQueue.poll()) != null )
						DynamicScheduledCachedThreadPoolExecutor.this.execute( r );
				}
				
				// A slot freed meanwhile: a due time of now means no sleep and another drain pass.
				if( secondLevelQueue.isEmpty() == false && isAnyThreadReadyToUse() == true )
					nextExecution = System.currentTimeMillis();
				else if( scheduledTasks.isEmpty() == false ) {
					while( running == true && scheduledTasks.isEmpty() == false && scheduledTasks.peek().getNextExecution() <= System.currentTimeMillis() ) {
						ScheduledTask task = scheduledTasks.poll();
						
						// A task whose last run still goes on or waits for a slot does not run
						// beside it but comes back an interval later.
						boolean busy = currentLink.containsKey( task ) || secondLevelQueue.contains( task );
						
						// A busy task is always put back; a fixed-rate task is rescheduled unless
						// this is its final run (count 1) or none are left.
						boolean isIntervalTask = busy == true || (task.intervalIsRate == true &&
													task.getInterval() > 0 &&
													task.getExecuteCount() != 0 &&
													task.getExecuteCount() != 1);
						
						if( busy == false )
							DynamicScheduledCachedThreadPoolExecutor.this.execute( task );
						
						if( isIntervalTask == true )
							DynamicScheduledCachedThreadPoolExecutor.this.reScheduleTask( task );
					}
					
					if( scheduledTasks.isEmpty() == false ) {
						ScheduledTask task = scheduledTasks.peek();
						
						if( task != null )
							nextExecution = task.getNextExecution();
					}
				}
				
				if( nextExecution <= 0 ) {
					long currentTime = System.currentTimeMillis();
					long tempTime = currentTime - stillIdle;
					
					// The first idle pass sleeps the full idleTime and records when idleness
					// began; e.g. idle from t=0 and woken at 20 s with no work, it sleeps 40 s
					// more, and a pass after 60 s stops the scheduler.
					if( stillIdle == 0 ) {
						_sleep( idleTime );
						stillIdle = currentTime;
					}
					else if( tempTime < idleTime )
						_sleep( idleTime - tempTime );
					else if( tempTime > idleTime ) {
						// Under the same lock interruptScheduler takes, work added before this
						// check keeps the scheduler alive and work added after it starts a new
						// one.
						synchronized( DynamicScheduledCachedThreadPoolExecutor.this ) {
							if( scheduledTasks.isEmpty() == true && (secondLevelQueue.isEmpty() == true || isAnyThreadReadyToUse() == false) )
								stopScheduler();
						}
					}
				}
				else {
					stillIdle = 0;
					long sleepTime = nextExecution - System.currentTimeMillis();
					
					if( sleepTime > 0 )
						_sleep( sleepTime );
				}
			}
		}
		
		public void setRunning( boolean _running )
		{
			running = _running;
		}
	}
}

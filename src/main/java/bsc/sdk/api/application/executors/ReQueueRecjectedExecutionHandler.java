package bsc.sdk.api.application.executors;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Sends rejected tasks to the second-level queue of this package's executor; any other executor
 * gets the task put on its work queue, waiting until there is room for it.
 */
public class ReQueueRecjectedExecutionHandler implements RejectedExecutionHandler
{
	@Override
	public void rejectedExecution( Runnable _r, ThreadPoolExecutor _e )
	{
		// A pool that is shut down runs nothing more: re-queueing its task started a scheduler that
		// handed it back to the pool and re-queued it again, spinning for ever.
		if( _e.isShutdown() == true )
			return;
		if( _e instanceof DynamicScheduledCachedThreadPoolExecutor )
			((DynamicScheduledCachedThreadPoolExecutor) _e).addToSecondLevelQueue( _r );
		else
		{
			try
			{
				_e.getQueue().put( _r );
			}
			catch( InterruptedException ex )
			{
				Thread.currentThread().interrupt();
				throw new RejectedExecutionException( ex );
			}
		}
	}
}

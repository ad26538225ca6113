package bsc.sdk.kernel.modules.idpool;

import bsc.sdk.kernel.AApplicationKernel;
import bsc.sdk.kernel.bus.messages.module.idpool.RequestNewIdPool;
import bsc.sdk.kernel.executors.DynamicScheduledCachedThreadPoolExecutor;
import bsc.sdk.kernel.modules.IKernelModule;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.engio.mbassy.listener.Handler;

/**
 * Negative loading priority places this module in the kernel's load order relative to others.
 */
@IKernelModule.ModuleSettings(loadingPriority = -1)
public class IdPoolManager extends AApplicationKernel.KernelModule {
	/**
	 * Time range every IdPool is cleaned up once
	 */
	private static final long SCHEDULE_DELAY = 5;
	/**
	 * Time unit of the above given SCHEDULE_DELAY
	 */
	private static final TimeUnit SCHEDULE_TIME_UNIT = TimeUnit.MINUTES;
	
	private HashMap<String, IdPool> pools = new HashMap<String, IdPool>();
	private DynamicScheduledCachedThreadPoolExecutor.ScheduledTask scheduledTask = null;
	private Executor command = new Executor();
	
	public IdPoolManager(AApplicationKernel parent) {
		super(parent);
		// Cleanup is scheduled in the constructor, so it runs even before init is called.
		startCleanupTimer();
	}
	
	
	@Override
	public void init() {
	}


	@Handler
	private void createNewPool(RequestNewIdPool requestPool) {
		// Bus handler: the created or existing pool is written back into the request message.
		requestPool.setNewIdPool(createNewPool(requestPool.getSettings()));
	}
	
	

	/**
	 * Cleans requested pool
	 * @param poolId
	 */
	public void cleanPool(String poolId) {
		IdPool pool = pools.get(poolId);
		if (pool != null)
			pool.cleanPool();
	}
	
	/**
	 * Cleans all pools from not actually used ids
	 */
	public void cleanPools() {
		// Locks the map so pools cannot be added or removed while iterating.
		synchronized (pools) {
			for (IdPool pool : pools.values())
				pool.cleanPool();
		}
	}
	
	/**
	 * Returns a new id from requested pool
	 * @param poolId
	 */
	public String getIdFromPool(String poolId) {
		synchronized (pools) {
			IdPool pool = pools.get(poolId);
			// An unknown pool id is a caller error, not an empty result.
			if (pool == null)
				throw new IllegalArgumentException();
	
			return pool.getId();
		}
	}
	
	/**
	 * Imports a collection of id into requested pool
	 * 
	 * @param poolId
	 * @param ids
	 */
	public void importAssignedIdsIntoPool(String poolId, Collection<String> ids) {
		IdPool pool = pools.get(poolId);
		if (pool != null)
			pool.importAssignedIds(ids);
	}


	/**
	 * Removes requested pool
	 * @param poolId
	 */
	public void removePool(String poolId) {
		synchronized (pools) {
			pools.remove(poolId);
		}
	}
	
	/**
	 * Starts a timed pool cleanup
	 */
	public boolean startCleanupTimer() {
		// Returns false if already running, so repeated calls never schedule a second task.
		if (scheduledTask != null)
			return false;
		else {
			// First cleanup after one delay, then every SCHEDULE_DELAY after each run ends.
			scheduledTask = backgroundScheduleAtFixedDelay(	
				command, 
				SCHEDULE_DELAY, 
				SCHEDULE_DELAY, 
				SCHEDULE_TIME_UNIT
			);
		}
		return true;		
	}
	
	/**
	 * Stops a running pool cleanup
	 */
	public boolean stopCleanupTimer() {
		if (scheduledTask == null)
			return false;
		
		scheduledTask.cancel();
		scheduledTask = null;
		return true;
	}
	
	@Override
	public void unload() {
		// Cancels the timer so no cleanup runs after the module is unloaded.
		stopCleanupTimer();
	}
	
	public IdPool createNewPool(IdPoolSettings settings) {
		// An existing pool with the same id is returned as is; the new settings are ignored.
		IdPool pool;

		synchronized (pools) {
			pool = pools.get(settings.getId());
			if (pool == null) {
				pool = new IdPool(settings);
				pools.put(settings.getId(), pool);
			}
		}

		return pool;
	}
	
	/**
	 * Imports a collection of id into requested pool
	 * 
	 * @param poolId
	 * @param ids
	 */
	public void importAssignedIdsIntoPool(String poolId, Map<String, Long> ids) {
		IdPool pool = pools.get(poolId);
		if (pool != null)
			pool.importAssignedIds(ids);
	}

	/**
	 * Returns the requested pool, creating it with the given generator type if missing
	 * @param poolId
	 * @param type
	 */
	public IdPool createNewPool(String poolId, IdPool.GENERATOR_TYPE type) {
		IdPool pool;

		synchronized (pools) {
			pool = pools.get(poolId);
			if (pool == null) {
				pool = new IdPool(type, poolId);
				pools.put(poolId, pool);
			}
		}

		return pool;
	}
	

	/**
	 * Runnable handed to the scheduler; each run cleans every pool.
	 */
	private class Executor implements Runnable {
		@Override
		public void run() {
			cleanPools();
		}
		
	}

}

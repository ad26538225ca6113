/*
 * Keeps IdPool instances by name, creating each on first request and handing out IDs by pool name.
 * init stores the environment and must run before startCleanupTimer. That method schedules a task
 * on the application's background executor that calls cleanPools every five minutes after a first
 * five-minute delay. Creation, removal, ID requests and the sweep all lock the pools map.
 */
package bsc.sdk.api.application.idpool;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.application.executors.DynamicScheduledCachedThreadPoolExecutor;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class IdPoolManager
{
    private Executor command;

    private HashMap<String, IdPool> pools = new HashMap<String, IdPool>();

    private Environment environment;

    private DynamicScheduledCachedThreadPoolExecutor.ScheduledTask scheduledTask = null;

    public void cleanPool(String lockType)
    {
        IdPool lockPool = pools.get(lockType);
        if (lockPool != null) {
            lockPool.cleanPool();
        }
    }

    public void cleanPools()
    {
        synchronized (pools) {
            for (IdPool pool : pools.values()) {
                pool.cleanPool();
            }
        }
    }

    public IdPool createNewPool(IdPoolSettings settings)
    {
        // Looked up and put under one lock, so callers creating the same name at once share one
        // pool.
        synchronized (pools) {
            // An existing pool under this id is returned unchanged and the new settings are
            // ignored.
            IdPool pool = pools.get(settings.getId());
            if (pool == null) {
                pool = new IdPool(settings);
                pools.put(settings.getId(), pool);
            }
            return pool;
        }
    }

    public Environment getEnvironment()
    {
        return environment;
    }

    public String getIdFromPool(String poolname)
    {
        // The map lock is held while the pool generates its ID, so ID requests across all pools
        // run one at a time; an unknown name throws IllegalArgumentException with no message.
        synchronized (pools) {
            IdPool pool = pools.get(poolname);
            if (pool != null) {
                return pool.getId();
            } else {
                throw new IllegalArgumentException();
            }
        }
    }

    public void importAssignedIdsIntoPool(String poolname, Collection<String> locks)
    {
        // An unknown pool name is ignored, so the given IDs are dropped.
        IdPool pool = pools.get(poolname);
        if (pool != null) {
            pool.importAssignedIds(locks);
        }
    }

    public void init(Environment environment)
    {
        this.environment = environment;
        command = new Executor();
        startCleanupTimer();
    }

    public void removePool(String lockType)
    {
        synchronized (pools) {
            // The pool's assigned IDs go with it; creating the same name again starts a fresh pool
            // whose sequence restarts at 1.
            pools.remove(lockType);
        }
    }

    /**
     * Starts the IDPOOLMANAGER
     * 
     * @return - TRUE if the IDPOOLMANAGER was successfully started or FALSE if
     *         IDPOOLMANAGER is still running
     */
    public boolean startCleanupTimer()
    {
        // A second start while a task is scheduled does nothing and returns false, so only one
        // sweep task is held at a time.
        if (this.scheduledTask != null) {
            return false;
        }
        this.scheduledTask = getEnvironment().getApplication().getExecutorServiceBackgroundTasks().scheduleAtFixedDelay(command, 5, 5, TimeUnit.MINUTES);
        return true;
    }

    /**
     * 
     * Stops the IDPOOLMANAGER
     * 
     * @return - TRUE if the IDPOOLMANAGER was successfully stopped or FALSE if
     *         IDPOOLMANAGER wasn't running at start
     */
    public boolean stopCleanupTimer()
    {
        if (this.scheduledTask == null) {
            return false;
        }
        this.scheduledTask.cancel();
        // Clearing the handle lets startCleanupTimer schedule again later.
        this.scheduledTask = null;
        return true;
    }

    public void importAssignedIdsIntoPool(String poolname, Map<String, Long> assignedIds)
    {
        IdPool pool = pools.get(poolname);
        if (pool != null) {
            pool.importAssignedIds(assignedIds);
        }
    }

    public IdPool createNewPool(String poolname, IdPool.GENERATOR_TYPE generatorType)
    {
        synchronized (pools) {
            IdPool rtf = pools.get(poolname);
            if (rtf == null) {
                rtf = new IdPool(generatorType, poolname);
                pools.put(poolname, rtf);
            }
            return rtf;
        }
    }

    /**
     * The scheduled sweep: each run expires old IDs in every registered pool.
     */
    private class Executor implements Runnable
    {

        @Override
        public void run()
        {
            cleanPools();
        }
    }
}

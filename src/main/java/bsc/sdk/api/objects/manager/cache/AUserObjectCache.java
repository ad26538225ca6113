/*
 * Keeps, for each user, a cache of prepared API objects grouped by object type, plus a map of that
 * user's effective permissions per object. The cache is rebuilt asynchronously. refreshObject
 * queues a Worker in workerQueue. The AsyncWorkerCollector loop, which init starts on the
 * application's background executor, hands queued workers to executorService once the environment
 * is ready. Each Worker runs rebuildCachedObjectForUser. That method unions the user's group
 * permissions, runs the sorted object processors, stores the result and sends the user any added,
 * changed or deleted objects. currentWork and currentWorkRunning hold the queued and executing
 * object keys for each user; the waitForCacheRebuild methods and the status notifications read
 * them, and init creates them together with the cache maps and the executor.
 */
package bsc.sdk.api.objects.manager.cache;

import bsc.api.Enumerations;
import bsc.api.IApiObject;
import bsc.api.IIdentifiableApiObject;
import bsc.api.basic.AMetaInformation;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.core.model.DeviceDeleted;
import bsc.api.modules.core.model.Group;
import bsc.api.modules.core.model.GroupDeleted;
import bsc.api.modules.metainfo.model.container.MetaInformationContainer;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.application.executors.DynamicScheduledCachedThreadPoolExecutor;
import bsc.sdk.api.extension.modules.metainfo.MetaInfoExtension;
import bsc.sdk.api.notification.INotification;
import bsc.sdk.api.notification.alexa.AddAlexaCacheObjects;
import bsc.sdk.api.notification.alexa.RemoveAlexaCacheDevice;
import bsc.sdk.api.notification.alexa.UpdateAlexaCacheObjects;
import bsc.sdk.api.notification.objects.UserObjectCacheStatus;
import bsc.sdk.api.objects.IObjectProcessor;
import bsc.sdk.api.objects.manager.AObjectManager;
import bsc.sdk.api.objects.manager.DeviceIdentifier;
import bsc.sdk.api.objects.manager.ObjectIdentifier;
import bsc.sdk.api.objects.manager.ObjectIdentifier.OBJECT_TYPE;
import bsc.sdk.api.objects.manager.SensorIdentifier;
import bsc.sdk.api.stats.AStatsCollector;
import bsc.sdk.api.stats.AvarageValue;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;
import bsc.sdk.api.user.group.IUserGroup;
import bsc.sdk.api.user.group.Permission;
import bsc.sdk.api.user.group.UserGroupIdentifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Timings go to the inherited statistics through addValue, keyed by processor class name or by the
 * fixed rebuild key, with collectors supplied by createNewValueCollector.
 */
public abstract class AUserObjectCache extends AStatsCollector<String, Long> implements IUserObjectCache {

	private static final Logger logger = LoggerFactory.getLogger(AUserObjectCache.class);

	@Override
	public Map<String, IIdentifiableApiObject> getUserObjectCacheByType(UserCredentialIdentifier user,
			EnumSet<OBJECT_TYPE> objectTypes) {
		// This lookup goes through createCacheMap, so reading a user that has no cache yet stores
		// an empty cache for that user. The result is a new map merged from the selected per-type
		// maps, keyed by fully qualified object string.
		Map<OBJECT_TYPE, Map<String, IIdentifiableApiObject>> typeCacheMap = createCacheMap(
				Objects.requireNonNull(user, "user must not be null!").getFullQualifiedIdentifiableString());

		// A null type set selects every OBJECT_TYPE, which is how getUserObjectCache asks for the
		// whole cache.
		if (objectTypes == null) {
			objectTypes = EnumSet.allOf(ObjectIdentifier.OBJECT_TYPE.class);
		}

		Map<String, IIdentifiableApiObject> finalList = new ConcurrentHashMap<>();

		for (ObjectIdentifier.OBJECT_TYPE type : objectTypes) {
			Map<String, IIdentifiableApiObject> map = typeCacheMap.get(type);
			if (map != null) {
				finalList.putAll(map);
			}
		}

		return finalList;
	}

	/**
	 * Returns one entry per identifier that is found. Null identifiers and objects missing from
	 * the cache are skipped, and a null user or array gives an empty set.
	 */
	@Override
	public Set<IIdentifiableApiObject> getObjectFromCache(UserCredentialIdentifier user,
			ObjectIdentifier... objectIdentifier) {
		Set<IIdentifiableApiObject> objects = new HashSet<>();

		if ((user != null) && (objectIdentifier != null)) {
			// This overload reads the cache without creating it. A user with no cache yet gets an
			// empty map, so no object is found.
			Map<ObjectIdentifier.OBJECT_TYPE, Map<String, IIdentifiableApiObject>> typeCacheMap = this.userObjectCache
					.getOrDefault(user.getFullQualifiedIdentifiableString(), Collections.emptyMap());

			for (ObjectIdentifier identifier : objectIdentifier) {
				if (identifier != null) {
					Map<String, IIdentifiableApiObject> objectCache = typeCacheMap.get(identifier.getObjectType());
					if (objectCache != null) {
						IIdentifiableApiObject object = objectCache.get(identifier.getFullQualifiedIdentifiableString());
						if (object != null) {
							objects.add(object);
						}
					}
				}
			}

		}

		return objects;
	}

	/**
	 * checks once whether all managers of the environment are available and
	 * remembers a positive result
	 */
	protected boolean isEnvironmentReady() {
		// A positive result is latched in environmentIsReady, so later calls skip the checks. A
		// negative result is checked again on the next call, which the collector makes every 50
		// ms.
		if (!this.environmentIsReady) {
			boolean isReady = getEnvironment() != null;

			isReady &= getEnvironment().getApplication() != null;
			isReady &= getEnvironment().getApplication().getEnvironment() != null;
			isReady &= getEnvironment().getExtensionManager() != null;
			isReady &= getEnvironment().getExtensionManager().getEnvironment() != null;

			isReady &= getEnvironment().getHandleManager() != null;
			isReady &= getEnvironment().getHandleManager().getEnvironment() != null;
			isReady &= getEnvironment().getIdPoolManager() != null;

			isReady &= getEnvironment().getObjectManager() != null;
			isReady &= getEnvironment().getObjectManager().getEnvironment() != null;
			isReady &= getEnvironment().getSessionManager() != null;
			isReady &= getEnvironment().getSessionManager().getEnvironment() != null;
			isReady &= getEnvironment().getTransceiverManager() != null;
			isReady &= getEnvironment().getTransceiverManager().getEnvironment() != null;
			isReady &= getEnvironment().getTransmissionManager() != null;
			isReady &= getEnvironment().getTransmissionManager().getEnvironment() != null;
			isReady &= getEnvironment().getUserCredentialManager() != null;
			isReady &= getEnvironment().getUserCredentialManager().getEnvironment() != null;
			isReady &= getEnvironment().getUserGroupManager() != null;
			isReady &= getEnvironment().getUserGroupManager().getEnvironment() != null;

			if (isReady) {
				this.environmentIsReady = isReady;
			}
		}
		return this.environmentIsReady;
	}

	/**
	 * Synchronized on this object so that the check and the put run as one step; two threads
	 * rebuilding for the same new user then share one cache map.
	 */
	private synchronized Map<OBJECT_TYPE, Map<String, IIdentifiableApiObject>> createCacheMap(String user) {
		Map<OBJECT_TYPE, Map<String, IIdentifiableApiObject>> userCache = this.userObjectCache.get(user);

		if (userCache == null) {
			userCache = createTypedCache();
			logger.debug("Create blank cache for: " + user + ", " + Thread.currentThread());
			Map<OBJECT_TYPE, Map<String, IIdentifiableApiObject>> old;
			old = this.userObjectCache.put(user, userCache);

			// This logs an error if the put replaced a cache that was already stored under the
			// same user key.
			if (old != null) {
				logger.error(
						"Found old Cache! (GROUP size=" + old.get(OBJECT_TYPE.GROUP).keySet().size() + "), for: " + user
								+ ", " + Thread.currentThread());
			}
		}

		return userCache;
	}

	/**
	 * Every OBJECT_TYPE gets its own empty map up front, so rebuildCachedObjectForUser can fetch
	 * the map for any type, DEVICE and SENSOR included, without creating it.
	 */
	private Map<OBJECT_TYPE, Map<String, IIdentifiableApiObject>> createTypedCache() {
		Map<OBJECT_TYPE, Map<String, IIdentifiableApiObject>> objectCache = new ConcurrentHashMap<>();
		OBJECT_TYPE[] types = ObjectIdentifier.OBJECT_TYPE.values();
		for (OBJECT_TYPE otype : types) {
			objectCache.put(otype, new ConcurrentHashMap<>());
		}

		return objectCache;
	}

	/**
	 * Holds one rebuild request for one user and object. Worker does not override equals, so
	 * workerQueue keeps each instance separately; spawnWorker's check against currentWork is what
	 * stops duplicate requests.
	 */
	protected class Worker implements Runnable {

		private final UserCredentialIdentifier user;
		private final ObjectIdentifier object;
		private final String fqis;

		/**
		 * The object key enters the user's currentWork set here, at construction, so the request
		 * counts as pending while it still sits in workerQueue.
		 */
		public Worker(UserCredentialIdentifier userIdentifier, ObjectIdentifier objectIdentifier) {
			this.user = Objects.requireNonNull(userIdentifier, "user must not be null!");
			this.object = Objects.requireNonNull(objectIdentifier, "object must not be null!");
			fqis = objectIdentifier.getFullQualifiedIdentifiableString();
			getCurrentUserWork(userIdentifier).add(fqis);
		}

		public ObjectIdentifier getObject() {
			return this.object;
		}

		public UserCredentialIdentifier getUser() {
			return this.user;
		}

		@Override
		public void run() {
			// After shutdown stops the collector, workers that were already handed out do nothing.
			// Their entry then stays in currentWork; waits on that object end with the collector.
			if ((workerCollector != null) && workerCollector.isRunning()) {
				// The key is added to the running set before it is taken out of the pending set,
				// so a waiter polling both sets never sees a moment where the object is in
				// neither. It is removed from the running set after the rebuild even when the
				// rebuild throws, because the exception is caught above.
				getCurrentUserWorkRunning(user).add(fqis);
				getCurrentUserWork(user).remove(fqis);
				try {
					rebuildCachedObjectForUser(this.user, this.object);
				}
				catch (Exception e) {
					logger.error(e.getMessage(), e);
				}
				getCurrentUserWorkRunning(user).remove(fqis);

			}

		}
	}

	/**
	 * Polls every 50 ms until setRunning(false). Each pass hands queued workers to the executor,
	 * then publishes a status notification when the in-progress state has changed.
	 */
	protected class AsyncWorkerCollector implements Runnable {

		private boolean running = true;
		/**
		 * This initializer runs inside the AUserObjectCache constructor, before init creates
		 * currentWork, so isRebuildInProgress returns false here and the first busy poll publishes
		 * WORKING.
		 */
		private boolean rebuildInProgressBefore = isRebuildInProgress();

		/**
		 * @return the running
		 */
		public boolean isRunning() {
			return this.running;
		}

		@Override
		public void run() {

			while (this.running) {

				try {
					if (AUserObjectCache.this.executorService != null) {
						if (isEnvironmentReady()) {
							// Locks the same monitor that spawnWorker uses for adding, so no
							// worker is added while the queue is being drained. Each worker is
							// executed, then removed through the iterator. While the executor is
							// missing or the environment is not ready, workers stay queued.
							synchronized (workerQueue) {
								Iterator<Worker> iterator = workerQueue.iterator();
								while (iterator.hasNext()) {
									Worker worker = iterator.next();
									AUserObjectCache.this.executorService.execute(worker);
									iterator.remove();
								}
							}
						}
					}
					// Notifications are sent only on transitions. For example, false then true
					// publishes WORKING once; repeated true polls publish nothing; the next false
					// publishes IDLE.
					boolean rebuildInProgress = isRebuildInProgress();
					if (rebuildInProgress != this.rebuildInProgressBefore) {
						if (rebuildInProgress) {
							fireNotification(new UserObjectCacheStatus(UserObjectCacheStatus.STATUS.WORKING));
						}
						else {
							fireNotification(new UserObjectCacheStatus(UserObjectCacheStatus.STATUS.IDLE));
						}

						this.rebuildInProgressBefore = rebuildInProgress;
					}

				}
				catch (Exception e1) {
					logger.error(e1.getMessage(), e1);
				}

				try {
					// An interrupt is only printed and the loop continues, so setRunning(false) is
					// the only way to end it.
					Thread.sleep(50);
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}

		/**
		 * @param running
		 *            the running to set
		 */
		public void setRunning(boolean running) {
			this.running = running;
		}
	};

	private Environment environment;

	/**
	 * User key to the object keys whose Worker exists but has not started yet. Created in init.
	 */
	protected Map<String, Set<String>> currentWork;

	/**
	 * User key to the object keys whose Worker is currently inside rebuildCachedObjectForUser.
	 */
	protected Map<String, Set<String>> currentWorkRunning;
	/**
	 * Created in init and replaced by nothing afterwards. shutdown stops it, after which
	 * spawnWorker refuses new work.
	 */
	protected DynamicScheduledCachedThreadPoolExecutor executorService;
	private AObjectManager objectManager;

	/**
	 * User key to object type to object key to the prepared object as last sent to that user.
	 */
	private Map<String, Map<OBJECT_TYPE, Map<String, IIdentifiableApiObject>>> userObjectCache;
	/**
	 * User key to object key to the permission set computed at the last rebuild of that object.
	 */
	private Map<String, Map<String, EnumSet<Permission>>> userPermissionCache;

	/**
	 * Filled from the extension manager in init and sorted by execute position, which sets the
	 * order prepareObjectForUser applies them in.
	 */
	protected List<IObjectProcessor> objectProcessor = new LinkedList<>();

	private AsyncWorkerCollector workerCollector;

	protected boolean environmentIsReady = false;

	/**
	 * workers waiting to be handed over to the {@link #executorService}
	 */
	protected final Set<Worker> workerQueue = Collections.newSetFromMap(new ConcurrentHashMap<Worker, Boolean>());

	/**
	 * Created lazily on the first call to getObjectProcessorComparator and then reused.
	 */
	private static Comparator<IObjectProcessor> objectProcessorComparator = null;

	public static Comparator<IObjectProcessor> getObjectProcessorComparator() {
		if (objectProcessorComparator == null) {
			objectProcessorComparator = new Comparator<IObjectProcessor>() {

				@Override
				public int compare(IObjectProcessor o1, IObjectProcessor o2) {
					// Sorts ascending by execute position. For example, positions 10 and 3 give 7,
					// so the processor at 3 runs first.
					return o1.getExecutePosition() - o2.getExecutePosition();
				}

			};
		}

		return objectProcessorComparator;
	}

	/**
	 * The collector is only created here; it starts running in init.
	 */
	protected AUserObjectCache(boolean statsEnabled) {
		super(statsEnabled);
		this.workerCollector = new AsyncWorkerCollector();
	}

	/**
	 * The lock makes the lookup and the creation one step, so each user gets exactly one pending
	 * set. Workers and waiters then keep using that same concurrent set. Requires init, which
	 * creates currentWork.
	 */
	private Set<String> getCurrentUserWork(UserCredentialIdentifier user) {
		synchronized (this.currentWork) {
			String id = Objects.requireNonNull(user, "user must not be null!").getFullQualifiedIdentifiableString();
			Set<String> set = AUserObjectCache.this.currentWork.get(id);
			if (set == null) {
				set = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
				AUserObjectCache.this.currentWork.put(id, set);
			}
			return set;
		}
	}

	private Set<String> getCurrentUserWorkRunning(UserCredentialIdentifier user) {
		synchronized (this.currentWorkRunning) {
			String id = Objects.requireNonNull(user, "user must not be null!").getFullQualifiedIdentifiableString();
			Set<String> set = AUserObjectCache.this.currentWorkRunning.get(id);
			if (set == null) {
				set = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
				AUserObjectCache.this.currentWorkRunning.put(id, set);
			}
			return set;
		}
	}

	/**
	 * Returns true whenever the arguments are present and the executor is running, even when no
	 * new worker is queued.
	 */
	private boolean spawnWorker(UserCredentialIdentifier user, ObjectIdentifier objectIdentifier) {
		if ((user != null) && (objectIdentifier != null) && (this.executorService != null)
				&& !this.executorService.isShutdown()) {
			// Only pending keys count as duplicates. An object whose rebuild is already executing
			// has left currentWork, so it is queued again and later rebuilt from its newer state.
			if (!getCurrentUserWork(user).contains(objectIdentifier.getFullQualifiedIdentifiableString())) {
				synchronized (this.workerQueue) {

					this.workerQueue.add(new Worker(user, objectIdentifier));
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * calculates the effective permission which results of all {@link IUserGroup}
	 * which are assigned to a user and the given object
	 */
	protected EnumSet<Permission> calculateEffectivePermissions(UserCredentialIdentifier user,
			ObjectIdentifier objectIdentifier) {
		EnumSet<Permission> effectivePermissions = EnumSet.noneOf(Permission.class);

		if ((objectIdentifier != null) && (user != null)) {
			// Permissions of all the user's groups are unioned. For example, one group giving
			// {VIEW} and another giving null yields {VIEW}. A group whose instance is null adds
			// nothing, and a user with no groups gets an empty set.
			for (UserGroupIdentifier groupIdentifier : user.getUserGroupIdentifiers()) {
				IUserGroup userGroup = groupIdentifier.getObjectInstance();
				if (userGroup != null) {
					EnumSet<Permission> permissions = userGroup.getPermissions(objectIdentifier);
					if (permissions != null) {
						effectivePermissions.addAll(permissions);
					}
				}
			}
		}
		return effectivePermissions;
	}

	@Override
	public void clearUserCache(UserCredentialIdentifier user) {
		// The permission map returned here is the stored one, so clearing it drops every
		// permission entry of the user.
		getUserObjectCache(user).clear();
		getUserPermissionCache(user).clear();
	}

	/**
	 * Does nothing before init has set the environment.
	 */
	protected void fireNotification(INotification notification) {
		if (this.environment != null) {
			this.environment.getApplication().publishObject(Enumerations.OBJECT_BUS_TAGS.PUBLISH_NOTIFICATION,
					notification);
		}
	}

	@Override
	public int getCurrentWorkerCount() {

		int workerCount = 0;

		// Counts only pending keys. For example, two pending objects for one user and one for
		// another give 3, while executing workers are not counted.
		if (!this.currentWork.isEmpty()) {
			for (Entry<String, Set<String>> entry : this.currentWork.entrySet()) {
				workerCount += entry.getValue().size();
			}
		}

		return workerCount;
	}

	@Override
	public Environment getEnvironment() {
		return this.environment;
	}

	/**
	 * Unlike the varargs overload, this one goes through getUserObjectCacheByType, so it creates
	 * the user's cache when missing. It returns null when the object is not cached.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public IIdentifiableApiObject getObjectFromCache(UserCredentialIdentifier user, ObjectIdentifier objectIdentifier) {
		if ((user == null) || (objectIdentifier == null)) {
			return null;
		}

		EnumSet<OBJECT_TYPE> types = EnumSet.of(objectIdentifier.getObjectType());
		return getUserObjectCacheByType(user, types).get(objectIdentifier.getFullQualifiedIdentifiableString());
	}

	@Override
	public Map<String, IIdentifiableApiObject> getUserObjectCache(UserCredentialIdentifier user) {
		EnumSet<OBJECT_TYPE> types = null;
		return getUserObjectCacheByType(user, types);
	}

	/**
	 * Creates and stores an empty map on first access. The stored map itself is returned, so
	 * callers change the cache directly.
	 */
	@Override
	public Map<String, EnumSet<Permission>> getUserPermissionCache(UserCredentialIdentifier user) {
		String id = Objects.requireNonNull(user, "user must not be null!").getFullQualifiedIdentifiableString();
		Map<String, EnumSet<Permission>> cache = this.userPermissionCache.get(id);
		if (cache == null) {
			cache = new ConcurrentHashMap<>();
			this.userPermissionCache.put(id, cache);
		}
		return cache;
	}

	@Override
	public EnumSet<Permission> getUserPermissionFromCache(UserCredentialIdentifier user,
			ObjectIdentifier objectIdentifier) {
		return getUserPermissionFromCache(user, objectIdentifier, false);
	}

	/**
	 * Performs at most one synchronous rebuild on the caller's thread, then retries with
	 * hasRebuildTried set. The retry returns whatever it finds, or an empty set.
	 */
	private EnumSet<Permission> getUserPermissionFromCache(UserCredentialIdentifier user,
			ObjectIdentifier objectIdentifier, boolean hasRebuildTried) {
		EnumSet<Permission> permission = null;
		Map<String, EnumSet<Permission>> cache = getUserPermissionCache(Objects.requireNonNull(user,
				"user must not be null"));

		// An empty permission map and a missing entry both lead to one rebuild; only the log
		// message differs. The rebuild always stores a permission set for a non-null user and
		// object, so the retry normally finds an entry.
		if (!cache.isEmpty()) {
			permission = cache.get(Objects.requireNonNull(objectIdentifier, "object must not be null")
					.getFullQualifiedIdentifiableString());
			if ((permission == null) && !hasRebuildTried) {

				logger.debug("No cache entry found! Rebuild this one...");
				try {
					rebuildCachedObjectForUser(user, objectIdentifier);
				}
				catch (Exception e1) {
					logger.error(e1.getMessage(), e1);
				}

				return getUserPermissionFromCache(user, objectIdentifier, true);
			}
		}
		else if (!hasRebuildTried) {
			logger.debug("No Cache found, rebuild!");
			try {
				// The requested object is rebuilt for this user, then the lookup is retried once.
				rebuildCachedObjectForUser(user, objectIdentifier);
			}
			catch (Exception e1) {
				logger.error(e1.getMessage(), e1);
			}
			return getUserPermissionFromCache(user, objectIdentifier, true);
		}

		// A missing entry after the retry becomes an empty set, so callers never receive null.
		if (permission == null) {
			permission = EnumSet.noneOf(Permission.class);
		}

		return permission;
	}

	@Override
	public void init(Environment environment) {
		this.environment = Objects.requireNonNull(environment, "environment must not be null!");

		// Every other method relies on the maps and executor created here. If the object manager
		// is of another type, nothing is created and an UnsupportedClassVersionError is thrown.
		if (this.environment.getObjectManager() instanceof AObjectManager) {

			this.objectManager = (AObjectManager) this.environment.getObjectManager();

			this.currentWork = new ConcurrentHashMap<>();
			this.currentWorkRunning = new ConcurrentHashMap<>();

			this.userObjectCache = new ConcurrentHashMap<>();
			this.userPermissionCache = new ConcurrentHashMap<>();

			// The thread pool is sized with the number of available processors.
			int cores = Runtime.getRuntime().availableProcessors();

			this.executorService = new DynamicScheduledCachedThreadPoolExecutor(
					environment.getApplication().getFullName() + " UserCache", cores, 10, 5, TimeUnit.MINUTES, 5);

			// Processors are gathered once here and sorted, so processors added to the extension
			// manager later are not picked up.
			this.objectProcessor.addAll(getEnvironment().getExtensionManager().getObjectProcessorSet());
			Collections.sort(this.objectProcessor, getObjectProcessorComparator());

			// Starts the collector loop, which from now on hands queued workers to the executor.
			environment.getApplication().getExecutorServiceBackgroundTasks().execute(this.workerCollector);
		}
		else {
			this.objectManager = null;
			throw new UnsupportedClassVersionError("The class '"
					+ environment.getObjectManager().getClass().getName()
					+ "' is not derived from '"
					+ AObjectManager.class.getName() + "'! " + this.getClass().getSimpleName()
					+ " can only used with an instance of " + AObjectManager.class.getSimpleName() + ".");
		}

	}

	/**
	 * Checks only pending work, so a rebuild that has started but not finished does not count.
	 * Before init, currentWork is null and the result is false.
	 */
	@Override
	public boolean isRebuildInProgress() {
		boolean isRebuildInProgress = (this.currentWork != null) && !this.currentWork.isEmpty();

		if (isRebuildInProgress) {
			for (Set<String> set : this.currentWork.values()) {
				// Stops at the first non-empty set. For example, {u1: {}, u2: {x}} gives false for
				// u1, then true for u2.
				isRebuildInProgress = !set.isEmpty();
				if (isRebuildInProgress) {
					break;
				}
			}
		}

		return isRebuildInProgress;

	}

	/**
	 * Sends each container to the user. An empty set sends nothing.
	 */
	protected void notifyUserOfMetaInfoUpdates(UserCredentialIdentifier user, Set<MetaInformationContainer> updatedObjects) {

		// send updated objects to related user(s)
		for (MetaInformationContainer object : updatedObjects) {
			user.sendObject(object);
		}
		
	}
	
	
	/**
	 * Each changed object is sent on its own, then one notification covers the whole batch.
	 * Nothing is sent for an empty set.
	 */
	protected void notifyUserOfUpdates(UserCredentialIdentifier user, Set<IIdentifiableApiObject> updatedObjects) {
		if (!updatedObjects.isEmpty()) {

			for (IIdentifiableApiObject object : updatedObjects) {
				user.sendObject(object);
			}

			fireNotification(new UpdateAlexaCacheObjects(user, updatedObjects));
		}
	}

	/**
	 * this method is called before any {@link IApiObject} is send to a user
	 *
	 * @param user
	 * @param object
	 */
	@SuppressWarnings("unchecked")
	protected <T extends IApiObject> T prepareObjectForUser(UserCredentialIdentifier user, T object) {

		long startTime = System.currentTimeMillis();

		if (object != null) {

			// Processors run in the sorted order and may change the object in place. A failing
			// processor is logged and the next one still runs, and every step's duration is
			// recorded under the processor's class name. The same reference is returned, or null
			// for a null object.
			for (IObjectProcessor processor : this.objectProcessor) {

				long stepStartTime = System.currentTimeMillis();

				logger.debug(processor.getClass().getName() + " working on: " + object.toString());

				try {
					processor.processObject(user, object);
				}
				catch (Exception e) {
					logger.error(e.getMessage(), e);
				}
				long stepTime = System.currentTimeMillis() - stepStartTime;
				addValue(processor.getClass().getName(), stepTime);
			}

		}

		logger.debug("Finished object preparation after " + (System.currentTimeMillis() - startTime) + " ms");

		return object;
	}

	/**
	 * this method rebuilds the cached object and its permissions for a user
	 *
	 * @param user
	 * @param objectIdentifier
	 */
	@SuppressWarnings("unchecked")
	protected void rebuildCachedObjectForUser(UserCredentialIdentifier user, ObjectIdentifier objectIdentifier)
			throws Exception {
		// Null arguments return before any timing or cache change.
		if ((user == null) || (objectIdentifier == null)) {
			return;
		}

		String userId = user.getFullQualifiedIdentifiableString();
		String fqis = objectIdentifier.getFullQualifiedIdentifiableString();

		long startTime = System.currentTimeMillis();

		logger.debug("Rebuild cache for " + user.getUserCredentialID() + "->" + fqis);

		Map<String, EnumSet<Permission>> permissionCache = getUserPermissionCache(user);
		Map<OBJECT_TYPE, Map<String, IIdentifiableApiObject>> typeCacheMap = createCacheMap(userId);

		Map<String, IIdentifiableApiObject> objectCache = typeCacheMap.get(objectIdentifier.getObjectType());

		// The permission set is stored even when it is empty. That way the retry in
		// getUserPermissionFromCache finds an entry and does not rebuild again.
		EnumSet<Permission> permissions = calculateEffectivePermissions(user, objectIdentifier);

		permissionCache.put(fqis, permissions);

		// An object is cached only with VIEW and only if it still exists. Otherwise the else
		// branch drops it from the user's cache.
		if (permissions.contains(Permission.VIEW) && objectIdentifier.objectExists()) {

			IIdentifiableApiObject object = objectIdentifier.getObjectInstance();

			IIdentifiableApiObject prepareObject = prepareObjectForUser(user, object);

			// The previous cached instance is returned by put, and it decides between the added
			// path and the updated path below.
			IIdentifiableApiObject updatedObject = objectCache.put(fqis, prepareObject);
			boolean hasUpdatedObject = updatedObject != null;
			Set<IIdentifiableApiObject> updatedObjects = new HashSet<>();

			Set<MetaInformationContainer> updatedMeta = new HashSet<>();

			switch (objectIdentifier.getObjectType()) {
			// A device not cached before is announced with AddAlexaCacheObjects before the
			// comparison.
			case DEVICE:
				if (!hasUpdatedObject) {
					fireNotification(new AddAlexaCacheObjects(user, prepareObject));
				}

				ADevice deviceObject = (ADevice) prepareObject;
				ADevice oldObject = (ADevice) updatedObject;

				boolean identicalDevice = deviceObject.dataEqual(oldObject, true, false, true);

				Map<String, IIdentifiableApiObject> sensorObjectCache = typeCacheMap.get(OBJECT_TYPE.SENSOR);

				// When a cached device changed, the old device's sensor keys are removed from the
				// SENSOR map and the new device's sensors are added. Each device is locked while
				// its sensor list is iterated.
				if (hasUpdatedObject && !identicalDevice) {

					// remove old sensor objects from the cache
					synchronized (oldObject) {
						for (ISensor s : oldObject.getSensors()) {
							String sensorFQIS = this.objectManager.getIdentifierInstance(s)
									.getFullQualifiedIdentifiableString();
							sensorObjectCache.remove(sensorFQIS);
						}
					}

					synchronized (deviceObject) {
						// add all sensors to the cache
						for (ISensor s : deviceObject.getSensors()) {
							String sensorFQIS = this.objectManager.getIdentifierInstance(s)
									.getFullQualifiedIdentifiableString();

							// cache the sensor object to
							sensorObjectCache.put(sensorFQIS, s);

						}
					}
				}

				// When the device is unchanged, only the differences are collected: changed meta
				// information goes into one container under the device's meta ID, and changed
				// sensors are matched by name against the old device's sensors.
				if (identicalDevice) {

					String metaInformationContainerID = MetaInfoExtension
							.getMetaIDfromMetaInfoObject(deviceObject);

					// check if the meta information are different and notify
					// the user
					Map<String, String> differences = AMetaInformation.getMetaInformationDifference(oldObject, deviceObject);
					if (!differences.isEmpty()) {
						MetaInformationContainer container = new MetaInformationContainer(
								metaInformationContainerID);
						for (Entry<String, String> entrySet : differences.entrySet()) {
							container.addMetaInformation(entrySet.getKey(), entrySet.getValue());
						}
						updatedMeta.add(container);
					}

					synchronized (deviceObject) {
						for (ISensor s : deviceObject.getSensors()) {
							ISensor findings = oldObject.getSensorByName(s.getName());

							if ((findings != null) && !s.dataEquals(findings)) {
								updatedObjects.add(s);
							}
						}
					}

				}
				break;
			// A sensor update is also applied to that user's cached parent device, if one is
			// cached. The sensor with the same ID is replaced. The sensor itself is always queued
			// for sending.
			case SENSOR:
				SensorIdentifier sensorIdentifier = (SensorIdentifier) objectIdentifier;

				ObjectIdentifier deviceIdentifier = getEnvironment().getObjectManager()
						.getIdentifierInstance(DeviceIdentifier.generateURI(sensorIdentifier.getDeviceID(),
								getEnvironment()));

				ADevice matchingDevice = (ADevice) typeCacheMap.get(OBJECT_TYPE.DEVICE).get(
						deviceIdentifier.getFullQualifiedIdentifiableString());

				// the device may not be cached for this user
				if (matchingDevice != null) {
					synchronized (matchingDevice) {
						matchingDevice.removeSensor(matchingDevice.getSensorByID(sensorIdentifier.getSensorID()));
						matchingDevice.addSensor((ISensor) object);
					}
				}

				updatedObjects.add(prepareObject);

				break;

			default:
				break;
			}

			// The whole prepared object is sent when it is new, or when nothing more specific was
			// collected and it differs from the cached one. For example, an unchanged device with
			// one changed sensor sends only that sensor, not the device again.
			if (!hasUpdatedObject
					|| (updatedObjects.isEmpty() && updatedMeta.isEmpty() && !prepareObject
							.dataEquals(updatedObject))) {
				updatedObjects.add(prepareObject);
			}

			notifyUserOfUpdates(user, updatedObjects);

			notifyUserOfMetaInfoUpdates(user, updatedMeta);

		}
		else {

			// Only an object that was actually cached triggers messages. Removing a device sends
			// DeviceDeleted and RemoveAlexaCacheDevice; other types are removed silently. The
			// permission entry stored above remains.
			if (objectCache.remove(fqis) != null) {

				switch (objectIdentifier.getObjectType()) {
				case DEVICE:
					DeviceIdentifier deviceIdentifier = (DeviceIdentifier) objectIdentifier;
					user.sendObject(new DeviceDeleted(deviceIdentifier.getDeviceID()));
					fireNotification(new RemoveAlexaCacheDevice(user,
							deviceIdentifier.getDeviceID()));
					break;

				default:
					break;
				}
			}
		}

		// The duration is recorded under one fixed key for all objects and users.
		long rebuildTime = System.currentTimeMillis() - startTime;

		addValue("avarage object rebuild time", rebuildTime);

		logger.debug("Finished rebuild after " + rebuildTime + " ms for "
				+ user.getUserCredentialID()
				+ "->" + objectIdentifier.getFullQualifiedIdentifiableString());

	}

	/**
	 * WORKING is published at once only when nothing was pending before. If a rebuild was already
	 * pending, the status is left unchanged.
	 */
	@Override
	public void refreshObject(UserCredentialIdentifier user, ObjectIdentifier objectIdentifier) {

		boolean rebuildInProgress = isRebuildInProgress();

		// The user may be null; spawnWorker then returns false and no status is published.
		boolean spawned = spawnWorker(user, objectIdentifier);

		if (spawned && !rebuildInProgress) {
			this.fireNotification(new UserObjectCacheStatus(UserObjectCacheStatus.STATUS.WORKING));
		}

	}

	/**
	 * Queues the object for every known user; each user's permissions then decide whether it ends
	 * up in that user's cache.
	 */
	@Override
	public void refreshObject(ObjectIdentifier objectIdentifier) {
		for (UserCredentialIdentifier user : getEnvironment().getUserCredentialManager().getUserCredentialList()) {
			refreshObject(user, objectIdentifier);
		}
	}

	@Override
	public void removeObject(ObjectIdentifier objectIdentifier) {
		if (objectIdentifier == null) {
			return;
		}

		String fqis = objectIdentifier.getFullQualifiedIdentifiableString();

		// Walks every user's cache, taking the user key from the map entry to find the identifier
		// to notify. Devices send DeviceDeleted, groups send GroupDeleted, and other types are
		// removed silently.
		for (Entry<String, Map<OBJECT_TYPE, Map<String, IIdentifiableApiObject>>> entry : this.userObjectCache
				.entrySet()) {

			Map<OBJECT_TYPE, Map<String, IIdentifiableApiObject>> cache = entry.getValue();

			Map<String, IIdentifiableApiObject> typeCache = cache == null ? null : cache.get(objectIdentifier
					.getObjectType());

			IIdentifiableApiObject object = null;

			if (typeCache != null) {
				object = typeCache.remove(fqis);

				if (object != null) {
					UserCredentialIdentifier user = getEnvironment().getUserCredentialManager().getIdentifierInstance(
							entry.getKey());

					if (user != null) {
						if (object instanceof ADevice) {
							ADevice device = (ADevice) object;
							user.sendObject(new DeviceDeleted(device.getDeviceID()));
							fireNotification(new RemoveAlexaCacheDevice(user,
									device.getDeviceID()));
						}
						else if (object instanceof Group) {
							Group orgGroup = (Group) object;
							user.sendObject(new GroupDeleted(orgGroup.getId()));
						}
					}

				}

			}

			// remove permissions
			Map<String, EnumSet<Permission>> permCache = this.userPermissionCache.get(entry.getKey());
			// The permission entry is removed for every user, whether or not the object was cached
			// for them.
			if (permCache != null) {
				permCache.remove(fqis);
			}
		}
	}

	/**
	 * The user's cache is created if missing. Unlike removeObject, no deletion message is sent to
	 * the user.
	 */
	@Override
	public void removeObjectForUser(UserCredentialIdentifier user, ObjectIdentifier objectIdentifier) {
		String fqis = Objects.requireNonNull(objectIdentifier, "object must not be null!")
				.getFullQualifiedIdentifiableString();
		// The object is removed from its per-type map, and its permission entry is dropped.
		createCacheMap(Objects.requireNonNull(user, "user must not be null!").getFullQualifiedIdentifiableString())
				.get(objectIdentifier.getObjectType()).remove(fqis);
		getUserPermissionCache(user).remove(fqis);
	}

	@Override
	public void shutdown() {
		// The collector is stopped first so that workers the executor still runs skip their
		// rebuild through the isRunning check.
		if (this.workerCollector != null) {
			this.workerCollector.setRunning(false);
		}
		if (this.executorService != null) {
			// shutdownNow interrupts running rebuilds, then the wait lasts at most 30 seconds.
			this.executorService.shutdownNow();

			try {
				this.executorService.awaitTermination(30, TimeUnit.SECONDS);
			}
			catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void waitForCacheRebuild(UserCredentialIdentifier user) {

		// The sets are fetched once, creating them if missing. They are never replaced for a user,
		// so the held references keep showing the workers' progress.
		Set<String> userWork = getCurrentUserWork(user);
		Set<String> userWorkRunning = getCurrentUserWorkRunning(user);

		// The sets are live, so polling them every 5 ms follows the workers. If interrupted, the
		// wait just keeps polling. Once the cache is shut down no worker runs, so the wait ends.
		while ((!userWork.isEmpty() || !userWorkRunning.isEmpty()) && this.workerCollector.isRunning()) {
			try {
				Thread.sleep(5);
			}
			catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Ends at once if this object is neither pending nor running for the user, and otherwise polls
	 * every 5 ms like the per-user wait.
	 */
	@Override
	public void waitForCacheRebuild(UserCredentialIdentifier forUser, ObjectIdentifier objectIdentifier) {

		String fqis = objectIdentifier.getFullQualifiedIdentifiableString();
		Set<String> userWork = getCurrentUserWork(forUser);
		Set<String> userWorkRunning = getCurrentUserWorkRunning(forUser);

		while ((userWork.contains(fqis) || userWorkRunning.contains(fqis)) && this.workerCollector.isRunning()) {
			try {
				Thread.sleep(5);
			}
			catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * blocks until no user has queued or running work for the given object
	 *
	 * @param objectIdentifier
	 */
	@Override
	public void waitForCacheRebuild(ObjectIdentifier objectIdentifier) {
		boolean running = true;

		String fqis = objectIdentifier.getFullQualifiedIdentifiableString();
		// Each pass checks all users' pending sets, and the running sets only when the key was not
		// already found. It sleeps 5 ms and rescans while the key is present, and it ends once the
		// key is gone or the collector has stopped.
		while (running) {
			running = false;
			boolean found = false;
			for (Set<String> set : this.currentWork.values()) {
				if (set.contains(fqis)) {
					found = true;
					break;
				}
			}
			if (!found) {
				for (Set<String> set : this.currentWorkRunning.values()) {
					if (set.contains(fqis)) {
						found = true;
						break;
					}
				}
			}

			if (found && this.workerCollector.isRunning()) {
				running = true;
				try {
					Thread.sleep(5);
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}

	}

	/**
	 * Each statistics key recorded through addValue gets a new AvarageValue collector from here.
	 */
	@Override
	protected AvarageValue createNewValueCollector() {
		return new AvarageValue();
	}
}

/*
 * Caches identifier objects keyed by their URL-decoded URI string, building missing ones
 * reflectively. Lookups by object, string or URI funnel into getIdentifierInstance(URI), which
 * decodes, checks identifierCache and fills it on a miss. init stores the environment and
 * schedules CacheCleaner to drop entries whose objects no longer exist; shutdown cancels it, so
 * init must run first. IdPool supplies unique IDs once an environment exists.
 */
package bsc.sdk.api;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.application.executors.DynamicScheduledCachedThreadPoolExecutor;
import bsc.sdk.api.application.executors.INamedRunnable;
import bsc.sdk.api.application.identifier.IIdentifiable;
import bsc.sdk.api.application.identifier.IIdentifier;
import bsc.sdk.api.application.idpool.IdPool;
import bsc.sdk.api.application.idpool.IdPoolSettings;
import bsc.sdk.tools.Tools;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public abstract class AIdentifierCache<T extends IIdentifier<O>, O extends IIdentifiable> implements IIdentifierCache<T, O> {
	/**
	 * Checked before a cleaner pass and again before each entry; while false, a running pass
	 * removes nothing further.
	 */
	protected boolean cacheCleanerActive = true;

	/**
	 * Null until init, and shutdown dereferences it.
	 */
	protected DynamicScheduledCachedThreadPoolExecutor.ScheduledTask cacheCleanerFuture = null;
	
	protected IdPool idPool;

	/**
	 * Periodically removes cached identifiers whose objects no longer exist.
	 */
	private class CacheCleaner implements INamedRunnable {
		@Override
		public void run() {
			int deleteCount = 0;
			if (cacheCleanerActive) {
				try {
					logger.debug("Start cache cleanup. Cache size: " + identifierCache.size());
					// Iterating a ConcurrentHashMap view lets entries be removed during the loop
					// without a ConcurrentModificationException.
					for (T c : identifierCache.values()) {
						if (cacheCleanerActive && !c.objectExists()) {
							deleteCount++;
							// Removal goes by the identifier's URI, which removeIdentifier decodes
							// again to rebuild the map key.
							removeIdentifier(c.getURI());
						}
					}
					logger.debug(deleteCount + " cache entries removed!");
				} catch (Exception e) {
					// Any exception ends this pass after logging instead of propagating out of
					// run.
					logger.error(e.getMessage(), e);
				}
			}
		}

		@Override
		public String getName() {
			return this.getClass().getSimpleName() + "->CacheCleaner";
		}
	}

	protected Environment environment = null;

	protected Class<T> clazz;

	/**
	 * Keys are URI strings after URL decoding with UTF-8, so "a%20b" and "a b" share one entry.
	 */
	protected Map<String, T> identifierCache = new ConcurrentHashMap<>();

	protected final Logger logger;
	
	private boolean initIdPool() {
		if (idPool == null && environment != null) {
			idPool = environment.getIdPoolManager().createNewPool(getIdPoolSettings());
		}
		return idPool != null;
	}

	public AIdentifierCache() {
		logger = LoggerFactory.getLogger(getClass());
		// getIdentifierClass runs inside this superclass constructor, before subclass field
		// initializers, so implementations may rely only on the runtime class.
		clazz = getIdentifierClass();
	}

	protected void freeID(String localPoolID) {
		if(idPool != null) {
			idPool.freeID(localPoolID);
		}
	}
	
	protected abstract Class<T> getIdentifierClass();

	protected abstract Class<O> getObjectClass();
	
	@Override
	public Environment getEnvironment() {
		return environment;
	}

	protected IdPoolSettings getIdPoolSettings() {
		return new IdPoolSettings(getClass().getName(), IdPool.GENERATOR_TYPE.RANDOM, this.getClass().getSimpleName() + "#");
	}

	@Override
	public T getIdentifierInstance(String identifier) {
		return getIdentifierInstance(identifier, true);
	}

	/**
	 * Returns null when no pool exists and initIdPool cannot create one because environment is
	 * still null.
	 */
	public String getUniqueID() {
		if (idPool == null) {
			if (initIdPool()) {
				return idPool.getId();
			} 
		} else {
			return idPool.getId();
		}
		return null;
	}

	@Override
	public void init(Environment environment) {
		// Only the first environment is kept; the scheduling below reads the argument rather than
		// the field.
		if (this.environment == null) {
			this.environment = Objects.requireNonNull(environment, "environment must not be null!");
		}
		// Runs CacheCleaner every 60 minutes after a random first delay from
		// Tools.getRandomNumberInRange(1, 60) minutes.
		cacheCleanerFuture = environment.getApplication().getExecutorServiceBackgroundTasks().scheduleAtFixedDelay(new CacheCleaner(),
				Tools.getRandomNumberInRange(1, 60), 60L, TimeUnit.MINUTES);
	}

	public void printCache() {
		logger.trace("########################################################################");
		logger.trace(clazz + " identifier cache");
		logger.trace("########################################################################");
		for (Map.Entry<String, T> entry : identifierCache.entrySet()) {
			logger.trace(entry.getKey() + " -> " + entry.getValue());
		}
		logger.trace("------------------------------------------------------------------------");
	}

	public void removeIdentifier(URI identifier) {
		if (identifier != null) {
			String identifierString = null;
			try {
				identifierString = URLDecoder.decode(identifier.toString(), StandardCharsets.UTF_8.name());
				identifierCache.remove(identifierString);
			} catch (UnsupportedEncodingException e) {
				logger.error(e.getMessage(), e);
			}
		}
	}

	@Override
	public void shutdown() {
		cacheCleanerFuture.cancel();
	}
	
	@Override
	public T getIdentifierInstance(String fullQualifiedIdentifiableString, boolean fullQualifiedIdentifiableType) {
		T i = null;
		// True parses the string as a URI and resolves it, creating an identifier on a miss; null
		// or malformed input is logged and yields null. False uses it as a raw key, undecoded,
		// never creating.
		if (fullQualifiedIdentifiableType) {
			try {
				i = getIdentifierInstance(new URI(Objects.requireNonNull(fullQualifiedIdentifiableString, "fullQualifiedIdentifiableString must not be null!")));
			} catch (URISyntaxException | NullPointerException e) {
				logger.error(e.getMessage(), e);
			}
		} else {
			i = identifierCache.get(fullQualifiedIdentifiableString);
		}
		return i;
	}

	@Override
	public T getIdentifierInstance(URI identifier) {
		if (identifier == null) {
			return null;
		}

		String identifierString = null;
		try {
			// Decoding turns escapes back into characters, e.g. "x%2Fy" becomes "x/y", and '+'
			// becomes a space.
			identifierString = URLDecoder.decode(identifier.toString(), StandardCharsets.UTF_8.name());
		} catch (UnsupportedEncodingException e) {
			logger.error(e.getMessage(), e);
			return null;
		}
		T i = identifierCache.get(identifierString);

		if (i == null) {
			// Cache miss: build a new identifier reflectively; only a successful construction is
			// cached, so a failure is retried on the next lookup.
			i = getIdentifierInstance(clazz, identifier);
			if (i != null) {
				identifierCache.put(identifierString, i);
			}

		}

		return i;
	}

	@Override
	public T getIdentifierInstance(O o) {
		// The object's URI depends on the environment, so nothing resolves before init.
		if (environment == null || o == null) {
			return null;
		}

		URI i = null;

		try {
			i = o.getURI(environment);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		if (i == null) {
			return null;
		}
		return getIdentifierInstance(i);
	}

	protected <N extends IIdentifier<O>> N getIdentifierInstance(Class<N> clazz, URI identifier) {
		N i = null;

		try {

			// Needs a constructor taking exactly one URI; setAccessible lets it be private. Any
			// reflection failure is logged and null returned.
			Constructor<N> cstr = clazz.getDeclaredConstructor(URI.class);
			cstr.setAccessible(true);
			i = cstr.newInstance(identifier);

		} catch (InstantiationException | IllegalAccessException | IllegalArgumentException
				| InvocationTargetException | NoSuchMethodException | SecurityException e) {
			logger.error(e.getMessage(), e);
		}

		return i;
	}

}

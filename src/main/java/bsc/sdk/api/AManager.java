/*
 * Extends the identifier cache with a store of objects keyed by their identifier's full-qualified
 * string, plus optional object-bus registration. Identifier and object classes are read from the
 * type arguments given to AManager. init runs the cache setup, then _init, then registers as a
 * listener only if tags exist; shutdown runs _shutdown, unregisters, then cancels the cleaner.
 * updateObject merges into the stored object and persists through save.
 */
package bsc.sdk.api;

import bsc.api.Enumerations;
import bsc.api.IUpdateableObject;
import bsc.sdk.api.application.IObjectListener;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.application.identifier.IIdentifiable;
import bsc.sdk.api.application.identifier.IIdentifier;
import bsc.sdk.api.notification.INotification;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AManager<T extends IIdentifier<O>, O extends IIdentifiable> extends AIdentifierCache<T, O> implements IManager<T, O>, IObjectListener {

	protected Set<String> objectBusTags = new HashSet<>();
	
	protected Map<String, O> objects = new ConcurrentHashMap<>();
	
	/**
	 * Walks up the class hierarchy until the parameterized AManager supertype is found.
	 */
	@SuppressWarnings("unchecked")
	private ParameterizedType searchForSuperParameterizedType(Class<?> c) {
		// Follows getGenericSuperclass upward, through raw and parameterized parents alike, until
		// a parameterization of AManager itself appears; a subclass must therefore extend AManager
		// with type arguments somewhere in its chain.
		ParameterizedType parameterizedType = null;

		Type superclass = c.getGenericSuperclass();
		while (true) {
			if (superclass instanceof ParameterizedType) {
				parameterizedType = (ParameterizedType) superclass;
				if (parameterizedType.getRawType() == AManager.class)
					break;
			}

			if (superclass instanceof ParameterizedType) {
				parameterizedType = (ParameterizedType) superclass;
				Class<AManager<T, O>> c2 = (Class<AManager<T, O>>) parameterizedType.getRawType();
				superclass = c2.getGenericSuperclass();
			} else {
				Class<AManager<T, O>> c2 = (Class<AManager<T, O>>) superclass;
				superclass = c2.getGenericSuperclass();
			}

		}
		return parameterizedType;
	}

    public AManager() {
		super();
	}

	protected abstract void _init();

	protected abstract void _shutdown();

	@Override
	public T addObject(O o) {
		// Pauses CacheCleaner so a pass running meanwhile removes nothing while the identifier is
		// cached but its object not yet stored.
		cacheCleanerActive = false;
		T i = getIdentifierInstance(Objects.requireNonNull(o, "object must not be null!"));
		if (i != null) {
			// An identifier that already resolves keeps its stored object; the new one is not
			// swapped in, though the identifier is still returned.
			if (i.getObjectInstance() == null) {
				logger.debug("Add Object:" + i.getFullQualifiedIdentifiableString());
				objects.put(i.getFullQualifiedIdentifiableString(), o);
			}
		}
		cacheCleanerActive = true;
		return i;
	}

	protected void addObjectBusTag(Enum<?> e) {
		if(e != null) {
			objectBusTags.add(e.name());
		}	
	}

	protected void addObjectBusTag(String tag) {
		if(tag != null) {
			objectBusTags.add(tag);
		}
	}


	@Override
	public boolean clearObjectPool() {
		objects.clear();
		identifierCache.clear();
		return objects.isEmpty();
	}

	protected void fireNotification(INotification notification) {
		if(getEnvironment() != null) {
			getEnvironment().getApplication().publishObject(Enumerations.OBJECT_BUS_TAGS.PUBLISH_NOTIFICATION, notification);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	protected Class<T> getIdentifierClass() {
		Class<T> res = null;
		ParameterizedType parameterizedType = searchForSuperParameterizedType(getClass());
		// Argument 0 is the identifier class, argument 1 (used by getObjectClass) the object
		// class; for FooManager extends AManager<FooId, Foo> this yields FooId. The arguments must
		// be plain classes for the cast to hold.
		Type oType = parameterizedType.getActualTypeArguments()[0];
		res = (Class<T>) oType;
		return res;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected Class<O> getObjectClass() {
		Class<O> res = null;
		ParameterizedType parameterizedType = searchForSuperParameterizedType(getClass());
		Type oType = parameterizedType.getActualTypeArguments()[1];
		res = (Class<O>) oType;
		return res;
	}

	@Override
	public O getObjectInstance(T identifier) {
		if (identifier == null) {
			return null;
		}
		return objects.get(identifier.getFullQualifiedIdentifiableString());
	}

	@Override
	public List<O> getObjectInstances() {
		// Each stored object passes through getNewObjectInstance; null results are dropped, and
		// the caller gets a fresh list.
		Collection<O> currentObjects = objects.values();
		List<O> os = new ArrayList<>();
		for (O o : currentObjects) {
			o = getNewObjectInstance(o);
			if (o != null) {
				os.add(o);
			}
		}
		return os;
	}

	@Override
	public Set<String> getTags() {
		return objectBusTags;
	}

	@Override
	public void init(Environment environment) {
		// Order matters: super.init sets the environment _init may use, and tags added in _init
		// decide the registration below.
		super.init(environment);
		_init();
		if(!objectBusTags.isEmpty()) {
			environment.getApplication().registerObjectListener(this);
		}
	}
	
	protected abstract O getNewObjectInstance(O o);

	protected void publishObject(Enum<?> busTag, Object obj) {
		if(getEnvironment()!= null) {
			getEnvironment().getApplication().publishObject(busTag, obj);
		}	
	}

	protected boolean registerObjectBus() {
		boolean busUsed = !objectBusTags.isEmpty();
		if (busUsed) {
			getEnvironment().getApplication().registerObjectListener(this);
		}
		return busUsed;
	}

	@Override
	public boolean removeObject(T identifier) {
		// The identifier must be non-null; returns true only if an object was stored under its
		// key.
		logger.debug("Remove object: " + identifier.getFullQualifiedIdentifiableString());
		removeIdentifier(identifier.getURI());
		return objects.remove(identifier.getFullQualifiedIdentifiableString()) != null;
	}

	@Override
	public void shutdown() {
		// Requires a prior init, since unregisterObjectBus and super.shutdown both dereference
		// state set there.
		_shutdown();
		unregisterObjectBus();
		super.shutdown();
	}

	protected void unregisterObjectBus() {
		getEnvironment().getApplication().removeObjectListener(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean updateObject(IUpdateableObject object) {

		// With the parameter typed IUpdateableObject, this test only filters out null.
		if (object instanceof IUpdateableObject) {
			T identifier = getIdentifierInstance((O) object);
			if (identifier != null) {
				O o = objects.get(identifier.getFullQualifiedIdentifiableString());
				if (o != null) {
					// Same object by equals: just persist. Otherwise the stored object merges the
					// incoming one and only a reported change is saved; a thrown exception is
					// logged and gives false.
					if (object.equals(o)) {
						save(identifier);
						return true;
					} else {
						try {
							if (((IUpdateableObject) o).updateObject(object)) {
								save(identifier);
								return true;
							}
						} catch (Exception e) {
							logger.error(e.getMessage(), e);
						}
					}
				}
			}
		}
		return false;
	}

	@Override
	public Collection<T> addObject(Collection<O> os) {
		// A HashSet collapses equal identifiers and keeps at most one null; two distinct objects
		// plus one without a URI give two identifiers and null.
		Collection<T> is = new HashSet<>();
		for (O o : os) {
			is.add(addObject(o));
		}
		return is;
	}

}

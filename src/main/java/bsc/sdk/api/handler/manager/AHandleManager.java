/*
 * Routes an incoming API object to one registered handler. Handlers are kept per extension id, and
 * the handlers found to support an object class are cached per class and extension id so later
 * calls can skip the scan. handle reads the cache (when enabled), filtered by the client's
 * subscription list. If that yields nothing and the client has a current session, it asks every
 * subscribed extension's handlers via isSupported and stores the hits. It then runs the first
 * handler whose extension the extension manager confirms; registerHandler empties the whole cache
 * before adding, and removeHandler removes a handler from both cache and registry.
 */
package bsc.sdk.api.handler.manager;

import bsc.api.IApiObject;
import bsc.api.transport.TransmissionObject;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.AManager;
import bsc.sdk.api.handler.IObjectHandler;
import bsc.sdk.api.handler.ObjectHandlerIdentifier;
import bsc.sdk.api.handler.command.CommandHandler;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;
import bsc.sdk.api.user.session.ISession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AHandleManager extends AManager<ObjectHandlerIdentifier, IObjectHandler> implements IHandleManager {

	/**
	 * Maps extension id to list of {@link IObjectHandler}
	 */
	private Map<String, List<IObjectHandler>> handlerMap = new ConcurrentHashMap<String, List<IObjectHandler>>();

	/**
	 * Retrieved {@link IObjectHandler} will be cached into the mapping
	 */
	private Map<Class<? extends IApiObject>, Map<String, List<IObjectHandler>>> handlerMapping = new ConcurrentHashMap<Class<? extends IApiObject>, Map<String, List<IObjectHandler>>>();

	/**
	 * Stores supported classes
	 */
	private Set<Class<? extends IApiObject>> supportedCommandclasses = new HashSet<Class<? extends IApiObject>>();

	/**
	 * When false, handle neither reads nor fills the class cache and scans for supporting handlers
	 * on every call; the constructors without this flag leave it true.
	 */
	private boolean useCache = true;

	/**
	 * Adds a handler to the per-extension registry and returns whether it was added. A
	 * CommandHandler is refused with false if any of its supported classes is already claimed by
	 * an earlier CommandHandler; e.g. with {A, B} claimed, a handler for {B, C} is refused while
	 * one for {C} is accepted and claims C.
	 */
	private boolean addHandlerToMap(IObjectHandler handler) {

		if (handler instanceof CommandHandler) {

			@SuppressWarnings("unchecked")
			Set<Class<? extends IApiObject>> cmds = ((CommandHandler) handler).getSupportedClasses();

			for (Class<? extends IApiObject> cls : cmds) {

				if (supportedCommandclasses.contains(cls)) {

					return false;
				}
			}

			// Classes are claimed only after the whole set passed the check, so a refused handler
			// leaves no partial claims.
			supportedCommandclasses.addAll(cmds);
		}

		String id = handler.getExtensionID();
		List<IObjectHandler> map = handlerMap.get(id);

		if (map == null) {

			map = new ArrayList<IObjectHandler>();
			handlerMap.put(id, map);
		}

		return map.add(handler);
	}

	/**
	 * Retrieves {@link IObjectHandler}
	 * 
	 * @param obj
	 *            {@link IApiObject}
	 * @param clientSubscription
	 *            contains extension ids
	 * @return supported handlers
	 */
	private Set<IObjectHandler> getSupportedHandler(IApiObject obj, Collection<String> clientSubscription) {

		// A set, so a repeated id in the subscription list still yields each handler once; ids
		// with no registered handlers are skipped.
		Set<IObjectHandler> handler = new HashSet<IObjectHandler>();

		for (String id : clientSubscription) {

			List<IObjectHandler> handlerList = handlerMap.get(id);

			if (handlerList == null) {

				continue;
			}

			this.logger.debug("Searching handler for: " + obj.getClass().getName());

			for (IObjectHandler s : handlerList) {

				// Each candidate decides for itself via isSupported, and every answer is logged at
				// debug level.
				boolean supported = s.isSupported(obj);
				this.logger.debug(s.getClass().getName() + " | supported=" + supported);

				if (supported) {

					handler.add(s);
				}
			}
		}

		return handler;
	}

	/**
	 * Reverses addHandlerToMap and returns whether the handler was in its extension's list; for a
	 * CommandHandler its supported classes are released from the claimed set before the registry
	 * lookup.
	 */
	private boolean removeHandlerFromMap(IObjectHandler handler) {

		if (handler instanceof CommandHandler) {

			@SuppressWarnings("unchecked")
			Set<Class<? extends IApiObject>> cmds = ((CommandHandler) handler).getSupportedClasses();
			supportedCommandclasses.removeAll(cmds);
		}

		String id = handler.getExtensionID();
		boolean removed = false;
		List<IObjectHandler> hndl = handlerMap.get(id);

		if (hndl != null) {

			removed = hndl.remove(handler);

			// Empty lists are dropped so the registry only holds ids with at least one handler.
			if (hndl.size() == 0) {

				handlerMap.remove(id);
			}
		}

		return removed;
	}

	/**
	 * Removes the handler from every cached class entry under its extension id, dropping the
	 * extension key when its list empties and the class key when no extension remains, so handle
	 * cannot pick a removed handler from the cache.
	 */
	private void removeHandlerMapping(IObjectHandler instance) {

		String eid = instance.getExtensionID();

		// Removing map entries inside this loop is allowed because ConcurrentHashMap iterators are
		// weakly consistent and do not throw ConcurrentModificationException.
		for (Map.Entry<Class<? extends IApiObject>, Map<String, List<IObjectHandler>>> e : handlerMapping.entrySet()) {

			List<IObjectHandler> hndl = e.getValue().get(eid);

			if (hndl == null) {

				continue;
			}

			hndl.remove(instance);

			if (hndl.size() == 0) {

				e.getValue().remove(eid);

				if (e.getValue().size() == 0) {

					handlerMapping.remove(e.getKey());
				}
			}

			if (instance.equals(e.getValue())) {

				handlerMapping.remove(e.getKey());
			}
		}
	}

	/**
	 * Starts with no handlers and caching on.
	 */
	public AHandleManager() {
	}

	public AHandleManager(boolean useCache) {

		this(null, useCache);
	}

	public AHandleManager(IObjectHandler handler) {

		this(Arrays.asList(handler), true);
	}

	/**
	 * Each handler goes through addHandlerToMap, so a CommandHandler clashing with an earlier one
	 * in the list is skipped without error; a null list means starting empty.
	 */
	public AHandleManager(Collection<IObjectHandler> handlerList, boolean useCache) {

		super();

		if (handlerList != null) {

			for (IObjectHandler h : handlerList) {

				addHandlerToMap(h);
			}
		}

		this.useCache = useCache;
	}

	@Override
	public String getUniqueHandlerID() {

		return getUniqueID();
	}

	/**
	 * Unwraps the transported object and dispatches it like the overload below.
	 */
	@Override
	public Result handle(TransceiverIdentifier clientID, TransmissionObject obj) {

		return handle(clientID, obj.getObject());
	}

	/**
	 * Returns the result of at most one handler, or an UnsupportedResult when none applies; obj
	 * must be non-null, and the client's subscription list decides which extension ids are looked
	 * at.
	 */
	@Override
	public Result handle(TransceiverIdentifier clientID, IApiObject obj) {

		Class<? extends IApiObject> cls = Objects.requireNonNull(obj, "object must not be null!").getClass();

		Set<IObjectHandler> handlerSet = new HashSet<IObjectHandler>();

		this.logger.debug(clientID.getTransceiverID() + " | handle->" + cls);
		Map<String, List<IObjectHandler>> handlerList = this.handlerMapping.get(cls);

		// Cache path: collect handlers only from extension ids still in the client's subscription
		// list that have a non-empty list.
		if (this.useCache && handlerList != null) {

			for (String ext : handlerList.keySet()) {

				List<IObjectHandler> handler = handlerList.get(ext);

				if (handler == null || handler.size() == 0 || !clientID.getSubscriptionList().contains(ext)) {

					continue;
				}

				handlerSet.addAll(handler);
			}
		}

		// The client's current session comes from the transceiver manager; without a session no
		// scan is made, so only cached handlers can apply.
		ISession sess = getEnvironment().getTransceiverManager().getTransceiverControllerInstance(clientID)
				.getCurrentSessionID().getObjectInstance();

		// The scan runs only when the cache gave nothing, e.g. on the first call for a class or
		// whenever caching is off.
		if (handlerSet.size() == 0 && sess != null) {

			Set<IObjectHandler> handler = getSupportedHandler(obj, clientID.getSubscriptionList());

			handlerSet.addAll(handler);

			// Only non-empty scan results are cached, so a class with no supporting handler is
			// rescanned on every call.
			if (handlerSet.size() > 0 && this.useCache) {

				if (handlerList == null) {

					handlerList = new ConcurrentHashMap<String, List<IObjectHandler>>();
					this.handlerMapping.put(cls, handlerList);
				}

				// Hits are grouped under each handler's own extension id, the same layout the
				// cache path reads.
				for (IObjectHandler h : handlerSet) {

					List<IObjectHandler> hdnlr = handlerList.get(h.getExtensionID());

					if (hdnlr == null) {

						hdnlr = new ArrayList<IObjectHandler>();
						handlerList.put(h.getExtensionID(), hdnlr);
					}

					hdnlr.add(h);
				}
			}
		}

		if (handlerSet.isEmpty()) {

			return new UnsupportedResult();
		}

		// HashSet order is unspecified, so when several handlers qualify it is not fixed which one
		// runs; only the first one whose extension passes the extension manager's subscription
		// check is executed.
		for (IObjectHandler inst : handlerSet) {

			if (getEnvironment().getExtensionManager().isSubscribedFor(clientID, inst.getExtensionID())) {

				this.logger.debug("Execute handler: " + inst.getClass().getName() + " | " + inst.getURI().toString());
				return inst.doHandle(clientID, obj);
			}
		}

		// Reached when handlers matched but none passed the subscription check.
		return new UnsupportedResult();
	}

	/**
	 * The whole class cache is cleared, even if the add is refused, so objects of any already
	 * cached class can be matched against the new handler on their next call.
	 */
	@Override
	public boolean registerHandler(IObjectHandler handler) {

		this.handlerMapping.clear();
		return this.addHandlerToMap(handler);
	}

	/**
	 * Frees the handler id and clears the cache entries before the registry; the return value
	 * reflects only the registry removal.
	 */
	@Override
	public boolean removeHandler(ObjectHandlerIdentifier handler) {

		freeID(handler.getHandlerID());
		removeHandlerMapping(handler.getObjectInstance());

		return removeHandlerFromMap(handler.getObjectInstance());
	}

	public boolean isUseCache() {

		return this.useCache;
	}

	public void setUseCache(boolean useCache) {

		this.useCache = useCache;
	}

	/**
	 * Handlers are stored as given, without copying or wrapping.
	 */
	@Override
	protected IObjectHandler getNewObjectInstance(IObjectHandler handler) {

		return handler;
	}

	/**
	 * Published objects are ignored by this manager.
	 */
	@Override
	public void objectReceived(String key, Object value) {
	}

	/**
	 * Nothing to set up; the registry is ready after construction.
	 */
	@Override
	protected void _init() {
	}

}

/*
 * Keeps a separate device cache for each user name and sends every device or sensor update to the
 * open connections registered for that user. CreateDeviceCache and DeleteDeviceCache messages add
 * and drop a user's cache. TransceiverState messages for WORK and TERMINATED resolve the
 * connection's user with a synchronous GetConnectionDetails post, then register or unregister that
 * connection ID in the user's cache. UpdateObject applies a device or sensor to every cache. Each
 * cache deep-clones the object, posts AddCommandOffers and AddMetaInformation synchronously,
 * stores the clone and then queues one SendObject per registered connection.
 */
package bsc.sdk.kernel.modules.io;

import bsc.api.IIdentifiableApiObject;
import bsc.api.basic.AMetaInformation;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.core.model.Group;
import bsc.sdk.kernel.AApplicationKernel;
import bsc.sdk.kernel.bus.messages.kernel.io.GetConnectionDetails;
import bsc.sdk.kernel.bus.messages.kernel.io.SendObject;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverState;
import bsc.sdk.kernel.bus.messages.kernel.objectmanager.CreateDeviceCache;
import bsc.sdk.kernel.bus.messages.kernel.objectmanager.DeleteDeviceCache;
import bsc.sdk.kernel.bus.messages.kernel.objectmanager.UpdateObject;
import bsc.sdk.kernel.bus.messages.module.objects.AddCommandOffers;
import bsc.sdk.kernel.bus.messages.module.objects.AddMetaInformation;
import bsc.sdk.tools.Tools;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import net.engio.mbassy.listener.Handler;

public class ObjectManager extends AApplicationKernel.KernelModule {

	/**
	 * Maps each user name to its DeviceCache; every handler that touches it is synchronized on the
	 * module, so bus handlers change it one at a time.
	 */
	protected final HashMap<String, DeviceCache> deviceCache;
	protected final HashMap<Integer, Group> groups;

	public ObjectManager(AApplicationKernel kernel) {
		super(kernel);
		deviceCache = new HashMap<>();
		groups = new HashMap<>();
	}

	@Handler
	protected synchronized void createDeviceCache(final CreateDeviceCache m) {
		// A repeated create message keeps the existing cache, with its devices and registered
		// connections.
		if (!deviceCache.containsKey(m.getUserName())) {
			deviceCache.put(m.getUserName(), new DeviceCache(m.getUserName()));
		}
	}

	@Handler
	protected synchronized void deleteDeviceCache(final DeleteDeviceCache m) {
		// Dropping the cache also drops its registered connection IDs, so later updates no longer
		// reach that user's connections.
		deviceCache.remove(m.getUserName());
	}

	@Handler
	protected synchronized void monitorTransceiverState(final TransceiverState m) {
		if (m.getState().equals(TransceiverState.STATE.WORK) || m.getState().equals(TransceiverState.STATE.TERMINATED)) {
			final String connectionID = m.getSource();
			final GetConnectionDetails detailMsg = new GetConnectionDetails(connectionID);
			// The user is read from this same message object after the post, so the post has to
			// finish (now) before getUser is called.
			postKernelMessage(detailMsg).now();

			final String username = detailMsg.getUser();
			DeviceCache dc = deviceCache.get(username);

			// If the user has no cache yet, the event is ignored, so a connection that reached
			// WORK before its CreateDeviceCache is never registered and gets no updates.
			if (dc != null) {
				if (m.getState().equals(TransceiverState.STATE.WORK)) {
					dc.registerConnection(connectionID);
				} else if (m.getState().equals(TransceiverState.STATE.TERMINATED)) {
					dc.unregisterConnection(connectionID);
				}
			}
		}
	}

	protected void sendObject(final SendObject m) {
		// Posted asynchronously, so the caller, which holds the module and cache locks, does not
		// wait for delivery.
		this.postKernelMessage(m).asynchronously();
	}

	@Handler
	protected synchronized void updateObject(final UpdateObject msg) {
		final IIdentifiableApiObject apiObject = msg.getObject();

		// Every user's cache receives the update and clones it separately, so caches never share
		// an instance; objects that are neither ADevice nor ISensor are ignored.
		for (final DeviceCache dc : deviceCache.values()) {
			if (apiObject instanceof ADevice) {
				dc.updateDevice((ADevice) apiObject);
			} else if (apiObject instanceof ISensor) {
				dc.updateSensor((ISensor) apiObject);
			}
		}
	}

	/**
	 * One user's devices, keyed by device ID, plus the connection IDs that should receive changes
	 * to them.
	 */
	protected class DeviceCache extends HashMap<String, ADevice> {
		private static final long serialVersionUID = 4999101631476225673L;

		protected final String userName;
		/**
		 * Guarded by its own monitor, so register and unregister calls from other threads do not
		 * interleave with the iteration in notifyConnections.
		 */
		protected final HashSet<String> registeredConnections;

		public DeviceCache(final String username) {
			this.userName = username;
			this.registeredConnections = new HashSet<>();
		}

		public String getUserName() {
			return this.userName;
		}

		protected void notifyConnections(final IIdentifiableApiObject object) {
			synchronized (registeredConnections) {
				final Iterator<String> it = registeredConnections.iterator();
				while (it.hasNext()) {
					final String con = it.next();
					ObjectManager.this.sendObject(new SendObject(con, object));
				}
			}
		}

		protected void registerConnection(final String connectionID) {
			synchronized (registeredConnections) {
				this.registeredConnections.add(connectionID);
			}
		}

		protected void unregisterConnection(final String connectionID) {
			synchronized (registeredConnections) {
				this.registeredConnections.remove(connectionID);
			}
		}

		/**
		 * Returns false only for a null device; otherwise the device is always stored and
		 * broadcast.
		 */
		protected synchronized boolean updateDevice(ADevice device) {
			boolean edited = false;
			if (device != null) {
				// Deep clone, so the cache does not share the caller's instance and each user's
				// cache in the update loop holds its own copy.
				device = Tools.deepClone(device);

				final AddCommandOffers msgCommands = new AddCommandOffers(this.getUserName(), device);
				// Command offers and meta information are registered synchronously before the
				// device is stored and sent out.
				postKernelMessage(msgCommands).now();

				final AddMetaInformation msgMeta = new AddMetaInformation(this.getUserName(), device);
				postKernelMessage(msgMeta).now();

				// Replaces any cached device with the same ID.
				this.put(device.getDeviceID(), device);

				this.notifyConnections(device);

				edited = true;
			}
			return edited;
		}

		protected synchronized boolean updateSensor(ISensor sensor) {
			boolean edited = false;
			if (sensor != null) {
				final ISensor sensorClone = Tools.deepClone(sensor);

				final AddCommandOffers msgCommands = new AddCommandOffers(this.getUserName(), sensorClone);
				postKernelMessage(msgCommands).now();

				if (sensorClone instanceof AMetaInformation) {
					final AddMetaInformation msgMeta = new AddMetaInformation(this.getUserName(), (AMetaInformation) sensorClone);
					postKernelMessage(msgMeta).now();
				}

				// Looked up by the original sensor's device ID. If that device is not cached, the
				// command and meta messages above have still been posted, but nothing is stored or
				// sent and the result is false.
				final ADevice device = this.get(sensor.getDeviceID());
				if (device != null) {
					// Any sensor with the same ID is taken out before the clone is added, so it is
					// replaced rather than kept next to the new one.
					device.removeSensor(device.getSensorByID(sensor.getSensorID()));
					// Adds the clone, so the cached device does not share an instance with the
					// caller.
					device.addSensor(sensorClone);

					this.notifyConnections(sensorClone);

					edited = true;
				}
			}
			return edited;
		}
	}

	@Override
	public void init() {

	}

	@Override
	public void unload() {

	}
}

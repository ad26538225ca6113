/*
 * Object manager fed from the object bus, reacting only to RECEIVED_OBJECT items. Single objects
 * go to updateObject, containers to handleContainer, and meta-information to handleMetaInfoUpdate.
 * Full containers replace the whole pool and incremental ones update objects. Split full
 * containers are buffered per sequence until every part has arrived. load and save do nothing and
 * report false.
 */
package bsc.sdk.api.objects.manager.impl;

import bsc.api.Enumerations;
import bsc.api.IIdentifiableApiObject;
import bsc.api.basic.container.ObjectContainer;
import bsc.api.basic.container.TYPE;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.metainfo.model.container.MetaInformationContainer;
import bsc.sdk.api.notification.objects.FullObjectContainerReceived;
import bsc.sdk.api.objects.manager.AObjectManager;
import bsc.sdk.api.objects.manager.DeviceIdentifier;
import bsc.sdk.api.objects.manager.ObjectIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ClientObjectManager extends AObjectManager {

	/**
	 * Buffers the parts of split full containers, keyed first by sequence ID and then by each
	 * part's sequence count.
	 */
	private HashMap<String, HashMap<Integer, ObjectContainer>> incrementalContainers = new HashMap<String, HashMap<Integer, ObjectContainer>>();

	/**
	 * Handle incoming {@link ObjectContainer}s
	 * 
	 * @param container
	 *          {@link ObjectContainer} or <code>null</code>
	 */
	private void handleContainer(ObjectContainer container) {
		if (container == null) {
			return;
		}

		TYPE containerType = container.getType();
		if (containerType == null) {
			return;
		}
		switch (containerType) {
		case FULL:
			// Clearing before adding makes a full container a complete replacement of the pool, so
			// objects missing from it disappear.
			this.clearObjectPool();
			this.addObject(container.getObjects());

			this.fireNotification(new FullObjectContainerReceived());

			break;

		case FULL_INCREMENTAL:
			String sequenceID = container.getSequenceId();
			if (!this.incrementalContainers.containsKey(sequenceID)) {
				this.incrementalContainers.put(sequenceID, new HashMap<Integer, ObjectContainer>());
			}

			HashMap<Integer, ObjectContainer> containerHash = this.incrementalContainers.get(sequenceID);
			// A repeated sequence count replaces the earlier part without growing the map. With a
			// sequence length of 3, parts counted 0, 1 and 2 complete the sequence on the third
			// distinct part.
			containerHash.put(container.getSequenceCount(), container);
			if (containerHash.size() == container.getSequenceLength()) {
				// all parts received, put map back together
				Collection<IIdentifiableApiObject> objects = new ArrayList<IIdentifiableApiObject>();
				// Objects are gathered in the HashMap's iteration order, which need not match the
				// order the parts arrived in.
				for (ObjectContainer iContainer : containerHash.values()) {
					objects.addAll(iContainer.getObjects());
				}
				ObjectContainer fullContainer = new ObjectContainer(TYPE.FULL, objects);
				fullContainer.setSequenceId(sequenceID);

				// The buffer is dropped before the rebuilt container is handled recursively as
				// FULL, so a later sequence that reuses this ID starts empty.
				containerHash.clear();
				this.incrementalContainers.remove(sequenceID);

				// handle finished container
				this.handleContainer(fullContainer);
			}

			break;

		case INCREMENTAL:
			updateObject(container.getObjects());
			break;
		}
	}

	/**
	 * @param mic
	 *          {@link MetaInformationContainer}
	 */
	private void handleMetaInfoUpdate(MetaInformationContainer mic) {
		// The container's meta ID serves as the device ID. Nothing happens unless that identifier
		// resolves and its object exists.
		DeviceIdentifier di = (DeviceIdentifier) this.getIdentifierInstance(DeviceIdentifier.generateURI(mic.getMetaID(), this.getEnvironment()));
		if (di != null && di.objectExists()) {
			// Every meta entry is added to the device before a single updateObject call for it.
			ADevice device = (ADevice) di.getObjectInstance();
			for (Map.Entry<String, String> entry : mic.getAllMetaInformations().entrySet()) {
				device.addMetaInformation(entry.getKey(), entry.getValue());
			}
			this.updateObject(device);
		}
	}

	@Override
	protected void _init() {
		// Subscribes to RECEIVED_OBJECT, the only tag that objectReceived acts on.
		this.addObjectBusTag(Enumerations.OBJECT_BUS_TAGS.RECEIVED_OBJECT);
	}

	@Override
	protected void _shutdown() {
	}

	@Override
	protected IIdentifiableApiObject getNewObjectInstance(IIdentifiableApiObject object) {
		// Returns the object itself, unlike the server manager, which returns a deep clone.
		return object;
	}

	@Override
	public IIdentifiableApiObject getObjectInstance(ObjectIdentifier oi) {
		return super.getObjectInstance(oi, false);
	}

	@Override
	public boolean load() {
		return false;
	}

	@Override
	public void objectReceived(String objectBusTag, Object object) {
		Enumerations.OBJECT_BUS_TAGS tag = Enumerations.OBJECT_BUS_TAGS.valueOf(objectBusTag);
		if (tag != null) {
			switch (tag) {
			case RECEIVED_OBJECT:
				if (object instanceof IIdentifiableApiObject) {
					// handle single object
					this.updateObject((IIdentifiableApiObject) object);
				} else if (object instanceof ObjectContainer) {
					this.handleContainer((ObjectContainer) object);
				} else if (object instanceof MetaInformationContainer) {
					this.handleMetaInfoUpdate((MetaInformationContainer) object);
				}
				break;

			default:
				break;
			}
		}
	}

	@Override
	public boolean save() {
		return false;
	}

	@Override
	public boolean save(ObjectIdentifier id) {
		return false;
	}

}

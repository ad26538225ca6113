/*
 * Keeps one shared in-memory copy of devices and groups, fed by ObjectUpdated messages. Devices
 * and sensors are deep-cloned before they are stored. A sensor replaces the sensor with the same
 * ID in its cached device, and groups are stored by ID as received. The read methods return
 * unmodifiable views of the live maps.
 */
package bsc.sdk.kernel.modules.io;

import bsc.api.IIdentifiableApiObject;
import bsc.api.basic.AMetaInformation;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.core.model.Group;
import bsc.sdk.api.user.credential.IUserCredential;
import bsc.sdk.api.user.credential.impl.UserCredential;
import bsc.sdk.api.user.group.Permission;
import bsc.sdk.kernel.AApplicationKernel;
import bsc.sdk.kernel.bus.messages.module.handler.ObjectUpdated;
import bsc.sdk.tools.Tools;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import net.engio.mbassy.listener.Handler;

public class SimpleObjectManager extends AApplicationKernel.KernelModule {

	protected Map<String, ADevice> devices;
	protected Map<Integer, Group> groups;

	public SimpleObjectManager(AApplicationKernel kernel) {
		super(kernel);
		devices = new HashMap<String, ADevice>();
		groups = new HashMap<Integer, Group>();
	}

	/**
	 * A null cache is ignored; a device with the same ID is replaced.
	 */
	protected static void updateDevice(Map<String, ADevice> cache, ADevice device) {
		if (cache != null) {
			cache.put(device.getDeviceID(), device);
		}
	}

	protected static void updateSensor(Map<String, ADevice> cache, ISensor sensor) {
		if (cache != null) {
			// A sensor whose device is not cached is dropped.
			ADevice device = cache.get(sensor.getDeviceID());
			if (device != null) {
				device.removeSensor(device.getSensorByID(sensor.getSensorID()));
				device.addSensor(sensor);
			}
		}
	}

	public Collection<ADevice> getAllDevices() {
		// A read-only view, not a copy, so it reflects later updates.
		return Collections.unmodifiableCollection(devices.values());
	}

	public Collection<Group> getAllGroups() {
		return Collections.unmodifiableCollection(groups.values());
	}

	protected EnumSet<Permission> getDefaultPermission() {
		return EnumSet.allOf(Permission.class);
	}

	protected IUserCredential getDefaultUser() {
		// A new credential object on each call, which subclasses may override.
		return new UserCredential("Admin", "admin");
	}

	public ADevice getDevice(String deviceID) {
		return devices.get(deviceID);
	}

	public Group getGroup(int groupID) {
		return groups.get(groupID);
	}

	@Handler
	protected void updateObject(ObjectUpdated updateObject) {
		updateObject(updateObject.getObject());

	}

	protected void updateObject(IIdentifiableApiObject apiObject) {
		if (apiObject instanceof ADevice) {
			// Cloned so later changes by the sender do not alter the cached device.
			ADevice device = (ADevice) Tools.deepClone(apiObject);

			SimpleObjectManager.updateDevice(devices, device);
		} else if (apiObject instanceof ISensor) {
			ISensor sensor = (ISensor) Tools.deepClone(apiObject);

			if (apiObject instanceof AMetaInformation) {
				// meta information is not handled here
			}

			SimpleObjectManager.updateSensor(devices, sensor);

		} else if (apiObject instanceof Group) {
			// Groups are stored without cloning, so the cache holds the sender's instance.
			Group group = (Group) apiObject;
			groups.put(group.getId(), group);
		}
	}

	@Override
	public void init() {

	}

	@Override
	public void unload() {

	}

}

/*
 * Holds the common settings from which DeviceFactory builds a device: createInstance picks a
 * sub-factory by the device type, and fillDevice copies the name, id, group ids, state and actor
 * flag onto the device. Type and id are fixed once constructed; the other fields can change
 * afterwards.
 */
package bsc.sdk.api.objects.device.type;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class ADeviceConfiguration {
	private final String deviceID;
	private ADevice.DeviceState state;
	private final Enumerations.DeviceType deviceType;
	private List<Integer> grpIDs = new ArrayList<Integer>();
	private boolean isActor = false;

	private String name;

	public ADeviceConfiguration(Enumerations.DeviceType type, String deviceId, ADevice.DeviceState state, String name,
			List<Integer> grpIDs) {
		this.deviceType = Objects.requireNonNull(type, "DeviceType must not be null!");
		this.deviceID = Objects.requireNonNull(deviceId, "deviceId must not be null!");
		this.state = Objects.requireNonNull(state, "state must not be null!");
		this.name = Objects.requireNonNull(name, "name must not be null!");
		// A null list leaves the group ids empty; otherwise the entries are copied, so later
		// changes to the caller's list do not reach this one.
		if (grpIDs != null) {
			this.grpIDs.addAll(grpIDs);
		}
	}

	public String getDeviceID() {
		return deviceID;
	}

	public Enumerations.DeviceType getDeviceType() {
		return deviceType;
	}

	public List<Integer> getGrpIDs() {
		return grpIDs;
	}

	public String getName() {
		return name;
	}

	public ADevice.DeviceState getState() {
		return state;
	}

	public boolean isActor() {
		return isActor;
	}

	public void setActor(boolean isActor) {
		this.isActor = isActor;
	}

	/**
	 * Stores the given list itself, not a copy, and accepts null, unlike the constructor.
	 */
	public void setGrpIDs(List<Integer> grpIDs) {
		this.grpIDs = grpIDs;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setState(ADevice.DeviceState state) {
		this.state = state;
	}

	@Override
	public String toString() {
		return "ADeviceConfiguration [deviceType=" + deviceType + ", deviceID=" + deviceID + ", state=" + state
				+ ", grpIDs=" + grpIDs + ", name=" + name + ", isActor=" + isActor + "]";
	}
}

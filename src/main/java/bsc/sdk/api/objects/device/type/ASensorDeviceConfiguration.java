package bsc.sdk.api.objects.device.type;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;

import java.util.List;
import java.util.Objects;

/**
 * Configuration for a device that has one sensor. The sensor id is fixed and must not be null.
 */
public abstract class ASensorDeviceConfiguration extends ADeviceConfiguration {
	private final String sensorId;

	/**
	 * 
	 * @param type
	 *            The DeviceType of the to-be-created {@link ASensorDeviceConfiguration
	 *            ASensorDeviceConfiguration}.
	 * @param deviceId
	 *            The DeviceID of the to-be-created {@link ASensorDeviceConfiguration
	 *            ASensorDeviceConfiguration}.
	 * @param sensorId
	 *            The SensorID of the to-be-created {@link ASensorDeviceConfiguration
	 *            ASensorDeviceConfiguration}.
	 * @param state
	 *            The DeviceState of the to-be-created {@link ASensorDeviceConfiguration
	 *            ASensorDeviceConfiguration}.
	 * @param name
	 *            The Name of the to-be-created {@link ASensorDeviceConfiguration ASensorDeviceConfiguration}.
	 * @param grpIDs
	 *            The group ids; may be null.
	 */
	public ASensorDeviceConfiguration(Enumerations.DeviceType type, String deviceId, String sensorId,
			ADevice.DeviceState state, String name, List<Integer> grpIDs) {
		// The base constructor runs its null checks first, so a null type, device id, state or
		// name is reported before a null sensor id.
		super(type, deviceId, state, name, grpIDs);
		this.sensorId = Objects.requireNonNull(sensorId, "sensorId must not be null!");
	}

	public String getSensorId() {
		return sensorId;
	}

	@Override
	public String toString() {
		return "ASensorDeviceConfiguration [sensorId=" + sensorId + ", toString()=" + super.toString() + "]";
	}
}

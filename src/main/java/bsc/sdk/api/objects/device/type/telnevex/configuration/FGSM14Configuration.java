/*
 * Holds the setup of an FGSM14 device for the Telnevex factory. On top of the base state-device
 * fields (type, ID, name, state, object path, position, current check state), it carries six extra
 * sensor IDs, five value settings and a bus check state. The factory pairs each ID with its
 * matching settings or state when it builds the device's sensors. The public constructor fixes the
 * device type to FGSM14 and passes everything to the protected one, which rejects null for every
 * extra field. The sensor IDs are final, while the settings and bus state can be replaced later
 * through setters.
 */
package bsc.sdk.api.objects.device.type.telnevex.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.CheckSensor;
import bsc.sdk.api.objects.device.type.AStateDeviceConfiguration;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

/**
 * FGS-M14
 */

public class FGSM14Configuration extends AStateDeviceConfiguration<CheckSensor.State> {
	/**
	 * last connection sensor id
	 */
	private final String lastConnectSensorId;

	/**
	 * last disconnect sensor id
	 */
	private final String lastDisconnectSensorId;

	/**
	 * bus sensor id
	 */
	private final String busSensorId;

	/**
	 * max rssi sensor id
	 */
	private final String rssiMaxSensorId;

	/**
	 * rssi mean sensor id
	 */
	private final String rssiMeanSensorId;

	/**
	 * rssi min sensor id
	 */
	private final String rssiMinSensorId;

	/**
	 * last connection value settings
	 */
	private ValueSettings lastConnectValueSettings;

	/**
	 * last disconnect value settings
	 */
	private ValueSettings lastDisconnectValueSettings;

	/**
	 * bus current state
	 */
	private CheckSensor.State busCurrentState;

	/**
	 * max rssi value settings
	 */
	private ValueSettings rssiMaxValueSettings;

	/**
	 * mean rssi value settings
	 */
	private ValueSettings rssiMeanValueSettings;

	/**
	 * min rssi value settings
	 */
	private ValueSettings rssiMinValueSettings;

	/**
	 * Six sensor IDs of the same String type sit next to each other here, followed later by five
	 * ValueSettings, so a swapped argument compiles silently. The order must match the protected
	 * constructor it forwards to.
	 */
	public FGSM14Configuration(String deviceID, String deviceName, String lastConnectSensorId,
			String lastDisconnectSensorId, String busSensorId, String rssiMaxSensorId, String rssiMeanSensorId,
			String rssiMinSensorId, ADevice.DeviceState state, String objectPath, List<Integer> position,
			CheckSensor.State currentState, ValueSettings lastConnectValueSettings,
			ValueSettings lastDisconnectValueSettings, CheckSensor.State busCurrentState, ValueSettings rssiMaxValueSettings,
			ValueSettings rssiMeanValueSettings, ValueSettings rssiMinValueSettings) {
		// The device type is fixed to FGSM14, and every other argument is forwarded in the same
		// order.
		this(Enumerations.DeviceType.FGSM14, deviceID, deviceName, lastConnectSensorId, lastDisconnectSensorId, busSensorId,
				rssiMaxSensorId, rssiMeanSensorId, rssiMinSensorId, state, objectPath, position, currentState,
				lastConnectValueSettings, lastDisconnectValueSettings, busCurrentState, rssiMaxValueSettings,
				rssiMeanValueSettings, rssiMinValueSettings);
	}

	/**
	 * @return the busCurrentState
	 */
	public CheckSensor.State getBusCurrentState() {
		return busCurrentState;
	}

	/**
	 * @return the busSensorId
	 */
	public String getBusSensorId() {
		return busSensorId;
	}

	/**
	 * @return the lastConnectSensorId
	 */
	public String getLastConnectSensorId() {
		return lastConnectSensorId;
	}

	/**
	 * @return the lastConnectValueSettings
	 */
	public ValueSettings getLastConnectValueSettings() {
		return lastConnectValueSettings;
	}

	/**
	 * @return the lastDisconnectSensorId
	 */
	public String getLastDisconnectSensorId() {
		return lastDisconnectSensorId;
	}

	/**
	 * @return the lastDisconnectValueSettings
	 */
	public ValueSettings getLastDisconnectValueSettings() {
		return lastDisconnectValueSettings;
	}

	/**
	 * @return the rssiMaxSensorId
	 */
	public String getRssiMaxSensorId() {
		return rssiMaxSensorId;
	}

	/**
	 * @return the rssiMaxValueSettings
	 */
	public ValueSettings getRssiMaxValueSettings() {
		return rssiMaxValueSettings;
	}

	/**
	 * @return the rssiMeanSensorId
	 */
	public String getRssiMeanSensorId() {
		return rssiMeanSensorId;
	}

	/**
	 * @return the rssiMeanValueSettings
	 */
	public ValueSettings getRssiMeanValueSettings() {
		return rssiMeanValueSettings;
	}

	/**
	 * @return the rssiMinSensorId
	 */
	public String getRssiMinSensorId() {
		return rssiMinSensorId;
	}

	/**
	 * @return the rssiMinValueSettings
	 */
	public ValueSettings getRssiMinValueSettings() {
		return rssiMinValueSettings;
	}

	/**
	 * @param busCurrentState the busCurrentState to set
	 */
	public void setBusCurrentState(CheckSensor.State busCurrentState) {
		// Unlike the constructor, the setters do no null check, so a null passed here is stored
		// and later returned by the matching getter.
		this.busCurrentState = busCurrentState;
	}

	/**
	 * @param lastConnectValueSettings the lastConnectValueSettings to set
	 */
	public void setLastConnectValueSettings(ValueSettings lastConnectValueSettings) {
		this.lastConnectValueSettings = lastConnectValueSettings;
	}

	/**
	 * @param lastDisconnectValueSettings the lastDisconnectValueSettings to set
	 */
	public void setLastDisconnectValueSettings(ValueSettings lastDisconnectValueSettings) {
		this.lastDisconnectValueSettings = lastDisconnectValueSettings;
	}

	/**
	 * @param rssiMaxValueSettings the rssiMaxValueSettings to set
	 */
	public void setRssiMaxValueSettings(ValueSettings rssiMaxValueSettings) {
		this.rssiMaxValueSettings = rssiMaxValueSettings;
	}

	/**
	 * @param rssiMeanValueSettings the rssiMeanValueSettings to set
	 */
	public void setRssiMeanValueSettings(ValueSettings rssiMeanValueSettings) {
		this.rssiMeanValueSettings = rssiMeanValueSettings;
	}

	/**
	 * @param rssiMinValueSettings the rssiMinValueSettings to set
	 */
	public void setRssiMinValueSettings(ValueSettings rssiMinValueSettings) {
		this.rssiMinValueSettings = rssiMinValueSettings;
	}

	@Override
	public String toString() {
		// The output lists this class's fields first and then wraps the base class's own text as
		// the final element.
		return "FGSM14Configuration [lastConnectSensorId=" + lastConnectSensorId + ", lastDisconnectSensorId="
				+ lastDisconnectSensorId + ", busSensorId=" + busSensorId + ", rssiMaxSensorId=" + rssiMaxSensorId
				+ ", rssiMeanSensorId=" + rssiMeanSensorId + ", rssiMinSensorId=" + rssiMinSensorId
				+ ", lastConnectValueSettings=" + lastConnectValueSettings + ", lastDisconnectValueSettings="
				+ lastDisconnectValueSettings + ", busCurrentState=" + busCurrentState + ", rssiMaxValueSettings="
				+ rssiMaxValueSettings + ", rssiMeanValueSettings=" + rssiMeanValueSettings + ", rssiMinValueSettings=" + rssiMinValueSettings + ", toString()="
				+ super.toString() + "]";
	}

	/**
	 * Protected so that a subclass can reuse all the FGSM14 fields under another device type.
	 */
	protected FGSM14Configuration(Enumerations.DeviceType deviceType, String deviceID, String deviceName,
			String lastConnectSensorId, String lastDisconnectSensorId, String busSensorId, String rssiMaxSensorId,
			String rssiMeanSensorId, String rssiMinSensorId, ADevice.DeviceState state, String objectPath,
			List<Integer> position, CheckSensor.State currentState, ValueSettings lastConnectValueSettings,
			ValueSettings lastDisconnectValueSettings, CheckSensor.State busCurrentState, ValueSettings rssiMaxValueSettings,
			ValueSettings rssiMeanValueSettings, ValueSettings rssiMinValueSettings) {
		// The base fields are set, and checked by the base class as it sees fit, before any of
		// this class's checks run.
		super(deviceType, deviceID, deviceName, state, objectPath, position, currentState);

		// Each sensor ID must be non-null, and an empty string still passes. The checks run in
		// this order, so when several arguments are null, the message names the first one,
		// lastConnectSensorId.
		this.lastConnectSensorId = Objects.requireNonNull(lastConnectSensorId, "lastConnectSensorId must not be null!");
		this.lastDisconnectSensorId = Objects.requireNonNull(lastDisconnectSensorId, "lastDisconnectSensorId must not be null!");
		this.busSensorId = Objects.requireNonNull(busSensorId, "busSensorId must not be null!");
		this.rssiMaxSensorId = Objects.requireNonNull(rssiMaxSensorId, "rssiMaxSensorId must not be null!");
		this.rssiMeanSensorId = Objects.requireNonNull(rssiMeanSensorId, "rssiMeanSensorId must not be null!");
		this.rssiMinSensorId = Objects.requireNonNull(rssiMinSensorId, "rssiMinSensorId must not be null!");

		// The settings and bus state are checked the same way, so right after construction every
		// getter returns a non-null value, until a setter stores null.
		this.lastConnectValueSettings = Objects.requireNonNull(lastConnectValueSettings,
				"lastConnectValueSettings must not be null!");
		this.lastDisconnectValueSettings = Objects.requireNonNull(lastDisconnectValueSettings,
				"lastDisconnectValueSettings must not be null!");
		this.busCurrentState = Objects.requireNonNull(busCurrentState, "busCurrentState must not be null!");
		this.rssiMaxValueSettings = Objects.requireNonNull(rssiMaxValueSettings, "rssiMaxValueSettings must not be null!");
		this.rssiMeanValueSettings = Objects.requireNonNull(rssiMeanValueSettings, "rssiMeanValueSettings must not be null!");
		// This is the last check. A NullPointerException thrown by any earlier check means this
		// field and the ones after it were never assigned, and the object is not returned.
		this.rssiMinValueSettings = Objects.requireNonNull(rssiMinValueSettings, "rssiMinValueSettings must not be null!");
	}
}

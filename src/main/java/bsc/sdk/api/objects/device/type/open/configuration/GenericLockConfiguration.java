/*
 * Describes a generic lock device as an open-mode configuration with two extra sensors: a
 * charge-state sensor with its value settings, and an access-control sensor with its enabled
 * state. The constructor fixes the device type to GenericLock and the open subtype to GENERIC. It
 * passes the remaining shared data up through GenericOpenConfiguration and then rejects null for
 * each of the four lock values. There are no setters, so the getters only return what the
 * constructor stored.
 */
package bsc.sdk.api.objects.device.type.open.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.EnabledSensor;
import bsc.api.modules.core.model.sensor.state.OpenSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

/**
 * Generic lock device configuration
 */
public class GenericLockConfiguration extends GenericOpenConfiguration
{
	private String chargeStateSensorID;
	private ValueSettings chargeState;
	private String accessControlStateSensorID;
	private EnabledSensor.State accessControlState;

	public EnabledSensor.State getAccessControlState()
	{
		return accessControlState;
	}
	public String getAccessControlStateSensorID()
	{
		return accessControlStateSensorID;
	}
	public ValueSettings getChargeState()
	{
		return chargeState;
	}
	public String getChargeStateSensorID()
	{
		return chargeStateSensorID;
	}
	/**
	 * Callers cannot choose the device type or subtype; only the ids, states, configuration list
	 * and the four lock-specific values vary.
	 */
	public GenericLockConfiguration(
		String deviceId,
		String sensorId,
		String chargeStateSensorId,
		String accessControlStateSensorId,
		ADevice.DeviceState deviceState,
		String trackerId,
		List<Integer> configuration,
		OpenSensor.State modeState,
		ValueSettings chargeValueSettings,
		EnabledSensor.State accessState)
	{
		super(Enumerations.DeviceType.GenericLock, Enumerations.SensorName.SUBTYPE_OPEN.GENERIC, deviceId, sensorId, deviceState, trackerId, configuration, modeState);
		
		// Each of these four checks throws NullPointerException for a null argument, so a
		// constructed lock has all four values set and keeps them.
		this.chargeStateSensorID = Objects.requireNonNull(chargeStateSensorId, "chargeStateSensorId must not be null!");
		this.chargeState = Objects.requireNonNull(chargeValueSettings, "chargeStateSensorId must not be null!");
		this.accessControlStateSensorID = Objects.requireNonNull(accessControlStateSensorId, "chargeStateSensorId must not be null!");
		this.accessControlState = Objects.requireNonNull(accessState, "chargeStateSensorId must not be null!");
	}
}

/*
 * Holds settings for a binary device that also has a battery check sensor. The digital state and
 * sensor go through the generic binary parent, while the battery sensor id and state are kept here
 * for BinaryFactory's battery builder.
 */
package bsc.sdk.api.objects.device.type.binary.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.CheckSensor;
import bsc.api.modules.core.model.sensor.state.DigitalSensor;

import java.util.List;
import java.util.Objects;

public class BinaryBatteryConfiguration extends GenericBinaryConfiguration {

	private final String batterySensorId;
	/**
	 * Replaceable through setBatteryCurrentState after construction.
	 */
	private CheckSensor.State batteryCurrentState;

	public BinaryBatteryConfiguration(String hostDeviceId, String id, String batterySensorId,
			ADevice.DeviceState currentState, String deviceId, List<Integer> generatedSensors,
			DigitalSensor.State currentBinaryState, CheckSensor.State batteryCurrentState) {
		this(Enumerations.DeviceType.BinaryBattery, hostDeviceId, id, batterySensorId, currentState, deviceId,
				generatedSensors, currentBinaryState, batteryCurrentState);
	}

	/**
	 * Fails fast with NullPointerException if the battery sensor id or state is null; the parent
	 * constructor also marks the configuration as an actor.
	 */
	protected BinaryBatteryConfiguration(Enumerations.DeviceType deviceType, String hostDeviceId, String id,
			String batterySensorId, ADevice.DeviceState currentState, String deviceId, List<Integer> generatedSensors,
			DigitalSensor.State currentBinaryState, CheckSensor.State batteryCurrentState) {
		super(deviceType, hostDeviceId, id, currentState, deviceId, generatedSensors, currentBinaryState);

		this.batterySensorId = Objects.requireNonNull(batterySensorId, "batteryId must not be null!");
		this.batteryCurrentState = Objects.requireNonNull(batteryCurrentState, "batteryCurrentState must not be null!");
	}

	public CheckSensor.State getBatteryCurrentState() {
		return this.batteryCurrentState;
	}

	public String getBatterySensorId() {
		return this.batterySensorId;
	}

	public void setBatteryCurrentState(CheckSensor.State batteryCurrentState) {
		this.batteryCurrentState = batteryCurrentState;
	}

	/**
	 * Appends the parent's text, so the output nests GenericBinaryConfiguration and the text of
	 * its own parent.
	 */
	@Override
	public String toString() {
		return "BinaryBatteryConfiguration [batterySensorId=" + batterySensorId + ", batteryCurrentState="
				+ batteryCurrentState + ", toString()=" + super.toString() + "]";
	}

}

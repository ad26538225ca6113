/*
 * Builds binary devices from configuration objects. createInstance switches on the configuration's
 * device type and calls one of three builders, each starting from createBasicDevice and adding
 * sensors filled by the inherited fillStateSensor and fillValueSensor helpers. The battery builder
 * wraps the generic one, so a binary battery device carries the digital sensor followed by a
 * battery check sensor. The setpoint builder stands apart and adds battery, setpoint and window
 * sensors in that order. A lazily created static default factory serves createNewInstance.
 */
package bsc.sdk.api.objects.device.type.binary;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.state.DigitalSensor;
import bsc.api.modules.core.model.sensor.state.WindowSensor;
import bsc.api.modules.core.model.sensor.state.check.BatteryCheck;
import bsc.api.modules.core.model.sensor.value.SetPointSensor;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.binary.configuration.BinaryBatteryConfiguration;
import bsc.sdk.api.objects.device.type.binary.configuration.GenericBinaryConfiguration;
import bsc.sdk.api.objects.device.type.binary.configuration.SetpointBinaryBatteryConfiguration;

public class BinaryFactory extends DeviceFactory {

	/**
	 * Shared instance used by createNewInstance; setDefaultFactory can swap in a subclass that
	 * overrides the protected builders.
	 */
	private static BinaryFactory defaultFactory;

	public static BinaryFactory createDefaultFactory() {
		return new BinaryFactory();
	}

	public static ADevice createNewInstance(ADeviceConfiguration configuration) {
		return getDefaultFactory().createInstance(configuration);
	}

	/**
	 * Private, unlike the other builders, so subclasses cannot replace it. The battery sensor
	 * takes its id and state from the parent configuration fields, while the setpoint and window
	 * sensors use the extra ids.
	 */
	private ADevice createSetpointBattery(SetpointBinaryBatteryConfiguration configuration) {
		var dev = createBasicDevice(configuration);

		var battery = new BatteryCheck(configuration.getDeviceID());
		fillStateSensor(Enumerations.SensorName.Battery, configuration.getSensorId(), configuration.getCurrentState(),
				battery);
		dev.addSensor(battery);

		var setpoint = new SetPointSensor(configuration.getDeviceID());
		fillValueSensor(Enumerations.SensorName.SetPoint, configuration.getSetpointSensorId(),
				configuration.getValueSettings(), setpoint);
		dev.addSensor(setpoint);

		var window = new WindowSensor(configuration.getDeviceID());
		fillStateSensor(Enumerations.SensorName.Window, configuration.getWindowSensorId(),
				configuration.getWindowCurrentState(), window);
		dev.addSensor(window);

		return dev;
	}

	/**
	 * Creates the instance on the first call; after setDefaultFactory(null), the next call creates
	 * a fresh one.
	 */
	public static BinaryFactory getDefaultFactory() {
		if (defaultFactory == null) {
			defaultFactory = createDefaultFactory();
		}

		return defaultFactory;
	}

	public static void setDefaultFactory(BinaryFactory defaultFactory) {
		BinaryFactory.defaultFactory = defaultFactory;
	}

	protected Device createBinaryBattery(BinaryBatteryConfiguration configuration) {
		var basicdev = createGenericBinary(configuration);

		var battery = new BatteryCheck(configuration.getDeviceID());
		fillStateSensor(Enumerations.SensorName.Battery, configuration.getBatterySensorId(),
				configuration.getBatteryCurrentState(), battery);
		basicdev.addSensor(battery);

		return basicdev;
	}

	protected Device createGenericBinary(GenericBinaryConfiguration configuration) {
		var basicdev = createBasicDevice(configuration);

		var binary = new DigitalSensor(configuration.getDeviceID());
		fillStateSensor(Enumerations.SensorName.Binary, configuration.getSensorId(), configuration.getCurrentState(),
				binary);
		basicdev.addSensor(binary);

		return basicdev;
	}

	@Override
	public ADevice createInstance(ADeviceConfiguration configuration) {
		// A configuration whose type is SetpointBattery must be a
		// SetpointBinaryBatteryConfiguration, and likewise for the other cases, or the cast
		// throws; unmatched types return null.
		switch (configuration.getDeviceType()) {
			case GenericBinary:
				return createGenericBinary((GenericBinaryConfiguration) configuration);
			case BinaryBattery:
				return createBinaryBattery((BinaryBatteryConfiguration) configuration);
			case SetpointBattery:
				return createSetpointBattery((SetpointBinaryBatteryConfiguration) configuration);
			default:
				return null;
		}
	}
}

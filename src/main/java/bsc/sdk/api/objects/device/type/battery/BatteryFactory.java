/*
 * Builds battery-check devices from configuration objects. createInstance switches on the device
 * type the configuration reports and hands it to a builder. Each builder starts from
 * createBasicDevice and adds sensors filled by the inherited fillStateSensor and fillValueSensor
 * helpers. The voltage builder calls the generic builder first and then appends a voltage sensor,
 * so both kinds share the same battery sensor setup. Static helpers keep one shared default
 * factory, which createNewInstance uses.
 */
package bsc.sdk.api.objects.device.type.battery;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.state.check.BatteryCheck;
import bsc.api.modules.core.model.sensor.value.ElectricitySensor;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.battery.configuration.GenericBatteryCheckConfiguration;
import bsc.sdk.api.objects.device.type.battery.configuration.VoltageBatteryCheckConfiguration;

public class BatteryFactory extends DeviceFactory {

	/**
	 * Shared instance behind createNewInstance, created lazily by getDefaultFactory and
	 * replaceable through setDefaultFactory.
	 */
	private static BatteryFactory defaultFactory;

	public static BatteryFactory createDefaultFactory() {
		return new BatteryFactory();
	}

	public static ADevice createNewInstance(ADeviceConfiguration configuration) {
		return getDefaultFactory().createInstance(configuration);
	}

	public static BatteryFactory getDefaultFactory() {
		if (defaultFactory == null) {
			defaultFactory = createDefaultFactory();
		}

		return defaultFactory;
	}

	public static void setDefaultFactory(BatteryFactory defaultFactory) {
		BatteryFactory.defaultFactory = defaultFactory;
	}

	protected Device createGenericBattery(GenericBatteryCheckConfiguration configuration) {
		var basicdev = createBasicDevice(configuration);

		var battery = new BatteryCheck(configuration.getDeviceID());
		fillStateSensor(Enumerations.SensorName.Battery, configuration.getSensorId(), configuration.getCurrentState(),
				battery);
		basicdev.addSensor(battery);

		return basicdev;
	}

	@Override
	public ADevice createInstance(ADeviceConfiguration configuration) {
		// Dispatch is by the type the configuration reports, not by its class, so the object must
		// also be of the matching configuration class or the cast throws ClassCastException; any
		// other type yields null.
		switch (configuration.getDeviceType()) {
			case GenericBatteryCheck:
				return this.createGenericBattery((GenericBatteryCheckConfiguration) configuration);
			case VoltageBatteryCheck:
				return this.createVoltageBattery((VoltageBatteryCheckConfiguration) configuration);
			default:
				return null;
		}
	}

	protected Device createVoltageBattery(VoltageBatteryCheckConfiguration configuration) {
		var dev = createGenericBattery(configuration);

		var voltage = new ElectricitySensor(configuration.getDeviceID());
		fillValueSensor(Enumerations.SensorName.Voltage, configuration.getVoltageSensorId(),
				configuration.getVoltageValueSettings(), voltage);
		dev.addSensor(voltage);

		return dev;
	}

}

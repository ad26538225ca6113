/*
 * Builds devices whose type is GenericEnabled from their configuration objects. The static
 * createNewInstance goes through getDefaultFactory, which makes a shared factory on first use or
 * returns one set through setDefaultFactory. It then calls createInstance, which sends
 * GenericEnabled configurations to createGenericEnabled and returns null for any other device
 * type. createGenericEnabled builds the base device, picks a sensor class from the configured
 * sensor type, fills that sensor's state and attaches it.
 */
package bsc.sdk.api.objects.device.type.enabled;

import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.state.EnabledSensor;
import bsc.api.modules.core.model.sensor.state.enabled.DaylightHarvestingEnabled;
import bsc.api.modules.core.model.sensor.state.enabled.PowerRelayTimerEnabled;
import bsc.api.modules.core.model.sensor.state.enabled.RepeaterEnabled;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.enabled.configuration.GenericEnabledConfiguration;

public class EnabledFactory extends DeviceFactory {
	/**
	 * default factory
	 */
	private static EnabledFactory defaultFactory;

	/**
	 * create new default factory
	 * @return default factory object
	 */
	public static EnabledFactory createDefaultFactory() {
		return new EnabledFactory();
	}

	/**
	 * create from default factory
	 * @param deviceConfiguration device
	 * @return created device
	 * @see DeviceFactory#createInstance(bsc.sdk.api.objects.device.type.ADeviceConfiguration)
	 */
	public static ADevice createNewInstance(ADeviceConfiguration deviceConfiguration) {
		return getDefaultFactory().createInstance(deviceConfiguration);
	}

	/**
	 * get default factory, if not exists, it will be created
	 * @return default factory
	 */
	public static EnabledFactory getDefaultFactory() {
		// The shared factory is built on the first call. A factory passed to setDefaultFactory is
		// returned from then on, and setting null makes the next call build a fresh one.
		if (defaultFactory == null)
			defaultFactory = createDefaultFactory();
		return defaultFactory;
	}

	/**
	 * set default factory
	 * @param factory default factory
	 */
	public static void setDefaultFactory(EnabledFactory factory) {
		defaultFactory = factory;
	}

	protected Device createGenericEnabled(GenericEnabledConfiguration deviceConfiguration) {
		// core device
		Device device = createBasicDevice(deviceConfiguration);

		// enabled sensor
		EnabledSensor enabledSensor;
		// The sensor type picks the concrete sensor class. Any type other than the three listed
		// falls to a plain EnabledSensor, which is built with the same device ID.
		switch (deviceConfiguration.getSensorType()) {
		case DAYLIGHT_HARVESTING:
			enabledSensor = new DaylightHarvestingEnabled(deviceConfiguration.getDeviceID());
			break;
		case POWER_RELAY:
			enabledSensor = new PowerRelayTimerEnabled(deviceConfiguration.getDeviceID());
			break;
		case REPEATER:
			enabledSensor = new RepeaterEnabled(deviceConfiguration.getDeviceID());
			break;
		default:
			enabledSensor = new EnabledSensor(deviceConfiguration.getDeviceID());
		}
		// The sensor name given is the parent of the sensor type, not the type itself. The sensor
		// is filled with the configured sensor ID and current state before it is attached to the
		// device.
		fillStateSensor(deviceConfiguration.getSensorType().getParent(), deviceConfiguration.getSensorId(), deviceConfiguration.getCurrentState(), enabledSensor);
		device.addSensor(enabledSensor);

		return device;
	}

	@Override
	public ADevice createInstance(ADeviceConfiguration deviceConfiguration) {
		// Only GenericEnabled is handled; every other device type falls through to the null
		// return. The cast assumes that a GenericEnabled configuration is a
		// GenericEnabledConfiguration and throws ClassCastException otherwise.
		switch (deviceConfiguration.getDeviceType()) {
			case GenericEnabled:
				return createGenericEnabled((GenericEnabledConfiguration) deviceConfiguration);
		}

		return null;
	}
}

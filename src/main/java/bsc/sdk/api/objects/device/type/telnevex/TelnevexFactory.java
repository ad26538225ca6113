package bsc.sdk.api.objects.device.type.telnevex;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.state.CheckSensor;
import bsc.api.modules.core.model.sensor.value.DateTime;
import bsc.api.modules.core.model.sensor.value.ValueSensor;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.telnevex.configuration.FGSM14Configuration;

/**
 * Builds Telnevex devices from their configurations; only the FGSM14 type is handled, and any other
 * type yields null.
 */
public class TelnevexFactory extends DeviceFactory {
	/**
	 * default factory
	 */
	private static TelnevexFactory defaultFactory;

	/**
	 * create new default factory
	 * @return default factory object
	 */
	public static TelnevexFactory createDefaultFactory() {
		return new TelnevexFactory();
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
	public static TelnevexFactory getDefaultFactory() {
		// Lazy creation with no synchronization, so two threads arriving at once may each build a
		// factory and one instance replaces the other.
		if (defaultFactory == null)
			defaultFactory = createDefaultFactory();
		return defaultFactory;
	}

	/**
	 * set default factory
	 * @param factory default factory
	 */
	public static void setDefaultFactory(TelnevexFactory factory) {
		// Replaces the shared instance used by createNewInstance; passing null makes the next
		// getDefaultFactory call build a fresh default.
		defaultFactory = factory;
	}

	/**
	 * Builds one device carrying seven sensors, each created with the configuration's device ID
	 * and added in a fixed order: modem, last connect, last disconnect, bus, then RSSI max, mean
	 * and min.
	 */
	protected Device createFGSM14(FGSM14Configuration deviceConfiguration) {
		// core device
		Device device = createBasicDevice(deviceConfiguration);

		// check sensor
		CheckSensor modemSensor = new CheckSensor(deviceConfiguration.getDeviceID());
		// The modem sensor takes the base sensor ID and current state from the parent
		// configuration, while every other sensor below uses its own dedicated ID field.
		fillStateSensor(Enumerations.SensorName.Modem, deviceConfiguration.getSensorId(), deviceConfiguration.getCurrentState(), modemSensor);
		device.addSensor(modemSensor);

		// datetime sensor
		DateTime lastConnectSensor = new DateTime(deviceConfiguration.getDeviceID());
		fillValueSensor(Enumerations.SensorName.LastConnect, deviceConfiguration.getLastConnectSensorId(), deviceConfiguration.getLastConnectValueSettings(), lastConnectSensor);
		device.addSensor(lastConnectSensor);

		// datetime sensor
		DateTime lastDisconnectSensor = new DateTime(deviceConfiguration.getDeviceID());
		fillValueSensor(Enumerations.SensorName.LastDisconnect, deviceConfiguration.getLastDisconnectSensorId(), deviceConfiguration.getLastDisconnectValueSettings(), lastDisconnectSensor);
		device.addSensor(lastDisconnectSensor);

		// checker sensor
		CheckSensor busSensor = new CheckSensor(deviceConfiguration.getDeviceID());
		fillStateSensor(Enumerations.SensorName.Bus, deviceConfiguration.getBusSensorId(), deviceConfiguration.getBusCurrentState(), busSensor);
		device.addSensor(busSensor);

		// value sensor rssi max
		ValueSensor rssiMaxSensor = new ValueSensor(deviceConfiguration.getDeviceID());
		fillValueSensor(Enumerations.SensorName.RSSIMax, deviceConfiguration.getRssiMaxSensorId(), deviceConfiguration.getRssiMaxValueSettings(), rssiMaxSensor);
		device.addSensor(rssiMaxSensor);

		// value sensor rssi mean
		ValueSensor rssiMeanSensor = new ValueSensor(deviceConfiguration.getDeviceID());
		fillValueSensor(Enumerations.SensorName.RSSIMean, deviceConfiguration.getRssiMeanSensorId(), deviceConfiguration.getRssiMeanValueSettings(), rssiMeanSensor);
		device.addSensor(rssiMeanSensor);

		// value sensor rssi min
		ValueSensor rssiMinSensor = new ValueSensor(deviceConfiguration.getDeviceID());
		fillValueSensor(Enumerations.SensorName.RSSIMin, deviceConfiguration.getRssiMinSensorId(), deviceConfiguration.getRssiMinValueSettings(), rssiMinSensor);
		device.addSensor(rssiMinSensor);

		return device;
	}

	@Override
	public ADevice createInstance(ADeviceConfiguration deviceConfiguration) {
		// Dispatch is by the declared device type, so the cast below depends on that type matching
		// the configuration's real class.
		switch (deviceConfiguration.getDeviceType()) {
			case FGSM14:
				return createFGSM14((FGSM14Configuration) deviceConfiguration);
		}

		// Reached for every device type other than FGSM14, so callers must handle a null result.
		return null;
	}
}

/*
 * Builds gas devices from configuration objects by switching on the configuration's device type. A
 * GenericGas device is a basic device plus one gas value sensor. A GasLed device goes through the
 * same path and then gets an LED state sensor. A lazily created shared factory backs the static
 * createNewInstance, and setDefaultFactory can replace it.
 */
package bsc.sdk.api.objects.device.type.gas;

import bsc.api.Enumerations.SensorName;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.state.LedSensor;
import bsc.api.modules.core.model.sensor.value.GasSensor;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.gas.configuration.GenericGasConfiguration;
import bsc.sdk.api.objects.device.type.gas.configuration.LED_GasConfiguration;

public class GasFactory extends DeviceFactory{

	public static GasFactory createDefaultFactory() {
		return new GasFactory();
	}
	
	public static ADevice createNewInstance(ADeviceConfiguration configuration) {
		return getDefaultFactory().createInstance(configuration);
	}
	
	private static GasFactory defaultFactory;
	public static GasFactory getDefaultFactory() {
		// The shared instance is created on first use without synchronisation, and a factory set
		// earlier through setDefaultFactory is kept.
		if (defaultFactory == null) {
			defaultFactory = createDefaultFactory();
		}
		return defaultFactory;
	}

	public static void setDefaultFactory(GasFactory factory) {
		GasFactory.defaultFactory = factory;
	}
	
	protected Device createGasLed(LED_GasConfiguration config) {
		Device device = createGenericGas(config);
		LedSensor ledSensor = new LedSensor(config.getDeviceID());
		// The LED sensor has its own id and state from the configuration, separate from the gas
		// sensor's id.
		fillStateSensor(SensorName.LedSensor,config.getLedSensorID(),config.getLedSensorState(),ledSensor);
		device.addSensor(ledSensor);
		return device;
	}
	
	protected Device createGenericGas(GenericGasConfiguration config) {
		Device device = createBasicDevice(config);
		
		GasSensor sensor = new GasSensor(config.getDeviceID());
		// The value sensor is named by the parent of the configured gas subtype, not by the
		// subtype itself.
		fillValueSensor(config.getSensorType().getParent(), config.getSensorId(), config.getValueSettings(), sensor);
		device.addSensor(sensor);
		
		return device;
	}

	
	@Override
	public ADevice createInstance(ADeviceConfiguration config) {
		switch (config.getDeviceType()) {
		case GasLed:
			// A GasLed type must come with an LED_GasConfiguration, otherwise this cast throws
			// ClassCastException.
			return createGasLed((LED_GasConfiguration)config);
		case GenericGas:
			return createGenericGas((GenericGasConfiguration)config);
		default:
			// Any type other than GasLed or GenericGas gives null, so callers must check the
			// result.
			return null;
		}
	}
}

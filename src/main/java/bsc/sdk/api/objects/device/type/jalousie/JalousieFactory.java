/*
 * Builds jalousie devices from configurations, with the builder chosen by the configuration's
 * device type. The builders stack on each other. The generic builder makes a basic device with a
 * value sensor and a direction state sensor. The priority builder adds a priority sensor, and the
 * alignment builder adds an alignment sensor on top of that. Each slat-adjustment builder adds a
 * slat-time value sensor, and the direction variant also adds a slat state sensor. A lazily
 * created shared factory serves the static createNewInstance.
 */
package bsc.sdk.api.objects.device.type.jalousie;

import bsc.api.Enumerations.SensorName;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.AValueSensor;
import bsc.api.modules.core.model.sensor.state.UpSensorSlat;
import bsc.api.modules.core.model.sensor.state.on.PrioritySensor;
import bsc.api.modules.core.model.sensor.state.up.Jalousie;
import bsc.api.modules.core.model.sensor.state.up.JalousieSlat;
import bsc.api.modules.core.model.sensor.value.JalousieInvertedSensor;
import bsc.api.modules.core.model.sensor.value.JalousieSensor;
import bsc.api.modules.core.model.sensor.value.ValueSensor;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.jalousie.configuration.GenericJalousieConfiguration;
import bsc.sdk.api.objects.device.type.jalousie.configuration.JalousieAlignmentPriorityConfiguration;
import bsc.sdk.api.objects.device.type.jalousie.configuration.JalousiePriorityConfiguration;
import bsc.sdk.api.objects.device.type.jalousie.configuration.JalousieSlatAdjustmentAndTimePriorityConfiguration;
import bsc.sdk.api.objects.device.type.jalousie.configuration.JalousieSlatAdjustmentTimePriorityConfiguration;
import bsc.sdk.api.objects.device.type.jalousie.configuration.SwitchJalousieConfiguration;

public class JalousieFactory extends DeviceFactory {

	public static JalousieFactory createDefaultFactory() {
		return new JalousieFactory();
	}

	private Device createGenericJalousie(GenericJalousieConfiguration config) {
		Device device = createBasicDevice(config);
		
		AValueSensor sensor;
		// The INVERTED subtype picks the inverted sensor class, and every other subtype gets a
		// JalousieSensor; both are then filled the same way.
		switch (config.getSensorType()) {
		case INVERTED:
			sensor = new JalousieInvertedSensor(config.getDeviceID());
			break;
		default:
			sensor = new JalousieSensor(config.getDeviceID());
			break;
		}
		// The sensor name is the parent of the configured subtype, not the subtype itself.
		fillValueSensor(config.getSensorType().getParent(), config.getSensorId(), config.getValueSettings(), sensor);
		device.addSensor(sensor);
		
		Jalousie jalousie = new Jalousie(config.getDeviceID());
		// The direction sensor uses its own id and state, separate from the value sensor's id.
		fillStateSensor(SensorName.Direction, config.getDirectionSensorId(), config.getDirection(), jalousie);
		device.addSensor(jalousie);

		return device;
	}

	private Device createJalousieAlignmentPriority(JalousieAlignmentPriorityConfiguration config) {
		// Starts from the priority builder, so the generic and priority sensors are already on the
		// device before the alignment sensor is added.
		Device device = createJalousiePriority(config);

		UpSensorSlat upSensorSlat = new UpSensorSlat(config.getDeviceID());
		fillStateSensor(SensorName.Alignment, config.getAlignmentDirectionSensorId(),
				config.getAlignmentDirectionState(), upSensorSlat);
		device.addSensor(upSensorSlat);

		return device;
	}

	private Device createJalousiePriority(JalousiePriorityConfiguration config) {
		Device device = createGenericJalousie(config);

		PrioritySensor sensor = new PrioritySensor(config.getDeviceID());
		fillStateSensor(SensorName.Priority, config.getPrioritySensorId(), config.getPriorityState(), sensor);
		device.addSensor(sensor);
		
		return device;
	}

	private Device createJalousieSlatAdjustmentAndTimePriority(
			JalousieSlatAdjustmentAndTimePriorityConfiguration config) {
		// Builds on the alignment chain, so this type carries the generic, priority and alignment
		// sensors plus the slat-time and slat-state sensors added below.
		Device device = createJalousieAlignmentPriority(config);

		ValueSensor valueSensor = new ValueSensor(config.getDeviceID());
		fillValueSensor(SensorName.SlatAdjustmentTime, config.getSlatAdjustmentTimeSensorId(),
				config.getSlatAdjustmentTimeValue(), valueSensor);
		device.addSensor(valueSensor);

		JalousieSlat stateSensor = new JalousieSlat(config.getDeviceID());
		fillStateSensor(SensorName.JalousieSlat, config.getSlatAdjustmentJalousieSlatId(),
				config.getSlatAdjustmentJalousieSlatState(), stateSensor);
		device.addSensor(stateSensor);

		return device;
	}

	private Device createJalousieSlatAdjustmentPriority(
			JalousieSlatAdjustmentTimePriorityConfiguration config) {
		// This variant skips alignment and adds only one slat-time value sensor on top of the
		// generic and priority sensors.
		Device device = createJalousiePriority(config);

		ValueSensor sensor = new ValueSensor(config.getDeviceID());
		fillValueSensor(SensorName.SlatAdjustmentTime, config.getSlatAdjustmentTimeSensorId(),
				config.getSlatAdjustmentTimeValue(), sensor);
		device.addSensor(sensor);

		return device;
	}
	
	public static ADevice createNewInstance(ADeviceConfiguration configuration) {
		return getDefaultFactory().createInstance(configuration);
	}

	private Device createSwitchJalousie(SwitchJalousieConfiguration config) {
		Device device = createBasicDevice(config);

		Jalousie jalousie = new Jalousie(config.getDeviceID());
		// A switch jalousie reuses the main sensor id and current state for its only sensor, a
		// direction sensor, and has no value sensor.
		fillStateSensor(SensorName.Direction, config.getSensorId(), config.getCurrentState(), jalousie);
		device.addSensor(jalousie);

		return device;
	}
	
	private static JalousieFactory defaultFactory;
	public static JalousieFactory getDefaultFactory() {
		// The shared instance is created on first use without synchronisation, and a factory set
		// earlier through setDefaultFactory is kept.
		if (defaultFactory == null) {
			defaultFactory = createDefaultFactory();
		}
		return defaultFactory;
	}

	public static void setDefaultFactory(JalousieFactory factory) {
		// Later createNewInstance calls use the replacement; passing null makes the next
		// getDefaultFactory create a fresh factory.
		JalousieFactory.defaultFactory = factory;
	}
	
	@Override
	public ADevice createInstance(ADeviceConfiguration configuration) {
		// Each case casts to the configuration class its builder expects, and a mismatched
		// configuration throws ClassCastException.
		switch (configuration.getDeviceType()) {
		case GenericJalousie:
			return createGenericJalousie((GenericJalousieConfiguration) configuration);
		case JalousieAlignmentPriority:
			return createJalousieAlignmentPriority((JalousieAlignmentPriorityConfiguration) configuration);
		case JalousiePriority:
			return createJalousiePriority((JalousiePriorityConfiguration) configuration);
		case JalousieSlatAdjustmentTimePriority:
			// The TimePriority type maps to the builder without alignment or slat state, while
			// DirectionTimePriority below maps to the builder that has both.
			return createJalousieSlatAdjustmentPriority((JalousieSlatAdjustmentTimePriorityConfiguration) configuration);
		case JalousieSlatAdjustmentDirectionTimePriority:
			return createJalousieSlatAdjustmentAndTimePriority(
					(JalousieSlatAdjustmentAndTimePriorityConfiguration) configuration);
		case SwitchJalousie:
			return createSwitchJalousie((SwitchJalousieConfiguration) configuration);
		default:
			// Unlisted device types give null rather than an exception.
			return null;
		}
	}

}

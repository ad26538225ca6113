/*
 * Builds dimmer devices from their configurations. createInstance switches on the configuration's
 * device type, casts it to the matching configuration class and calls one builder. The builders
 * stack on each other: the limit-minimum-brightness builder starts from a priority dimmer, and the
 * priority and RGB builders start from a generic dimmer. Each one then adds its own sensors on
 * top. The white-light builder starts from the basic device instead. The static createNewInstance
 * goes through a shared default instance, which is created on first use or can be replaced with
 * setDefaultFactory.
 */
package bsc.sdk.api.objects.device.type.dimmer;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.core.model.sensor.state.on.PrioritySensor;
import bsc.api.modules.core.model.sensor.value.DimmerSensor;
import bsc.api.modules.core.model.sensor.value.ValueSensor;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.dimmer.configuration.DimmerPriorityConfiguration;
import bsc.sdk.api.objects.device.type.dimmer.configuration.DimmerPriorityLimitMinimumBrightnessConfiguration;
import bsc.sdk.api.objects.device.type.dimmer.configuration.GenericDimmerConfiguration;
import bsc.sdk.api.objects.device.type.dimmer.configuration.RGBDimmerConfiguration;
import bsc.sdk.api.objects.device.type.dimmer.configuration.WhiteLightDimmerConfiguration;

public class DimmerFactory extends DeviceFactory {

	/**
	 * Shared instance used by createNewInstance. It is null until the first call to
	 * getDefaultFactory or until one is set explicitly.
	 */
	private static DimmerFactory defaultFactory;

	/**
	 * Create a new default factory.
	 *
	 * @return New instance of a default factory.
	 */
	public static DimmerFactory createDefaultFactory() {

		// Each call returns a fresh instance and leaves the shared default untouched.
		return new DimmerFactory();

	}

	/**
	 * Create a new device based on the default factory.
	 * 
	 * @param deviceConfiguration The configuration of the device to create by the factory.
	 * @return New instance of a device.
	 */
	public static ADevice createNewInstance(final ADeviceConfiguration deviceConfiguration) {

		// Delegates to whichever factory is currently the default. A subclass installed with
		// setDefaultFactory therefore changes what every static call builds.
		return getDefaultFactory().createInstance(deviceConfiguration);

	}

	/**
	 * Get the default factory.
	 * 
	 * @return Default factory.
	 */
	public static DimmerFactory getDefaultFactory() {

		// Lazy creation on first use, so no instance exists until one is needed.
		if (defaultFactory == null) {

			defaultFactory = createDefaultFactory();

		}

		return defaultFactory;

	}

	/**
	 * Set the default factory.
	 * 
	 * @param defaultFactory New default factory.
	 */
	public static void setDefaultFactory(final DimmerFactory defaultFactory) {

		// Passing null here makes the next getDefaultFactory call create a new plain
		// DimmerFactory.
		DimmerFactory.defaultFactory = defaultFactory;

	}

	/**
	 * Built on createBasicDevice rather than createGenericDimmer, so the result has no Dimmer
	 * sensor, only ValueWarmWhite and ValueColdWhite. The warm white id and settings are the
	 * configuration's main sensor id and value settings.
	 */
	private Device createWhiteLightDimmer(final WhiteLightDimmerConfiguration dimmerConfiguration) {

		final Device dimmer = createBasicDevice(dimmerConfiguration);

		// Every sensor is constructed with the device ID and filled with its name, sensor id and
		// settings before it is added to the device.
		final ValueSensor dimmerWarmWhite = new ValueSensor(dimmerConfiguration.getDeviceID());

		fillValueSensor(Enumerations.SensorName.ValueWarmWhite, dimmerConfiguration.getDimmerWarmWhiteSensorId(),
				dimmerConfiguration.getDimmerWarmWhiteSettings(), dimmerWarmWhite);

		dimmer.addSensor(dimmerWarmWhite);

		final ValueSensor dimmerColdWhite = new ValueSensor(dimmerConfiguration.getDeviceID());

		fillValueSensor(Enumerations.SensorName.ValueColdWhite, dimmerConfiguration.getDimmerColdWhiteSensorId(),
				dimmerConfiguration.getDimmerColdWhiteSettings(), dimmerColdWhite);

		dimmer.addSensor(dimmerColdWhite);

		return dimmer;

	}

	/**
	 * Builds a full priority dimmer first, so the result carries the Dimmer, Priority and On
	 * sensors, added in that order.
	 */
	protected Device createDimmerLimitMinimumBrightness(
			final DimmerPriorityLimitMinimumBrightnessConfiguration dimmerLimitMinimumBrightnessConfiguration) {

		final Device dimmerLimitMinimumBrightness = createDimmerPriority(dimmerLimitMinimumBrightnessConfiguration);

		final OnSensor limitMinimumBrightness = new OnSensor(dimmerLimitMinimumBrightnessConfiguration.getDeviceID());

		// The minimum-brightness limit is represented as an OnSensor named On, filled from the
		// configuration's limit sensor id and state.
		fillStateSensor(Enumerations.SensorName.On,
				dimmerLimitMinimumBrightnessConfiguration.getLimitMinimumBrightnessSensorId(),
				dimmerLimitMinimumBrightnessConfiguration.getLimitMinimumBrightnessState(), limitMinimumBrightness);

		dimmerLimitMinimumBrightness.addSensor(limitMinimumBrightness);

		return dimmerLimitMinimumBrightness;

	}

	/**
	 * Shared by the priority and limit-minimum-brightness paths. The Priority sensor is added
	 * after the Dimmer sensor that createGenericDimmer supplies.
	 */
	protected Device createDimmerPriority(final DimmerPriorityConfiguration dimmerPriorityConfiguration) {

		final Device dimmerPriority = createGenericDimmer(dimmerPriorityConfiguration);

		final PrioritySensor priority = new PrioritySensor(dimmerPriorityConfiguration.getDeviceID());

		fillStateSensor(Enumerations.SensorName.Priority, dimmerPriorityConfiguration.getPrioritySensorId(),
				dimmerPriorityConfiguration.getPriorityState(), priority);

		dimmerPriority.addSensor(priority);

		return dimmerPriority;

	}

	/**
	 * Base builder for the generic, priority, limit-minimum-brightness and RGB dimmers. It adds
	 * one DimmerSensor named Dimmer using the configuration's main sensor id and value settings.
	 */
	protected Device createGenericDimmer(final GenericDimmerConfiguration genericDimmerConfiguration) {

		final Device dimmer = createBasicDevice(genericDimmerConfiguration);

		final DimmerSensor dimmerModule = new DimmerSensor(genericDimmerConfiguration.getDeviceID());

		fillValueSensor(Enumerations.SensorName.Dimmer, genericDimmerConfiguration.getSensorId(),
				genericDimmerConfiguration.getValueSettings(), dimmerModule);

		dimmer.addSensor(dimmerModule);

		return dimmer;

	}

	@Override
	public ADevice createInstance(final ADeviceConfiguration deviceConfiguration) {

		// Each cast assumes the configuration's class matches its device type. For example, a
		// configuration reporting RGBDimmer that is not an RGBDimmerConfiguration throws
		// ClassCastException.
		switch (deviceConfiguration.getDeviceType()) {
		case DimmerPriorityLimitMinimumBrightness:
			return createDimmerLimitMinimumBrightness(
					(DimmerPriorityLimitMinimumBrightnessConfiguration) deviceConfiguration);

		case DimmerPriority:
			return createDimmerPriority((DimmerPriorityConfiguration) deviceConfiguration);

		case GenericDimmer:
			return createGenericDimmer((GenericDimmerConfiguration) deviceConfiguration);

		case RGBDimmer:
			return createRGBDimmer((RGBDimmerConfiguration) deviceConfiguration);

		case WhiteLightDimmer:
			return createWhiteLightDimmer((WhiteLightDimmerConfiguration) deviceConfiguration);

		// Any other device type yields null rather than an exception, so callers must check the
		// result.
		default:
			return null;

		}

	}

	/**
	 * For example, the result holds four sensors, added in this order: Dimmer, ValueRed,
	 * ValueGreen, ValueBlue. Each colour sensor uses its own id and settings.
	 */
	protected Device createRGBDimmer(final RGBDimmerConfiguration rgbDimmerConfiguration) {

		// make the RGB dimmer out of a generic dimmer...
		final Device dimmerRGB = createGenericDimmer(rgbDimmerConfiguration);

		final ValueSensor dimmerRed = new ValueSensor(rgbDimmerConfiguration.getDeviceID());

		fillValueSensor(Enumerations.SensorName.ValueRed, rgbDimmerConfiguration.getDimmerRedSensorId(),
				rgbDimmerConfiguration.getDimmerRedValueSettings(), dimmerRed);

		dimmerRGB.addSensor(dimmerRed);

		final ValueSensor dimmerGreen = new ValueSensor(rgbDimmerConfiguration.getDeviceID());

		fillValueSensor(Enumerations.SensorName.ValueGreen, rgbDimmerConfiguration.getDimmerGreenSensorId(),
				rgbDimmerConfiguration.getDimmerGreenValueSettings(), dimmerGreen);

		dimmerRGB.addSensor(dimmerGreen);

		final ValueSensor dimmerBlue = new ValueSensor(rgbDimmerConfiguration.getDeviceID());

		fillValueSensor(Enumerations.SensorName.ValueBlue, rgbDimmerConfiguration.getDimmerBlueSensorId(),
				rgbDimmerConfiguration.getDimmerBlueValueSettings(), dimmerBlue);

		dimmerRGB.addSensor(dimmerBlue);

		return dimmerRGB;

	}

}

/*
 * Builds PressedPriority devices. createInstance accepts only that device type, casts the
 * configuration to PressedPriorityConfiguration and passes it to createPressedPriority, which adds
 * a button sensor and a priority sensor to the basic device. Any other type returns null. The
 * static entry points share one factory that is created lazily, and setDefaultFactory can replace
 * it, so createNewInstance uses whichever instance was set last.
 */
package bsc.sdk.api.objects.device.type.pressed;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.state.ButtonSensor;
import bsc.api.modules.core.model.sensor.state.on.PrioritySensor;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.pressed.configuration.PressedPriorityConfiguration;

public class PressedFactory extends DeviceFactory
{

	private static PressedFactory defaultFactory;

	/**
	 * Erstellt eine Instanz der default-Factory.
	 *
	 * @return Erstellte Instanz!
	 */
	public static PressedFactory createDefaultFactory()
	{
		return new PressedFactory();
	}

	public static ADevice createNewInstance(ADeviceConfiguration config)
	{
		return PressedFactory.getDefaultFactory().createInstance(config);
	}

	/**
	 * Liefert die default-Factory.
	 *
	 * @return Factory.
	 */
	public static PressedFactory getDefaultFactory()
	{
		// Passing null to setDefaultFactory makes this branch create a new plain PressedFactory on
		// the next call.
		if (PressedFactory.defaultFactory == null)
			PressedFactory.defaultFactory = PressedFactory.createDefaultFactory();
		return PressedFactory.defaultFactory;
	}

	public static void setDefaultFactory(PressedFactory defaultFactory)
	{
		PressedFactory.defaultFactory = defaultFactory;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * bsc.sdk.api.objects.device.DeviceFactory#createInstance(bsc.sdk.api.objects.device.type.
	 * ADeviceConfiguration)
	 */
	@Override
	public ADevice createInstance(ADeviceConfiguration config)
	{
		switch (config.getDeviceType())
		{
			case PressedPriority:
				// A configuration of this type whose class is not PressedPriorityConfiguration
				// makes the cast throw ClassCastException.
				return this.createPressedPriority((PressedPriorityConfiguration) config);
			default:
				return null;
		}
	}

	protected Device createPressedPriority(PressedPriorityConfiguration config)
	{
		final Device ret = this.createBasicDevice(config);
		// Both sensors take the ID of the device already built instead of reading it from the
		// configuration again. The button gets the configuration's main sensor ID and current
		// state.
		ButtonSensor button = new ButtonSensor(ret.getDeviceID());
		this.fillStateSensor(Enumerations.SensorName.Button, config.getSensorId(), config.getCurrentState(), button);
		ret.addSensor(button);

		// The priority sensor uses its own sensor ID and its OnSensor state from the
		// configuration.
		PrioritySensor prio = new PrioritySensor(ret.getDeviceID());
		this.fillStateSensor(Enumerations.SensorName.Priority, config.getPrioritySensorId(), config.getPriorityState(), prio);
		ret.addSensor(prio);
		// Set after the sensors are added, this marks the result as a PressedPriority device.
		ret.setDeviceType(Enumerations.DeviceType.PressedPriority);
		return ret;
	}

}

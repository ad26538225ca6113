/*
 * Builds PC devices from configurations. createInstance looks at the configuration's device type
 * and sends both PC and PCGroup to createGenericPCDevice. That method takes the basic device from
 * the inherited createBasicDevice and attaches one UpSensor. The static createNewInstance goes
 * through a shared factory that is created lazily, and setDefaultFactory can replace it first so
 * that a subclass's overrides are used.
 */
package bsc.sdk.api.objects.device.type.pc;

import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.state.UpSensor;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.pc.configuration.GenericPCConfiguration;

/**
 * Gerät vom Typ "Devicebereich:PC". <br>
 */
public class PCFactory extends DeviceFactory
{
	/**
	 * Shared instance returned by getDefaultFactory; it stays null until first requested or set.
	 */
	private static PCFactory defaultFactory;

	/**
	 * Erstellt eine Instanz der default-Factory.
	 *
	 * @return Erstellte Instanz!
	 */
	public static PCFactory createDefaultFactory()
	{
		return new PCFactory();
	}

	public static ADevice createNewInstance(ADeviceConfiguration config)
	{
		return PCFactory.getDefaultFactory().createInstance(config);
	}

	/**
	 * Liefert die default-Factory.
	 *
	 * @return Factory.
	 */
	public static PCFactory getDefaultFactory()
	{
		// After setDefaultFactory(null), the next call here creates a fresh plain PCFactory.
		if (PCFactory.defaultFactory == null)
			PCFactory.defaultFactory = PCFactory.createDefaultFactory();
		return PCFactory.defaultFactory;
	}

	public static void setDefaultFactory(PCFactory defaultFactory)
	{
		PCFactory.defaultFactory = defaultFactory;
	}

	protected Device createGenericPCDevice(GenericPCConfiguration config)
	{
		Device retValue = this.createBasicDevice(config);

		// The UpSensor gets its name, ID and state set directly from the configuration rather than
		// through a fill helper.
		UpSensor up = new UpSensor(config.getDeviceID());
		up.setName("UpSensor");
		up.setSensorID(config.getSensorId());
		up.setState(config.getCurrentState());
		retValue.addSensor(up);

		return retValue;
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
			case PC:
			case PCGroup:
				// Both types must come with a GenericPCConfiguration, or the cast throws
				// ClassCastException; any other device type returns null.
				return this.createGenericPCDevice((GenericPCConfiguration) config);
			default:
				return null;
		}
	}
}

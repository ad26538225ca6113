/*
 * Models a device with an ID, name, state, type, group IDs, sensors and command offers, on top of
 * the key/value meta information it inherits. Identity is the device ID alone: equals and hashCode
 * compare only that, while dataEqual compares every field and updateObject copies every field from
 * another device. The sensor list and the group list are each locked on the list object itself.
 * getGrpIDs returns a copy, so group changes must go through addToGroup, removeFromGroup or
 * setGrpIDs.
 */
package bsc.api.basic.model;

import bsc.api.Enumerations;
import bsc.api.IIdentifiableApiObject;
import bsc.api.IUpdateableObject;
import bsc.api.basic.AMetaInformation;
import bsc.api.basic.commands.offer.AOffer;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.objects.manager.DeviceIdentifier;

import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * basic implementation of a device in inherited classes
 * 
 *
 */
public abstract class ADevice extends AMetaInformation implements IIdentifiableApiObject, IExtendedEquals
{
	private static final long serialVersionUID = 4802721764163661832L;

	/**
	 * describes the possible state of the device
	 * 
	 *
	 */
	public static enum DeviceState
	{
		/**
		 * SAFE = everything is fine
		 */
		SAFE,
		/**
		 * UNSAFE = something is going wrong on that device
		 */
		UNSAFE,
		/**
		 * PENDING = discontinued connection
		 */
		PENDING,
		/**
		 * UNKNOWN = the device cannot identify its own state
		 */
		UNKNOWN
	};

	@Deprecated
	protected boolean actuator;
	/**
	 * Created on first access through getCommandOffers, which the other offer methods use.
	 */
	protected List<AOffer<?>> commandOffers;
	protected String deviceID;
	@Deprecated
	protected Enumerations.DeviceType deviceType = Enumerations.DeviceType.UNKNOWN;
	/**
	 * Kept private to this object; getGrpIDs hands out copies. addToGroup keeps negative and
	 * duplicate IDs out, while setGrpIDs copies its argument as given.
	 */
	protected List<Integer> grpIDs;
	protected String name;
	/**
	 * The methods here that iterate over or change this list synchronize on the list object
	 * itself.
	 */
	protected List<ISensor> sensors;
	protected DeviceState state;

	public ADevice()
	{
		this(Enumerations.DeviceType.UNKNOWN);
	}

	public ADevice(Enumerations.DeviceType deviceType)
	{
		if (deviceType != null)
		{
			this.deviceType = deviceType;
		}
	}

	/**
	 * Copies everything, meta information included, through updateObject; the lists are new but
	 * hold the same sensor and offer objects as the source. With a null source nothing is copied
	 * and the type keeps its UNKNOWN default.
	 */
	public ADevice(ADevice device)
	{
		this.updateObject(device);
	}

	public void addCommandOffer(AOffer<?> commandOffer)
	{
		this.getCommandOffers().add(commandOffer);
	}

	public void addSensor(ISensor newSensor)
	{
		if (newSensor != null)
		{
			List<ISensor> sensors = this.getSensors();

			synchronized (sensors)
			{
				sensors.add(newSensor);
			}
		}
	}

	public void addToGroup(int grpID)
	{
		if (grpID < 0)
		{
			return;
		}
		// getGrpIDs also creates the list when it is missing, which the synchronized block below
		// needs, since locking on a null field would throw.
		if (!getGrpIDs().contains(grpID))
		{
			synchronized (this.grpIDs)
			{
				this.grpIDs.add(grpID);
			}
		}
	}

	public void clearCommandOffers()
	{
		if (this.commandOffers != null)
		{
			this.commandOffers.clear();
		}
	}

	public boolean dataEqual(IUpdateableObject obj, boolean skipSensorDataEqualCheck, boolean skipCommandOffersDataEqualCheck)
	{
		return dataEqual(obj, skipSensorDataEqualCheck, skipCommandOffersDataEqualCheck, false);
	}

	@Override
	public boolean dataEquals(IUpdateableObject dev)
	{
		return this.dataEqual(dev, false, false);
	}

	/**
	 * Compares device IDs only, to match hashCode.
	 */
	@Override
	public boolean equals(Object obj)
	{
		return this.equals(obj, true);
	}

	public List<AOffer<?>> getCommandOffers()
	{
		if (this.commandOffers == null)
		{
			this.commandOffers = new ArrayList<AOffer<?>>();
		}
		return this.commandOffers;
	}

	/**
	 * Null becomes an empty string, so two devices without an ID are equal and hash alike.
	 */
	public String getDeviceID()
	{
		if (deviceID == null)
		{
			deviceID = "";
		}
		return deviceID;
	}

	public Enumerations.DeviceType getDeviceType()
	{
		return this.deviceType;
	}

	public List<Integer> getGrpIDs()
	{
		if (grpIDs == null)
		{
			grpIDs = new ArrayList<Integer>();
		}

		List<Integer> newIds = new ArrayList<Integer>();
		newIds.addAll(grpIDs);

		return newIds;
	}

	public String getName()
	{
		return name;
	}

	public ISensor getSensorByID(String sensorId)
	{
		List<ISensor> sensors = this.getSensors();

		synchronized (sensors)
		{
			for (ISensor sensor : sensors)
			{
				// Returns the first sensor whose ID matches, or null when none does.
				if (sensor.getSensorID().equals(sensorId))
					return sensor;
			}
		}
		return null;
	}

	public ISensor getSensorByName(Enumerations.SensorName name)
	{
		if (name == null)
		{
			return null;
		}

		return this.getSensorByName(name.name());
	}

	public ISensor getSensorByName(String name)
	{
		List<ISensor> sensors = this.getSensors();

		synchronized (sensors)
		{
			for (ISensor sensor : sensors)
			{
				if (sensor.getName().equals(name))
					return sensor;
			}
		}
		return null;
	}

	public List<ISensor> getSensors()
	{
		if (sensors == null)
		{
			sensors = new ArrayList<ISensor>();
		}
		return sensors;
	}

	public DeviceState getState()
	{
		return state;
	}

	@Override
	public URI getURI(Environment environment)
	{
		// Uses the field directly, so a device without an ID passes null rather than an empty
		// string.
		return DeviceIdentifier.generateURI(this.deviceID, environment);
	}

	@Override
	public int hashCode()
	{
		return getDeviceID().hashCode();
	}

	public boolean isActuator()
	{
		return actuator;
	}

	public void removeFromGroup(int grpID)
	{
		if (grpID < 0)
		{
			return;
		}
		if (getGrpIDs().contains(grpID))
		{
			synchronized (this.grpIDs)
			{
				// The cast selects remove(Object); remove(int) would treat the ID as an index, so
				// for groups [5, 7] removing 5 would throw an index error instead of removing the
				// value 5.
				this.grpIDs.remove((Integer) grpID);
			}
		}
	}

	public void removeSensor(ISensor sens)
	{
		if (sens != null)
		{
			List<ISensor> sensors = this.getSensors();

			synchronized (sensors)
			{
				sensors.remove(sens);
			}
		}
	}

	public void setActuator(boolean actuator)
	{
		this.actuator = actuator;
	}

	public void setCommandOffers(List<AOffer<?>> commandOffers)
	{
		if (commandOffers != null)
		{
			this.getCommandOffers().clear();
			this.getCommandOffers().addAll(commandOffers);
		}
	}

	/**
	 * A null ID is ignored. A new ID is also written into every sensor already held, without
	 * creating the list when there is none.
	 */
	public void setDeviceID(String deviceID)
	{
		if (deviceID != null)
		{
			this.deviceID = deviceID;

			if (this.sensors != null)
			{
				List<ISensor> sensors = this.getSensors();

				synchronized (sensors)
				{
					for (ISensor sensor : sensors)
					{
						sensor.setDeviceID(this.deviceID);
					}
				}
			}
		}
	}

	public void setDeviceType(Enumerations.DeviceType deviceType)
	{
		this.deviceType = deviceType;
	}

	/**
	 * Empties the current list under its lock, or creates the list, then copies in the given IDs;
	 * null leaves the device with no groups.
	 */
	public void setGrpIDs(List<Integer> grpIDs)
	{
		if (this.grpIDs != null)
		{
			synchronized (this.grpIDs)
			{
				this.grpIDs.clear();
			}
		}
		else
		{
			this.grpIDs = new ArrayList<Integer>();
		}

		if (grpIDs != null)
		{
			synchronized (this.grpIDs)
			{
				this.grpIDs.addAll(grpIDs);
			}
		}
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setState(DeviceState state)
	{
		this.state = state;
	}

	@Override
	public String toString()
	{
		return MessageFormat.format("{0}: deviceType = {1}, deviceID = {2}, grpID = {3}, state = {4}", this.getClass().getSimpleName(), this.deviceType, this.deviceID, this.getGrpIDs(), this.state);
	}

	/**
	 * The parent call copies the meta information and returns false only when the argument is not
	 * an IMetaInformation; one that is not an ADevice still has its meta information copied and
	 * yields true. Sensors and offers are copied as references to the same objects.
	 */
	@Override
	public synchronized boolean updateObject(IUpdateableObject dev)
	{
		boolean result = super.updateObject(dev);
		if (result)
		{
			if (dev instanceof ADevice)
			{
				ADevice device = (ADevice) dev;

				this.deviceType = device.deviceType;
				this.deviceID = device.deviceID;
				this.state = device.state;
				this.name = device.name;
				this.actuator = device.actuator;
				this.setCommandOffers(device.getCommandOffers());

				List<ISensor> sensors = this.getSensors();

				synchronized (sensors)
				{
					sensors.clear();
					sensors.addAll(device.getSensors());
				}

				this.setGrpIDs(device.getGrpIDs());

				result = true;
			}
		}

		return result;
	}

	/**
	 * Compares field by field and stops early once a check fails; the flags skip the per-sensor
	 * data check, the command offer check or the meta information check.
	 */
	public boolean dataEqual(IUpdateableObject obj, boolean skipSensorDataEqualCheck, boolean skipCommandOffersEqualCheck, boolean skipMetaInformationEqualCheck)
	{
		boolean result = obj instanceof ADevice;
		if (result)
		{
			if (!skipMetaInformationEqualCheck)
			{
				result &= super.dataEquals(obj);
			}

			if (result)
			{
				ADevice device = (ADevice) obj;
				result = device.actuator == this.actuator & result;
				result &= device.deviceID == null ? this.deviceID == null : device.deviceID.equals(this.deviceID);
				result &= device.name == null ? this.name == null : device.name.equals(this.name);
				result &= device.state == this.state;
				result &= device.deviceType.equals(this.deviceType);

				// getGrpIDs returns copies, so sorting them leaves both devices unchanged; [3, 1]
				// and [1, 3] count as equal.
				List<Integer> ownGroups = this.getGrpIDs();
				List<Integer> otherGroups = device.getGrpIDs();

				result &= ownGroups.size() == otherGroups.size();
				if (result)
				{
					Collections.sort(ownGroups);
					Collections.sort(otherGroups);

					result &= ownGroups.equals(otherGroups);
				}

				// Sensors are matched by name, not by position, after checking that both devices
				// hold the same number of them.
				List<ISensor> ownSensors = this.getSensors();

				synchronized (ownSensors)
				{
					result &= ownSensors.size() == device.getSensors().size();
					if (result)
					{
						for (ISensor sensor : ownSensors)
						{
							ISensor newSensor = device.getSensorByName(sensor.getName());
							result &= newSensor != null;

							if (result && !skipSensorDataEqualCheck)
							{
								result &= sensor.dataEquals(newSensor);
							}

							if (!result)
							{
								// not more
								break;
							}
						}
					}
				}

				// Each local offer removes the first remaining remote offer that dataEquals it, so
				// duplicates must appear equally often on both sides. Example: local [A, A]
				// against remote [A, B] fails because the second A finds no match. Any remote
				// offer left over also makes the result false.
				if (result && !skipCommandOffersEqualCheck)
				{
					List<AOffer<?>> remoteCommandOffers = new ArrayList<AOffer<?>>(device.getCommandOffers());

					Collections.sort(remoteCommandOffers);
					List<AOffer<?>> localCommandOffers = new ArrayList<AOffer<?>>(this.getCommandOffers());

					Collections.sort(localCommandOffers);

					for (AOffer<?> localCommandOffer : localCommandOffers)
					{
						boolean found = false;

						Iterator<AOffer<?>> iterateRemoteCommandOffers = remoteCommandOffers.iterator();

						while (iterateRemoteCommandOffers.hasNext())
						{
							AOffer<?> remoteCommandOffer = iterateRemoteCommandOffers.next();

							found = localCommandOffer.dataEquals(remoteCommandOffer);

							if (found)
							{
								iterateRemoteCommandOffers.remove();
								break;
							}
						}

						result &= found;

						if (!result)
						{
							break;
						}
					}

					result &= remoteCommandOffers.isEmpty();
				}
			}
		}

		return result;
	}

	/**
	 * With idsOnly false it falls back to identity from Object.equals.
	 */
	@Override
	public boolean equals(Object obj, boolean idsOnly)
	{
		if (idsOnly)
		{
			boolean result = obj instanceof ADevice;
			if (result)
			{
				ADevice device = (ADevice) obj;
				result = this.getDeviceID().equals(device.getDeviceID());
			}
			return result;
		}
		else
		{
			return super.equals(obj);
		}
	}
}

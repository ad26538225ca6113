package bsc.api.basic.model;

import bsc.api.IUpdateableObject;
import bsc.api.basic.AMetaInformation;
import bsc.api.basic.commands.offer.AOffer;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.objects.manager.SensorIdentifier;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * This is the abstract class to get all needed implementations from the
 * ISensor. Do not use this class directly. The representation of a sensor
 * within the bsc cloud. Sensors are used, to fire commands against plugins and
 * get the result from it back to the server
 *
 */
public abstract class ASensor extends AMetaInformation implements ISensor, IExtendedEquals {

	private static final long serialVersionUID = -6339978483683328725L;
	private List<AOffer<?>> commandOffers;
	private String deviceID;
	private String name;
	/**
	 * If requesting the data from the server the ID is needed, to be able to
	 * send it to the correct plugin
	 */
	private String sensorID;

	/** Do not use this constructor, only implemented for the subclasses */
	protected ASensor() {
		super();
	}

	@Override
	public void addCommandOffer(AOffer<?> offer) {
		getCommandOffers().add(offer);
	}

	/** Simple clear the command list */
	public void clearCommandOffers() {
		// Leaves a non-null list after the call, even when none existed before.
		if (commandOffers != null)
			commandOffers.clear();
		else
			commandOffers = new ArrayList<>();
	}

	@Override
	public boolean dataEqual(IUpdateableObject object, boolean ignoreOffers) {
		return dataEqual(object, ignoreOffers, false);
	}

	@Override
	public boolean dataEquals(IUpdateableObject object) {
		// Unlike the three-argument dataEqual, this never looks at the command offers, so two
		// sensors with different offers can still be data equal.
		boolean returnValue = (object instanceof ASensor);

		if (returnValue) {
			returnValue &= super.dataEquals(object);

			if (returnValue) {
				ASensor sensor = (ASensor) object;
				returnValue &= (sensor.deviceID == null ? deviceID == null : sensor.deviceID.equals(deviceID));
				returnValue &= (sensor.sensorID == null ? sensorID == null : sensor.sensorID.equals(sensorID));
				returnValue &= (sensor.name == null ? name == null : sensor.name.equals(name));
			}

		}

		return returnValue;

	}

	@Override
	public boolean equals(Object object) {
		// Plain equals only compares device and sensor IDs; name, offers and meta information are
		// ignored.
		return equals(object, true);
	}

	/**
	 * 
	 * @return The list of offers for a command, which can be currently
	 *         execute with this sensor/device
	 */
	public List<AOffer<?>> getCommandOffers() {
		if (commandOffers == null)
			commandOffers = new ArrayList<>();

		return commandOffers;
	}

	@Override
	public String getDeviceID() {
		// Stores "" in the field, so dataEquals afterwards sees "" rather than null for this ID.
		if (deviceID == null)
			deviceID = "";
		return deviceID;
	}

	@Override
	public String getName() {
		if (name == null)
			name = "";
		return name;
	}

	@Override
	public String getSensorID() {
		if (sensorID == null)
			sensorID = "";
		return sensorID;
	}

	@Override
	public URI getURI(Environment env) {
		// Uses the raw fields, so unset IDs reach generateURI as null, not "".
		return SensorIdentifier.generateURI(deviceID, sensorID, env);
	}

	@Override
	public int hashCode() {
		// Built from both IDs compared by equals(object, true), so sensors equal by ID always
		// share a hash code.
		return (getDeviceID() + getSensorID()).hashCode();
	}

	@Override
	public void setCommandOffers(List<AOffer<?>> commandOffers) {
		this.commandOffers = commandOffers;
	}

	@Override
	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void setSensorID(String sensorID) {
		this.sensorID = sensorID;
	}

	@Override
	public String toString() {
		return "ASensor [deviceID=" + deviceID + ", sensorID=" + sensorID + ", name=" + name + ", commandOffers="
				+ commandOffers + ", toString()=" + super.toString() + "]";
	}

	@Override
	public synchronized boolean updateObject(IUpdateableObject sensor) {

		if (sensor != null) {

			// Throws ClassCastException if the object is not an ASensor.
			ASensor s = (ASensor) sensor;

			deviceID = s.deviceID;
			sensorID = s.sensorID;
			name = s.name;
			// The offer list and meta information are copied, so later changes to either sensor stay
			// its own; the offers themselves are shared.
			commandOffers = s.commandOffers != null ? new ArrayList<>(s.commandOffers) : null;

			metaInformation = s.getAllMetaInformations();
			return true;
		}
		return false;
	}

	/**
	 * Constructor with a ASensor object. The values will be copied from the
	 * object.
	 * 
	 * @param sensor
	 *            that needs to be copied
	 */
	public ASensor(ASensor sensor) {
		// Runs the synchronized update from a constructor; a null sensor leaves all fields unset.
		updateObject(sensor);
	}

	/**
	 * 
	 * @param deviceID
	 *            The identifier to the physical hardware on which the sensor is
	 *            connected
	 */
	public ASensor(String deviceID) {
		this.deviceID = deviceID;
	}

	/**
	 * Only a noob check
	 * 
	 * @param object
	 *            The sensor to compare with
	 * @param ignoreOffers
	 *            True if the command offers only need to match in count, false
	 *            if each offer needs to be compared
	 * @param omitTop
	 *            True to skip the comparison of the inherited data
	 * @return True if the sensors are equal
	 */
	public boolean dataEqual(IUpdateableObject object, boolean ignoreOffers, boolean omitTop) {
		boolean returnValue = (object instanceof ASensor);

		if (returnValue) {
			if (!omitTop)
				returnValue &= super.dataEquals(object);

			if (returnValue) {
				ASensor sensor = (ASensor) object;
				returnValue &= (sensor.deviceID == null ? deviceID == null : sensor.deviceID.equals(deviceID));
				returnValue &= (sensor.sensorID == null ? sensorID == null : sensor.sensorID.equals(sensorID));
				returnValue &= (sensor.name == null ? name == null : sensor.name.equals(name));
				// Equal counts plus every offer here finding its own partner means both lists hold
				// the same offers.
				returnValue &= sensor.getCommandOffers().size() == getCommandOffers().size();

				// Compare each offer
				if (returnValue && !ignoreOffers) {
					// Both lists are copied before sorting so the sensors' own offer order stays
					// untouched.
					List<AOffer<?>> commands = new ArrayList<>(sensor.getCommandOffers());
					Collections.sort(commands);
					List<AOffer<?>> cmds = new ArrayList<>(getCommandOffers());
					Collections.sort(cmds);

					for (AOffer<?> cmd : cmds) {
						boolean equal = false;
						// Search the offer to compare with
						for (Iterator<AOffer<?>> offerIterator = commands.iterator(); offerIterator.hasNext();) {
							AOffer<?> offer = offerIterator.next();
							equal = cmd.dataEquals(offer);

							// Yeah we found it, remove it
							if (equal) {
								// Removing the match keeps one offer from satisfying two
								// duplicates on this side.
								offerIterator.remove();
								break;
							}
						}

						returnValue &= equal;
						// Oh sorry, but there is one offer not equal to the
						// other, we do not need to search anymore
						if (!returnValue)
							break;
					}
				}
			}
		}
		return returnValue;
	}

	/**
	 * 
	 * @param object
	 *            The sensor's to compare
	 * @param omitTop
	 *            True to compare only the device and sensor IDs, false to use
	 *            the inherited equals
	 * @return True if the object is equal
	 */
	public boolean equals(Object object, boolean omitTop) {
		boolean returnValue;

		if (omitTop) {
			returnValue = (object instanceof ISensor);

			if (returnValue) {
				ISensor sensor = (ISensor) object;
				// Device and sensor IDs are compared separately. Both getters turn null into "",
				// so a null ID matches an empty one.
				returnValue &= getDeviceID().equals(sensor.getDeviceID())
						&& getSensorID().equals(sensor.getSensorID());
			}
		} else
			returnValue = super.equals(object);

		return returnValue;

	}
}

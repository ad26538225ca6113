package bsc.api.basic.model;

import bsc.api.IIdentifiableApiObject;
import bsc.api.IUpdateableObject;
import bsc.api.basic.commands.offer.AOffer;

import java.util.List;

/**
 * The representation of a sensor within the bsc cloud. Sensors are used, to
 * fire commands against plugins and get the result from it back to the server
 *
 */
public interface ISensor extends IIdentifiableApiObject {

	/**
	 * Adds the offer to the list of available offers for this sensor/device
	 * 
	 * @param offer
	 *            The offer created by the IDevice
	 */
	public void addCommandOffer(AOffer<?> offer);

	/**
	 * Comparse the data within the objects
	 * 
	 * @param object
	 * @param ignoreOffers
	 */
	public boolean dataEqual(IUpdateableObject object, boolean ignoreOffers);

	/**
	 * 
	 * @return The list of offers for a command, which can be currently executed
	 *         with this sensor/device
	 */
	public List<AOffer<?>> getCommandOffers();

	/**
	 * 
	 * @return The identifier to the physical hardware on which the sensor is
	 *         connected
	 */
	public String getDeviceID();

	/**
	 * 
	 * @return The name of the sensor/device
	 */
	public String getName();

	/**
	 * If requesting the data from the server the ID is needed, to be able to
	 * send it to the correct plugin
	 * 
	 * @return the ID in the context of the server
	 */
	public String getSensorID();

	/** Replace the current offer list with a new created one */
	public void setCommandOffers(List<AOffer<?>> offers);

	/**
	 * 
	 * @param deviceID
	 *            The identifier to the physical hardware on which the sensor is
	 *            connected
	 */
	public void setDeviceID(String deviceID);

	/**
	 * Set the name of the device to anything the user wants
	 * 
	 * @param name
	 *            The name ot set
	 */
	public void setName(String name);

	/**
	 * The identifier within the server context, this information is filled by
	 * the server itself, do NOT use this, except on server site
	 * 
	 * @param identifier
	 *            The sensor identifier
	 */
	public void setSensorID(String identifier);

}

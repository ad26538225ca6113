package bsc.api.modules.connections.commands;

import bsc.api.basic.commands.Command;

/**
 * Assign a condition collection to an object and a sensor.
 */
public class AssignConditionCollectionCommand extends Command implements
		ICommandsConnections {
	/** Version */
	private static final long serialVersionUID = -9210732631179878402L;
	/** ID of the condition collection. */
	private String collectionID;
	/** ID of the object. */
	private String objectID;
	/** ID of the sensor. */
	private String sensorID;

	/**
	 * @return ID of the condition collection.
	 */
	public String getCollectionID() {
		// Null until the setter is called; the three IDs are set independently, so any may be
		// missing.
		return collectionID;
	}

	/**
	 * @return ID of the object.
	 */
	public String getObjectID() {
		// Null until the setter is called.
		return objectID;
	}

	/**
	 * @return ID of the sensor.
	 */
	public String getSensorID() {
		// Null until the setter is called.
		return sensorID;
	}

	/**
	 * @param collectionID
	 *            ID of the condition collection.
	 */
	public void setCollectionID(final String collectionID) {
		// Stored unchanged without validation, null and empty included.
		this.collectionID = collectionID;
	}

	/**
	 * @param objectID
	 *            ID of the object.
	 */
	public void setObjectID(final String objectID) {
		// Stored unchanged without validation.
		this.objectID = objectID;
	}

	/**
	 * @param sensorID
	 *            ID of the sensor.
	 */
	public void setSensorID(final String sensorID) {
		// Stored unchanged without validation.
		this.sensorID = sensorID;
	}

}

package bsc.api.modules.connections.commands;

import bsc.api.basic.commands.Command;

/**
 * Assign a connection to an object and a sensor.
 */
public class AssignConnectionCommand extends Command implements
		ICommandsConnections {
	/** Version */
	private static final long serialVersionUID = -9210732631179878402L;
	/** ID of the connection. */
	private String connectionID;
	/** ID of the object. */
	private String objectID;
	/** ID of the sensor. */
	private String sensorID;

	/**
	 * @return ID of the connection.
	 */
	public String getConnectionID() {
		// Null until the setter is called; the connection, object and sensor IDs are set
		// independently, so any may be missing.
		return connectionID;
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
	 * @param connectionID
	 *            ID of the connection.
	 */
	public void setConnectionID(final String connectionID) {
		// Stored unchanged without validation, null and empty included.
		this.connectionID = connectionID;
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

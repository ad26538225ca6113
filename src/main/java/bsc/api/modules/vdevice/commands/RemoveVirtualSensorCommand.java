package bsc.api.modules.vdevice.commands;

import bsc.api.basic.commands.ASensorCommand;

/**
* Löscht einen virtuellen Sensor aus einem Knoten
*/
public class RemoveVirtualSensorCommand extends ASensorCommand implements ICommandsVDevice {
	private static final long serialVersionUID = 8514731351052566472L;

	/**
	 * Konstruktor
	 * @param ID ID des Knotens
	 * @param sensorID ID des Sensors
	 */
	public RemoveVirtualSensorCommand(String ID, String sensorID) {
		// Names both the node and the sensor to remove, and passes both on unchanged.
		super(ID, sensorID);
	}

}

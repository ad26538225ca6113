package bsc.api.modules.vdevice.commands;

import bsc.api.basic.commands.ADeviceCommand;
import bsc.api.modules.vdevice.model.VirtualSensorData;

/**
* Erzeugt einen virtuellen Sensor für einen vorhanden Knoten
*/
public class CreateVirtualSensorCommand extends ADeviceCommand implements ICommandsVDevice {
	private static final long serialVersionUID = -5145222296884722388L;
	
	/**
	 * Daten für den neuen, virtuellen Sensor
	 */
	protected VirtualSensorData sensorData;
	
	/**
	 * Konstruktor
	 * @param ID ID des Knotens
	 * @param sensorData Daten für den neuen, virtuellen Sensor
	 */
	public CreateVirtualSensorCommand(String ID, VirtualSensorData sensorData) {
		// The node ID goes to the device command, and the sensor data is stored only on this
		// command.
		super(ID);
		this.sensorData = sensorData;
	}

	/**
	 * Daten für den neuen, virtuellen Sensor
	 * @return Sensor-Daten
	 */
	public VirtualSensorData getSensorData() {
		// May be null if null was passed to the constructor or setter.
		return sensorData;
	}

	/**
	 * Daten für den neuen, virtuellen Sensor
	 * @param sensorData Sensor-Daten
	 */
	public void setSensorData(VirtualSensorData sensorData) {
		this.sensorData = sensorData;
	}

}

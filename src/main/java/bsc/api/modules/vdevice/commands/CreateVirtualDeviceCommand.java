package bsc.api.modules.vdevice.commands;

import bsc.api.basic.commands.Command;
import bsc.api.modules.vdevice.model.VirtualSensorData;

import java.util.List;

/**
* Erzeugt einen Knoten
*/
public class CreateVirtualDeviceCommand extends Command implements ICommandsVDevice {
	private static final long serialVersionUID = -2178329046809328317L;
	
	/**
	 * Referenz-ID für den Knoten
	 */
	protected String referenceID;
	
	/**
	 * Name für den Knoten
	 */
	protected String name;
	
	/**
	 * IDs der Nutzergruppen, welche als Gruppe der Knoten zugewiesen werden sollen
	 */
	protected List<Integer> grpIDs;
	
	/**
	 * Liste mit allen Sensoren, welche dem Knoten zugewiesen werden sollen
	 */
	protected List<VirtualSensorData> sensors;
	
	/**
	 * IDs der Nutzergruppen, welche als Gruppe der Knoten zugewiesen werden sollen
	 * @return IDs
	 */
	public List<Integer> getGrpIDs() {
		// Group IDs are Integers here, unlike the String IDs used elsewhere. No getter creates a
		// default, so an unset list is returned as null.
		return grpIDs;
	}
	
	/**
	 * Name für den Knoten
	 * @return Name des Knotens
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Referenz-ID für den Knoten
	 * @return ReferenceID
	 */
	public String getReferenceID() {
		return referenceID;
	}
	
	/**
	 * Liste mit allen Sensoren, welche dem Knoten zugewiesen werden sollen
	 * @return Sensoren
	 */
	public List<VirtualSensorData> getSensors() {
		// Returns null when no sensors were set; callers must handle that case.
		return sensors;
	}
	
	/**
	 * IDs der Nutzergruppen, welche als Gruppe der Knoten zugewiesen werden sollen
	 * @param value IDs
	 */
	public void setGrpIDs(List<Integer> value) {
		this.grpIDs = value;
	}
	
	/**
	 * Name für den Knoten
	 * @param value Name des Knotens
	 */
	public void setName(String value) {
		this.name = value;
	}
	
	/**
	 * Referenz-ID für den Knoten
	 * @param value ReferenceID
	 */
	public void setReferenceID(String value) {
		this.referenceID = value;
	}
	
	/**
	 * Liste mit allen Sensoren, welche dem Knoten zugewiesen werden sollen
	 * @param value Sensoren
	 */
	public void setSensors(List<VirtualSensorData> value) {
		this.sensors = value;
	}
}

/*
 * A gas sensor type that only counts as data-equal to other CO2Sensor objects.
 */
package bsc.api.modules.core.model.sensor.value.gas;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.value.GasSensor;

public class CO2Sensor extends GasSensor {
	private static final long serialVersionUID = 6668120962354611211L;

	public CO2Sensor(String deviceID) {
		super(deviceID);
	}
	
	/**
	 * Null or any object that is not a CO2Sensor yields false before GasSensor's comparison runs.
	 */
	public boolean dataEquals(IUpdateableObject check) {
		if (check instanceof CO2Sensor) return super.dataEquals(check);
		return false;
	}
	
	public CO2Sensor(CO2Sensor sensor) {
		super(sensor);
	}
}

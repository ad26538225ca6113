/*
 * A temperature sensor type that only counts as data-equal to other InnerTemp objects.
 */
package bsc.api.modules.core.model.sensor.value.temp;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.value.TempSensor;

public class InnerTemp extends TempSensor {
	private static final long serialVersionUID = 7874681237367491028L;
	
	public InnerTemp(String deviceID) {
		super(deviceID);
	}
	
	/**
	 * Null or any non-InnerTemp, such as an OutherTemp, yields false before TempSensor's
	 * comparison runs.
	 */
	public boolean dataEquals(IUpdateableObject check) {
		if (check instanceof InnerTemp) return super.dataEquals(check);
		return false;
	}
	
	public InnerTemp(InnerTemp sensor) {
		super(sensor);
	}
}

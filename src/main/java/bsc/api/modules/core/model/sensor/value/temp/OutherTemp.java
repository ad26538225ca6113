/*
 * A temperature sensor type that only counts as data-equal to other OutherTemp objects.
 */
package bsc.api.modules.core.model.sensor.value.temp;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.value.TempSensor;

public class OutherTemp extends TempSensor {
	private static final long serialVersionUID = -2646980424139926301L;

	public OutherTemp(String deviceID) {
		super(deviceID);
	}
	
	/**
	 * Null or any non-OutherTemp, such as an InnerTemp, yields false before TempSensor's
	 * comparison runs.
	 */
	public boolean dataEquals(IUpdateableObject check) {
		if (check instanceof OutherTemp) return super.dataEquals(check);
		return false;
	}
	
	public OutherTemp(OutherTemp sensor) {
		super(sensor);
	}
}

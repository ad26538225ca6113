/*
 * Scene-switch sensor that keeps its value in AValueSensor and adds only type-restricted equality
 * and copying.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

/**
 * Sensor für Schalterszenen
 */
public class SceneSwitch extends AValueSensor {
	private static final long serialVersionUID = 4980095409981692935L;

	public SceneSwitch(final String id) {
		super(id);
	}

	
	/**
	 * Equality is only possible against SceneSwitch instances; null or other sensor types give
	 * false immediately.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof SceneSwitch)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public SceneSwitch(final SceneSwitch copy) {
		super(copy);
	}
}

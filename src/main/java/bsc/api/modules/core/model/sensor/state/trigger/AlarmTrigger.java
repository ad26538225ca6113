/*
 * Models an alarm trigger as a TriggerSensor subtype whose only additions are a type-checked
 * equality and a copy constructor.
 */
package bsc.api.modules.core.model.sensor.state.trigger;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.TriggerSensor;

/**
 * Eine Alarming als Trigger für die Schaltbedingung
 */
public class AlarmTrigger extends TriggerSensor {
	private static final long serialVersionUID = 4371443043584883115L;

	public AlarmTrigger(final String id) {
		super(id);
	}

	
	/**
	 * Null or any non-AlarmTrigger yields false; subclasses of AlarmTrigger still pass the
	 * instanceof test and reach TriggerSensor's comparison.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof AlarmTrigger)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public AlarmTrigger(final AlarmTrigger copy) {
		super(copy);
	}
}

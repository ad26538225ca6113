/*
 * Models a preliminary-alarm trigger as a TriggerSensor subtype whose only additions are a
 * type-gated dataEquals and a copy constructor.
 */
package bsc.api.modules.core.model.sensor.state.trigger;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.TriggerSensor;

/**
 * Eine Preliminary Alarming als Trigger für die Schaltbedingung
 */
public class PreAlarmTrigger extends TriggerSensor {
	private static final long serialVersionUID = 4371443043584883115L;

	public PreAlarmTrigger(final String id) {
		super(id);
	}

	
	/**
	 * Returns false for null or any other class, so an AlarmTrigger never equals a PreAlarmTrigger
	 * even when TriggerSensor would judge their data identical.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof PreAlarmTrigger)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public PreAlarmTrigger(final PreAlarmTrigger copy) {
		super(copy);
	}
}

/*
 * Enum option view model for trigger sensor states, passing TRIGGERED, NOT_TRIGGERED and UNKNOWN,
 * with label strings for the triggered and not-triggered states, to its base class.
 */
package com.daldalix.ui.session.client.dashboard.alarm;

import com.daldalix.resources.R;
import bsc.api.modules.core.model.sensor.state.TriggerSensor;

import com.daldalix.ui.session.client.EnumStateViewModel;

import org.androidannotations.annotations.EBean;

@EBean
public class TriggerStateOptions extends EnumStateViewModel<TriggerSensor.State>
{
    TriggerStateOptions()
    {
        super(TriggerSensor.State.TRIGGERED,
                TriggerSensor.State.NOT_TRIGGERED,
                TriggerSensor.State.UNKNOWN,
                R.string.alarm_trigger_triggered,
                R.string.alarm_trigger_not_triggered);
    }
}

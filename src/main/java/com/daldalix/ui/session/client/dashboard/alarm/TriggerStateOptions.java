package com.daldalix.ui.session.client.dashboard.alarm;

import bsc.api.modules.core.model.sensor.state.TriggerSensor;

import com.daldalix.resources.ResourceIds;
import com.daldalix.ui.session.client.EnumStateViewModel;

import org.androidannotations.annotations.EBean;

/**
 * Options model for the trigger sensor states, passing the triggered, not triggered and unknown
 * states with labels for the first two.
 */
@EBean
public class TriggerStateOptions extends EnumStateViewModel<TriggerSensor.State>
{
    TriggerStateOptions()
    {
        super(TriggerSensor.State.TRIGGERED,
                TriggerSensor.State.NOT_TRIGGERED,
                TriggerSensor.State.UNKNOWN,
                ResourceIds.StringIds.alarm_trigger_triggered,
                ResourceIds.StringIds.alarm_trigger_not_triggered);
    }
}

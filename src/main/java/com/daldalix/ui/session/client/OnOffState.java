/*
 * On/off sensor state view model pairing ON and OFF with the on and off strings, with UNKNOWN
 * passed as the third state.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import androidx.databinding.Bindable;

import bsc.api.modules.core.model.sensor.state.OnSensor;

import com.daldalix.support.SensorNames;

import org.androidannotations.annotations.EBean;

@EBean
public class OnOffState extends EnumStateViewModel<OnSensor.State> {


    OnOffState() {
        super(OnSensor.State.ON,
                OnSensor.State.OFF,
                OnSensor.State.UNKNOWN,
                R.string.on,
                R.string.off);
    }

    @Bindable
    @Override
    public String getName() {
        // The label comes from SensorNames for the inherited sensor and the context instead of the
        // parent's name.
        return SensorNames.resolveLabel(sensor, getContext());
    }
}

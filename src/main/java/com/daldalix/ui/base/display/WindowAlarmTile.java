/*
 * Extends the window tile with a trigger sensor that initialize registers under "WindowAlarm".
 * Each state that sensor emits is stored and followed by notifyChange, and getStatusIcon turns it
 * into a warning icon.
 */
package com.daldalix.ui.base.display;

import com.daldalix.resources.R;
import android.graphics.drawable.Drawable;

import bsc.api.modules.core.model.sensor.state.TriggerSensor;

import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.ModelScreen;

import timber.log.Timber;

public class WindowAlarmTile<VM extends ItemViewModel<Device2, ModelScreen>>
	extends WindowTile<VM> {

    private Enum<TriggerSensor.State> triggerState;

    WindowAlarmTile(VM vm) {
		super(vm);
	}

	/* Binding */

    private void onTriggerDetected(final ReactiveStateSensor process) {

        // Logged at error level each time a trigger sensor is bound.
        Timber.e("onDetectionSensorFound %s", process);
        // Registered through onDisposeCascade, not in the keyed disposables map that the window
        // subscriptions use.
        onDisposeCascade(

                // Observe detection state
                process.getState().subscribe(this::setTriggerState)

        );
    }

    private void setTriggerState(Object state) {
        this.triggerState = (Enum) state;
        notifyChange();
    }

    /* Presentation */

    @Override
    public Drawable getStatusIcon() {

        // Only TRIGGERED shows the warning icon; no state yet, or any other state, shows no status
        // icon.
        if (triggerState == null) {
            return null;
        } else if (triggerState.equals(TriggerSensor.State.TRIGGERED)) {
            return getContext().getDrawable(R.drawable.ic_alarm_warning);
        } else {
            return null;
        }
    }

    @Override
	protected void initialize() {

        // The window tile's setup runs first and registers its window and battery consumers, then
        // this consumer is added.
        super.initialize();

        addStateConsumer("WindowAlarm", this::onTriggerDetected);
    }
}

/*
 * Tracks an alarm made of two state sensors, an enabled sensor and a trigger sensor, each
 * delivered by a state consumer that initialize registers under "Alarm" and "Trigger". Every value
 * from either sensor is stored and folded by updateAlarmState into one AlarmState. That state
 * drives the icon tint and the label, and it notifies listeners only when it changes. onUpdate
 * switches the alarm on through a ToggleTrigger on the enabled sensor and marks the tile active
 * until the switch completes or fails.
 */
package com.daldalix.ui.base.display;

import com.daldalix.resources.R;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bsc.api.modules.core.model.sensor.state.EnabledSensor;
import bsc.api.modules.core.model.sensor.state.TriggerSensor;

import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.DrawableCache;
import com.daldalix.support.ToggleTrigger;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.ModelScreen;

import io.reactivex.Completable;

import timber.log.Timber;

/**
 * Tile for an alarm built from an enabled sensor and a trigger sensor
 *
 * The state of the alarm is inferred from both sensors
 *
 */

public class AlarmSensorTile<VM extends ItemViewModel<Device2, ModelScreen>>
        extends SensorConsumerTile<VM> {

    /**
     * Enabled sensor; also returned as the primary device.
     */
    private ReactiveStateSensor<EnabledSensor.State> alarmSensor;
    private ReactiveStateSensor<TriggerSensor.State> triggerSensor;

    /**
     * Created when the enabled sensor is bound; while it is null, onUpdate does nothing.
     */
    private ToggleTrigger<EnabledSensor.State> enabledState;

    private Enum<EnabledSensor.State> enabledValue;

    private Enum<TriggerSensor.State> triggerValue;

    /**
     * Combined state. DISABLED and ENABLED follow the enabled sensor. TRIGGERED needs ENABLED plus
     * a TRIGGERED trigger value. UNKNOWN covers any other enabled value.
     */
    private enum AlarmState {
        UNKNOWN,
        ENABLED,
        DISABLED,
        TRIGGERED
    }

    private AlarmState alarmState = AlarmState.UNKNOWN;

    AlarmSensorTile(@NonNull VM itemViewModel) {
        super(itemViewModel);
        // Seeds the stored values from sensors that are already bound; when neither sensor is set,
        // it does nothing.
        bindSensors();
    }

    /**
     * Example: ENABLED with NOT_TRIGGERED gives ENABLED; a later TRIGGERED gives TRIGGERED and one
     * notifyChange; repeating the same value sends nothing. When the enabled value is DISABLED the
     * trigger value is ignored. Both stored values must be non-null, because equals is called on
     * each.
     */
    private synchronized void updateAlarmState() {
        AlarmState alarmState = this.alarmState;
        if (enabledValue.equals(EnabledSensor.State.DISABLED)) {
            this.alarmState = AlarmState.DISABLED;
        } else if (enabledValue.equals(EnabledSensor.State.ENABLED)) {
            if (triggerValue.equals(TriggerSensor.State.TRIGGERED)) {
                this.alarmState = AlarmState.TRIGGERED;
            } else {
                this.alarmState = AlarmState.ENABLED;
            }
        } else {
            this.alarmState = AlarmState.UNKNOWN;
        }

        if (this.alarmState != alarmState) {
            notifyChange();
        }
    }

    /* Binding to the enable sub sensor */

    private void onEnabledSensor(final ReactiveStateSensor<EnabledSensor.State> enabledSensor) {

        this.alarmSensor = enabledSensor;
        enabledState =
                new ToggleTrigger<>(enabledSensor, EnabledSensor.State.ENABLED, EnabledSensor.State.DISABLED);
        enabledState.setEnabled(true);
        // Kept in the disposables map under the same key as its consumer.
        getDisposables().put("Alarm",

                // Observe enabled state
                enabledSensor.getState().subscribe(this::setEnabledValue)

        );
    }

    /**
     * Casts the emitted object to Enum and recomputes the combined state.
     */
    private void setEnabledValue(Object obj) {
        this.enabledValue = (Enum) obj;
        updateAlarmState();
    }

    /**
     * Passes straight through to setActiveState.
     */
    private void setTriggering(boolean val){
        setActiveState(val);
    }
    /* Binding to the trigger sub sensor */

    private void onTriggerSensor(final ReactiveStateSensor<TriggerSensor.State> triggerSensor) {

        this.triggerSensor = triggerSensor;
        getDisposables().put("Trigger",

                // Observe trigger state
                triggerSensor.getState().subscribe(this::setTriggerValue)

        );
    }

    private void setTriggerValue(Object obj) {
        this.triggerValue = (Enum) obj;
        updateAlarmState();
    }

    private void bindSensors() {

        // Takes a value from each bound sensor's state stream through CollectionUtils.unwrap and
        // feeds it into the same setters the subscriptions use.
        if (alarmSensor != null) {
            setEnabledValue(
                    CollectionUtils.unwrap(alarmSensor.getState())
            );
        }

        if (triggerSensor != null) {
            setTriggerValue(
                    CollectionUtils.unwrap(triggerSensor.getState())
            );
        }
    }


    /* Presentation */


    @Override
    protected void onUpdate() {
        // turn sensor on
        if (enabledState != null) {
            Completable tasks =
                    enabledState.toggleOn();
            // Only a non-null task marks the tile active. The marker is cleared on completion and
            // on error, and the subscription is handed to onDisposeCascade.
            if (tasks != null) {
                setTriggering(true);
                // remove state when switching completed (fails)
                onDisposeCascade(tasks.subscribe(
                        () -> setTriggering(false),
                        (e) -> {
                            setTriggering(false);
                            Timber.e(e, "Error while triggering actor.");
                        }
                ));
            }
        }
    }

    @Override
    public Drawable getIcon() {
        // UNKNOWN leaves tintColor at whatever value it last held.
        if (alarmState.equals(AlarmState.DISABLED)) {
            tintColor = getInactiveColor();
        } else if (alarmState.equals(AlarmState.ENABLED)) {
            tintColor = getActiveColor();
        } else if (alarmState.equals(AlarmState.TRIGGERED)) {
            tintColor = getColor(R.color.alarm);
        }

        // Without an icon file no drawable is returned; otherwise the cached drawable is tinted
        // with the chosen color.
        if (getIconFile() == null) {
            return null;
        } else {
            return DrawableCache.getTintedDrawable(getIconFile(), tintColor);
        }
    }

    @Nullable
    @Override
    public SensorInfo getPrimaryDevice() {
        return alarmSensor;
    }

    @Override
    public String getLabel() {
        // The unknown label is the default and is kept for UNKNOWN.
        int id = R.string.unknown;

        if (alarmState.equals(AlarmState.DISABLED)) {
            id = R.string.alarm_enabled_disabled;
        } else if (alarmState.equals(AlarmState.ENABLED)) {
            id = R.string.alarm_enabled_enabled;
        } else if (alarmState.equals(AlarmState.TRIGGERED)) {
            id = R.string.alarm_enabled_triggered;
        }

        return getContext().getString(id);
    }

    @Override
    protected void initialize() {
        super.initialize();

        // Each value is set before its consumer is added, so the first emission is compared
        // against UNKNOWN rather than null.
        enabledValue = EnabledSensor.State.UNKNOWN;
        addStateConsumer("Alarm", this::onEnabledSensor);

        triggerValue = TriggerSensor.State.UNKNOWN;
        addStateConsumer("Trigger", this::onTriggerSensor);
    }
}

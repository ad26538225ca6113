/*
 * Shows an alarm tile built from four streams of the Alarm device: trigger state, enabled flag,
 * failure state and changed state. Each stream stores a field and calls notifyChange. Icon, label,
 * foreground, background and accent are derived from those fields on request, with a shared
 * precedence: unsafe first, then any failure state other than NONE, then triggered, then enabled.
 * onUpdate opens the details screen for an unsafe or failed alarm. Otherwise it toggles the alarm,
 * but refuses to enable one with no sensor conditions or with conditions still described by
 * SensorConditionUtils.
 */
package com.daldalix.ui.base.display;

import com.daldalix.resources.R;
import android.graphics.drawable.Drawable;

import bsc.api.modules.core.model.sensor.state.TriggerSensor;

import com.daldalix.model.alarm.recovery.Alarm;
import com.daldalix.support.SensorConditionUtils;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.ModelScreen;
import com.daldalix.ui.session.client.SessionView;

import io.reactivex.annotations.NonNull;

import timber.log.Timber;

public class AlarmTile<VM extends ItemViewModel<Alarm, ModelScreen>>
        extends BaseDeviceDisplay<Alarm, VM> {

    private boolean enabled  = false;
    private boolean triggered = false;
    /**
     * Set from the changed-state stream.
     */
    private boolean unsafe = false;
    /**
     * Null until the state stream emits. Every check compares it with NONE, so null counts as a
     * failure and shows the warning colors, the warning icon and the damaged label.
     */
    private Alarm.FailureState alarmState;

    AlarmTile(@NonNull ItemViewModel<Alarm, ModelScreen> vm) {
        super(vm);

        Alarm alarm = (Alarm) getDevice();

        // All four subscriptions are registered in one onDisposeCascade call, and each logs stream
        // errors through Timber.
        onDisposeCascade(

                // Observe trigger state
                alarm.getTrigger().getState().subscribe(
                        this::onTriggerStateChanged,
                        (e) -> Timber.e((Throwable) e)),

                // Observe enabled state
                alarm.getEnabled().subscribe(
                        this::onEnabledChanged,
                        Timber::e),

                // Observe alarm state (optical / acoustical breakdown)
                alarm.getState().subscribe(
                        this::setAlarmState,
                        Timber::e),

                // Observe internal info state
                alarm.getChangedState().subscribe(
                        this::setUnsafe,
                        Timber::e)

        );
    }

    private void showCantActivateAlert() {
        getScreen().getScreenContext().getDialogs().showAlert(
                getContext().getString(R.string.alarms_alert_cant_activate_without_conditions),
                "alert-cant-activate");
    }

    /* Observables */

    private void onTriggerStateChanged(Object obj) {
        // Identity comparison suffices for enum constants. UNKNOWN leaves triggered at its
        // previous value and only logs.
        if (obj == TriggerSensor.State.NOT_TRIGGERED) {
            triggered = false;
        } else if (obj == TriggerSensor.State.TRIGGERED) {
            triggered = true;
        } else if (obj == TriggerSensor.State.UNKNOWN) {
            Timber.e("This AlarmTrigger's state is unknown. What should we do about it?");
        }

        // Update trigger indicator
        boolean indicate = obj == TriggerSensor.State.UNKNOWN;
        // The indicator is shown only for UNKNOWN.
        setTriggerIndicator(indicate);

        //Update trigger state
        updateColors();
        notifyChange();
    }

    private void onEnabledChanged(boolean enabled) {
        // notifyChange runs here through setEnabledFlag and again in updateColors.
        setEnabledFlag(enabled);

        updateColors();
    }

    private void setAlarmState(Alarm.FailureState alarmState) {
        this.alarmState = alarmState;
        notifyChange();
    }

    private void updateColors() {

        // A tile that isDisabled reports gets the inactive background and skips the rest.
        if (isDisabled()) {
            setBackground(getColor(R.color.inactive));
            notifyChange();
            return;
        }

        if (alarmState != Alarm.FailureState.NONE || unsafe) {
            setBackground(getColor(R.color.white));
        }

        // Triggered counts here only while enabled, so a triggered but disabled alarm gets
        // greyblue.
        if (triggered && enabled) {
            setBackground(getColor(R.color.white));
        } else if (enabled) {
            setBackground(getColor(R.color.cyan));
        } else {
            setBackground(getColor(R.color.greyblue));
        }

        notifyChange();
    }

    @Override
    protected int getForegroundRes() {
        // White foreground for failure, unsafe or triggered; otherwise the base class value.
        if (alarmState != Alarm.FailureState.NONE || unsafe) {
            return R.color.white;
        }
        if (triggered) {
            return R.color.white;
        } else {
            return super.getForegroundRes();
        }
    }

    @Override
    public int getBackgroundRes() {
        // Warning outranks alarm red. Red applies whenever triggered is set, regardless of
        // enabled.
        if (alarmState != Alarm.FailureState.NONE || unsafe) {
            return getColor(R.color.warning);
        }
        // Set background color
        int idBg = R.color.tile_background_1;
        if (triggered) {
            idBg = R.color.alarm;
        }
        return getColor(idBg);
    }

    @Override
    protected void onUpdate() {
        // If there are no sensor conditions associated to the alarm, show an alert in the screen.
        if (!enabled && ((Alarm) getDevice()).getSensorConditions().isEmpty()) {
            showCantActivateAlert();
            return;
        }
        // Neither failed nor unsafe, so the tap toggles. Example: enabled false, conditions
        // present and an empty description lead to setEnabled(true). A non-empty description shows
        // the warning with that text and changes nothing.
        if (alarmState == Alarm.FailureState.NONE && !unsafe) {
            if (!enabled) {
                // Before we enable, list alarm conditions and ask for reset
                String conditionDescription = SensorConditionUtils.describeConditions(getScreen().getSessionClient(), (Alarm) getDevice(), getContext());

                if (!conditionDescription.equals("")) {
                    getScreen().getScreenContext().getDialogs().showWarning(
                            getContext().getString(R.string.alarms_alert_triggers_not_reset)
                                    + " " + conditionDescription + ".",
                            "triggers-not-reset-alert", () -> {});
                    return;
                }
            }
            ((Alarm) getDevice()).setEnabled(!enabled);
            return;
        }
        // Request screen transition
        SessionView sview = (SessionView) getScreen();
        // Failed or unsafe alarms open their detail screen instead of toggling.
        sview.showDetails(((Alarm) getDevice()).getUri(), false);
    }

    @Override
    public boolean isUnsafe() {
        // Based on whether the alarm has a time condition, independent of the unsafe field.
        return ((Alarm) getDevice()).hasTimeCondition();
    }

    @Override
    public Drawable getIcon() {
        if (unsafe) {
            return getDrawable(R.drawable.ic_alarm_warning);
        } else if (alarmState != Alarm.FailureState.NONE ) {
            return getDrawable(R.drawable.ic_alarm_warning);
        } else if (triggered) {
            return getDrawable(R.drawable.ic_alarm_warning);
        } else if (enabled) {
            return getDrawable(R.drawable.ic_alarm_active);
        } else {
            return getDrawable(R.drawable.ic_alarm_inactive);
        }
    }

    @Override
    public String getAddress() {
        return null;
    }

    public void setEnabledFlag(boolean enabled) {
        this.enabled = enabled;
        notifyChange();
    }

    public void setUnsafe(boolean b) {
        unsafe = b;
        notifyChange();
    }

    @Override
    public Drawable getIndicatorDrawable() {
        // The warning indicator appears only when the alarm is both triggered and enabled.
        if (triggered && enabled) {
            return getContext().getDrawable(R.drawable.ic_time_indicator_warning);
        } else {
            return getContext().getDrawable(R.drawable.ic_time_indicator_standard);
        }
    }

    @Override
    public String getLabel() {

        // The disabled label is the default; the first matching case in precedence order replaces
        // it.
        int id = R.string.alarm_enabled_disabled;
        if (unsafe) {
            id = R.string.alarms_label_unsafe;
        } else if (alarmState != Alarm.FailureState.NONE ) {
            id = R.string.alarms_label_damaged;
        } else if (triggered) {
            id = R.string.alarm_trigger_triggered;
        } else if (enabled) {
            id = R.string.alarm_enabled_enabled;
        }

        return getContext().getString(id);
    }

    @Override
    protected int getAccentRes() {
        // Accent follows the background palette: white for failure, unsafe or triggered; cyan when
        // enabled; greyblue otherwise.
        if (alarmState != Alarm.FailureState.NONE || unsafe) {
            return R.color.white;
        }
        if (triggered) {
            return R.color.white;
        } else if (enabled) {
            return R.color.cyan;
        } else {
            return R.color.greyblue;
        }

    }
}

/*
 * Base for sensors with two enum states, pressed and released, each shown with its own string
 * resource. While the sensor is active, a ToggleTrigger over the state holder exists; isChecked
 * reads it. setChecked sends user changes through updateState, which asks the trigger interceptor
 * before checking and activating. The trigger is created on activation and disposed on
 * deactivation, so updateState relies on the trigger existing, which holds only while the sensor
 * is active.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import androidx.annotation.NonNull;

import com.daldalix.support.ToggleTrigger;
import com.daldalix.support.ViewBindings;

public abstract class EnumStateViewModel<S extends Enum<S>> extends EnumSensorViewModel<S> {

    private final int pressedTextId;
    private final int releasedTextId;
    @NonNull
    private final S pressedValue;
    @NonNull
    private final S releasedValue;

    /**
     * Non-null only from an active notification until the next inactive or null one.
     */
    private ToggleTrigger<S> holdTimer;

    private boolean skipAnimation;

    public EnumStateViewModel(
            @NonNull S pressedValue,
            @NonNull S releasedValue,
            @NonNull S defaultValue,
            int pressedTextId,
            int releasedTextId
    ) {
        super(defaultValue, pressedValue, releasedValue, defaultValue);
        this.pressedValue = pressedValue;
        this.pressedTextId = pressedTextId;
        this.releasedValue = releasedValue;
        this.releasedTextId = releasedTextId;
        this.skipAnimation = false;
    }

    @Override
    public boolean isChecked() {
        return holdTimer != null && holdTimer.isOn();
    }

    @Override
    public boolean isActiveState(Enum state) {
        return state == pressedValue;
    }

    @Override
    void onActiveChanged(Boolean active) {
        super.onActiveChanged(active);
        // Creates the trigger once per active period; the null check stops repeated active
        // notifications from replacing it.
        if (active != null && active) {
            if (holdTimer == null) {
                holdTimer = new ToggleTrigger<>(getStateHolder(), pressedValue, releasedValue);
                holdTimer.setEnabled(!skipAnimation);
                onDisposeCascade(holdTimer);
            }
        } else {
            // An inactive or null notification disposes and clears the trigger, so isChecked then
            // reports false.
            if (holdTimer != null) {
                holdTimer.dispose();
                holdTimer = null;
            }
        }
    }

    @Override
    public String formatValue(Object stateValue) {
        return resolveText(stateValue, R.string.unknown);
    }

    @Override
    public void setChecked(boolean checked) {
        // A write that arrives while bindings are executing only re-notifies checked, so the view
        // re-reads isChecked and the state stays unchanged.
        if (ViewBindings.isExecutingBindings()) {
            notifyPropertyChanged(BR.checked);
        } else {
            super.setChecked(checked);
            updateState(checked);
        }
    }

    @Override
    public String getState() {
        return resolveText(getCurrentState(), R.string.unknown);
    }

    protected void updateState(boolean checked) {
        // The interceptor receives the trigger's state for the requested value; if it refuses,
        // nothing changes. activate runs only when triggerFor gives a non-null result.
        if (passesTrigger(holdTimer.stateFor(checked))) {
            super.setChecked(checked);
            if (holdTimer.triggerFor(checked) != null) {
                activate();
            }
        }
    }

    public String resolveText(Object stateValue, int unknownTextId) {
        int textId = unknownTextId;
        // Compares by identity, which is exact for enum constants. Any other value, including
        // null, keeps unknownTextId. If pressed and released were the same constant, the released
        // text would win because its check runs last.
        if (stateValue == pressedValue) {
            textId = pressedTextId;
        }
        if (stateValue == releasedValue) {
            textId = releasedTextId;
        }
        return getStringOrEmpty(textId);
    }

    /**
     * Applies at once to an existing trigger, and skipAnimation carries it to triggers that
     * onActiveChanged creates later.
     */
    void disableAnimation() {
        skipAnimation = true;
        if (holdTimer != null) {
            holdTimer.setEnabled(!skipAnimation);
        }
    }

}

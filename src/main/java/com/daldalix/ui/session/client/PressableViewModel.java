/*
 * Turns a two-state enum sensor into a momentary button. Press and release from the touch listener
 * go straight into updateState, the states are labelled with the pressed and released resources,
 * and the button is visible only while the sensor is active.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.support.SensorNames;
import com.daldalix.support.ViewBindings;

public class PressableViewModel<S extends Enum<S>> extends EnumStateViewModel<S> {

    PressableViewModel(S pressedValue, S releasedValue, S defaultValue) {
        super(pressedValue, releasedValue, defaultValue, R.string.pressed, R.string.released);
        // Sets skipAnimation before any trigger exists, so every trigger this model creates starts
        // disabled.
        disableAnimation();
    }

    @Override
    protected void onPressedChanged(boolean active) {
        // Overrides the no-op hook that bindTouchListener wires to the view's press listener.
        updateState(active);
    }

    @Override
    public int getInteractiveVisibility() {
        return View.GONE;
    }

    @Override
    public String getLabel() {
        return getStringOrEmpty(R.string.button);
    }

    @Override
    public int getVisibility() {
        // Follows the active flag, which onActiveChanged updates.
        return ViewBindings.toVisibility(isActive());
    }

    @Override
    @Bindable
    public String getName() {
        return SensorNames.resolveLabel(sensor, getContext());
    }
}

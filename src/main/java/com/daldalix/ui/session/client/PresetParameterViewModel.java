/*
 * Shows a parameter whose value is chosen from a list of presets in a spinner. The spinner
 * displays translated labels, while the selected position is read and written against the raw
 * preset strings, so both arrays must keep the same order.
 */
package com.daldalix.ui.session.client;

import android.view.View;

import androidx.databinding.Bindable;

import org.androidannotations.annotations.EBean;

import java.util.Arrays;

import timber.log.Timber;

@EBean
public class PresetParameterViewModel extends ParameterWidget {

    private String translatePreset(String preset) {
        // Builds a string resource name from the preset with spaces replaced by underscores, so
        // "low power" looks up parameter_preset_low_power. getIdentifier returns 0 when no such
        // resource exists; then the raw preset is shown and an error is logged.
        String id = "parameter_preset_" + preset.replace(" ", "_");
        int resId = getContext().getResources().getIdentifier(id, "string", getContext().getPackageName());
        if (resId != 0) {
            return getStringOrEmpty(resId);
        } else {
            Timber.e("Parameter Translation not found for: %s ", preset);
            return preset;
        }
    }

    @Override
    @Bindable
    public void setSpinnerSelectedPosition(int value) {
        // The position indexes the raw presets, which line up one-to-one with the translated
        // items.
        parameter.value = parameter.presets[value];
        saveParameter();
    }

    @Override
    public int getSeekBarVisibility() {
        return View.VISIBLE;
    }

    @Override
    @Bindable
    public String[] getSpinnerItems() {
        // With no parameter or no presets, the spinner gets an empty list.
        if (parameter != null && parameter.presets != null) {
            String[] items = new String[parameter.presets.length];
            for (int i = 0; i < parameter.presets.length; i++) {
                // Translates into a separate array so the raw presets stay untouched for
                // getSpinnerSelectedPosition and setSpinnerSelectedPosition.
                items[i] = translatePreset(parameter.presets[i]);
            }
            return items;
        }
        return new String[0];
    }

    @Override
    @Bindable
    public int getSpinnerSelectedPosition() {
        // Gives -1 when the current value is not one of the presets.
        return Arrays.asList(parameter.presets).indexOf(parameter.value);
    }

}

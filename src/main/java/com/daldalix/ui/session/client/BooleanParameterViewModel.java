/*
 * Shows a parameter whose string value is read as a boolean: isRequired parses it for data
 * binding, and a click flips it and saves it.
 */
package com.daldalix.ui.session.client;

import android.view.View;

import androidx.databinding.Bindable;

import org.androidannotations.annotations.EBean;

@EBean
public class BooleanParameterViewModel extends ParameterWidget {

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Writes back the negation as text, so "true" becomes "false"; any value that does not
        // parse as true, such as "yes", counts as false and becomes "true".
        parameter.value = Boolean.toString(!isRequired());
        saveParameter();
    }

    @Override
    boolean isReadOnly() {
        return true;
    }

    @Override
    @Bindable
    public boolean isRequired() {
        return Boolean.parseBoolean(parameter.value);
    }
}

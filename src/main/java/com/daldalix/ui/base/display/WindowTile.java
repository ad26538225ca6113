/*
 * Shows a window from two consumers registered in initialize. A state sensor under "Window" sets
 * the icon tint and a label looked up by name. A value sensor under "WindowBattery" has its
 * readings formatted with the sensor's measuring unit. Both subscriptions are kept in the
 * disposables map under their consumer's key, and each new value calls notifyChange.
 */
package com.daldalix.ui.base.display;

import com.daldalix.resources.R;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import bsc.api.modules.core.model.sensor.state.WindowSensor;

import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.DrawableCache;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.ModelScreen;

/**
 * Tile representing a window.
 *
 */
public class WindowTile<VM extends ItemViewModel<Device2, ModelScreen>>
        extends SensorConsumerTile<VM> {

    /**
     * Formatted from batteryPrefix and the latest reading.
     */
    private volatile String batteryLabel;
    /**
     * Measuring unit, read once when the battery sensor is bound.
     */
    private volatile String batteryPrefix;

    /**
     * Label describing the current window state
     */
    private volatile String label;

    /**
     * Window state
     */
    private volatile Enum<WindowSensor.State> windowState;

    WindowTile(@NonNull VM vm) {
        super(vm);
    }

    /* Binding */

    private void updateBatteryLabel(Double value) {
        // The unit comes first and the value second, through the "%s%s" pattern.
        batteryLabel = formatLabel("%s%s", batteryPrefix, value);
        notifyChange();
    }

    private void onBatteryBound(ReactiveValueSensor proc) {
        // Measuring unit
        batteryPrefix = CollectionUtils.unwrap(proc.getMeasuringUnit());

        // The unit is read before subscribing, so every value formatted here uses it.
        getDisposables().put("WindowBattery",

                // Observe battery value
                proc.getValue2().subscribe(this::updateBatteryLabel)

        );
    }

    /* Binding to the window contact sensor */

    private void onWindowSensor(final ReactiveStateSensor windowSensor) {
        getDisposables().put("Window",

                // Observe state changes
                windowSensor.getState().subscribe(this::setWindowState)

        );
    }

    private void setWindowState(Object state) {
        this.windowState = (Enum<WindowSensor.State>) state;
        // Example: OPENED becomes the resource name sensor_WindowSensor_OPENED, resolved at
        // runtime. Each state needs a matching string resource, because getIdentifier returns 0
        // for a missing name and getString(0) throws.
        String resourceString = "sensor_WindowSensor_" + state.toString();
        int id = getContext().getResources().getIdentifier(resourceString, "string", getContext().getPackageName());
        label = getContext().getResources().getString(id);
        notifyChange();
    }

    /* Presentation */

    @Override
    public Drawable getIcon() {
        // With no state yet the icon is null; a state outside the four cases keeps the previous
        // tint.
        if (windowState == null) {
            return null;
        } else if (windowState.equals(WindowSensor.State.CLOSED)) {
            tintColor = getActiveColor();
        } else if (windowState.equals(WindowSensor.State.OPENED)) {
            tintColor = getColor(R.color.dark_red);
        } else if (windowState.equals(WindowSensor.State.TILTED)) {
            tintColor = getColor(R.color.warning);
        } else if (windowState.equals(WindowSensor.State.UNKNOWN)) {
            tintColor = getInactiveColor();
        }

        // Without an icon file no drawable is returned; otherwise the cached drawable is tinted
        // with the chosen color.
        if (getIconFile() == null) {
            return null;
        } else {
            return DrawableCache.getTintedDrawable(getIconFile(), tintColor);
        }
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    protected void initialize() {
        super.initialize();

        // Starts empty rather than null until the first window state arrives.
        label = "";
        addStateConsumer("Window", this::onWindowSensor);

        batteryLabel = "";
        addValueConsumer("WindowBattery", this::onBatteryBound);
    }
}

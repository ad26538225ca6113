package com.daldalix.ui.base.display;

import androidx.annotation.NonNull;

import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.support.Debouncer;
import com.daldalix.support.DeviceHelper;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.base.device.SliderDialogFragment;
import com.daldalix.ui.screen.ModelScreen;

/**
 * Display strategy for a set point sensor that is controlled in the
 * {@link SliderDialogFragment}.
 */
public class SliderSetPointPanel<VM extends ItemViewModel<Device2, ModelScreen>> extends SetPointPanel<VM> {

    /**
     * Slider moves are debounced by 500 ms, so only the last value in a burst is sent.
     */
    private final Debouncer<Double> slider = new Debouncer<>(500L, this::applySetPoint);

    SliderSetPointPanel(@NonNull VM itemViewModel) {
        super(itemViewModel);
    }

    /**
     * Shows a {@link SliderDialogFragment}, which allows users to enter a value in the sensor's
     * valid range.
     */
    @Override
    protected void onUpdate() {
        // Without a valid range, the dialog is not opened at all.
        if (isValid()) {
            SliderDialogFragment.show(getName(), getSetPointSensor(), getScreen(), slider::submit);
        }
    }

    /** Disables the click listener for TF-FKS devices. */
    @Override
    public boolean isClickable() {
        // TF-FKS devices cannot be clicked.
        return !DeviceHelper.isTfFksDevice(getDevice());
    }

    @Override
    void onValuesChanged() {
        if (!isValid()) {
            return;
        }

        // Normalizes the set point into the range 0..1; for example, min 10, max 30 and set point
        // 20 give 0.5.
        float value = (float)((getSetPointValue() - getMinValue()) / (getMaxValue() - getMinValue()));
        setLevel(value);
    }

    /**
     * Provides a connection picker that connects the SetPointSensor of an FKS or FHK with a TRSV.
     */
    @Override
    protected SensorConnectionPicker createConnectionPicker() {
        // Only FKS and FHK devices get a picker, and only once the set point sensor is bound; the
        // target is a TRSV.
        if (DeviceHelper.isFksOrFhkDevice(getDevice())) {
            ReactiveValueSensor setPointSensor = getSetPointSensor();
            if (setPointSensor != null) {
                return new SensorConnectionPicker(
                        setPointSensor.getUri(),
                        false,
                        DeviceHelper::isTrsbDevice,
                        // prevent connections from non-setpoint sensors:
                        o -> "bsc.api.modules.core.model.sensor.value.SetPointSensor".equals(o.getClassName())
                );
            }
        }

        return null;
    }
}

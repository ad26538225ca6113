package com.daldalix.ui.base.display;

import androidx.annotation.NonNull;

import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.support.DeviceHelper;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.ModelScreen;

/**
 * Display strategy for a TRSV that can be connected to the set point sensor of an FKS or FHK.
 */
public class ThermostatPanel<VM extends ItemViewModel<Device2, ModelScreen>> extends SetPointPanel<VM> {

    ThermostatPanel(@NonNull VM itemViewModel) {
        super(itemViewModel);
    }

    /** Provides a connection picker for TRSVs to use the SetPointSensor of a controlled FKS or FHK */
    @Override
    protected SensorConnectionPicker createConnectionPicker() {
        // Only TRSV devices get a picker, with FKS or FHK devices as targets. The boolean is true
        // here and false in the slider panel.
        if (DeviceHelper.isTrsbDevice(getDevice())) {
            ReactiveValueSensor setPointSensor = getSetPointSensor();
            if (setPointSensor != null) {
                return new SensorConnectionPicker(
                        setPointSensor.getUri(),
                        true,
                        DeviceHelper::isFksOrFhkDevice,
                        // prevent connections from non-setpoint sensors:
                        o -> "bsc.api.modules.core.model.sensor.value.SetPointSensor".equals(o.getClassName())
                );
            }
        }
        return null;
    }
}

package bsc.sdk.api.objects.device.type.jalousie;

import static org.junit.Assert.assertNotNull;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.core.model.sensor.state.UpSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;
import bsc.sdk.api.objects.device.type.jalousie.configuration.JalousieSlatAdjustmentTimePriorityConfiguration;

import java.util.Collections;

import org.junit.Test;

public class JalousieFactoryTest {

    @Test
    public void createsSlatAdjustmentTimePriorityJalousie() {
        JalousieSlatAdjustmentTimePriorityConfiguration config = new JalousieSlatAdjustmentTimePriorityConfiguration("d1", "Blind",
                "dir", "prio", "slat", Enumerations.SensorName.SUBTYPE_JALOUSIE.GENERIC, ADevice.DeviceState.SAFE, "", Collections.singletonList(1),
                50, UpSensor.State.UP, OnSensor.State.OFF, new ValueSettings(2, 0, 10, 1, "s"));
        ADevice device = JalousieFactory.createNewInstance(config);
        assertNotNull(device.getSensorByName(Enumerations.SensorName.SlatAdjustmentTime));
    }
}

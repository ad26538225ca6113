package app.device.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class RegistryTest {

    @Test
    public void aRegisteredDeviceResolvesItsOemModelAndColourByTheirIds() {
        Oem oem = new Oem();
        oem.setCode(702);
        oem.setName("Fabrikam");
        Color color = new Color();
        color.setId(703);
        color.setName("white");
        OemName label = new OemName();
        label.setOem(702);
        label.setName("MiniSafe");
        ControllerModel model = new ControllerModel();
        model.setCode(20704);
        model.setOemNames(new OemName[] {label});

        Device device = new Device();
        device.setId(705);
        device.setOemId(702);
        device.setProductId(20704);
        device.setColorId(703);

        Device found = Device.findById(705);
        assertSame(device, found);
        assertEquals("Fabrikam", Oem.findById(found.getOemId()).getName());
        assertEquals("white", Color.findById(found.getColorId()).getName());
        DeviceModel product = ControllerModel.findById(found.getProductId());
        assertEquals("MiniSafe", product.getOemName(found.getOemId()).getName());
    }

    @Test
    public void modelsOfEachKindAreLookedUpApartAndAReplacedOemListIsReindexed() {
        SensorModel sensor = new SensorModel();
        sensor.setCode(801);
        assertNull(ControllerModel.findById(801));
        assertSame(sensor, SensorModel.findById(801));

        OemName first = new OemName();
        first.setOem(1);
        OemName second = new OemName();
        second.setOem(2);
        sensor.setOemNames(new OemName[] {first});
        sensor.setOemNames(new OemName[] {second});
        assertNull(sensor.getOemName(1));
        assertSame(second, sensor.getOemName(2));
    }
}

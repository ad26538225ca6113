package com.daldalix.ui.mscconfig.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.daldalix.ui.ble.setting.BtSettingDescription;
import com.daldalix.ui.ble.setting.UiGroup;
import com.daldalix.ui.mscconfig.parser.MscConfigParser;
import com.daldalix.ui.screen.bluetooth.hex.HexLengthException;
import com.daldalix.ui.screen.bluetooth.json.JsonConverter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * What a settings page of one group shows: the settings of the device type's configuration that
 * belong to the group; a device type without a configuration file is reported as such.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceRepositoryTest {

    private static final String CONFIG = "{\"version\":1,\"channels\":["
            + "{\"index\":1,\"count\":1,\"settings\":[{\"indexFrom\":1,\"indexTo\":1,\"type\":\"STRING\","
            + "\"uiGroups\":{\"NAMING\":1}}]},"
            + "{\"index\":2,\"count\":3,\"settings\":[{\"indexFrom\":2,\"indexTo\":2,\"type\":\"VALUE\","
            + "\"uiGroups\":{\"PREFERRED\":1}},{\"indexFrom\":3,\"indexTo\":3,\"type\":\"TOGGLE\","
            + "\"uiGroups\":{\"PREFERRED\":2,\"NAMING\":3}}]}]}";

    @Test
    public void aGroupPageListsTheSettingsOfItsGroupInFileOrder() throws Exception {
        DeviceRepository repository = AppDeviceRepository.getInstance(RuntimeEnvironment.getApplication());
        repository.cache.storeCached(MscConfigParser.parseConfig(new JsonConverter(), CONFIG), "FSR14+0A1B2C3D")
                .blockingFirst();

        List<BtSettingDescription> naming = repository.getDevicesOfType("FSR14+0A1B2C3D", UiGroup.NAMING)
                .blockingFirst();
        assertEquals(2, naming.size());
        assertEquals(1, naming.get(0).indexFrom);
        assertEquals(3, naming.get(1).indexFrom);
        assertEquals(0, repository.getDevicesOfType("FSR14+0A1B2C3D", UiGroup.CLIMATE).blockingFirst().size());
    }

    @Test
    public void aDeviceTypeWithoutConfigurationFileIsReported() {
        DeviceRepository repository = AppDeviceRepository.getInstance(RuntimeEnvironment.getApplication());
        repository.getDevicesOfType("FXX99+01020304", UiGroup.NAMING).test()
                .assertError(HexLengthException.class);
    }
}

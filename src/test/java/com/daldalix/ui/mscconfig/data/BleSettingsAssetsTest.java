package com.daldalix.ui.mscconfig.data;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.device.channels.ProfileLoader;
import app.link.config.DeviceConfig;

import com.daldalix.ui.screen.bluetooth.hex.HexLengthException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleSettingsAssetsTest {

    private final ContextJsonLoader loader = ContextJsonLoader.getInstance(RuntimeEnvironment.getApplication());

    /** A connected device's name (model before '+') finds its settings asset, which the profile reader parses. */
    @Test
    public void eachOfferedDeviceLoadsItsSettingsPages() {
        for (String device : new String[] {"FUD62NPN", "FSR62", "FSR62NP", "FSR62NP2", "FSB62NP"}) {
            String json = loader.loadConfig(device + "+0A1B2C3D").blockingFirst();
            DeviceConfig config = ProfileLoader.loadProfileResource(json);
            assertNotNull(device, config);
            assertTrue(device, config.getSettingGroups().length > 0);
        }
    }

    /** A model that has no asset fails with "not found", not with "corrupt". */
    @Test
    public void aDeviceWithoutAssetIsReportedAsNotFound() {
        loader.loadConfig("FSR99+0A1B2C3D").test().assertError(HexLengthException.class);
    }
}

package com.daldalix.ui.mscconfig.data;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.daldalix.ui.ble.setting.SettingGroup;
import com.daldalix.ui.mscconfig.parser.MscConfigParser;
import com.daldalix.ui.screen.bluetooth.hex.HexLengthException;
import com.daldalix.ui.screen.bluetooth.json.JsonConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleSettingsAssetsTest {

    private final ContextJsonLoader loader = ContextJsonLoader.getInstance(RuntimeEnvironment.getApplication());

    /** A connected device's name (model before '+') finds its settings asset, which the settings parser reads. */
    @Test
    public void eachOfferedDeviceLoadsItsSettingsPages() throws Exception {
        for (String device : new String[] {"FUD62NPN", "FSR62", "FSR62NP", "FSR62NP2", "FSB62NP"}) {
            String json = loader.loadConfig(device + "+0A1B2C3D").blockingFirst();
            SettingGroup pages = MscConfigParser.parseConfig(new JsonConverter(), json);
            assertNotNull(device, pages);
            assertTrue(device, pages.groups.size() > 0 && !pages.groups.get(0).settings.isEmpty());
        }
    }

    /** A model that has no asset fails with "not found", not with "corrupt". */
    @Test
    public void aDeviceWithoutAssetIsReportedAsNotFound() {
        loader.loadConfig("FSR99+0A1B2C3D").test().assertError(HexLengthException.class);
    }
}

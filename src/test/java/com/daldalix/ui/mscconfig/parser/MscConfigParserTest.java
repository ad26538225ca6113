package com.daldalix.ui.mscconfig.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.link.config.BasicSetting;

import com.daldalix.ui.ble.setting.BtSettingDescription;
import com.daldalix.ui.ble.setting.SettingGroup;
import com.daldalix.ui.ble.setting.SettingsBlock;
import com.daldalix.ui.ble.setting.UiGroup;
import com.daldalix.ui.screen.bluetooth.hex.HexValueException;
import com.daldalix.ui.screen.bluetooth.json.JsonConverter;

import java.util.Collections;

import org.junit.Test;

/**
 * A device type's configuration file becomes the setting blocks that the settings pages show.
 */
public class MscConfigParserTest {

    private static final String CONFIG = "{\"version\":3,"
            + "\"channels\":[{\"index\":2,\"count\":4,\"settings\":["
            + "{\"indexFrom\":2,\"indexTo\":2,\"valueFrom\":0,\"valueTo\":100,\"defaultValue\":50,"
            + "\"unit\":\"%\",\"type\":\"VALUE\",\"names\":{\"DE\":\"Helligkeit\"},"
            + "\"uiGroups\":{\"PREFERRED\":1,\"NAMING\":2}},"
            + "{\"indexFrom\":3,\"indexTo\":4,\"type\":\"TOGGLE\",\"readonly\":true}]}],"
            + "\"tags\":[{\"number\":7,\"name\":{\"DE\":\"Taster\"}}]}";

    @Test
    public void eachChannelBecomesABlockOfItsRecordsWithTheSettingsInTheirGroups() throws Exception {
        SettingGroup group = MscConfigParser.parseConfig(new JsonConverter(), CONFIG);

        assertEquals(3, group.position);
        assertEquals(1, group.items.size());
        assertEquals(7, group.items.get(0).getNumber());
        assertEquals(1, group.groups.size());

        SettingsBlock block = group.groups.get(0);
        assertEquals(2, block.fromIndex);
        assertEquals(4, block.toIndex);
        assertEquals(2, block.settings.size());

        BtSettingDescription value = block.settings.get(0);
        assertEquals(BasicSetting.SettingType.VALUE, value.type);
        assertEquals(100, value.valueTo);
        assertEquals(50, value.valueDefault);
        assertEquals("Helligkeit", value.name.get("DE"));
        assertEquals(2, value.uiGroups.size());
        assertTrue(value.uiGroups.contains(UiGroup.PREFERRED));
        assertTrue(value.uiGroups.contains(UiGroup.NAMING));

        BtSettingDescription toggle = block.settings.get(1);
        assertTrue(toggle.readonly);
        assertEquals(Collections.emptySet(), toggle.uiGroups);
    }

    @Test
    public void aFileThatIsNoConfigurationIsRefused() {
        try {
            MscConfigParser.parseConfig(new JsonConverter(), "[1, 2");
            fail("not a configuration");
        } catch (HexValueException expected) {
        }
    }
}

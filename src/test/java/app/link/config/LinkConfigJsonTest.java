package app.link.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.device.channels.ProfileLoader;
import app.device.channels.ShadingProfileFactory;
import app.text.Language;

import org.junit.Test;

public class LinkConfigJsonTest {

    @Test
    public void aProfileWrittenAsJsonIsReadBackWithItsGroupsSettingsAndFunctions() {
        DeviceConfig written = ShadingProfileFactory.createProfile();

        String json = ProfileLoader.readProfileJson(written);
        DeviceConfig read = ProfileLoader.loadProfileResource(json);

        assertEquals(written.getSettingGroups().length, read.getSettingGroups().length);
        ConfigSetting before = written.getSettingGroups()[2].getSettings()[0];
        ConfigSetting after = read.getSettingGroups()[2].getSettings()[0];
        assertEquals(before.getNames(), after.getNames());
        assertEquals(before.getType(), after.getType());
        assertEquals(before.getIndexFrom(), after.getIndexFrom());
        assertEquals(before.getUiGroups(), after.getUiGroups());
        assertEquals(before.getScalingTo(), after.getScalingTo(), 0.0);

        LinkFunction function = read.getFunctions()[0];
        assertEquals(written.getFunctions()[0].getNumber(), function.getNumber());
        assertEquals(written.getFunctions()[0].getName().get(Language.DE.name()), function.getName().get(Language.DE.name()));
        PageRange range = function.getEntries().get(0);
        PageRange original = written.getFunctions()[0].getEntries().get(0);
        assertEquals(original.getPage(), range.getPage());
        assertEquals(original.getMaxStorageRow(), range.getMaxStorageRow());
        assertArrayEquals(original.getChannels(), range.getChannels());
    }

    @Test
    public void theGroupOfASettingIsNotWrittenButRestoredOnRead() {
        String json = ProfileLoader.readProfileJson(ShadingProfileFactory.createProfile());

        SettingGroup group = ProfileLoader.loadProfileResource(json).getSettingGroups()[0];
        assertSame(group, group.getSettings()[0].getParent());
        assertEquals(-1, json.indexOf("\"parent\""));
    }
}

package app.link.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.device.channels.ProfileLoader;
import app.device.channels.ShadingProfileFactory;
import app.text.Language;

import com.fasterxml.jackson.databind.JsonNode;

import device.profile.model.ProfileModel;

import java.util.List;

import org.junit.Test;

public class LinkConfigJsonTest {

    @Test
    public void aProfileWrittenAsJsonIsReadBackWithItsGroupsSettingsAndFunctions() {
        DeviceConfig written = ShadingProfileFactory.createProfile();

        String json = ProfileLoader.readProfileJson(written);
        DeviceConfig read = ProfileLoader.loadProfileFromJson(json);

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

        SettingGroup group = ProfileLoader.loadProfileFromJson(json).getSettingGroups()[0];
        assertSame(group, group.getSettings()[0].getParent());
        assertEquals(-1, json.indexOf("\"parent\""));
    }

    @Test
    public void theLinksOfAConfigurationAreWrittenWithTheirFunctionsAndReadBackAsTheConstants() throws Exception {
        DeviceConfig profile = ShadingProfileFactory.createProfile();
        LinkEntry link = new LinkEntry(1, 4, 31, new int[] {5, 6}, new int[] {1, 2},
                new LinkFunctionEnum[] {LinkFunctionEnum.Zentral_Aus, LinkFunctionEnum.Fensterkontakt});
        DeviceConfig written = new ProfileModel(new LinkEntry[] {link}, profile.getSettingGroups(), profile.getFunctions(), null);

        String json = ProfileLoader.readProfileJson(written);
        LinkEntry read = ProfileLoader.loadProfileFromJson(json).getLinks()[0];

        JsonNode function = ProfileLoader.getMapper().readTree(json).get("sensorIndexes").get(0).get("functions").get(1);
        assertEquals(16, function.get("id").asInt());
        assertEquals("window contact / window handle", function.get("namesByLanguage").get(Language.EN.name()).asText());

        assertArrayEquals(new LinkFunctionEnum[] {LinkFunctionEnum.Zentral_Aus, LinkFunctionEnum.Fensterkontakt}, read.getFunctions());
        assertEquals(31, read.getSlotTo());
        assertArrayEquals(new int[] {1, 2}, read.getChannelWhitelist());
        assertArrayEquals(new int[] {1, 2, 3, 4}, LinkFunctionEnum.Zentral_Aus.getChannels());
    }

    @Test
    public void whatADocumentGivesAFunctionIsSetOnTheConstantAndAnUnknownIdReadsAsNone() {
        LinkFunctionEnum function = LinkFunctionEnum.Szenentaster;
        int[] channels = function.getChannels();
        List<PageRange> settings = function.getSettings();
        try {
            String json = "{\"schemaVersion\":0,\"sensorIndexes\":[{\"page\":2,\"functions\":["
                    + "{\"id\":6,\"channels\":[3],\"settings\":[{\"page\":2,\"minStorageRow\":0,\"maxStorageRow\":7}]},"
                    + "{\"id\":9999}]}]}";

            LinkFunctionEnum[] read = ProfileLoader.loadProfileFromJson(json).getLinks()[0].getFunctions();

            assertSame(function, read[0]);
            assertNull(read[1]);
            assertArrayEquals(new int[] {3}, function.getChannels());
            assertEquals(7, function.getSettings().get(0).getMaxStorageRow());
            assertEquals("06 Szenentaster", function.getNamesByLanguage().get(Language.DE.name()));
        } finally {
            function.setChannels(channels);
            function.setSettings(settings);
        }
    }
}

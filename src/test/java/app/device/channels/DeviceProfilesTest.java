package app.device.channels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.link.config.BasicSetting;
import app.link.config.ConfigSetting;
import app.link.config.DeviceConfig;
import app.link.config.LinkFunction;
import app.link.config.LinkFunctionEnum;
import app.link.config.PageRange;
import app.link.config.SettingCategory;
import app.link.config.SettingGroup;
import app.text.Language;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;

import org.junit.Test;

import telnevex.device.DelegatingDeviceProfile;
import telnevex.device.DeviceProfileGenerator;
import telnevex.device.SensorIndex;

public class DeviceProfilesTest {

    private static SettingGroup group(DeviceConfig profile, int index) {
        for (SettingGroup group : profile.getSettingGroups()) {
            if (group.getIndex() == index) {
                return group;
            }
        }
        throw new AssertionError("no setting group " + index);
    }

    private static LinkFunction function(DeviceConfig profile, LinkFunctionEnum type) {
        for (LinkFunction function : profile.getFunctions()) {
            if (function.getNumber() == type.getId()) {
                return function;
            }
        }
        throw new AssertionError("no link function " + type);
    }

    @Test
    public void theTwoChannelSwitchProfileHasItsSettingGroupsAndLinkFunctions() {
        DeviceConfig fsr62np2 = ProfileFactory.createProfile();

        ConfigSetting restoreChannel2 = group(fsr62np2, 2).getSettings()[1];
        assertEquals("Restore state (FSR: channel 2)", restoreChannel2.getNames().get(Language.EN.name()));
        assertEquals(BasicSetting.SettingType.TOGGLE, restoreChannel2.getType());
        assertSame(group(fsr62np2, 2), restoreChannel2.getParent());

        LinkFunction central = function(fsr62np2, LinkFunctionEnum.Zentral_Aus);
        assertEquals("04 central off", central.getName().get(Language.EN.name()));
        PageRange first = central.getEntries().get(0);
        assertEquals(1, first.getPage());
        assertEquals(31, first.getMaxStorageRow());
    }

    @Test
    public void theTwoChannelSwitchProfileKeepsTheBluetoothConfirmationInGroup8() {
        ConfigSetting[] settings = group(ProfileFactory.createProfile(), 8).getSettings();
        assertEquals("Bluetooth confirmation telegram", settings[0].getNames().get(Language.EN.name()));
        assertEquals("Dauer TF Lernmodus", settings[1].getNames().get(Language.EN.name()));
    }

    @Test
    public void eachShadingSettingOfGroup5HasAByteOfItsOwn() {
        ConfigSetting[] settings = group(ShadingProfileFactory.createProfile(), 5).getSettings();
        for (int i = 0; i < settings.length; i++) {
            assertEquals(i, settings[i].getIndexFrom());
        }
    }

    @Test
    public void optionAndScaledParametersKeepTheirWhitelistLimitsAndUnit() {
        DeviceConfig fsr62np = DeviceProfileFactory.buildDeviceDescription();

        PageRange option = function(fsr62np, LinkFunctionEnum.Szenentaste_Einzeltaste).getEntries().get(0);
        assertArrayEquals(new int[] {1}, option.getChannels());
        assertEquals(0, option.getMinInternalValue());
        assertEquals(1, option.getMaxInternalValue());

        PageRange lux = function(fsr62np, LinkFunctionEnum.FBH_mit_Helligkeitsauswertung).getEntries().get(0);
        assertEquals("Lux", lux.getLabel());
        assertEquals(255, lux.getMaxInternalValue());
    }

    @Test
    public void settingsWithoutGroupsFallIntoTheirCategory() {
        ConfigSetting frequency = group(ChannelProfileFactory.buildProfile(), 1).getSettings()[2];
        assertEquals(Integer.valueOf(0), frequency.getUiGroups().get(SettingCategory.INVISIBLE));
        assertEquals("Hz", frequency.getUnit());
    }

    @Test
    public void aGeneratedTelnevexProfileIsFoundByItsNameWithItsChannels() throws Exception {
        DeviceProfileGenerator.generateProfileFiles(new String[0]);
        File fms = new File("enocean.telnevex.fms61np-230v_Details.json");
        try {
            DelegatingDeviceProfile profile = new ObjectMapper().readValue(fms, DelegatingDeviceProfile.class);
            assertEquals("FMS61NP-230V", profile.getModel());
            SensorIndex[] channels = profile.getSensorIndex();
            assertEquals("Channel2", channels[1].getName());
            assertEquals(SensorIndex.SensorType.MIXED, channels[1].getType());
        } finally {
            for (String name : new String[] {"fud61npn-230v", "fms61np-230v", "fmz61-230v"}) {
                new File("enocean.telnevex." + name + "_Details.json").delete();
            }
        }
    }
}

/*
 * Turns device configuration JSON into the app's SettingGroup model. parseConfig deserializes the
 * text through the given JsonConverter. convertGroups then turns each source setting group into a
 * SettingsBlock, and convertDevices turns each of its settings into a BtSettingDescription. The
 * device id and function list pass through unchanged, and the order of groups and settings is
 * kept.
 */
package com.daldalix.ui.mscconfig.parser;

import com.daldalix.ui.screen.bluetooth.hex.HexValueException;
import com.daldalix.ui.ble.setting.BtSettingDescription;
import com.daldalix.ui.ble.setting.SettingGroup;
import com.daldalix.ui.ble.setting.SettingsBlock;
import com.daldalix.ui.ble.setting.UiGroup;
import com.daldalix.ui.screen.bluetooth.json.JsonConverter;

import app.link.config.ConfigSetting;
import app.link.config.DeviceConfig;
import app.link.config.LinkFunction;
import app.link.config.SettingCategory;

import device.profile.model.ProfileModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MscConfigParser {
    private static List<BtSettingDescription> convertDevices(List<ConfigSetting> source) {
        List<BtSettingDescription> bt = new ArrayList<>();
        for(ConfigSetting setting : source) {
            // Only the map's keys are used; the integer values are dropped, and the HashSet keeps
            // a single entry if two categories yield the same UiGroup.
            Map<SettingCategory, Integer> uiGroups = setting.getUiGroups();
            Set<UiGroup> btGroups = new HashSet<>();

            for(SettingCategory cat : uiGroups.keySet()) {
                btGroups.add(UiGroup.fromName(cat));
            }

            // Fields are copied one to one from the source setting; the final constructor argument
            // is always null here.
            bt.add(
                    new BtSettingDescription(
                            setting.getIndexFrom(),
                            setting.getIndexTo(),
                            setting.getValueFrom(),
                            setting.getValueTo(),
                            setting.getDefaultValue(),
                            setting.getScalingFrom(),
                            setting.getScalingTo(),
                            setting.getUnit(),
                            setting.getValueNames(),
                            setting.getNames(),
                            setting.getDescriptions(),
                            setting.getType(),
                            setting.isReadonly(),
                            btGroups,
                            null
                    )
            );
        }
        return bt;
    }

    private static List<SettingsBlock> convertGroups(List<app.link.config.SettingGroup> mscGroup) {
        List<SettingsBlock> ble = new ArrayList<>();
        for(app.link.config.SettingGroup group : mscGroup) {
            List<BtSettingDescription> settings = convertDevices(Arrays.asList(group.getSettings()));
            // Index and count are taken from the source group as they are, and the converted
            // settings list keeps the source order.
            ble.add(new SettingsBlock(group.getIndex(), group.getCount(), settings));
        }
        return ble;
    }

    public static SettingGroup parseConfig(JsonConverter parser, String jsonText) throws HexValueException {
        try {
            // The text is deserialized as ProfileModel and read through its DeviceConfig type.
            DeviceConfig deviceConfig = parser.fromJson(jsonText, ProfileModel.class);
            List<app.link.config.SettingGroup> mscGroup = Arrays.asList(deviceConfig.getSettingGroups());
            List<LinkFunction> functions = Arrays.asList(deviceConfig.getFunctions());

            return new SettingGroup(convertGroups(mscGroup), deviceConfig.getId(), functions);
        }
        catch (Exception e)
        {
            // Every failure, including a null array that makes Arrays.asList throw, becomes one
            // HexValueException carrying only the original message. For example, a cause with
            // message X yields "JSON Parsing failed with X".
            throw new HexValueException(String.format("JSON Parsing failed with %s", e.getMessage()));
        }
    }
}

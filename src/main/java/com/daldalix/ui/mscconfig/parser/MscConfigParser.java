package com.daldalix.ui.mscconfig.parser;

import com.daldalix.ui.screen.bluetooth.hex.HexValueException;
import com.daldalix.ui.ble.setting.BtSettingDescription;
import com.daldalix.ui.ble.setting.SettingGroup;
import com.daldalix.ui.ble.setting.SettingsBlock;
import com.daldalix.ui.ble.setting.UiGroup;
import com.daldalix.ui.screen.bluetooth.json.JsonConverter;

import app.link.config.b_2;
import app.link.config.c_2;
import app.link.config.d_2;
import app.link.config.n;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MscConfigParser {
    private static List<BtSettingDescription> convertDevices(List<b_2> source) {
        List<BtSettingDescription> bt = new ArrayList<>();
        for(b_2 setting : source) {
            // Only the keys of this map, the group names, are used; the integer values are
            // dropped.
            Map<n, Integer> uiGroups = setting.y();
            Set<UiGroup> btGroups = new HashSet<>();

            for(n cat : uiGroups.keySet()) {
                // Duplicate names fall together because the target is a set.
                btGroups.add(UiGroup.fromName(cat));
            }

            // The argument order must match the BtSettingDescription constructor exactly; several
            // arguments may share a type, so a swap may not fail to compile.
            bt.add(
                    new BtSettingDescription(
                            setting.v(),
                            setting.w(),
                            setting.e(),
                            setting.i(),
                            setting.d(),
                            setting.g(),
                            setting.h(),
                            setting.j(),
                            setting.f(),
                            setting.b(),
                            setting.a(),
                            setting.c(),
                            setting.z(),
                            btGroups,
                            null
                    )
            );
        }
        return bt;
    }

    private static List<SettingsBlock> convertGroups(List<c_2> mscGroup) {
        List<SettingsBlock> ble = new ArrayList<>();
        for(c_2 group : mscGroup) {
            // Each source group becomes one block with its settings converted in the same order.
            List<BtSettingDescription> settings = convertDevices(Arrays.asList(group.b()));
            ble.add(new SettingsBlock(group.d(), group.e(), settings));
        }
        return ble;
    }

    public static SettingGroup parseConfig(JsonConverter parser, String jsonText) throws HexValueException {
        try {
            // Decoding the JSON into the config model is left to the supplied converter.
            d_2 deviceConfig = parser.fromJson(jsonText, d.a.a.a.c.q.a_2.class);
            List<c_2> mscGroup = Arrays.asList(deviceConfig.e());
            List<String> functions = Arrays.asList(deviceConfig.d());

            return new SettingGroup(convertGroups(mscGroup), deviceConfig.a(), functions);
        }
        catch (Exception e)
        {
            throw new HexValueException(String.format("JSON Parsing failed with %s", e.getMessage()));
        }
    }
}

package com.daldalix.ui.mscconfig.data;

import com.daldalix.ui.ble.setting.BtSettingDescription;
import com.daldalix.ui.ble.setting.SettingGroup;
import com.daldalix.ui.ble.setting.SettingsBlock;
import com.daldalix.ui.ble.setting.UiGroup;
import com.daldalix.ui.mscconfig.parser.MscConfigParser;
import com.daldalix.ui.screen.bluetooth.json.JsonConverter;

import e.a.b0;
import e.a.g0;
import e.a.x0.o;

import i.a.a.h_2;
import i.a.a.q;

import k.a.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@q(scope = q.a_2.Singleton)
public class DeviceRepository {

    @h_2
    ConfigCache cache;
    @h_2
    JsonConverter parser;
    @h_2
    JsonLoader loader;

    private List<BtSettingDescription> filterDevices(SettingGroup deviceDescriptions, UiGroup type) {
        List<BtSettingDescription> groups = new ArrayList<>();
        // Only settings tagged with the requested UI group are kept, in file order.
        for (SettingsBlock desc: deviceDescriptions.groups)
        {
            if(desc.settings == null || desc.settings.isEmpty()) {
                continue;
            }

            for(BtSettingDescription setting : desc.settings) {
                if(setting.uiGroups.isEmpty()) continue;

                // The break stops one setting being added twice when several of its groups match.
                for(UiGroup group : setting.uiGroups) {
                    if(group.name().equals(type.name())) {
                        groups.add(setting);
                        break;
                    }
                }
            }
        }

        return groups;
    }

    public b0<List<BtSettingDescription>> getDevicesOfType(String deviceType, UiGroup type) {
        return loadDevice(deviceType).D3(settingGroup -> filterDevices(settingGroup, type));
    }

    // Served from the cache if present, otherwise read from disk, parsed and cached
    public b0<SettingGroup> loadDevice(final String identifier) {
        // The disk path runs only when the cache completes empty; on a hit the file is neither
        // read nor parsed.
        return cache.loadCached(identifier).O5(loader.loadConfig(identifier)
                .o2(new o<String, g0<? extends SettingGroup>>() {
                    @Override
                    public g0<? extends SettingGroup> apply(String s) throws Exception {
                        SettingGroup settingGroup = MscConfigParser.parseConfig(parser, s);
                        // The whole identifier, including anything after '+', is the cache key,
                        // while the file name uses only the part before '+'.
                        return cache.storeCached(settingGroup, identifier);
                    }
                })
        ).Z1(throwable -> b_2.e("something went wrong with the JSON: %s", throwable.getMessage()));
    }

    public b0<List<UiGroup>> getDeviceTypes() {
        return b0.u1(emitter -> {
            emitter.q(UiGroup.valueList());
            emitter.h();
        });
    }
}

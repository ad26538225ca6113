/*
 * Loads a device's setting configuration, caching parsed results, and filters its settings by UI
 * group. loadDevice tries the cache first; on a miss it reads the device's JSON through the
 * loader, parses it with MscConfigParser and stores the result. getDevicesOfType maps the loaded
 * group through filterDevices.
 */
package com.daldalix.ui.mscconfig.data;

import com.daldalix.ui.ble.setting.BtSettingDescription;
import com.daldalix.ui.ble.setting.SettingGroup;
import com.daldalix.ui.ble.setting.SettingsBlock;
import com.daldalix.ui.ble.setting.UiGroup;
import com.daldalix.ui.mscconfig.parser.MscConfigParser;
import com.daldalix.ui.screen.bluetooth.json.JsonConverter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@EBean(scope = EBean.Scope.Singleton)
public class DeviceRepository {

    @Bean
    ConfigCache cache;
    @Bean
    JsonConverter parser;
    @Bean
    JsonLoader loader;

    /**
     * Collects settings from every block whose uiGroups contain a group with the same enum name as
     * type. Blocks with null or empty settings are skipped, and the break adds each match once: a
     * setting in groups A and B, queried for B, appears once.
     */
    private List<BtSettingDescription> filterDevices(SettingGroup deviceDescriptions, UiGroup type) {
        List<BtSettingDescription> groups = new ArrayList<>();
        for (SettingsBlock desc: deviceDescriptions.groups)
        {
            if(desc.settings == null || desc.settings.isEmpty()) {
                continue;
            }

            for(BtSettingDescription setting : desc.settings) {
                if(setting.uiGroups.isEmpty()) continue;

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

    public Observable<List<BtSettingDescription>> getDevicesOfType(String deviceType, UiGroup type) {
        return loadDevice(deviceType).map(settingGroup -> filterDevices(settingGroup, type));
    }

    // Served from the cache if present, otherwise read from disk, parsed and cached
    public Observable<SettingGroup> loadDevice(final String identifier) {
        // loader.loadConfig runs while the chain is built, so the device name is extracted on
        // every call, even on a cache hit. The file itself is read only if the cache completes
        // empty.
        return cache.loadCached(identifier).switchIfEmpty(loader.loadConfig(identifier)
                .flatMap(new Function<String, ObservableSource<? extends SettingGroup>>() {
                    @Override
                    public ObservableSource<? extends SettingGroup> apply(String s) throws Exception {
                        // A parse failure thrown here reaches subscribers as an error, after
                        // doOnError has logged its message.
                        SettingGroup settingGroup = MscConfigParser.parseConfig(parser, s);
                        return cache.storeCached(settingGroup, identifier);
                    }
                })
        ).doOnError(throwable -> Timber.e("something went wrong with the JSON: %s", throwable.getMessage()));
    }

    /**
     * Emits the full UiGroup list once and completes.
     */
    public Observable<List<UiGroup>> getDeviceTypes() {
        return Observable.create(emitter -> {
            emitter.onNext(UiGroup.valueList());
            emitter.onComplete();
        });
    }
}

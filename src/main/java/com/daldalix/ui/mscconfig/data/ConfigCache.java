package com.daldalix.ui.mscconfig.data;

import com.daldalix.ui.ble.setting.SettingGroup;

import e.a.b0;

import i.a.a.q;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One shared instance holds parsed setting groups keyed by the identifier passed to the
 * repository.
 */
@q(scope = q.a_2.Singleton)
public class ConfigCache {

    private ConcurrentHashMap<String, SettingGroup> cache;

    public ConfigCache() {
        cache = new ConcurrentHashMap<>();
    }

    b0<SettingGroup> loadCached(String forConfig) {
        return b0.u1(emitter -> {
            // A miss emits nothing and just completes, so a caller can fall through to another
            // source.
            if (cache.containsKey(forConfig)) {
                emitter.q(cache.get(forConfig));
            }
            emitter.h();
        });
    }

    b0<SettingGroup> storeCached(SettingGroup settingGroup, String forDevice) {
        return b0.u1(emitter -> {

            // Overwrites any earlier group stored under the same key, then emits the stored value.
            cache.put(forDevice, settingGroup);

            emitter.q(settingGroup);
            emitter.h();
        });
    }

}

/*
 * Keeps parsed setting groups in memory by string key and exposes reads and writes as Observables
 * that act only when subscribed.
 */
package com.daldalix.ui.mscconfig.data;

import com.daldalix.ui.ble.setting.SettingGroup;

import io.reactivex.Observable;

import org.androidannotations.annotations.EBean;

import java.util.concurrent.ConcurrentHashMap;

@EBean(scope = EBean.Scope.Singleton)
public class ConfigCache {

    private ConcurrentHashMap<String, SettingGroup> cache;

    public ConfigCache() {
        cache = new ConcurrentHashMap<>();
    }

    /**
     * Emits the cached group if one is present and always completes, so a miss is an empty
     * completion that lets a caller's switchIfEmpty fall through.
     */
    Observable<SettingGroup> loadCached(String forConfig) {
        return Observable.create(emitter -> {
            if (cache.containsKey(forConfig)) {
                emitter.onNext(cache.get(forConfig));
            }
            emitter.onComplete();
        });
    }

    /**
     * Stores the group under the given key, replacing any earlier entry, then re-emits the same
     * group so it can continue down a chain.
     */
    Observable<SettingGroup> storeCached(SettingGroup settingGroup, String forDevice) {
        return Observable.create(emitter -> {

            cache.put(forDevice, settingGroup);

            emitter.onNext(settingGroup);
            emitter.onComplete();
        });
    }

}

/*
 * Device contract that adds reads of meta information and command offers, both as current values
 * and as streams, on top of the pin and client actions it inherits.
 */
package com.daldalix.model.device2;

import bsc.api.basic.commands.offer.AOffer;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.Map;

public interface Device extends DeviceActions {
    String getMetaValue(String key, String key2);
    Observable<Collection<AOffer<?>>> getCommandOffers();
    Map<String, String> getMetaWithPrefix(String prefix);
    Observable<Map<String, String>> metaObservable();
    String getMeta(String key);
}

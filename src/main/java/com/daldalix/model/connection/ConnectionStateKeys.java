package com.daldalix.model.connection;

import app.prefs.PrefKey;
import app.prefs.PrefsStore;

/**
 * Integer state values read from the discovery data in ClientThread; a missing key makes the entry
 * be skipped.
 */
public interface ConnectionStateKeys {
    PrefKey<Integer> lastInterfaceChanged = PrefsStore.keyOf("lastInterfaceChanged", Integer.class);
    PrefKey<Integer> interfaceState = PrefsStore.keyOf("interfaceState", Integer.class);
    PrefKey<Integer> lastStateChanged = PrefsStore.keyOf("lastStateChanged", Integer.class);
    PrefKey<Integer> onlineState = PrefsStore.keyOf("onlineState", Integer.class);
}

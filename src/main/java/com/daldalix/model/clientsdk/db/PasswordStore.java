package com.daldalix.model.clientsdk.db;

import android.content.Context;

import com.daldalix.model.client.api.ClientSettingsStore;
import com.daldalix.model.connection.ClientConfig;
import com.daldalix.support.SecurePreferences;

import java.util.Objects;

import timber.log.Timber;

/**
 * Keeps passwords in encrypted preferences, keyed by the client config key and not stored in the
 * database.
 */
public class PasswordStore implements ClientSettingsStore {

    private static final String PREFS_NAME = "com.daldalix.core.model.client.m";
    private static final byte[] keyBytes = new byte[]{0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private final SecurePreferences store;

    public PasswordStore(Context context) {
        store = new SecurePreferences(PREFS_NAME, keyBytes, context);
    }

    /**
     * A config without a key fails with a NullPointerException here, before the store is touched.
     */
    private String referenceIdOf(ClientConfig ref) {
        return Objects.requireNonNull(ref.getKey());
    }

    @Override
    public boolean isAllowed(ClientConfig ref) {
        Timber.i("Contains password for '%s'? %s", referenceIdOf(ref), store.contains2(referenceIdOf(ref)));
        return store.contains2(referenceIdOf(ref));
    }

    @Override
    public String getLabel(ClientConfig ref) {
        return store.get(referenceIdOf(ref));
    }

    @Override
    public void setLabel(ClientConfig ref, String password) {
        store.put(referenceIdOf(ref), password);
    }

    @Override
    public void remove(ClientConfig ref) {
        store.remove(referenceIdOf(ref));
    }

    public void clearPasswordForKey(String key) {
        store.remove(key);
    }

    /**
     * Used by the version 14 migration, which has raw keys and no ClientConfig.
     */
    public void setPasswordForKey(String key, String password) {
        store.put(key, password);
    }
}

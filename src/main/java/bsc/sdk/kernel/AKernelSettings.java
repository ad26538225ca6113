package bsc.sdk.kernel;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Abstract class for implementations of settings.
 * <br>Keeps the settings in an in-memory store.
 */
public abstract class AKernelSettings implements IKernelSettings {

    /**
     * Created lazily in getSettingsMap and replaced in init(). The map is a plain HashMap, so
     * concurrent writers need outside synchronization.
     */
    protected Map<String, String> settings = null;

    /**
     * Returns TRUE if a setting with the given {@code key} exists and FALSE otherwise.
     *
     * @param key The key
     * @return TRUE if a setting with the given {@code key} exists and FALSE otherwise
     *
     * @see #getSettingsMap() to know how the settings map is created.
     */
    @Override
    public boolean contains(String key) {
        return getSettingsMap().containsKey(key);
    }

    /**
     * Calls {@link #exportSettings(String...)} wihout parameters!
     *
     * @return Look at the @return description of {@link #exportSettings(String...)}.
     *
     * @see #exportSettings(String...)
     */
    @Override
    public boolean exportSettings() {
        // An empty namespace array stands for all settings in the call below.
        return exportSettings(new String[0]);
    }

    /**
     * Default implementation that returnes all available settings using the {@link #getSettingsMap()} method.
     *
     * @return all available settings using the {@link #getSettingsMap()} method.
     *
     * @see #getSettingsMap()
     */
    @Override
    public Map<String, String> getAllSettings() {
        // Returns a copy, so changes by the caller do not reach the store and later puts do not
        // show in it.
        final Map<String, String> allSettings = new HashMap<>();
        allSettings.putAll(getSettingsMap());

        return allSettings;
    }

    /**
     * Calls {@link #getSettingsMap()#get(String)}.
     *
     * @return Value for the given {@code key} or NULL if the {@code key} is mapped to NULL or does not exists.
     *
     * @see #contains(String)
     */
    @Override
    public String getSetting(String key) {
        return getSettingsMap().get(key);
    }

    /**
     * Default implementation that returnes all available settings dedicated by the {@code keys} parameter using the
     * {@link #getSettingsMap()} method.
     *
     * @param keys The keys to use as filter.
     * @return all available settings dedicated by the {@code keys} parameter using the {@link #getSettingsMap()} method.
     *
     * @see #getSettingsMap()
     */
    @Override
    public Map<String, String> getSettings(final String... keys) {
        final Map<String, String> subSettings = new HashMap<>();

        for (String key : keys) {
            String value = getSetting(key);

            // Keys that are missing or mapped to null are left out. Callers cannot tell the two
            // apart.
            if (value != null) {
                subSettings.put(key, value);
            }
        }

        return subSettings;
    }

    /**
     * Returns the in-memory settings storage. <b>Note:</b> It will create a new hash map if there is no storage not exists.
     *
     * @return The in-memory stetings storage.
     */
    protected Map<String, String> getSettingsMap() {

        // Lazy creation lets put and get work even before init() has run.
        if (settings == null) {
            settings = new HashMap<>();
        }

        return settings;
    }

    /**
     * Calls {@link #importSettings(String...)} wihout parameters!
     *
     * @return Look at the @return description of {@link #importSettings(String...)}.
     *
     * @see #importSettings(String...)
     */
    @Override
    public boolean importSettings() {
        return importSettings(new String[0]);
    }

    /**
     * Resets the in-memory settings storage and calls {@link #importSettings()}.
     *
     * @see #importSettings()
     */
    @Override
    public void init() {
        // Discards every entry stored before init, including values put by the caller, before the
        // import fills the store again.
        settings = new HashMap<>();
        importSettings();
    }

    @Override
    public void put(String key, String value) {
        getSettingsMap().put(key, value);
    }

    @Override
    public void putAll(Map<String, String> map) {
        getSettingsMap().putAll(map);
    }

    @Override
    public void remove(String key) {
        getSettingsMap().remove(key);
    }

    @Override
    public void removeAll(final Collection<String> keys) {
        // A null collection is ignored, and keys that are not present are skipped without error.
        if (keys != null) {
            for (String key : keys) {
                remove(key);
            }
        }
    }

    /**
     * Calls {@link #exportSettings()}.
     */
    @Override
    public void shutdown() {
        // Export only; the in-memory values stay in place after shutdown.
        exportSettings();
    }
}

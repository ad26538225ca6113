/*
 * Maps typed keys to values in a HashMap and casts through the key's Class on both put and get.
 */
package app.prefs;

import java.util.HashMap;
import java.util.Map;

/**
 * map based value store for application preference values.
 */

public class PrefsStore {
	private final Map<PrefKey<?>, Object> values = new HashMap<>();

	public PrefsStore() {
		super();
	}

	public static <T> PrefKey<T> keyOf(String name, Class<T> type) {
		return new PrefKey<>(name, type);
	}

	public <T> T get(PrefKey<T> key) {
		// A missing key yields null, which cast passes through.
		return key.getType().cast(values.get(key));
	}

	public <T> T getOrDefault(PrefKey<T> key, T defaultValue) {
		T value = get(key);

		// A stored null is treated the same as a missing value.
		if (value != null) {
			return value;
		}

		return defaultValue;
	}

	public <T> void put(PrefKey<T> key, T value) {
		values.put(key, key.getType().cast(value));
	}
}

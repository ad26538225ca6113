package bsc.sdk.api.objects.device.type;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds several ValueSettings keyed by string. Enum keys are stored under their name(), so an enum
 * constant and its name string refer to the same entry.
 */
public class MultiValueSettings {
	private Map<String, ValueSettings> valueSettings;

	public MultiValueSettings() {
		this.valueSettings = new HashMap<String, ValueSettings>();
	}

	/**
	 * Adds the settings under the enum's name unless that key is already
	 * present.
	 */
	public boolean addValueSettings(Enum<?> key, ValueSettings value) {
		// A null key throws here when name() is called.
		boolean contains = this.valueSettings.containsKey(key.name());
		if (!contains) {
			this.valueSettings.put(key.name(), value);
			contains = true;
		}
		// Returns true whether the entry was added or was already present, so the result does not
		// show if the settings were stored. An existing entry is never replaced.
		return contains;
	}

	/**
	 * Adds the settings under the given key unless that key is already present.
	 */
	public boolean addValueSettings(String key, ValueSettings value) {
		boolean contains = this.valueSettings.containsKey(key);
		if (!contains) {
			// HashMap accepts a null key and a null value, so this overload stores them without
			// complaint.
			this.valueSettings.put(key, value);
			contains = true;
		}
		return contains;
	}

	public ValueSettings getValueSettings(String key) {
		return this.valueSettings.get(key);
	}

	public ValueSettings getValueSettings(Enum<?> key) {
		return this.valueSettings.get(key.name());
	}

	@Override
	public String toString() {
		return "MultiValueSettings [map=" + valueSettings + "]";
	}
}

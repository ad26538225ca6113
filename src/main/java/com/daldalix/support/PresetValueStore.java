/*
 * Saves one float preset per sensor device ID in a private SharedPreferences file, under the key
 * prefix plus that ID, so sensors that share a device ID share a preset.
 */
package com.daldalix.support;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.daldalix.model.device.base.SensorInfo;

public class PresetValueStore {

	private static final String PRESET_PREFIX = "preset_value.";
	private static final String PREFS_NAME = "com.daldalix.k.t2";
	public static final double STEP = 0.1;

	private final Context context;
	private final String key;

	public PresetValueStore(Context context, SensorInfo sensor) {
		this.context = context;
		this.key = PRESET_PREFIX + sensor.getDeviceID();
	}

	private SharedPreferences prefs() {
		return this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public void setPresetValue(float value) {
		SharedPreferences.Editor editor = prefs().edit();
		editor.putFloat(key, value);
		// apply writes to disk in the background, but the new value can be read at once.
		editor.apply();
	}

	@Nullable
	public Float getPresetValue() {
		// A missing key yields null, so an unset preset is told apart from a stored 0.
		if (prefs().contains(key)) {
			return prefs().getFloat(key, 0);
		}
		return null;
	}

}

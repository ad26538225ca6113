/*
 * Names the categories used as keys of the Map<SettingCategory, Integer> that
 * DeviceConfig.getUiGroups returns. The seven constants after INVISIBLE are marked @Deprecated, so
 * the compiler warns where code names them.
 */
package app.link.config;

public enum SettingCategory {
	PARAMETER,
	PREFERRED,
	BASIC_SETTINGS,
	LIGHT_SCENES,
	MOTION_DETECTOR,
	SNOOZE_FUNCTION, 
	CHILDRENS_ROOM_FUNCTION,
	LIGHT_ALARM,
	STAIRCASE_LIGHTING,
	BLOCKING_PERIOD,
	CONFIGURATION_SETTINGS,
	NAMING,
	TAP_RADIO,
	SETTINGS_FSR,
	SETTINGS_FHK,
	SETTINGS_FMS,
	CHANNEL,
	LOCK_OUT_PROTECTION,
	RUNTIMES_SHADING,
	TWILIGHT,
	DAYLIGHT,
	DIRECT_SOLAR_RADIATION,
	REVERSE_OPERATION,
	WEATHER_EVALUATION,
	WIND,
	FROST,
	RAIN,
	EMPHASIS,
	PRIORITY,
	GENERAL,
	MISCELLANEOUS,
	INVISIBLE,
	@Deprecated
	BRIGHTNESS,
	@Deprecated
	DURATION_AND_DELAY,
	@Deprecated
	REACTION_SPEED, 
	@Deprecated
	TAPRADIO, 
	@Deprecated
	LIMIT_VALUE, 
	@Deprecated
	BASIC_FUNCTION, 
	@Deprecated
	CLIMATE
}

/*
 * Lists the groups a setting can be shown under and converts a SettingCategory into one of them by
 * comparing constant names. fromName checks the names one after another and falls back to
 * BASIC_FUNCTION. count, fromIndex and valueList all work on the declaration order that values()
 * returns, so every index position depends on that order.
 */
package com.daldalix.ui.ble.setting;

import app.link.config.SettingCategory;

import java.util.Arrays;
import java.util.List;

public enum UiGroup {
    //Helligkeit
    BRIGHTNESS(),
    //Dauer und Verzögerung
    DURATION_AND_DELAY(),
    //Reaktionsgeschwindigkeit
    REACTION_SPEED(),
    //Unsichtbare Parameter
    INVISIBLE(),
    //Namensgebung
    NAMING(),
    /**
     * Distinct from TAP_RADIO further down: fromName maps a category named TAPRADIO here and one
     * named TAP_RADIO there.
     */
    TAPRADIO(),
    //Sonstiges
    MISCELLANEOUS(),
    //Einstellung Grenzwert
    LIMIT_VALUE(),
    /**
     * fromName has no branch for this constant, so only its final fallback returns it, for a
     * category with this name and for any name that matches nothing else. It sits at index 8, so
     * fromIndex(8) returns it.
     */
    BASIC_FUNCTION(),
    //Bevorzugt
    PREFERRED(),
    //Klima
    CLIMATE(),
    //Parameter
    PARAMETER(),
    //Grundeinstellung
    BASIC_SETTINGS(),
    //Lichtszenen settings
    LIGHT_SCENES(),
    //Bewegungsmelder settings
    MOTION_DETECTOR(),
    //Einschlafen Funktion
    SNOOZE_FUNCTION(),
    //Paramter der Kinderzimmer-Funktion
    CHILDRENS_ROOM_FUNCTION(),
    //Wecken
    LIGHT_ALARM(),
    //Treppenlicht
    STAIRCASE_LIGHTING(),
    //Sperrzeit
    BLOCKING_PERIOD(),
    //Konfigurationsparameter
    CONFIGURATION_SETTINGS(),
    //Taster / Wandtaster
    TAP_RADIO(),
    //Einstellungen FSR
    SETTINGS_FSR(),
    //Einstellungen FHK
    SETTINGS_FHK(),
    //Einstellungen FMS
    SETTINGS_FMS(),
    //Kanaleinstellung
    CHANNEL(),
    //Aussperrschutz
    LOCK_OUT_PROTECTION(),
    //Laufzeiten Beschattung
    RUNTIMES_SHADING(),
    //Dämmerung
    TWILIGHT(),
    //Tageslicht
    DAYLIGHT(),
    //Direkte Sonneneinstrahlung
    DIRECT_SOLAR_RADIATION(),
    //Reverse-Operation
    REVERSE_OPERATION(),
    //Wetter Auswertung
    WEATHER_EVALUATION(),
    //Wind
    WIND(),
    //Frost
    FROST(),
    //Regen
    RAIN(),
    //Hervorheben
    EMPHASIS(),
    //Priorität
    PRIORITY(),
    //Allgemeine Einstellung
    GENERAL(),
    /**
     * Matched by name like the others, so a category named UNKNOWN maps here rather than to
     * BASIC_FUNCTION.
     */
    UNKNOWN();

    /**
     * Compares group.name() with each constant name using case-sensitive equals and returns the
     * first match. A null group throws NullPointerException at the first comparison. A constant
     * added to the enum without a new branch here also falls through to BASIC_FUNCTION.
     */
    public static UiGroup fromName(SettingCategory group) {
        // Example: for a category named CLIMATE the first nine checks fail and the tenth returns
        // CLIMATE. A category named Climate matches nothing and gets BASIC_FUNCTION.
        if (group.name().equals(BRIGHTNESS.name())){
            return BRIGHTNESS;
        } else if (group.name().equals(DURATION_AND_DELAY.name())){
            return DURATION_AND_DELAY;
        } else if (group.name().equals(REACTION_SPEED.name())){
            return REACTION_SPEED;
        } else if (group.name().equals(INVISIBLE.name())){
            return INVISIBLE;
        } else if (group.name().equals(NAMING.name())){
            return NAMING;
        } else if (group.name().equals(TAPRADIO.name())){
            return TAPRADIO;
        } else if (group.name().equals(MISCELLANEOUS.name())){
            return MISCELLANEOUS;
        } else if (group.name().equals(LIMIT_VALUE.name())){
            return LIMIT_VALUE;
        } else if (group.name().equals(PREFERRED.name())){
            return PREFERRED;
        } else if (group.name().equals(CLIMATE.name())){
            return CLIMATE;
        } else if (group.name().equals(PARAMETER.name())){
            return PARAMETER;
        } else if (group.name().equals(BASIC_SETTINGS.name())){
            return BASIC_SETTINGS;
        } else if (group.name().equals(LIGHT_SCENES.name())){
            return LIGHT_SCENES;
        } else if (group.name().equals(MOTION_DETECTOR.name())){
            return MOTION_DETECTOR;
        } else if (group.name().equals(SNOOZE_FUNCTION.name())){
            return SNOOZE_FUNCTION;
        } else if (group.name().equals(CHILDRENS_ROOM_FUNCTION.name())){
            return CHILDRENS_ROOM_FUNCTION;
        } else if (group.name().equals(LIGHT_ALARM.name())){
            return LIGHT_ALARM;
        } else if (group.name().equals(STAIRCASE_LIGHTING.name())){
            return STAIRCASE_LIGHTING;
        } else if (group.name().equals(BLOCKING_PERIOD.name())){
            return BLOCKING_PERIOD;
        } else if (group.name().equals(CONFIGURATION_SETTINGS.name())){
            return CONFIGURATION_SETTINGS;
        } else if (group.name().equals(TAP_RADIO.name())){
            return TAP_RADIO;
        } else if (group.name().equals(SETTINGS_FSR.name())){
            return SETTINGS_FSR;
        } else if (group.name().equals(SETTINGS_FHK.name())){
            return SETTINGS_FHK;
        } else if (group.name().equals(SETTINGS_FMS.name())){
            return SETTINGS_FMS;
        } else if (group.name().equals(CHANNEL.name())){
            return CHANNEL;
        } else if (group.name().equals(LOCK_OUT_PROTECTION.name())){
            return LOCK_OUT_PROTECTION;
        } else if (group.name().equals(RUNTIMES_SHADING.name())){
            return RUNTIMES_SHADING;
        } else if (group.name().equals(TWILIGHT.name())){
            return TWILIGHT;
        } else if (group.name().equals(DAYLIGHT.name())){
            return DAYLIGHT;
        } else if (group.name().equals(DIRECT_SOLAR_RADIATION.name())){
            return DIRECT_SOLAR_RADIATION;
        } else if (group.name().equals(REVERSE_OPERATION.name())){
            return REVERSE_OPERATION;
        } else if (group.name().equals(WEATHER_EVALUATION.name())){
            return WEATHER_EVALUATION;
        } else if (group.name().equals(WIND.name())){
            return WIND;
        } else if (group.name().equals(FROST.name())){
            return FROST;
        } else if (group.name().equals(RAIN.name())){
            return RAIN;
        } else if (group.name().equals(EMPHASIS.name())){
            return EMPHASIS;
        } else if (group.name().equals(PRIORITY.name())){
            return PRIORITY;
        } else if (group.name().equals(GENERAL.name())){
            return GENERAL;
        } else if (group.name().equals(UNKNOWN.name())){
            return UNKNOWN;
        } else {
            //Kategorien ohne passende Gruppe landen bei BASIC_FUNCTION
            return BASIC_FUNCTION;
        }
    }

    /**
     * Returns 40 for the constants declared above; each call builds a fresh array through
     * values().
     */
    public static int count() {
        return valueList().size();
    }

    /**
     * Counts in declaration order from zero: fromIndex(0) is BRIGHTNESS and fromIndex(39) is
     * UNKNOWN. An index below 0 or above 39 throws IndexOutOfBoundsException. Reordering or
     * inserting constants shifts these positions.
     */
    public static UiGroup fromIndex(int index) {
        return valueList().get(index);
    }

    /**
     * Wraps a new copy of values() in a fixed-size list, so set works but add and remove throw
     * UnsupportedOperationException. Changes to the list never reach the enum.
     */
    public static List<UiGroup> valueList() {
        return Arrays.asList(UiGroup.values());
    }
}

/*
 * Constant meta keys, tags and device name strings. The nested keys are built as a prefix, "->"
 * and a name, the same form DeviceBase.getMetaValue produces when it joins a group and a key.
 */
package com.daldalix.model.device2;

public interface TfaConstants {
    /**
     * The meta key that AlarmTags reads to decide whether something is an alarm.
     */
    final String OBJECT_TAG_KEY = "OBJECT_TAG->TAG";
    public final String SENSOR_CONNECTION_TAG = "TFA_SensorConnection";
    public final String USER_MESSAGE_TAG = "TFA_UserMessage";

    // Device names
    public final String USER_MESSAGE_CONNECTION_NAME = "Tfa user message connection";
    public final String SENSOR_CONNECTION_NAME = "Tfa sensor connection";
    public final String ALARM_NAME_PREFIX = "Tfa alarm ";

    // Alexa mappings
    interface AlexaKeys {
        public final static String PREFIX = "ALEXA";
        public final static String LIVE_UPDATES = PREFIX + TfaConstants.SEPARATOR + "ALEXA_LIVE_UPDATES";
        public final static String ACTIVE = PREFIX + TfaConstants.SEPARATOR + "ALEXA_ACTIVE";
    }

    // Teach in mappings
    interface AlvaZoKeys {
        public final static String PREFIX = "ALVAZO";
        public final static String ACKNOWLEDGE_ID = PREFIX + TfaConstants.SEPARATOR + "ACKNOWLEDGE_ID";
        public final static String REFERENCE_ID = PREFIX + TfaConstants.SEPARATOR + "REFERENCE_ID";
        public final static String SIGNAL_STRENGTH = PREFIX + TfaConstants.SEPARATOR + "SIGNAL_STRENGTH";
    }

    /**
     * AlarmTags compares this with the start of a tag, ignoring case.
     */
    public static final String ALARM_TAG = "TFA_Alarm";
    public final static String SEPARATOR = "->";
}

package com.daldalix.model.device;

/**
 * Display names of sensors; JALOUSIE_STATE is the only value with a space.
 */
public interface SensorNames {
    String ALARM = "Alarm";
    String TRIGGER = "Trigger";
    String BUTTON = "Button";
    String CHANNEL1 = "Channel1";
    String CHANNEL2 = "Channel2";
    String DIRECTION = "Direction";
    String HUMIDITY = "Humidity";
    String ON = "On";
    String PRESENCE_DETECTION = "PresenceDetection";
    String PRIORITY = "Priority";
    String SET_POINT = "SetPoint";
    String JALOUSIE = "Jalousie";
    String JALOUSIE_STATE = "Jalousie state";
    String TEMPERATURE = "Temperature";
    String WINDOW = "Window";
    String WINDOW_BATTERY = "WindowBattery";
    String WINDOW_ALARM = "WindowAlarm";
    String RELAY = "Relay";
}

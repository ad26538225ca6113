package com.daldalix.model.device;

/**
 * Fully qualified sensor state class names, kept as strings so they can be compared with names
 * coming from the bsc API without loading those classes.
 */
public interface SensorClassNames {

    String ACTOR_CONTAINER = "bsc.api.modules.core.model.sensor.state.ActorContainer";
    String ALARM_ENABLED = "bsc.api.modules.core.model.sensor.state.enabled.AlarmEnabled";
    String ALARM_TRIGGER = "bsc.api.modules.core.model.sensor.state.trigger.AlarmTrigger";
    String BUTTON_SENSOR = "bsc.api.modules.core.model.sensor.state.ButtonSensor";
    String BRIGHTNESS_SENSOR = "bsc.api.modules.core.model.sensor.value.BrightnessSensor";

    String CONTACT = "bsc.api.modules.core.model.sensor.state.open.Contact";
    String DIMMER_SENSOR = "bsc.api.modules.core.model.sensor.value.DimmerSensor";
    String HEATING_DETECTION = "bsc.api.modules.core.model.sensor.state.detection.HeatingDetection";
    /**
     * The spelling matches the class name it refers to and must stay as it is for lookups to
     * match.
     */
    String HUMINTY_SENSOR = "bsc.api.modules.core.model.sensor.value.HumintySensor";
    String JALOUSIE = "bsc.api.modules.core.model.sensor.state.up.Jalousie";
    String JALOUSIE_SLAT = "bsc.api.modules.core.model.sensor.state.up.JalousieSlat";
    String MOTION_DETECTION = "bsc.api.modules.core.model.sensor.state.detection.MotionDetection";
    String ON_SENSOR = "bsc.api.modules.core.model.sensor.state.OnSensor";
    String OPEN_SENSOR = "bsc.api.modules.core.model.sensor.state.OpenSensor";
    String OPERATING_MODE = "bsc.api.modules.core.model.sensor.state.OperatingMode";
    String PRESENCE_DETECTION = "bsc.api.modules.core.model.sensor.state.detection.PresenceDetection";
    String PRIORITY_SENSOR = "bsc.api.modules.core.model.sensor.state.on.PrioritySensor";
    String SETPOINT_SENSOR = "bsc.api.modules.core.model.sensor.value.SetPointSensor";
    String RELAY_ON = "bsc.api.modules.core.model.sensor.state.on.RelayOn";
    String SMOKE_DETECTION = "bsc.api.modules.core.model.sensor.state.detection.SmokeDetection";
    /**
     * Unlike its neighbours this class sits directly in the sensor package, with no state or value
     * segment.
     */
    String SUN_INTENSITY_SENSOR = "bsc.api.modules.core.model.sensor.SunIntensitySensor";
    String SWITCH_ON = "bsc.api.modules.core.model.sensor.state.on.SwitchOn";
    String TEMP_SENSOR = "bsc.api.modules.core.model.sensor.value.TempSensor";
    String WINDOW_SENSOR = "bsc.api.modules.core.model.sensor.state.WindowSensor";
}

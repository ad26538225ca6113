/*
 * Builds brightness devices from configuration objects. createInstance reads the configuration's
 * device type, casts the configuration to the matching class and calls one builder. The builders
 * stack on each other: createGenericBrightness makes the basic device and adds a brightness
 * sensor, the voltage builder adds an electricity sensor to that, and the voltage-detection
 * builder adds a motion detection sensor on top of the voltage device. The detection builder
 * instead adds its detection sensor directly to the generic device. A lazily created shared
 * instance, reached through the static methods, lets callers build devices without holding a
 * factory.
 */
package bsc.sdk.api.objects.device.type.brightness;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.state.detection.MotionDetection;
import bsc.api.modules.core.model.sensor.value.BrightnessSensor;
import bsc.api.modules.core.model.sensor.value.ElectricitySensor;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.brightness.configuration.BrightnessDetectionConfiguration;
import bsc.sdk.api.objects.device.type.brightness.configuration.BrightnessVoltageConfiguration;
import bsc.sdk.api.objects.device.type.brightness.configuration.BrightnessVoltageDetectionConfiguration;
import bsc.sdk.api.objects.device.type.brightness.configuration.GenericBrightnessConfiguration;

/**
 * Brightness factory class for easier creating brightness objects.
 *
 */
public class BrightnessFactory extends DeviceFactory {
    // *Members

    private static BrightnessFactory defaultFactory;

    // *Methods

    public static BrightnessFactory createDefaultFactory() {
        return new BrightnessFactory();
    }

    public static ADevice createNewInstance(ADeviceConfiguration configuration) {
        // Delegates to the shared instance, so a factory installed with setDefaultFactory decides
        // what gets built.
        return getDefaultFactory().createInstance(configuration);
    }

    public static BrightnessFactory getDefaultFactory() {
        // The shared factory is created on first use; passing null to setDefaultFactory makes the
        // next call build a fresh one.
        if (BrightnessFactory.defaultFactory == null) {
            BrightnessFactory.setDefaultFactory(BrightnessFactory.createDefaultFactory());
        }
        return BrightnessFactory.defaultFactory;
    }

    public static void setDefaultFactory(BrightnessFactory defaultFactory) {
        BrightnessFactory.defaultFactory = defaultFactory;
    }

    protected Device createBrightnessDetection(BrightnessDetectionConfiguration configuration) {
        Device device = createGenericBrightness(configuration);

        MotionDetection detection = new MotionDetection(configuration.getDeviceID());
        // The sensor ID comes from getVoltageSensorId, which in BrightnessDetectionConfiguration
        // returns the ID passed as its voltageSensorId constructor argument.
        fillStateSensor(Enumerations.SensorName.Detection, configuration.getVoltageSensorId(), configuration.getDetectionState(), detection);
        device.addSensor(detection);
        return device;
    }

    protected Device createBrightnessVoltage(BrightnessVoltageConfiguration configuration) {
        Device device = createGenericBrightness(configuration);

        ElectricitySensor voltageSensor = new ElectricitySensor(configuration.getDeviceID());
        fillValueSensor(Enumerations.SensorName.Voltage, configuration.getVoltageSensorId(), configuration.getVoltageValueSettings(), voltageSensor);
        device.addSensor(voltageSensor);
        return device;
    }

    protected Device createBrightnessVoltageDetection(BrightnessVoltageDetectionConfiguration configuration) {
        // Starting from the voltage device means the result carries brightness, voltage and
        // detection sensors, added in that order.
        Device device = createBrightnessVoltage(configuration);

        MotionDetection detection = new MotionDetection(configuration.getDeviceID());
        fillStateSensor(Enumerations.SensorName.Detection, configuration.getDetectionSensorId(), configuration.getDetectionCurrentState(), detection);
        device.addSensor(detection);
        return device;
    }

    protected Device createGenericBrightness(GenericBrightnessConfiguration configuration) {
        // Every builder path ends here first, so the brightness sensor is always the first sensor
        // added.
        Device device = createBasicDevice(configuration);

        BrightnessSensor brightnessSensor = new BrightnessSensor(configuration.getDeviceID());
        fillValueSensor(Enumerations.SensorName.Brightness, configuration.getSensorId(), configuration.getValueSettings(), brightnessSensor);
        device.addSensor(brightnessSensor);
        return device;
    }

    @Override
    public ADevice createInstance(ADeviceConfiguration configuration) {
        ADevice device = null;
        // Each cast assumes the configuration's class matches its device type, and a mismatched
        // class throws ClassCastException. A null device type makes the enum switch throw
        // NullPointerException. Any type not listed falls to default and returns null.
        switch (configuration.getDeviceType()) {
            case GenericBrightness:
                device = createGenericBrightness((GenericBrightnessConfiguration) configuration);
                break;
            case BrightnessVoltage:
                device = createBrightnessVoltage((BrightnessVoltageConfiguration) configuration);
                break;
            case BrightnessVoltageDetection:
                device = createBrightnessVoltageDetection((BrightnessVoltageDetectionConfiguration) configuration);
                break;
            case BrightnessDetection:
                device = createBrightnessDetection((BrightnessDetectionConfiguration) configuration);
                break;
            default:
                break;
        }
        return device;
    }
};

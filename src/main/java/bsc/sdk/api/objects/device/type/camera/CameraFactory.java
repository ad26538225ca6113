/*
 * Builds Camera devices from CameraConfiguration instances, attaching state sensors for motion
 * detection and recording, plus optional enabled-setting sensors. getDefaultFactory creates a
 * shared default factory on first use, and setDefaultFactory can swap it. createNewInstance
 * dispatches through whichever instance is installed. createInstance switches on the
 * configuration's device type and returns null for any type other than Camera.
 */
package bsc.sdk.api.objects.device.type.camera;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.camera.model.Camera;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.api.modules.core.model.sensor.state.EnabledSensor;
import bsc.api.modules.core.model.sensor.state.detection.MotionDetection;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.camera.configuration.CameraConfiguration;

public class CameraFactory extends DeviceFactory {
    private static CameraFactory defaultFactory;

    /**
     * Sensors are added in a fixed order: motion detection, motion setting, recording, record
     * setting. The two setting sensors are added only when their ids are non-null. Configurations
     * built with CameraConfiguration's shorter constructor leave both ids null.
     */
    private Camera createCamera(CameraConfiguration configuration) {
        Camera result = new Camera(configuration.getDeviceID());

        fillDevice(configuration, result);

        {
            MotionDetection sensor = new MotionDetection(configuration.getDeviceID());

            fillStateSensor(Enumerations.SensorName.Detection, configuration.getSensorId(),
                    configuration.getCurrentState(), sensor);

            result.addSensor(sensor);
        }

        if (configuration.getMotionSettingId() != null) {
            EnabledSensor setting = new EnabledSensor(configuration.getDeviceID());

            fillStateSensor(Enumerations.SensorName.Enabled, configuration.getMotionSettingId(),
                    configuration.getMotionSettingCurrentState(), setting);

            result.addSensor(setting);
        }

        {
            DetectionSensor sensor = new DetectionSensor(configuration.getDeviceID());

            fillStateSensor(Enumerations.SensorName.Recording, configuration.getRecordingId(),
                    configuration.getRecordingCurrentState(), sensor);

            result.addSensor(sensor);
        }

        if (configuration.getRecordSettingId() != null) {
            EnabledSensor setting = new EnabledSensor(configuration.getDeviceID());

            fillStateSensor(Enumerations.SensorName.RecordingEnabled,
                    configuration.getRecordSettingId(), configuration.getRecordSettingCurrentState(),
                    setting);

            result.addSensor(setting);
        }

        return result;
    }

    public static CameraFactory createDefaultFactory() {
        return new CameraFactory();
    }

    /**
     * This goes through getDefaultFactory, so a factory installed with setDefaultFactory takes
     * effect here.
     */
    public static ADevice createNewInstance(ADeviceConfiguration configuration) {
        return getDefaultFactory().createInstance(configuration);
    }

    public static CameraFactory getDefaultFactory() {
        if (defaultFactory == null) {
            defaultFactory = createDefaultFactory();
        }

        return defaultFactory;
    }

    public static void setDefaultFactory(CameraFactory defaultFactory) {
        CameraFactory.defaultFactory = defaultFactory;
    }

    @Override
    public ADevice createInstance(ADeviceConfiguration configuration) {
        switch (configuration.getDeviceType()) {
        case Camera:
            // The cast throws ClassCastException if a configuration reports the Camera type but is
            // not a CameraConfiguration.
            return createCamera((CameraConfiguration) configuration);
        default:
            return null;
        }
    }
}

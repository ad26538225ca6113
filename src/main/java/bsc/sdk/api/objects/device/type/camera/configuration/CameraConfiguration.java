/*
 * Describes a camera device. Besides the inherited state sensor id and state, which CameraFactory
 * uses for the motion detection sensor, it carries the id and initial state of a recording sensor.
 * It can also carry the ids and states of motion and record enable settings. CameraFactory reads
 * these getters to decide which sensors to attach. Both constructors fix the device type to Camera
 * and mark the configuration as an actor.
 */
package bsc.sdk.api.objects.device.type.camera.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.api.modules.core.model.sensor.state.EnabledSensor;
import bsc.sdk.api.objects.device.type.AStateDeviceConfiguration;

import java.util.List;
import java.util.Objects;

public class CameraConfiguration extends AStateDeviceConfiguration<DetectionSensor.State> {
    private String recordingId;
    private DetectionSensor.State recordingCurrentState;
    /**
     * The setting ids and states below stay null when the short constructor is used, and
     * CameraFactory then skips the matching EnabledSensor.
     */
    private String motionSettingId;
    private EnabledSensor.State motionSettingCurrentState;
    private String recordSettingId;
    private EnabledSensor.State recordSettingCurrentState;

    /**
     * This is the full form, where every setting id and state must be non-null; otherwise
     * Objects.requireNonNull throws NullPointerException with the given message. The three ids
     * come before state and sensorId, and their three states come last in the same order: motion
     * setting, recording, record setting.
     */
    public CameraConfiguration(String deviceID, String deviceName, String motionSettingsId, String recordingId,
            String recordSettingsId, ADevice.DeviceState state, String sensorId, List<Integer> streamIds,
            DetectionSensor.State currentState, EnabledSensor.State currentMotionSettingsState,
            DetectionSensor.State currentRecordingState, EnabledSensor.State currentRecordingSettingsState) {
        super(Enumerations.DeviceType.Camera, deviceID, deviceName, state, sensorId, streamIds, currentState);

        this.motionSettingId = Objects.requireNonNull(motionSettingsId, "motionSettingId must not be null!");
        this.motionSettingCurrentState =
                Objects.requireNonNull(currentMotionSettingsState, "motionSettingCurrentState must not be null!");
        this.recordingId = Objects.requireNonNull(recordingId, "recordingId must not be null!");
        this.recordingCurrentState =
                Objects.requireNonNull(currentRecordingState, "recordingCurrentState must not be null!");
        this.recordSettingId = Objects.requireNonNull(recordSettingsId, "recordSettingId must not be null!");
        this.recordSettingCurrentState =
                Objects.requireNonNull(currentRecordingSettingsState, "recordSettingCurrentState must not be null!");

        setActor(true);
    }

    /**
     * This is the short form for cameras without settings. Only the recording id and state are
     * null-checked, and the motion and record setting fields are left null, so the factory adds no
     * EnabledSensor objects.
     */
    public CameraConfiguration(String deviceID, String deviceName, String recordingId, ADevice.DeviceState state,
            String sensorId, List<Integer> streamIds, DetectionSensor.State currentState,
            DetectionSensor.State currentRecordingState) {
        super(Enumerations.DeviceType.Camera, deviceID, deviceName, state, sensorId, streamIds, currentState);

        this.recordingId = Objects.requireNonNull(recordingId, "recordingId must not be null!");
        this.recordingCurrentState =
                Objects.requireNonNull(currentRecordingState, "recordingCurrentState must not be null!");

        setActor(true);
    }

    public EnabledSensor.State getMotionSettingCurrentState() {
        return motionSettingCurrentState;
    }

    public String getMotionSettingId() {
        return motionSettingId;
    }

    public EnabledSensor.State getRecordSettingCurrentState() {
        return recordSettingCurrentState;
    }

    public String getRecordSettingId() {
        return recordSettingId;
    }

    public DetectionSensor.State getRecordingCurrentState() {
        return recordingCurrentState;
    }

    public String getRecordingId() {
        return recordingId;
    }

    @Override
    public String toString() {
        // Unset setting fields print as "null", and the superclass fields are appended through
        // super.toString().
        return "CameraConfiguration [motionSettingId=" + motionSettingId + ", recordingId=" + recordingId
                + ", recordSettingId=" + recordSettingId + ", motionSettingCurrentState=" + motionSettingCurrentState
                + ", recordingCurrentState=" + recordingCurrentState + ", recordSettingCurrentState="
                + recordSettingCurrentState + ", toString()=" + super.toString() + "]";
    }
}

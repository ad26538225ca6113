package bsc.sdk.api.objects.device.type.roomcontroller.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.api.modules.core.model.sensor.state.OperatingModeRestriction;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

/**
 * Device to control the room temperature. The room temperature is sensed by one of its entries {@link Enumerations.SensorName.SUBTYPE_TEMPERATURE}.
 * 
 */
public class HeaterControlDetectionConfiguration extends AHeaterControlConfiguration {

	/**
	 * The current operating mode restriction configured for the device.
	 */
	private OperatingModeRestriction.State operatingModeRestrictionCurrentState;

	/**
	 * The current state of the connected detection.
	 */
	private DetectionSensor.State detectionCurrentState;

	/**
	 * The sensor id of the detection sensor of the device.
	 */
	private final String detectionSensorId;

	/**
	 * The sensor id of the operating mode restriction sensor of the device.
	 */
	private final String operatingModeRestrictionSensorId;

	/**
	 * Device to control the room temperature. The room temperature is sensed by one of its entries {@link Enumerations.SensorName.SUBTYPE_TEMPERATURE}.
	 * 
	 * @param id
	 *            the unique id of the device
	 * @param name
	 *            a user friendly name of the device
	 * @param setPointSensorId
	 *            The sensor id of the set point sensor of the device.
	 * @param operatingModeRestrictionSensorId
	 *            The sensor id of the operating mode restriction sensor of the device.
	 * @param detectionSensorId
	 *            The sensor id of the detection sensor of the device.
	 * @param sensorType
	 *            The actual temperature sensor type which is used from the device to control the temperature.
	 * @param state
	 *            see {@link ADevice.DeviceState}
	 * @param extId
	 *            an external id of the device
	 * @param modules
	 *            list of registered modules for this device
	 * @param measurementSettings
	 *            the measurement value settings of the device
	 * @param setPointValueSettings
	 *            The target temperature value settings.
	 * @param operatingModeRestrictionCurrentState
	 *            The current operating mode restriction configured for the device.
	 * @param detectionCurrentState
	 *            The current state of the connected detection.
	 */
	public HeaterControlDetectionConfiguration(final String id, final String name, final String setPointSensorId,
			final String operatingModeRestrictionSensorId, final String detectionSensorId, final Enumerations.SensorName.SUBTYPE_TEMPERATURE sensorType,
			final ADevice.DeviceState state, final String extId, final List<Integer> modules, final ValueSettings measurementSettings,
			final ValueSettings setPointValueSettings, final OperatingModeRestriction.State operatingModeRestrictionCurrentState,
			final DetectionSensor.State detectionCurrentState) {
		// The device type is fixed to HeaterControlDetection; the shared set point checks happen
		// in AHeaterControlConfiguration.
		super(Enumerations.DeviceType.HeaterControlDetection, id, name, setPointSensorId, sensorType, state, extId, modules, measurementSettings,
				setPointValueSettings);
		// The two restriction values and the two detection values must all be non-null. Only the
		// two states can be changed later, through setters that check again.
		this.operatingModeRestrictionSensorId = Objects.requireNonNull(operatingModeRestrictionSensorId, "operatingModeRestrictionensorId must not be null!");
		this.operatingModeRestrictionCurrentState = Objects.requireNonNull(operatingModeRestrictionCurrentState,
				"operatingModeRestrictionCurrentState must not be null!");
		this.detectionSensorId = Objects.requireNonNull(detectionSensorId, "detectionSensorId must not be null!");
		this.detectionCurrentState = Objects.requireNonNull(detectionCurrentState, "detectionCurrentState must not be null!");
	}

	/**
	 * @return The current state of the connected detection.
	 */
	public DetectionSensor.State getDetectionCurrentState() {
		return detectionCurrentState;
	}

	/**
	 * @return The sensor id of the detection sensor of the device.
	 */
	public String getDetectionSensorId() {
		return detectionSensorId;
	}

	/**
	 * @return The current operating mode restriction configured for the device.
	 */
	public OperatingModeRestriction.State getOperatingModeRestrictionCurrentState() {
		return operatingModeRestrictionCurrentState;
	}

	/**
	 * @return The sensor id of the operating mode restriction sensor of the device.
	 */
	public String getOperatingModeRestrictionSensorId() {
		return operatingModeRestrictionSensorId;
	}

	/**
	 * @param state
	 *            The current state of the connected detection.
	 */
	public void setDetectionCurrentState(final DetectionSensor.State state) {
		// A null detection state is rejected and the previous value is kept.
		this.detectionCurrentState = Objects.requireNonNull(state, "detectionCurrentState must not be null!");
	}

	/**
	 * @param state
	 *            The current operating mode restriction configured for the device.
	 */
	public void setOperatingModeRestrictionCurrentState(final OperatingModeRestriction.State state) {
		// A null restriction state is rejected; the message differs slightly from the
		// constructor's.
		this.operatingModeRestrictionCurrentState = Objects.requireNonNull(state, "operatingModeRestrictionCurrentState must nor be null");
	}

	@Override
	public String toString() {
		// No separator is placed before the toString() label, so it runs straight on from the
		// detection state.
		return "HeaterControlDetectionConfiguration [operatingModeRestrictionSensorId=" + operatingModeRestrictionSensorId
				+ ", operatingModeRestrictionCurrentState=" + operatingModeRestrictionCurrentState + ", detectionSensorId=" + detectionSensorId
				+ ", detectionCurrentState=" + detectionCurrentState + "toString()=" + super.toString() + "]";
	}

}

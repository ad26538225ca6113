/*
 * Holds the configuration of a position-controlled jalousie: a value device whose position is a
 * percentage from 0 to 100 in steps of 1, plus a direction state, the id of the sensor that
 * reports direction, and a jalousie sensor subtype. The public constructor fixes the device type
 * and delegates to the protected one. The priority, alignment and slat subclasses call that
 * protected constructor with their own types, so the same range, null checks and actor flag apply
 * all the way down the chain.
 */
package bsc.sdk.api.objects.device.type.jalousie.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.UpSensor;
import bsc.sdk.api.objects.device.type.AValueDeviceConfiguration;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class GenericJalousieConfiguration extends AValueDeviceConfiguration {
    /**
     * Fixed min, max and stepping values of the jalousie position.
     */
    private static final double maxValue = 100.0;
    private static final String measuringUnit = "%";
    private static final double minValue = 0.0;
    private static final double stepping = 1.0;

    /**
     * Can be changed through setDirection, which accepts the value as given without the
     * constructor's null check.
     */
    private UpSensor.State direction;
    private final String directionSensorId;
    private Enumerations.SensorName.SUBTYPE_JALOUSIE sensorType;

    public GenericJalousieConfiguration(final String id,
                                        final String name,
                                        final String directionSensorId,
                                        final Enumerations.SensorName.SUBTYPE_JALOUSIE sensorType,
                                        final ADevice.DeviceState deviceState,
                                        final String description,
                                        final List<Integer> channels,
                                        final double value,
                                        final UpSensor.State direction) {
        // Public callers cannot choose the device type; here it is always GenericJalousie, while
        // subclasses reach the protected constructor to set their own.
        this(Enumerations.DeviceType.GenericJalousie,
                id, name, directionSensorId, sensorType, deviceState, description, channels, value, direction);
    }

    public UpSensor.State getDirection() {
        return this.direction;
    }

    public String getDirectionSensorId() {
        return this.directionSensorId;
    }

    public Enumerations.SensorName.SUBTYPE_JALOUSIE getSensorType() {
        return this.sensorType;
    }

    public void setDirection(final UpSensor.State direction) {
        this.direction = direction;
    }

    public void setSensorType(final Enumerations.SensorName.SUBTYPE_JALOUSIE sensorType) {
        this.sensorType = sensorType;
    }

    @Override
    public String toString() {
        // Nests the superclass string, so subclasses that nest this one show each level inside the
        // one before it.
        return "GenericJalousieConfiguration [sensorType=" + this.sensorType + ", direction=" + this.direction
                + ", directionSensorId=" + this.directionSensorId + ", toString()=" + super.toString() + "]";
    }

    protected GenericJalousieConfiguration(final Enumerations.DeviceType type,
                                           final String id,
                                           final String name,
                                           final String directionSensorId,
                                           final Enumerations.SensorName.SUBTYPE_JALOUSIE sensorType,
                                           final ADevice.DeviceState deviceState,
                                           final String description,
                                           final List<Integer> channels,
                                           final double value,
                                           final UpSensor.State direction) {

        // The range comes only from the static constants, so the caller's value is the only part
        // that varies; for example, value 40.0 gives settings of 40.0 within 0.0 to 100.0, step
        // 1.0, unit "%". The value is not range-checked here.
        super(type, id, name, deviceState, description, channels,
                new ValueSettings(value, minValue, maxValue, stepping, measuringUnit));

        // These checks can only run after the superclass constructor has finished, because Java
        // requires super(...) first. A null argument throws NullPointerException with the given
        // message, and sensorType is checked before direction and directionSensorId.
        this.sensorType = Objects.requireNonNull(sensorType, "sensorType must not be null!");
        this.direction = Objects.requireNonNull(direction, "direction must not be null!");
        this.directionSensorId = Objects.requireNonNull(directionSensorId, "directionSensorId must not be null!");

        // Every configuration built through this constructor, including all the jalousie
        // subclasses, is marked as an actor.
        this.setActor(true);
    }
}

/*
 * Describes a generic meter for MeterFactory: the consumption subtype and three sensor ids
 * (consumption, high charge, low charge), each with its own value settings. These sit on top of
 * the inherited state configuration, whose current state feeds the relay sensor. Construction
 * rejects null for all seven of these values and marks the configuration as an actor. The ids and
 * the subtype are fixed after construction, but the three value settings can still be replaced
 * through setters before the factory reads them.
 */
package bsc.sdk.api.objects.device.type.meter.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.sdk.api.objects.device.type.AStateDeviceConfiguration;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class GenericMeterConfiguration extends AStateDeviceConfiguration<OnSensor.State> {
  /**
   * This public entry point fixes the device type to GenericMeter and delegates to the protected
   * constructor.
   */
  public GenericMeterConfiguration(String displayName, String typeOID, String consumptionSensorId, String highChargeSensorId, String lowChargeSensorId, Enumerations.SensorName.SUBTYPE_CONSUMPTION sensorType, ADevice.DeviceState deviceState, String oid, List<Integer> groups, OnSensor.State currentState, ValueSettings consumptionValueSettings, ValueSettings highChargeValueSettings, ValueSettings lowChargeValueSettings) {
    this(Enumerations.DeviceType.GenericMeter, displayName, typeOID, consumptionSensorId, highChargeSensorId, lowChargeSensorId, sensorType, deviceState, oid, groups, currentState, consumptionValueSettings, highChargeValueSettings, lowChargeValueSettings);
  }
  private final Enumerations.SensorName.SUBTYPE_CONSUMPTION sensorType;
  /**
   * Unlike the ids, the value settings are not final, so the setters below can swap them.
   */
  private ValueSettings consumptionValueSettings;
  private final String consumptionSensorId;
  private ValueSettings highChargeValueSettings;
  private final String highChargeSensorId;
  private ValueSettings lowChargeValueSettings;
  private final String lowChargeSensorId;
  public String getConsumptionSensorId() {
    return consumptionSensorId;
  }
  public ValueSettings getConsumptionValueSettings() {
    return consumptionValueSettings;
  }
  public String getHighChargeSensorId() {
    return highChargeSensorId;
  }
  public ValueSettings getHighChargeValueSettings() {
    return highChargeValueSettings;
  }
  public String getLowChargeSensorId() {
    return lowChargeSensorId;
  }
  public ValueSettings getLowChargeValueSettings() {
    return lowChargeValueSettings;
  }
  public Enumerations.SensorName.SUBTYPE_CONSUMPTION getSensorType() {
    return sensorType;
  }
  /**
   * Stores the value as given; the constructor's null check is not repeated here.
   */
  public void setConsumptionValueSettings(ValueSettings consumptionValueSettings) {
    this.consumptionValueSettings = consumptionValueSettings;
  }
  public void setHighChargeValueSettings(ValueSettings highChargeValueSettings) {
    this.highChargeValueSettings = highChargeValueSettings;
  }
  public void setLowChargeValueSettings(ValueSettings lowChargeValueSettings) {
    this.lowChargeValueSettings = lowChargeValueSettings;
  }
  @Override
  public String toString() {
    // Appends the superclass's own string so that the inherited fields appear as well.
    return "GenericMeterConfiguration [sensorType="+sensorType+", consumptionSensorId="+consumptionSensorId+", highChargeSensorId="+highChargeSensorId+", lowChargeSensorId="+lowChargeSensorId+", consumptionValueSettings="+consumptionValueSettings+", highChargeValueSettings="+highChargeValueSettings+", lowChargeValueSettings="+lowChargeValueSettings+", toString()="+super.toString()+"]";
  }
  /**
   * Protected so that subclasses can reuse these checks with a different device type.
   */
  protected GenericMeterConfiguration(Enumerations.DeviceType deviceType, String displayName, String typeOID, String consumptionSensorId, String highChargeSensorId, String lowChargeSensorId, Enumerations.SensorName.SUBTYPE_CONSUMPTION sensorType, ADevice.DeviceState deviceState, String oid, List<Integer> groups, OnSensor.State currentState, ValueSettings consumptionValueSettings, ValueSettings highChargeValueSettings, ValueSettings lowChargeValueSettings) {
    super(deviceType, displayName, typeOID, deviceState, oid, groups, currentState);
    // Each check throws NullPointerException with the given message, so a missing value fails
    // here, at construction.
    this.sensorType = Objects.requireNonNull(sensorType, "sensorType must not be null!");
    // Sets the actor flag inherited from the superclass, whatever device type was passed in.
    this.setActor(true);
    this.consumptionSensorId = Objects.requireNonNull(consumptionSensorId, "consumptionSensorId must not be null!");
    this.highChargeSensorId = Objects.requireNonNull(highChargeSensorId, "highChargeSensorId must not be null!");
    this.lowChargeSensorId = Objects.requireNonNull(lowChargeSensorId, "lowChargeSensorId must not be null!");
    this.consumptionValueSettings = Objects.requireNonNull(consumptionValueSettings, "consumptionValueSettings must not be null!");
    this.highChargeValueSettings = Objects.requireNonNull(highChargeValueSettings, "highChargeValueSettings must not be null!");
    this.lowChargeValueSettings = Objects.requireNonNull(lowChargeValueSettings, "lowChargeValueSettings must not be null!");
  }
}

/*
 * Base for condition nodes tied to one sensor of one device. It keeps the device and sensor IDs,
 * taken either from a SensorInfo together with a chosen comparator or from a parsed
 * ASensorCondition together with that condition's comparator. Validation reports the node when the
 * device manager finds no sensor for those IDs. Building asks the subclass for a bare condition,
 * stamps both IDs onto it, and buildCondition then adds the comparator.
 */
package com.daldalix.model.condition;

import bsc.api.modules.connections.model.condition.sensor.ASensorCondition;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.device.base.SensorInfo;

import java.util.List;

public abstract class SensorConditionNode<S extends ASensorCondition, E extends Enum<E>> extends
    ConditionNode<S, E> {
  private final String sensorId;
  private final String deviceId;

  SensorConditionNode(SensorInfo sensor, E comparator, ConditionGroup parent) {
    super(comparator, parent);
    this.sensorId = sensor.getSensorID();
    this.deviceId = sensor.getDeviceID();
  }

  SensorConditionNode(S source, ConditionGroup parent) {
    // The cast is unchecked, so the source's comparator is taken to be of type E.
    super((E) source.getComparator(), parent);
    this.sensorId = source.getSensorID();
    this.deviceId = source.getDeviceID();
  }

  @Override
  void collectErrors(BscClient allDataApi, List<ValidationMessage> messages) {
    // A sensor that the device manager cannot find for this device and sensor ID is reported as a
    // validation error.
    if (allDataApi.getDeviceManager().findSensor(deviceId, sensorId) == null) {
      messages.add(
          new ValidationMessage(this, "Sensor not found for device ID '%s' and sensor ID '%s'!", deviceId, sensorId));
    }
  }

  abstract S createSensorCondition();

  /**
   * Final so that every subclass result carries both IDs; subclasses only fill in their own fields
   * in createSensorCondition.
   */
  @Override
  final S createCondition() {
    S initiator = createSensorCondition();
    initiator.setDeviceID(getDeviceId());
    initiator.setSensorID(getSensorId());
    return initiator;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public String getSensorId() {
    return sensorId;
  }
}

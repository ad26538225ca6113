/*
 * A value node built from a live sensor starts with comparator EQUAL and the sensor's maximum
 * value. A node parsed from a ValueSensorCondition copies that condition's value. Building writes
 * the value, the device and sensor IDs, and the comparator back out.
 */
package com.daldalix.model.condition;

import bsc.api.modules.connections.model.condition.sensor.ValueSensorCondition;

import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.support.CollectionUtils;

/**
 * Represents a {@link ValueSensorCondition}
 */
public class ValueConditionNode extends SensorConditionNode<ValueSensorCondition, ValueSensorCondition.Comparator> {
  private double value;

  ValueConditionNode(ValueSensorCondition source, ConditionGroup parent) {
    super(source, parent);
    this.value = source.getValue();
  }

  public ValueConditionNode(ReactiveValueSensor sensor, ConditionGroup parent) {
    super(sensor, ValueSensorCondition.Comparator.EQUAL, parent);
    this.value = CollectionUtils.unwrap(sensor.getMaxValue());
  }

  @Override
  ValueSensorCondition createSensorCondition() {
    ValueSensorCondition initiator = new ValueSensorCondition();
    initiator.setValue(value);
    return initiator;
  }

  public double getValue() {
    return value;
  }

  @Override public String toString() {
    return String.format("%s:%s:%s:%s", getDeviceId(), getSensorId(), getComparator(), value);
  }

  public void setValue(double value) {
    // Changes smaller than 0.01 are ignored: with a value of 20.0, setting 20.005 keeps 20.0 and
    // notifies nobody, while setting 20.02 stores it and notifies.
    if (Math.abs(value - this.value) < 0.01) {
      return;
    }
    this.value = value;
    notifyChanged();
  }
}

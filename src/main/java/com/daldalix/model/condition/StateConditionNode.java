/*
 * Node for a condition that compares one sensor's enum state with a stored state. A node built
 * from a live sensor starts with comparator EQUAL and the sensor's current state. A node parsed
 * from a StateSensorCondition takes its comparator and state from that condition.
 */
package com.daldalix.model.condition;

import bsc.api.modules.connections.model.condition.sensor.StateSensorCondition;

import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.support.CollectionUtils;

import java.util.Objects;

public class StateConditionNode extends SensorConditionNode<StateSensorCondition, StateSensorCondition.Comparator> {
  private Enum state;

  public StateConditionNode(ReactiveStateSensor sensor, ConditionGroup parent) {
    super(sensor, StateSensorCondition.Comparator.EQUAL, parent);
    this.state = (Enum) CollectionUtils.unwrap(sensor.getState());
  }

  @Override
  StateSensorCondition createSensorCondition() {
    StateSensorCondition initiator = new StateSensorCondition();
    initiator.setState(this.state);
    return initiator;
  }

  public Enum getState() {
    return state;
  }

  @Override public String toString() {
    return String.format("%s:%s:%s:%s", getDeviceId(), getSensorId(), getComparator(), state);
  }

  public void setState(Enum state) {
    // A null state throws; setting the state the node already has returns early, without notifying
    // the listener or parents.
    if (Objects.requireNonNull(state).equals(this.state)) {
      return;
    }
    this.state = state;
    notifyChanged();
  }

  StateConditionNode(StateSensorCondition source, ConditionGroup parent) {
    super(source, parent);
    this.state = source.getState();
  }
}

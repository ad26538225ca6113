/*
 * Detection sensor subtype with no fields of its own; it only limits data comparison to its own
 * type and hands construction and copying to DetectionSensor.
 */
package bsc.api.modules.core.model.sensor.state.detection;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;

public class EmptyDetection extends DetectionSensor {

  private static final long serialVersionUID = -7667459849220834087L;

  public EmptyDetection(String identifier) {
    super(identifier);
  }

  @Override
  public boolean dataEquals(IUpdateableObject other) {
    // Null or any other sensor type returns false without reaching the parent comparison.
    if (other instanceof EmptyDetection) {
      return super.dataEquals(other);
    }
    return false;
  }

  public EmptyDetection(EmptyDetection original) {
    super(original);
  }

}

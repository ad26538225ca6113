/*
 * Detection sensor subtype that adds no state; data comparison only accepts HeatingDetection
 * objects, and construction and copying are left to DetectionSensor.
 */
package bsc.api.modules.core.model.sensor.state.detection;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;

public class HeatingDetection extends DetectionSensor {

  private static final long serialVersionUID = 3453399228081947526L;

  public HeatingDetection(String identifier) {
    super(identifier);
  }

  @Override
  public boolean dataEquals(IUpdateableObject other) {
    // A HeatDetection or null gives false here, so the parent comparison only sees
    // HeatingDetection objects.
    if (other instanceof HeatingDetection) {
      return super.dataEquals(other);
    }
    return false;
  }

  public HeatingDetection(HeatingDetection original) {
    super(original);
  }

}

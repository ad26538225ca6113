/*
 * Detection sensor subtype that adds no fields; data comparison only accepts SmokeDetection
 * objects, and construction and copying go straight to DetectionSensor.
 */
package bsc.api.modules.core.model.sensor.state.detection;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;

public class SmokeDetection extends DetectionSensor {

  private static final long serialVersionUID = -8135752871509871460L;

  public SmokeDetection(String identifier) {
    super(identifier);
  }

  @Override
  public boolean dataEquals(IUpdateableObject other) {
    // A null argument or another detection class returns false without calling the parent
    // comparison.
    if (other instanceof SmokeDetection) {
      return super.dataEquals(other);
    }
    return false;
  }

  public SmokeDetection(SmokeDetection original) {
    super(original);
  }

}

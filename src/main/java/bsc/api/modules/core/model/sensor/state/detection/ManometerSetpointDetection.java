/*
 * Detection sensor subtype with no state of its own; data comparison only accepts
 * ManometerSetpointDetection objects, while construction and copying go to DetectionSensor.
 */
package bsc.api.modules.core.model.sensor.state.detection;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;

public class ManometerSetpointDetection extends DetectionSensor {

  private static final long serialVersionUID = 8315252835507266415L;

  public ManometerSetpointDetection(String identifier) {
    super(identifier);
  }

  @Override
  public boolean dataEquals(IUpdateableObject other) {
    // Null or any other detection type returns false, so only objects of this class reach the
    // parent comparison.
    if (other instanceof ManometerSetpointDetection) {
      return super.dataEquals(other);
    }
    return false;
  }

  public ManometerSetpointDetection(ManometerSetpointDetection original) {
    super(original);
  }

}

/*
 * Detection sensor subtype that adds no state; data comparison only accepts OccupancyDetection
 * objects, while construction and copying are handled by DetectionSensor.
 */
package bsc.api.modules.core.model.sensor.state.detection;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;

public class OccupancyDetection extends DetectionSensor {

  private static final long serialVersionUID = -7552937148107449565L;

  public OccupancyDetection(String identifier) {
    super(identifier);
  }

  @Override
  public boolean dataEquals(IUpdateableObject other) {
    // Null or a different detection class, including PresenceDetection, returns false here without
    // reaching the parent comparison.
    if (other instanceof OccupancyDetection) {
      return super.dataEquals(other);
    }
    return false;
  }

  public OccupancyDetection(OccupancyDetection original) {
    super(original);
  }

}

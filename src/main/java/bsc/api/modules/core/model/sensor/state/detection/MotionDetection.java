/*
 * Detection sensor subtype holding no fields of its own; it narrows dataEquals to MotionDetection
 * objects and defers construction and copying to DetectionSensor.
 */
package bsc.api.modules.core.model.sensor.state.detection;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;

public class MotionDetection extends DetectionSensor {

  private static final long serialVersionUID = -4503853121262244498L;

  public MotionDetection(String identifier) {
    super(identifier);
  }

  @Override
  public boolean dataEquals(IUpdateableObject other) {
    // Null, or a related type such as PresenceDetection, gives false before DetectionSensor
    // compares the data.
    if (other instanceof MotionDetection) {
      return super.dataEquals(other);
    }
    return false;
  }

  public MotionDetection(MotionDetection original) {
    super(original);
  }

}

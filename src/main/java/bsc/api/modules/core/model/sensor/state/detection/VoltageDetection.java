/*
 * Detection sensor subtype holding no state of its own; it narrows dataEquals to VoltageDetection
 * objects and defers construction and copying to DetectionSensor.
 */
package bsc.api.modules.core.model.sensor.state.detection;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;

public class VoltageDetection extends DetectionSensor {

  private static final long serialVersionUID = 8481836890556785878L;

  public VoltageDetection(String identifier) {
    super(identifier);
  }

  @Override
  public boolean dataEquals(IUpdateableObject other) {
    // Null or a sensor of a different class short-circuits to false before DetectionSensor
    // compares.
    if (other instanceof VoltageDetection) {
      return super.dataEquals(other);
    }
    return false;
  }

  public VoltageDetection(VoltageDetection original) {
    super(original);
  }

}

/*
 * Detection sensor subtype holding no fields of its own; it restricts dataEquals to HeatDetection
 * objects and passes construction to DetectionSensor.
 */
package bsc.api.modules.core.model.sensor.state.detection;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;

public class HeatDetection extends DetectionSensor {

  private static final long serialVersionUID = -679372047208322738L;

  public HeatDetection(String identifier) {
    super(identifier);
  }

  @Override
  public boolean dataEquals(IUpdateableObject other) {
    // Null or a sensor of another class, such as HeatingDetection, gives false before
    // DetectionSensor compares the data.
    if (other instanceof HeatDetection) {
      return super.dataEquals(other);
    }
    return false;
  }

  /**
   * Source parameter is a HeatDetection; copying is left to DetectionSensor.
   */
  public HeatDetection(HeatDetection original) {
    super(original);
  }

}

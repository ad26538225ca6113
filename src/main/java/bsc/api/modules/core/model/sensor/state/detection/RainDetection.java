/*
 * Detection sensor subtype with no extra state; it limits dataEquals to RainDetection objects and
 * leaves construction and copying to DetectionSensor.
 */
package bsc.api.modules.core.model.sensor.state.detection;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;

public class RainDetection extends DetectionSensor {

  private static final long serialVersionUID = 6011127857600953345L;

  public RainDetection(String identifier) {
    super(identifier);
  }

  @Override
  public boolean dataEquals(IUpdateableObject other) {
    // Null or any other sensor class gives false before DetectionSensor compares the data.
    if (other instanceof RainDetection) {
      return super.dataEquals(other);
    }
    return false;
  }

  public RainDetection(RainDetection original) {
    super(original);
  }

}

/*
 * Detection sensor subtype without fields of its own; data comparison only accepts WaterDetection
 * objects, while construction and copying go to DetectionSensor.
 */
package bsc.api.modules.core.model.sensor.state.detection;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;

public class WaterDetection extends DetectionSensor {

  private static final long serialVersionUID = -3480497396672035924L;

  public WaterDetection(String identifier) {
    super(identifier);
  }

  @Override
  public boolean dataEquals(IUpdateableObject other) {
    // Null, or a related type such as LeckageDetection, returns false here without reaching the
    // parent comparison.
    if (other instanceof WaterDetection) {
      return super.dataEquals(other);
    }
    return false;
  }

  public WaterDetection(WaterDetection original) {
    super(original);
  }

}

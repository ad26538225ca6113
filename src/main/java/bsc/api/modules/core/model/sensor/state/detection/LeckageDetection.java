/*
 * Detection sensor subtype without fields of its own; it narrows data comparison to
 * LeckageDetection objects and defers construction and copying to DetectionSensor.
 */
package bsc.api.modules.core.model.sensor.state.detection;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;

public class LeckageDetection extends DetectionSensor {

  private static final long serialVersionUID = -8952443832826344331L;

  public LeckageDetection(String identifier) {
    super(identifier);
  }

  @Override
  public boolean dataEquals(IUpdateableObject other) {
    // Null or any other sensor class gives false before DetectionSensor compares the data.
    if (other instanceof LeckageDetection) {
      return super.dataEquals(other);
    }
    return false;
  }

  public LeckageDetection(LeckageDetection original) {
    super(original);
  }

}

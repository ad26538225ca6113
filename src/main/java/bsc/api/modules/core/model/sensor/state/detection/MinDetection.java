/*
 * Detection sensor subtype that adds no fields; it limits dataEquals to MinDetection objects and
 * leaves construction and copying to DetectionSensor.
 */
package bsc.api.modules.core.model.sensor.state.detection;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;

public class MinDetection extends DetectionSensor {

  private static final long serialVersionUID = 1876551887911112698L;

  public MinDetection(String identifier) {
    super(identifier);
  }

  @Override
  public boolean dataEquals(IUpdateableObject other) {
    // Null or another sensor class short-circuits to false before DetectionSensor compares the
    // data.
    if (other instanceof MinDetection) {
      return super.dataEquals(other);
    }
    return false;
  }

  public MinDetection(MinDetection original) {
    super(original);
  }

}

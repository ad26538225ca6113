/*
 * Detection sensor subtype without extra state; it narrows data comparison to ErrorDetection
 * objects and leaves construction and copying to DetectionSensor.
 */
package bsc.api.modules.core.model.sensor.state.detection;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;

public class ErrorDetection extends DetectionSensor {

  private static final long serialVersionUID = 3942202880426374125L;

  public ErrorDetection(String identifier) {
    super(identifier);
  }

  @Override
  public boolean dataEquals(IUpdateableObject other) {
    // A null argument or a different sensor class short-circuits to false, so DetectionSensor
    // never compares them.
    if (other instanceof ErrorDetection) {
      return super.dataEquals(other);
    }
    return false;
  }

  public ErrorDetection(ErrorDetection original) {
    super(original);
  }

}

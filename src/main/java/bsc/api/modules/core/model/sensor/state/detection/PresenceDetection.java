/*
 * Detection sensor subtype without fields of its own, extended by Seat and Trap; it narrows
 * dataEquals to its own type and defers construction to DetectionSensor.
 */
package bsc.api.modules.core.model.sensor.state.detection;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;

public class PresenceDetection extends DetectionSensor {

  private static final long serialVersionUID = 1658292867478932692L;

  public PresenceDetection(String identifier) {
    super(identifier);
  }

  @Override
  public boolean dataEquals(IUpdateableObject other) {
    // Seat and Trap instances pass this instanceof test too; null and other sensor classes give
    // false.
    if (other instanceof PresenceDetection) {
      return super.dataEquals(other);
    }
    return false;
  }

  public PresenceDetection(PresenceDetection original) {
    super(original);
  }

}

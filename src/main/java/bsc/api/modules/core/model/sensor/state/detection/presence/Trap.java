/*
 * Presence detection subtype with no fields of its own; construction and copying pass through
 * PresenceDetection to DetectionSensor.
 */
package bsc.api.modules.core.model.sensor.state.detection.presence;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.detection.PresenceDetection;

public class Trap extends PresenceDetection {

  private static final long serialVersionUID = -7335647741314975375L;

  public Trap(String identifier) {
    super(identifier);
  }

  @Override
  public boolean dataEquals(IUpdateableObject other) {
    // A Seat or plain PresenceDetection gives false here; a Trap then also passes
    // PresenceDetection's check.
    if (other instanceof Trap) {
      return super.dataEquals(other);
    }
    return false;
  }

  public Trap(Trap original) {
    super(original);
  }

}

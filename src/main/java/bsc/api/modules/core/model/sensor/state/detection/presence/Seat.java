/*
 * Presence detection subtype with no fields of its own; construction and copying pass through
 * PresenceDetection to DetectionSensor.
 */
package bsc.api.modules.core.model.sensor.state.detection.presence;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.detection.PresenceDetection;

public class Seat extends PresenceDetection {

  private static final long serialVersionUID = -7287854920047178610L;

  public Seat(String identifier) {
    super(identifier);
  }

  @Override
  public boolean dataEquals(IUpdateableObject other) {
    // A Trap or plain PresenceDetection gives false here; a Seat then also passes
    // PresenceDetection's check.
    if (other instanceof Seat) {
      return super.dataEquals(other);
    }
    return false;
  }

  public Seat(Seat original) {
    super(original);
  }

}

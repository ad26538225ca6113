/*
 * Detection sensor subtype that adds no fields and keeps DetectionSensor's dataEquals unchanged.
 */
package bsc.api.modules.core.model.sensor.state.detection;

import bsc.api.modules.core.model.sensor.state.DetectionSensor;

public class DockingDetection extends DetectionSensor {

  private static final long serialVersionUID = 6616981471103524248L;

  public DockingDetection(String identifier) {
    super(identifier);
  }

  /**
   * Accepts any DetectionSensor as the copy source, not only a DockingDetection.
   */
  public DockingDetection(DetectionSensor original) {
    super(original);
  }
}

/*
 * Detection sensor subtype without extra state; data comparison only accepts MoistureDetection
 * objects, and construction and copying go to DetectionSensor.
 */
package bsc.api.modules.core.model.sensor.state.detection;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;

public class MoistureDetection extends DetectionSensor {

  private static final long serialVersionUID = -7996936986774122064L;

  public MoistureDetection(String identifier) {
    super(identifier);
  }

  @Override
  public boolean dataEquals(IUpdateableObject other) {
    // A null argument or a different sensor class gives false without calling the parent
    // comparison.
    if (other instanceof MoistureDetection) {
      return super.dataEquals(other);
    }
    return false;
  }

  public MoistureDetection(MoistureDetection original) {
    super(original);
  }

}

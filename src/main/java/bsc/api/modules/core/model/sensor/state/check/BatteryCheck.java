/*
 * Deprecated check sensor with no fields of its own; construction and copying go straight to
 * CheckSensor.
 */
package bsc.api.modules.core.model.sensor.state.check;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.CheckSensor;

@Deprecated
public class BatteryCheck extends CheckSensor {
  private static final long serialVersionUID = -3553288204632063028L;

  public BatteryCheck(final String identifier) {
    super(identifier);
  }

  @Override
  public boolean dataEquals(IUpdateableObject other) {
    // A null or any non-BatteryCheck argument gives false before CheckSensor compares the data.
    if (other instanceof BatteryCheck) {
      return super.dataEquals(other);
    }
    return false;
  }

  public BatteryCheck(BatteryCheck batteryCheck) {
    super(batteryCheck);
  }

}

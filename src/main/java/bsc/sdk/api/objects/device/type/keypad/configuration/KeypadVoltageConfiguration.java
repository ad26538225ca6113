/*
 * Holds the settings for a keypad with a voltage reading: the button sensors to attach, plus the
 * id and value settings that the keypad factory uses for its voltage sensor.
 */
package bsc.sdk.api.objects.device.type.keypad.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.ButtonSensor;
import bsc.sdk.api.objects.device.type.ASensorDeviceConfiguration;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;

public class KeypadVoltageConfiguration extends ASensorDeviceConfiguration {
  private List<ButtonSensor> buttonSensorList;
  private String voltageSensorId;
  private ValueSettings valueSettings;
  public KeypadVoltageConfiguration(Enumerations.DeviceType deviceType, String displayName,
          String typeOID, ADevice.DeviceState deviceState, String oid, List<Integer> groups, 
          ValueSettings valueSettings, List<ButtonSensor> buttonSensorList) {
    super(deviceType,displayName,typeOID,deviceState,oid,groups);
    // The voltage sensor takes its id from typeOID, which is also passed to the superclass.
    this.voltageSensorId = typeOID;
    this.valueSettings = valueSettings;
    // The list is kept as given and the getter hands it back as is, so the factory iterates it at
    // build time.
    this.buttonSensorList = buttonSensorList;
  }
  public List<ButtonSensor> getButtonSensorList() {
    return buttonSensorList;
  }
  public ValueSettings getValueSettings() {
    return valueSettings;
  }
  public String getVoltageSensorId() {
    return voltageSensorId;
  }
}

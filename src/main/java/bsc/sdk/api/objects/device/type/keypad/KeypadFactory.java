/*
 * Builds keypad devices from a keypad configuration. createInstance dispatches on the configured
 * device type, and for its one handled type it creates a base Device, attaches each configured
 * button sensor and then one voltage sensor. The static createNewInstance goes through a lazily
 * created shared instance, which setDefaultFactory can swap for another instance.
 */
package bsc.sdk.api.objects.device.type.keypad;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.state.ButtonSensor;
import bsc.api.modules.core.model.sensor.value.ElectricitySensor;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.keypad.configuration.KeypadVoltageConfiguration;

import java.util.List;

public class KeypadFactory extends DeviceFactory {
  
  /**
   * Shared instance behind the static helpers; it stays null until it is first requested or set.
   */
  private static KeypadFactory defaultFactory;
  public static KeypadFactory createDefaultFactory() {
    return new KeypadFactory();
  }
  private ADevice createF6Keypad(KeypadVoltageConfiguration config) {
    // This goes through the overridden createBasicDevice below, so the device type is taken from
    // the configuration.
    ADevice d = createBasicDevice(config);
    List<ButtonSensor> buttons = config.getButtonSensorList();
    for (int i=0; i<buttons.size(); i++)
      d.addSensor(buttons.get(i));
    ElectricitySensor aes = new ElectricitySensor(config.getDeviceID());
    fillValueSensor(Enumerations.SensorName.Voltage, config.getVoltageSensorId(), config.getValueSettings(), aes);
    d.addSensor(aes);
    System.out.println("device "+d.getClass().toString());
    return d;
  }
  public static ADevice createNewInstance(ADeviceConfiguration config) {
    return getDefaultFactory().createInstance(config);
  }
  public static KeypadFactory getDefaultFactory() {
    // If setDefaultFactory was given null, the next call here builds a fresh default.
    if (defaultFactory == null)
      defaultFactory = createDefaultFactory();
    return defaultFactory;
  }
  public static void setDefaultFactory(KeypadFactory d) {
    defaultFactory = d;
  }
  @Override
  protected Device createBasicDevice(ADeviceConfiguration config) {
    Device result = new Device(config.getDeviceType());
    fillDevice(config, result);
    return result;
  }
  @Override
  public ADevice createInstance(ADeviceConfiguration config) {
    // Any type other than F6TFKeypad falls through and yields null, and an F6TFKeypad whose
    // configuration is not a KeypadVoltageConfiguration fails the cast.
    switch (config.getDeviceType()) {
    case F6TFKeypad:
      KeypadVoltageConfiguration kvc = (KeypadVoltageConfiguration)config;
      return createF6Keypad( kvc );
    }
    return null;
  }
}

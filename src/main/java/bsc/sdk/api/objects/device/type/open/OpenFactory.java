/*
 * Builds contact, window, lock and battery-monitoring devices by layering sensors.
 * createGenericOpen and createGenericWindow each create the base Device with one state sensor.
 * Every other builder first calls one of them, or another builder, and then appends its own
 * sensors, so the order of sensors follows the call chain. createInstance maps nine device types
 * to these builders and casts the configuration to the class each builder expects. Because the
 * builders are protected, a subclass set through setDefaultFactory can override one step, and
 * every builder layered on that step picks up the change.
 */
package bsc.sdk.api.objects.device.type.open;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.state.AlarmSensor;
import bsc.api.modules.core.model.sensor.state.BatterySensor;
import bsc.api.modules.core.model.sensor.state.EnabledSensor;
import bsc.api.modules.core.model.sensor.state.OpenSensor;
import bsc.api.modules.core.model.sensor.state.TriggerSensor;
import bsc.api.modules.core.model.sensor.state.WindowSensor;
import bsc.api.modules.core.model.sensor.state.check.BatteryCheck;
import bsc.api.modules.core.model.sensor.state.open.Contact;
import bsc.api.modules.core.model.sensor.state.open.Valve;
import bsc.api.modules.core.model.sensor.state.open.contact.DoorContact;
import bsc.api.modules.core.model.sensor.state.open.contact.MagnetContact;
import bsc.api.modules.core.model.sensor.state.open.contact.WindowContact;
import bsc.api.modules.core.model.sensor.value.BatteryValue;
import bsc.api.modules.core.model.sensor.value.ElectricitySensor;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.open.configuration.GenericLockConfiguration;
import bsc.sdk.api.objects.device.type.open.configuration.GenericOpenConfiguration;
import bsc.sdk.api.objects.device.type.open.configuration.GenericWindowConfiguration;
import bsc.sdk.api.objects.device.type.open.configuration.OpenBatteryChargeValueConfiguration;
import bsc.sdk.api.objects.device.type.open.configuration.OpenBatteryChargeValueEnergyStorageConfiguration;
import bsc.sdk.api.objects.device.type.open.configuration.OpenBatteryConfiguration;
import bsc.sdk.api.objects.device.type.open.configuration.WindowBatteryAlarmConfiguration;
import bsc.sdk.api.objects.device.type.open.configuration.WindowBatteryConfiguration;
import bsc.sdk.api.objects.device.type.open.configuration.WindowVoltageConfiguration;
import bsc.sdk.api.objects.device.type.open.configuration.WindowVoltageVibrationConfiguration;

public class OpenFactory extends DeviceFactory {
  /**
   * Shared instance behind the static helpers; it is created on first use unless one was set
   * beforehand.
   */
  private static OpenFactory defaultFactory;
  public static OpenFactory createDefaultFactory() {
    return new OpenFactory();
  }
  public static ADevice createNewInstance(ADeviceConfiguration config) {
    return getDefaultFactory().createInstance(config);
  }
  public static OpenFactory getDefaultFactory() {
    if (defaultFactory == null)
      defaultFactory = createDefaultFactory();
    return defaultFactory;
  }
  public static void setDefaultFactory(OpenFactory d) {
    defaultFactory = d;
  }
  protected Device createBurgSchloss(GenericLockConfiguration config) {
    // Starts from the generic open device, so the lock configuration must extend
    // GenericOpenConfiguration. The result holds the open sensor, then a charge-state value under
    // the Voltage name, then the Enabled sensor for access control.
    Device d = createGenericOpen(config);
    BatteryValue s = new BatteryValue(d.getDeviceID());
    fillValueSensor(Enumerations.SensorName.Voltage, config.getChargeStateSensorID(), config.getChargeState(), s);
    d.addSensor(s);
    EnabledSensor e = new EnabledSensor(config.getDeviceID());
    // The access-control state is a state sensor, while the charge state above is a value sensor.
    fillStateSensor(Enumerations.SensorName.Enabled, config.getAccessControlStateSensorID(), config.getAccessControlState(), e);
    d.addSensor(e);
    return d;
  }
  protected Device createGenericOpen(GenericOpenConfiguration config) {
    Device d = createBasicDevice(config);
    OpenSensor s = null;
    // Chooses the open-sensor class from the configured subtype. For example, VALVE yields a
    // Valve, and any subtype not listed falls back to a plain OpenSensor. The sensor name comes
    // from the subtype's parent.
    switch (config.getSensorType()) {
    case CONTACT: s = new Contact(config.getDeviceID()); break;
    case DOOR_CONTACT: s = new DoorContact(config.getDeviceID()); break;
    case MAGNET_CONTACT: s = new MagnetContact(config.getDeviceID()); break;
    case WINDOW_CONTACT: s = new WindowContact(config.getDeviceID()); break;
    case VALVE: s = new Valve(config.getDeviceID()); break;
    default: s = new OpenSensor(config.getDeviceID());
    }
    fillStateSensor(config.getSensorType().getParent(), config.getSensorId(), config.getCurrentState(), s);
    d.addSensor(s);
    return d;
  }
  protected Device createGenericWindow(GenericWindowConfiguration config) {
    Device d = createBasicDevice(config);
    WindowSensor s = new WindowSensor(config.getDeviceID());
    fillStateSensor(Enumerations.SensorName.Window, config.getSensorId(), config.getCurrentState(), s);
    d.addSensor(s);
    return d;
  }
  @Override
  public ADevice createInstance(ADeviceConfiguration config) {
    // Types not listed return null. A listed type whose configuration is of a different class
    // fails with ClassCastException.
    switch (config.getDeviceType()) {
    case GenericWindow: return createGenericWindow((GenericWindowConfiguration) config);
    case GenericOpen: return createGenericOpen((GenericOpenConfiguration) config);
    case GenericLock: return createBurgSchloss((GenericLockConfiguration) config);
    case OpenBattery: return createOpenBattery((OpenBatteryConfiguration) config);
    // OpenVoltage goes to createOpenCharge, which also handles the energy-storage subclass of this
    // configuration.
    case OpenVoltage: return createOpenCharge((OpenBatteryChargeValueConfiguration) config);
    case WindowBattery: return createWindowBattery((WindowBatteryConfiguration) config);
    case WindowBatteryAlarm: return createWindowBatteryAlarm((WindowBatteryAlarmConfiguration) config);
    case WindowVoltage: return createWindowVoltage((WindowVoltageConfiguration) config);
    case WindowVoltageVibration: return createWindowVoltageVibration((WindowVoltageVibrationConfiguration) config);
    }
    return null;
  }
  protected Device createOpenBattery(OpenBatteryConfiguration config) {
    Device d = createGenericOpen(config);
    BatteryCheck s = new BatteryCheck(d.getDeviceID());
    fillStateSensor(Enumerations.SensorName.Battery, config.getBatterySensorId(), config.getBatteryCurrentState(), s);
    d.addSensor(s);
    return d;
  }
  protected Device createOpenCharge(OpenBatteryChargeValueConfiguration config) {
    Device d = createGenericOpen(config);
    ElectricitySensor s = new ElectricitySensor(config.getDeviceID());
    fillValueSensor(Enumerations.SensorName.Voltage, config.getBatterySensorId(), config.getBatteryCurrentValue(), s);
    d.addSensor(s);
    // Only the energy-storage subclass adds a second electricity sensor, named EnergyStorage. A
    // plain OpenVoltage device therefore ends with two sensors, and the subclass ends with three.
    if (config instanceof OpenBatteryChargeValueEnergyStorageConfiguration) {
      OpenBatteryChargeValueEnergyStorageConfiguration ebc = (OpenBatteryChargeValueEnergyStorageConfiguration) config;
      // A fresh sensor is needed because the first one is already attached to the device.
      s = new ElectricitySensor(config.getDeviceID());
      fillValueSensor(Enumerations.SensorName.EnergyStorage, ebc.getEnergyStorageSensorId(), ebc.getEnergyStorageCurrentValue(), s);
      d.addSensor(s);
    }
    return d;
  }
  protected Device createWindowBattery(WindowBatteryConfiguration config) {
    Device d = createGenericWindow(config);
    BatterySensor s = new BatterySensor(d.getDeviceID());
    // This is registered under the WindowBattery name, not the Battery name used for open devices.
    fillStateSensor(Enumerations.SensorName.WindowBattery, config.getBatterySensorId(), config.getBatteryCurrentState(), s);
    d.addSensor(s);
    return d;
  }
  protected Device createWindowBatteryAlarm(WindowBatteryAlarmConfiguration config) {
    // Builds on the window-battery device, so the result holds the window sensor, the battery
    // sensor and then the alarm sensor, in that order.
    Device d = createWindowBattery(config);
    AlarmSensor s = new AlarmSensor(d.getDeviceID());
    fillStateSensor(Enumerations.SensorName.WindowAlarm, config.getAlarmSensorId(), config.getAlarmCurrentState(), s);
    d.addSensor(s);
    return d;
  }
  protected Device createWindowVoltage(WindowVoltageConfiguration config) {
    Device d = createGenericWindow(config);
    ElectricitySensor s = new ElectricitySensor(d.getDeviceID());
    // The voltage reading takes its id and value from the battery fields of the configuration.
    fillValueSensor(Enumerations.SensorName.Voltage, config.getBatterySensorId(), config.getBatteryCurrentState(), s);
    d.addSensor(s);
    return d;
  }
  protected Device createWindowVoltageVibration(WindowVoltageVibrationConfiguration config) {
    // Builds on the window-voltage device. The added TriggerSensor is registered under the
    // WindowAlarm name with the alarm sensor id, which gives window, voltage and trigger sensors
    // in that order.
    Device d = createWindowVoltage(config);
    TriggerSensor s = new TriggerSensor(d.getDeviceID());
    fillStateSensor(Enumerations.SensorName.WindowAlarm, config.getAlarmSensorId(), config.getAlarmCurrentState(), s);
    d.addSensor(s);
    return d;
  }
}

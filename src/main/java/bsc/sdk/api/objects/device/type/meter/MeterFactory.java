/*
 * Turns a generic meter configuration into a Device with four sensors in a fixed order: a relay
 * state sensor, a consumption value sensor whose class depends on the consumption subtype, and two
 * counters for high and low charge. createInstance is the dispatch point and handles only
 * GenericMeter. The static createNewInstance routes through a lazily created shared instance that
 * setDefaultFactory can replace, for example with a subclass that overrides the protected
 * createGenericMeter.
 */
package bsc.sdk.api.objects.device.type.meter;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.AValueSensor;
import bsc.api.modules.core.model.sensor.state.on.RelayOn;
import bsc.api.modules.core.model.sensor.value.AMRCollectionSensor;
import bsc.api.modules.core.model.sensor.value.Counter;
import bsc.api.modules.core.model.sensor.value.ElectricitySensor;
import bsc.api.modules.core.model.sensor.value.GasSensor;
import bsc.api.modules.core.model.sensor.value.ThermalSensor;
import bsc.api.modules.core.model.sensor.value.WaterSensor;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.meter.configuration.GenericMeterConfiguration;

public class MeterFactory extends DeviceFactory {
  /**
   * Shared instance behind the static helpers; the first getDefaultFactory call creates it if
   * nothing was set.
   */
  private static MeterFactory defaultFactory;
  public static MeterFactory createDefaultFactory() {
    return new MeterFactory();
  }
  public static ADevice createNewInstance(ADeviceConfiguration config) {
    return getDefaultFactory().createInstance(config);
  }
  public static MeterFactory getDefaultFactory() {
    if (defaultFactory == null)
      defaultFactory = createDefaultFactory();
    return defaultFactory;
  }
  public static void setDefaultFactory(MeterFactory d) {
    defaultFactory = d;
  }
  protected Device createGenericMeter(GenericMeterConfiguration config) {
    Device result = createBasicDevice(config);
    RelayOn s = new RelayOn(config.getDeviceID());
    // The relay sensor uses the configuration's main sensor id and its current state.
    fillStateSensor(Enumerations.SensorName.Relay, config.getSensorId(), config.getCurrentState(), s);
    result.addSensor(s);
    AValueSensor consumptionSensor = null;
    // Picks the sensor class from the consumption subtype. For example, GAS yields a GasSensor,
    // and any subtype not listed here gets a plain Counter.
    switch (config.getSensorType()) {
    case AMR_COLLECTION:
      consumptionSensor = new AMRCollectionSensor(config.getDeviceID());
      break;
    case ELECTRICITY:
      consumptionSensor = new ElectricitySensor(config.getDeviceID());
      break;
    case GAS:
      consumptionSensor = new GasSensor(config.getDeviceID());
      break;
    case THERMAL:
      consumptionSensor = new ThermalSensor(config.getDeviceID());
      break;
    case WATER:
      consumptionSensor = new WaterSensor(config.getDeviceID());
      break;
    default:
      consumptionSensor = new Counter(config.getDeviceID());
    }
    // The sensor name is the parent of the subtype, while the id and the value settings come from
    // the consumption fields.
    fillValueSensor(config.getSensorType().getParent(), config.getConsumptionSensorId(), config.getConsumptionValueSettings(), consumptionSensor);
    result.addSensor(consumptionSensor);
    // Reusing the variable does no harm, because the previous sensor is already attached to the
    // device.
    consumptionSensor = new Counter(config.getDeviceID());
    fillValueSensor(
      Enumerations.SensorName.HighChargeCounter, 
      config.getHighChargeSensorId(), 
      config.getHighChargeValueSettings(), 
      consumptionSensor);
    result.addSensor(consumptionSensor);
    consumptionSensor = new Counter(config.getDeviceID());
    fillValueSensor(
        Enumerations.SensorName.LowChargeCounter, 
        config.getLowChargeSensorId(), 
        config.getLowChargeValueSettings(), 
        consumptionSensor);
    result.addSensor(consumptionSensor);
    return result;
  }
  @Override
  public ADevice createInstance(ADeviceConfiguration config) {
    // Only GenericMeter is built. Other types return null, and a configuration of another class
    // fails the cast.
    switch (config.getDeviceType()) {
    case GenericMeter:
      return createGenericMeter((GenericMeterConfiguration) config);
    }
    return null;
  }
}

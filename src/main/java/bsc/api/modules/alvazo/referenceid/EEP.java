/*
 * Maps each EnOcean equipment-profile reference string to a fixed, ordered list of sensor names,
 * plus acknowledge names, teach-in names and an optional parent IReferenceID. Each constant is
 * built through the varargs constructor. That constructor first delegates to the four-argument
 * one, which stores the id and names and hands the constant to its parent's registerSubType. It
 * then wraps each SensorName in a SensorEntry, in the order listed. getByReferenceId turns an
 * incoming string into a constant. getSensorName and getMainSensor read the ordered index, and
 * position 0 is the sensor that getMainSensor looks up on a device. After construction, subTypes
 * is the one field that keeps growing, through registerSubType.
 */
package bsc.api.modules.alvazo.referenceid;

import bsc.api.Enumerations.SensorName;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.alvazo.referenceid.ReferenceIDs.SensorEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public enum EEP implements IReferenceID {
  /**
   * Here the teach-in names are null, so getAlvaZoNames returns null rather than an empty list,
   * and callers must check for that.
   */
  A5_02_01("enocean.enocean.eep.a5-02-01", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),
  A5_02_02("enocean.enocean.eep.a5-02-02", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),
  A5_02_03("enocean.enocean.eep.a5-02-03", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),
  A5_02_04("enocean.enocean.eep.a5-02-04", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),
  A5_02_05("enocean.enocean.eep.a5-02-05", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),
  A5_02_06("enocean.enocean.eep.a5-02-06", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),
  A5_02_07("enocean.enocean.eep.a5-02-07", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),
  A5_02_08("enocean.enocean.eep.a5-02-08", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),
  A5_02_09("enocean.enocean.eep.a5-02-09", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),
  A5_02_0A("enocean.enocean.eep.a5-02-0a", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),
  A5_02_0B("enocean.enocean.eep.a5-02-0b", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),
  A5_02_10("enocean.enocean.eep.a5-02-10", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),
  A5_02_11("enocean.enocean.eep.a5-02-11", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),
  A5_02_12("enocean.enocean.eep.a5-02-12", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),
  A5_02_13("enocean.enocean.eep.a5-02-13", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),
  A5_02_14("enocean.enocean.eep.a5-02-14", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),
  A5_02_15("enocean.enocean.eep.a5-02-15", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),
  A5_02_16("enocean.enocean.eep.a5-02-16", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),
  A5_02_17("enocean.enocean.eep.a5-02-17", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),
  A5_02_18("enocean.enocean.eep.a5-02-18", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),
  A5_02_19("enocean.enocean.eep.a5-02-19", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),
  A5_02_1A("enocean.enocean.eep.a5-02-1a", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),
  A5_02_1B("enocean.enocean.eep.a5-02-1b", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),
  A5_02_20("enocean.enocean.eep.a5-02-20", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),
  /**
   * A5_02_30 closes the temperature group of 25 A5_02 constants. Each of them passes
   * GenericDevice.TEMPERATURE as its super type, so each is handed to that value's registerSubType
   * while the enum initializes. Each has Temperature as its only sensor, so getSensorName(1)
   * returns null for all of them.
   */
  A5_02_30("enocean.enocean.eep.a5-02-30", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.TEMPERATURE, SensorName.Temperature),

  // end of temperature sensors

  A5_04_01("enocean.enocean.eep.a5-04-01", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.HUMIDITY, SensorName.Humidity,
      SensorName.Temperature),
  /**
   * In the A5_04 group Humidity sits at index 0 and Temperature at index 1, the reverse of what a
   * caller might expect after the A5_02 group. getMainSensor therefore resolves Humidity here.
   */
  A5_04_02("enocean.enocean.eep.a5-04-02", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.HUMIDITY, SensorName.Humidity,
      SensorName.Temperature),
  A5_04_03("enocean.enocean.eep.a5-04-03", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.HUMIDITY, SensorName.Humidity,
      SensorName.Temperature),

  /**
   * Brightness is listed first, so getMainSensor looks up Brightness; Voltage is reached only
   * through getSensorName(1).
   */
  A5_06_01("enocean.enocean.eep.a5-06-01", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.BRIGHTNESS, SensorName.Brightness, SensorName.Voltage),
  A5_06_02("enocean.enocean.eep.a5-06-02", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.BRIGHTNESS, SensorName.Brightness, SensorName.Voltage),
  A5_06_03("enocean.enocean.eep.a5-06-03", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.BRIGHTNESS, SensorName.Brightness, SensorName.Voltage),

  /**
   * CO2 is the main sensor. With three entries, getSensorName(3) already returns null.
   */
  A5_09_04("enocean.enocean.eep.a5-09-04", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.GAS, SensorName.CO2,
      SensorName.Temperature, SensorName.Humidity),

  /**
   * SetPoint leads every A5_10 list, so it is always the main sensor there, but later positions
   * differ. Here DayNight is at index 3, while A5_10_06 puts DayNight at index 2.
   */
  A5_10_02("enocean.enocean.eep.a5-10-02", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.SET_POINT,
      SensorName.SetPoint, SensorName.Temperature, SensorName.FanSpeed, SensorName.DayNight),
  A5_10_03("enocean.enocean.eep.a5-10-03", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.SET_POINT,
      SensorName.SetPoint, SensorName.Temperature),
  A5_10_04("enocean.enocean.eep.a5-10-04", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.SET_POINT,
      SensorName.SetPoint, SensorName.Temperature, SensorName.FanSpeed),
  A5_10_06("enocean.enocean.eep.a5-10-06", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.SET_POINT,
      SensorName.SetPoint, SensorName.Temperature, SensorName.DayNight),
  A5_10_11("enocean.enocean.eep.a5-10-11", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.SET_POINT,
      SensorName.SetPoint, SensorName.Temperature, SensorName.Humidity),
  A5_10_12("enocean.enocean.eep.a5-10-12", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.SET_POINT,
      SensorName.SetPoint, SensorName.Temperature, SensorName.Humidity),

  A5_10_22("enocean.enocean.eep.a5-10-22", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.SET_POINT,
      SensorName.SetPoint, SensorName.Temperature, SensorName.Humidity,
      SensorName.FanSpeed),
  /**
   * This is the longest A5_10 list, with five entries; Detection1 is at index 4 and
   * getSensorName(5) returns null.
   */
  A5_10_23("enocean.enocean.eep.a5-10-23", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.SET_POINT,
      SensorName.SetPoint, SensorName.Temperature, SensorName.Humidity,
      SensorName.FanSpeed, SensorName.Detection1),

  /**
   * A null super type makes the four-argument constructor skip registration, so this constant is
   * no one's sub type and getSuperType returns null. Battery is its main sensor.
   */
  A5_30_01("enocean.enocean.eep.a5-30-01", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, null, SensorName.Battery, SensorName.Binary),

  A5_14_09("enocean.enocean.eep.a5-14-09", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.WINDOW, SensorName.Window,
      SensorName.WindowBattery),

  /**
   * This id keeps an uppercase "0A", unlike its neighbours. getByReferenceId still finds it for
   * "enocean.enocean.eep.a5-14-0a" because the match ignores case, but getReferenceId and toString
   * return the mixed-case form.
   */
  A5_14_0A("enocean.enocean.eep.a5-14-0A", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, null, SensorName.WindowAlarm, SensorName.Window,
      SensorName.WindowBattery),

  /**
   * Five sensors with SetPoint at index 0; Battery is at index 4.
   */
  A5_20_01("enocean.enocean.eep.a5-20-01", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.SET_POINT,
      SensorName.SetPoint, SensorName.Temperature, SensorName.Valve,
      SensorName.Window, SensorName.Battery),

  /**
   * Detection2 is at index 2 here and Brightness at index 3, while D2_02_01 has Brightness at
   * index 2. Reading a position therefore only makes sense per constant.
   */
  D2_02_00("enocean.enocean.eep.d2-02-00", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.DETECTION, SensorName.Detection1,
      SensorName.Temperature, SensorName.Detection2, SensorName.Brightness),

  D2_02_01("enocean.enocean.eep.d2-02-01", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.DETECTION, SensorName.Detection1,
      SensorName.Temperature, SensorName.Brightness),

  D2_02_02("enocean.enocean.eep.d2-02-02", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.DETECTION, SensorName.Detection1,
      SensorName.Temperature),

  D2_B0_51("enocean.enocean.eep.d2-b0-51", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.DETECTION, SensorName.Detection1),

  D5_00_01("enocean.enocean.eep.d5-00-01", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.OPEN, SensorName.Open),

  /**
   * No super type is given, and On is both the only sensor and the main one.
   */
  F6_01_01("enocean.enocean.eep.f6-01-01", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, null, SensorName.On),

  /**
   * EnergyBow is listed first and so is the main sensor; F6_02_02 carries the same list.
   */
  F6_02_01("enocean.enocean.eep.f6-02-01", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, null, SensorName.EnergyBow, SensorName.RockerA,
      SensorName.RockerB),

  F6_02_02("enocean.enocean.eep.f6-02-02", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, null, SensorName.EnergyBow, SensorName.RockerA,
      SensorName.RockerB),

  F6_04_01("enocean.enocean.eep.f6-04-01", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, null, SensorName.CardSwitch),

  /**
   * This constant shares the DETECTION super type with the D2 group, so it lands in the same
   * parent's registerSubType calls.
   */
  F6_05_01("enocean.enocean.eep.f6-05-01", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.DETECTION, SensorName.Detection1),

  F6_10_00("enocean.enocean.eep.f6-10-00", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.WINDOW, SensorName.Window),

  F6_10_01("enocean.enocean.eep.f6-10-01", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, GenericDevice.WINDOW, SensorName.Window);

  /**
   * Scans the constants in declaration order and compares ids without regard to case. It returns
   * the first match, or null when nothing matches. A null argument also yields null, because
   * String.equalsIgnoreCase(null) is false.
   */
  public static EEP getByReferenceId(String referenceId) {
    for (EEP eep : EEP.values()) {
      if (eep.getReferenceId().equalsIgnoreCase(referenceId))
        return eep;
    }
    return null;
  }

  /**
   * Serves both as the lookup key and as the text returned by toString.
   */
  private final String id;
  private final IReferenceID superType;
  /**
   * Starts empty and is filled only through registerSubType; the HashSet collapses repeated
   * registrations of the same subtype into one entry.
   */
  private final Set<IReferenceID> subTypes = new HashSet<IReferenceID>();
  /**
   * Its order is the order of the SensorName arguments, and that order is what gives getSensorName
   * and getMainSensor their meaning.
   */
  private final ArrayList<SensorEntry> sensorIndex = new ArrayList<SensorEntry>();

  private final java.util.List<String> alvaZoNames;
  private final java.util.List<String> acknowledgeNames;

  /**
   * Varargs constructor used by every constant. Leaving out all sensor names gives an empty array,
   * not null.
   */
  private EEP (String referenceId, List<String> alvaZoNames, List<String> acknowledgeNames,
      IReferenceID superType,
      SensorName... SensorNames) {
    // Java requires the delegating call to come first. So the parent's registerSubType runs while
    // this constant's sensorIndex is still empty, and the loop below fills it afterwards.
    this(referenceId, alvaZoNames, acknowledgeNames, superType);
    // The array is null only when a caller passes null explicitly as the whole varargs array.
    if (SensorNames != null) {
      for (SensorName SensorName : SensorNames)
        sensorIndex.add(new SensorEntry(SensorName));
    }
  }

  private EEP (String id, List<String> alvaZoNames, List<String> acknowledgeNames, IReferenceID superType) {
    this.id = id;
    this.superType = superType;
    // Registration passes the constant to the parent during enum initialization; with a null super
    // type the step is skipped.
    if (this.superType != null)
      this.superType.registerSubType(this);
    this.alvaZoNames = alvaZoNames;
    this.acknowledgeNames = acknowledgeNames;
  }

  @Override
  public java.util.List<String> getAcknowledgeNames() {
    // Every constant passes Arrays.asList("default"), which allows set calls; the unmodifiable
    // wrapper blocks those as well. A null list is passed through as null.
    return acknowledgeNames != null ? Collections.unmodifiableList(acknowledgeNames) : null;
  }

  @Override
  public ISensor getMainSensor(ADevice device) {
    // Takes the name at index 0 and asks the device for the sensor with that name. For A5_06_01
    // that is the Brightness sensor.
    return device.getSensorByName(getSensorName(0));
  }

  @Override
  public String getReferenceId() {
    return this.id;
  }

  @Override
  public java.util.ArrayList<SensorEntry> getSensorIndex() {
    // Returns a fresh list, so adding or removing entries does not change the constant's own
    // index; the SensorEntry objects themselves are shared.
    ArrayList<SensorEntry> list = new ArrayList<SensorEntry>();
    list.addAll(sensorIndex);
    return list;
  }

  @Override
  public String getSensorName(int index) {
    // A position past the end gives null instead of an exception, so for A5_02_01, which has one
    // entry, getSensorName(1) is null.
    if (index >= sensorIndex.size())
      return null;
    SensorEntry entry = sensorIndex.get(index);
    return entry != null ? entry.getName() : null;
  }

  @Override
  public Set<IReferenceID> getSubTypes() {
    // Read-only view of the live set, so registrations made later still show up through a view
    // obtained earlier.
    return Collections.unmodifiableSet(subTypes);
  }

  @Override
  public IReferenceID getSuperType() {
    return superType;
  }

  @Override
  public java.util.List<String> getAlvaZoNames() {
    // Returns null rather than an empty list when the constant was built without teach-in names.
    return alvaZoNames != null ? Collections.unmodifiableList(alvaZoNames) : null;
  }

  @Override
  public void registerSubType(IReferenceID subtype) {
    // A null subtype is ignored.
    if (subtype != null)
      this.subTypes.add(subtype);
  }

  @Override
  public String toString() {
    // Printing or concatenating a constant gives its reference id, such as
    // "enocean.enocean.eep.a5-02-0a", while name() still gives "A5_02_0A".
    return this.id;
  }
}

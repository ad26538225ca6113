/*
 * Maps three generic EnOcean device reference strings to ordered sensor lists, acknowledge names
 * and teach-in names. The construction, lookup and index reading work the same way as in EEP. None
 * of these constants has a super type, so none registers with a parent and getSuperType always
 * returns null here.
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

public enum ENOCEAN implements IReferenceID {
  /**
   * Open is the only sensor, so getMainSensor looks it up and getSensorName(1) is null.
   */
  EDWS("enocean.enocean.edws", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, null, SensorName.Open),
  EKCS("enocean.enocean.ekcs", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, null, SensorName.CardSwitch),
  /**
   * This is the only constant here with teach-in names; the others return null from
   * getAlvaZoNames.
   */
  ETHSA("enocean.enocean.ethsa", Arrays.asList("default") /*
                                                           * alvaZo(s)
                                                           */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, null, SensorName.Temperature,
      SensorName.Humidity);

  /**
   * Linear, case-insensitive scan over the three constants. It returns null for an unknown or null
   * id.
   */
  public static ENOCEAN getByReferenceId(String referenceId) {
    for (ENOCEAN m : ENOCEAN.values()) {
      if (m.getReferenceId().equalsIgnoreCase(referenceId))
        return m;
    }
    return null;
  }

  private final String id;
  private final IReferenceID superType;
  private final Set<IReferenceID> subTypes = new HashSet<IReferenceID>();
  private final ArrayList<SensorEntry> sensorIndex = new ArrayList<SensorEntry>();

  private final java.util.List<String> alvaZoNames;
  private final java.util.List<String> acknowledgeNames;

  private ENOCEAN (String referenceId, List<String> alvaZoNames, List<String> acknowledgeNames,
      IReferenceID superType,
      SensorName... SensorNames) {
    // The delegating call runs first, so the parent would see the constant before its sensors are
    // added. Every super type here is null, though, so no registration happens at all.
    this(referenceId, alvaZoNames, acknowledgeNames, superType);
    if (SensorNames != null) {
      for (SensorName SensorName : SensorNames)
        sensorIndex.add(new SensorEntry(SensorName));
    }
  }

  private ENOCEAN (String id, List<String> alvaZoNames, List<String> acknowledgeNames, IReferenceID superType) {
    this.id = id;
    this.superType = superType;
    if (this.superType != null)
      this.superType.registerSubType(this);
    this.alvaZoNames = alvaZoNames;
    this.acknowledgeNames = acknowledgeNames;
  }

  @Override
  public java.util.List<String> getAcknowledgeNames() {
    return acknowledgeNames != null ? Collections.unmodifiableList(acknowledgeNames) : null;
  }

  @Override
  public ISensor getMainSensor(ADevice device) {
    return device.getSensorByName(getSensorName(0));
  }

  @Override
  public String getReferenceId() {
    return this.id;
  }

  @Override
  public java.util.ArrayList<SensorEntry> getSensorIndex() {
    // Copies the index so callers can reorder or trim their list without changing the constant.
    ArrayList<SensorEntry> list = new ArrayList<SensorEntry>();
    list.addAll(sensorIndex);
    return list;
  }

  @Override
  public String getSensorName(int index) {
    // For ETHSA, index 0 gives Temperature and index 1 gives Humidity; index 2 and beyond return
    // null.
    if (index >= sensorIndex.size())
      return null;
    SensorEntry entry = sensorIndex.get(index);
    return entry != null ? entry.getName() : null;
  }

  @Override
  public Set<IReferenceID> getSubTypes() {
    return Collections.unmodifiableSet(subTypes);
  }

  @Override
  public IReferenceID getSuperType() {
    return superType;
  }

  @Override
  public java.util.List<String> getAlvaZoNames() {
    return alvaZoNames != null ? Collections.unmodifiableList(alvaZoNames) : null;
  }

  @Override
  public void registerSubType(IReferenceID subtype) {
    if (subtype != null)
      this.subTypes.add(subtype);
  }

  @Override
  public String toString() {
    return this.id;
  }
}

/*
 * Maps the one Eurotronic device reference string to an ordered sensor list and acknowledge names.
 * It follows the same construction and lookup scheme as EEP and ENOCEAN. STELLA_E has no super
 * type and no teach-in names, so getSuperType and getAlvaZoNames both return null.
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

public enum EUROTRONIC implements IReferenceID {
  /**
   * Lists the same five sensors, in the same order, as EEP.A5_20_01. As a result, SetPoint is the
   * main sensor and Battery sits at index 4.
   */
  STELLA_E("enocean.eurotronic.stella-e", null /* alvaZo(s) */,
      Arrays.asList("default") /*
                                * acknowledge(s)
                                */, null, SensorName.SetPoint,
      SensorName.Temperature, SensorName.Valve, SensorName.Window, SensorName.Battery);

  /**
   * With a single constant, this returns STELLA_E only when the id matches
   * "enocean.eurotronic.stella-e" ignoring case, and null otherwise.
   */
  public static EUROTRONIC getByReferenceId(String referenceId) {
    for (EUROTRONIC m : EUROTRONIC.values()) {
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

  private EUROTRONIC (String referenceId, List<String> alvaZoNames, List<String> acknowledgeNames,
      IReferenceID superType,
      SensorName... SensorNames) {
    this(referenceId, alvaZoNames, acknowledgeNames, superType);
    if (SensorNames != null) {
      for (SensorName SensorName : SensorNames)
        sensorIndex.add(new SensorEntry(SensorName));
    }
  }

  private EUROTRONIC (String id, List<String> alvaZoNames, List<String> acknowledgeNames, IReferenceID superType) {
    this.id = id;
    this.superType = superType;
    // Always skipped here, because STELLA_E is given a null super type.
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
    ArrayList<SensorEntry> list = new ArrayList<SensorEntry>();
    list.addAll(sensorIndex);
    return list;
  }

  @Override
  public String getSensorName(int index) {
    // Guards only against positions past the fifth entry; getSensorName(5) returns null.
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

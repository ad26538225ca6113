/*
 * Enumerates one device kind whose ordered sensor list is WindowAlarm, Window and WindowBattery,
 * with WindowAlarm at index 0 acting as the main sensor. A reference id string resolves to the
 * constant through getByReferenceId. Callers then read sensor names by index, fetch the main
 * ISensor from an ADevice by that name, or read the acknowledgement names. The constructor stores
 * the id and lists and registers with a super type when one is given; this constant gives none.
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

public enum MACO implements IReferenceID {

    /**
     * Example: getSensorName(1) gives the Window name, getSensorName(2) the WindowBattery name,
     * and getSensorName(3) returns null.
     */
    MULTISENSOR("enocean.maco.multisensor", null, Arrays.asList(new String[]{"default"}), null,
	    SensorName.WindowAlarm, SensorName.Window, SensorName.WindowBattery)

    ;

    /**
     * Only one constant to check; the comparison ignores case and returns null on no match or a
     * null id.
     */
    public static MACO getByReferenceId(final String referenceId) {
	for (final MACO d : MACO.values())
	    if (d.getReferenceId().equalsIgnoreCase(referenceId)) {
		return d;
	    }
	return null;
    }

    private final String id;

    private final IReferenceID superType;

    private final ArrayList<SensorEntry> sensorIndex = new ArrayList<>();

    /** The subtypes. */
    private final Set<IReferenceID> subTypes = new HashSet<>();

    /**
     * The set of possible AlvaZo signal interpretations for this type of device.
     */
    private final List<String> alvaZoNames;

    /** List of acknowledgement names for this type of device. May be used to derive acknowledgment signals for the devices response to a switching/align command. */
    private final List<String> acknowledgeNames;

    private MACO(final String id, final List<String> alvaZoNames, final List<String> acknowledgeNames, final IReferenceID superType) {
	this.id = id;

	this.superType = superType;
	if (superType != null) {
	    superType.registerSubType(this);
	}

	this.alvaZoNames = alvaZoNames;
	this.acknowledgeNames = acknowledgeNames;
    }

    private MACO(final String id, final List<String> alvaZoNames, final List<String> acknowledgeNames, final IReferenceID superType,  final SensorName... sensors) {
	// Delegates first, so the id and super type are set before sensor entries are appended.
	this(id, alvaZoNames, acknowledgeNames, superType);

	if (sensors != null) {
	    for(final SensorName sensor : sensors ) {
		sensorIndex.add(new SensorEntry(sensor));
	    }
	}
    }

    @Override
    public List<String> getAcknowledgeNames() {
	return acknowledgeNames != null ? Collections.unmodifiableList(acknowledgeNames) : null;
    }

    @Override
    public ISensor getMainSensor(final ADevice device) {
	// Looks up the WindowAlarm sensor, since that name is at index 0.
	return device.getSensorByName(getSensorName(0));
    }

    @Override
    public String getReferenceId() {
	return id;
    }

    @Override
    public ArrayList<SensorEntry> getSensorIndex() {
	// Callers get their own list, so editing it does not alter this constant's index.
	final ArrayList<SensorEntry> sensorIdx = new ArrayList<>();
	sensorIdx.addAll(sensorIndex);
	return sensorIdx;
    }

    @Override
    public String getSensorName(final int index) {
	// Negative indexes throw from ArrayList.get.
	return index >= sensorIndex.size() ? null
		: sensorIndex.get(index) != null ? sensorIndex.get(index).getName() : null;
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
    public List<String> getAlvaZoNames() {
	return alvaZoNames != null ? Collections.unmodifiableList(alvaZoNames) : null;
    }

    @Override
    public void registerSubType(final IReferenceID subType) {
	if (subType != null) {
	    subTypes.add(subType);
	}
    }

    @Override
    public String toString() {
	return id;
    }

}

/*
 * Enumerates three device kinds with several sensors each, mapping each reference id to
 * acknowledgement names and an ordered sensor list whose first entry is the main sensor.
 * getByReferenceId resolves a constant from an id string. getSensorName and getMainSensor then
 * read that order, and getMainSensor fetches the matching sensor from an ADevice by name. The
 * super type link is set once in the constructor; all constants here pass null, so their subtype
 * sets start empty.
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

public enum KP implements IReferenceID {

    /**
     * SetPoint is index 0, so getMainSensor returns the device's SetPoint sensor; Detection is
     * index 1 and Temperature index 2.
     */
    RPW_301("enocean.kp.rpw-301", null, Arrays.asList(new String[]{"default"}), null,
	    SensorName.SetPoint, SensorName.Detection, SensorName.Temperature),

    /**
     * Indexes are SetPoint 0, Temperature 1, Window 2 and Battery 3; getSensorName(4) returns
     * null.
     */
    MD10("enocean.kp.md10", null, Arrays.asList(new String[]{"default"}), null,
	    SensorName.SetPoint, SensorName.Temperature, SensorName.Window, SensorName.Battery),

    /**
     * Valve sits at index 2 and shifts Window to 3 and Battery to 4, so reads by index differ from
     * MD10 past index 1.
     */
    MD15("enocean.kp.md15", null, Arrays.asList(new String[]{"default"}), null,
	    SensorName.SetPoint, SensorName.Temperature, SensorName.Valve, SensorName.Window,
	    SensorName.Battery)

    ;

    /**
     * The scan follows declaration order; matching ignores case, and no match gives null.
     */
    public static KP getByReferenceId(final String referenceId) {
	for (final KP d : KP.values())
	    if (d.getReferenceId().equalsIgnoreCase(referenceId)) {
		return d;
	    }
	return null;
    }

    private final String id;

    private final IReferenceID superType;
    /** The subtypes. */
    private final Set<IReferenceID> subTypes = new HashSet<>();

    /** The set of possible AlvaZo signal interpretations for this type of device. */
    private final List<String> alvaZoNames;

    /** List of acknowledgement names for this type of device. May be used to derive acknowledgment signals for the devices response to a switching/align command. */
    private final List<String> acknowledgeNames;

    private final ArrayList<SensorEntry> sensorIndex = new ArrayList<>();

    private KP(final String id, final List<String> alvaZoNames, final List<String> acknowledgeNames, final IReferenceID superType) {
	this.id = id;

	this.superType = superType;
	if (superType != null) {
	    superType.registerSubType(this);
	}

	this.alvaZoNames = alvaZoNames;
	this.acknowledgeNames = acknowledgeNames;
    }

    /**
     * Each name becomes one SensorEntry in argument order, which fixes the index numbering.
     */
    private KP(final String id, final List<String> alvaZoNames, final List<String> acknowledgeNames, final IReferenceID superType,  final SensorName... sensors) {
	this(id, alvaZoNames, acknowledgeNames, superType);

	if(sensors != null) {
	    for(final SensorName sensor : sensors) {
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
	return device.getSensorByName(getSensorName(0));
    }

    @Override
    public String getReferenceId() {
	return id;
    }

    @Override
    public ArrayList<SensorEntry> getSensorIndex() {
	// A fresh copy on each call; the stored list is never handed out.
	final ArrayList<SensorEntry> sensorIdx = new ArrayList<>();
	sensorIdx.addAll(sensorIndex);
	return sensorIdx;
    }

    @Override
    public String getSensorName(final int index) {
	return index >= sensorIndex.size()
		? null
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
	// A null subtype is dropped, and the set keeps each subtype only once.
	if (subType != null) {
	    subTypes.add(subType);
	}
    }

    @Override
    public String toString() {
	return id;
    }


}

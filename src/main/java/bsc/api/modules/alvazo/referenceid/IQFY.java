/*
 * Enumerates three device kinds that each expose a single Detection1 sensor as index 0 and main
 * sensor. A caller maps a reference id string to a constant with getByReferenceId. It then reads
 * the acknowledgement names, sensor names by index, or the main ISensor of an ADevice, looked up
 * by that sensor's name. The varargs constructor chains to the base one, which stores the fields
 * and, for a non-null super type, registers the constant as its subtype.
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

public enum IQFY implements IReferenceID {

    /**
     * All three constants share the same sensor layout, so getSensorName(0) gives the same name
     * for each; they differ only by reference id.
     */
    MOTION_USB_BWM_FUS_2("enocean.iqfy.motion-usb-bwm-fus-2",
	    null, Arrays.asList(new String[]{"default"}), null, SensorName.Detection1),
    MOTION_USB_FUS_2("enocean.iqfy.motion-usb-fus-2",
	    null, Arrays.asList(new String[]{"default"}), null, SensorName.Detection1),
    SEATSENSOR450_FU("enocean.iqfy.seatsensor-450-fu",
	    null, Arrays.asList(new String[]{"default"}), null, SensorName.Detection1),;

    /**
     * Ids are compared ignoring case; an unknown or null id returns null rather than throwing.
     */
    public static IQFY getByReferenceId(final String referenceId) {
	for (final IQFY d : IQFY.values())
	    if (d.getReferenceId().equalsIgnoreCase(referenceId)) {
		return d;
	    }
	return null;
    }

    private final String id;

    private final IReferenceID superType;

    /**
     * Position in this list is the sensor index; every constant here holds exactly one entry.
     */
    private final ArrayList<SensorEntry> sensorIndex = new ArrayList<>();

    /** The subtypes. */
    private final Set<IReferenceID> subTypes = new HashSet<>();

    /**
     * The set of possible AlvaZo signal interpretations for this type of device.
     */
    private final List<String> alvaZoNames;

    /**
     * List of acknowledgement names for this type of device. May be used to derive
     * acknowledgment signals for the devices response to a switching/align
     * command.
     */
    private final List<String> acknowledgeNames;

    private IQFY(final String id, final List<String> alvaZoNames, final List<String> acknowledgeNames,
	    final IReferenceID superType) {
	this.id = id;

	this.superType = superType;
	if (superType != null) {
	    superType.registerSubType(this);
	}

	this.alvaZoNames = alvaZoNames;
	this.acknowledgeNames = acknowledgeNames;
    }

    private IQFY(final String id, final List<String> alvaZoNames, final List<String> acknowledgeNames,
	    final IReferenceID superType, final SensorName... sensors) {
	this(id, alvaZoNames, acknowledgeNames, superType);

	if (sensors != null) {
	    for (final SensorName sensor : sensors) {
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
	// Passes the Detection1 name for every constant here, since each has it at index 0.
	return device.getSensorByName(getSensorName(0));
    }

    @Override
    public String getReferenceId() {
	return id;
    }

    @Override
    public ArrayList<SensorEntry> getSensorIndex() {
	final ArrayList<SensorEntry> sensorIdx = new ArrayList<>();
	sensorIdx.addAll(sensorIndex);
	return sensorIdx;
    }

    @Override
    public String getSensorName(final int index) {
	// Example: getSensorName(1) returns null because the size is 1, while getSensorName(-1) throws
	// from ArrayList.get.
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
	// Returns null for every constant here, since each passes null alvaZoNames.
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

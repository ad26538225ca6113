package bsc.api.modules.alvazo.referenceid;

import static java.util.Collections.unmodifiableList;
import static java.util.Collections.unmodifiableSet;

import bsc.api.Enumerations.SensorName;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.alvazo.referenceid.ReferenceIDs.SensorEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * SERVODAN devices.
 *
 */
public enum SERVODAN implements IReferenceID {
	//Servodan
	PIR360("enocean.servodan.pir360", null, Arrays.asList("default"), null,
		SensorName.Detection1)
		;

	/**
	 * Sensor slot infos by index.
	 */
	private final ArrayList<SensorEntry> sensorIndex = new ArrayList<ReferenceIDs.SensorEntry>();
	/**
	 * Subtypes.
	 */
	private final Set <IReferenceID> subTypes = new HashSet<>();
	/**
	 * The RefernceId of the sensor or device.
	 */
	private final String id;
	/**
	 * Referecnced ParentType.
	 */
	private final IReferenceID superType;
	/**
	 * Teach in names.
	 */
	private final List<String> alvaZoNames;
	/**
	 * Acknowledge names.
	 */
	private final List<String> acknowledgeNames;

	/**
	 * Initialize item.
	 * @param id Reference ID value.
	 * @param alvaZoNames List of teach in names.
	 * @param acknowledgeNames List of acknowledge names.
	 * @param superType Reference to the super type.
	 * @param names Names of the sensors, by index.
	 */
	private SERVODAN(final String id, final List<String> alvaZoNames, final List<String> acknowledgeNames, final IReferenceID superType,
			SensorName...names) {
		// Constructor fields come first so subtype registration happens before the slots are
		// filled.
		this(id, alvaZoNames, acknowledgeNames, superType);
		if (names != null) {
			for (SensorName sensorName : names) {
				sensorIndex.add(new SensorEntry(sensorName));
			}
		}
	}

	/**
	 * Initialize item.
	 * @param id Reference ID value.
	 * @param alvaZoNames List of teach in names.
	 * @param acknowledgeNames List of acknowledge names.
	 * @param superType Reference to the super type.
	 */
	private SERVODAN(final String id, final List<String> alvaZoNames, final List<String> acknowledgeNames, final IReferenceID superType) {
		this.id = id;
		this.superType = superType;
		if (superType != null) {
			superType.registerSubType(this);
		}
		this.alvaZoNames = alvaZoNames;
		this.acknowledgeNames = acknowledgeNames;
	}

	/**
	 * Get reference Id by string.
	 * @param id reference Id to look for.
	 * @return Identified item.
	 */
	public static SERVODAN getByReferenceId(String id) {
		// The case-insensitive match returns the first constant; a null id gives null.
		for (SERVODAN irid : values()) {
			if (irid.getReferenceId().equalsIgnoreCase(id)) {
				return irid;
			}
		}
		return null;
	}

	@Override
	public List<String> getAcknowledgeNames() {
		return (acknowledgeNames != null)? unmodifiableList(acknowledgeNames) : null;
	}

	@Override
	public ISensor getMainSensor(ADevice host) {
		// Index 0 is Detection1, the only sensor of PIR360.
		return host.getSensorByName(getSensorName(0));
	}

	@Override
	public String getReferenceId() {
		return id;
	}

	@Override
	public ArrayList<SensorEntry> getSensorIndex() {
		// Defensive copy of the slot list; SensorEntry fields are final, so sharing the entries
		// cannot alter them.
		ArrayList<SensorEntry> list = new ArrayList<>();
		list.addAll(sensorIndex);
		return list;
	}

	@Override
	public String getSensorName(int i) {
		String name = null;
		// Indexes past the end give null, negative ones throw.
		if (i < sensorIndex.size()) {
			SensorEntry entry = sensorIndex.get(i);
			name = (entry != null)? entry.getName() : null;
		}
		return name;
	}

	@Override
	public  Set <IReferenceID> getSubTypes(){
		return unmodifiableSet(subTypes);
	}

	@Override
	public IReferenceID getSuperType() {
		return superType;
	}

	@Override
	public List<String> getAlvaZoNames() {
		return (alvaZoNames != null)? unmodifiableList(alvaZoNames) : null;
	}

	@Override
	public void registerSubType(final IReferenceID referenceID) {
		if (referenceID != null) {
			// Null is ignored; duplicates collapse because the set is a HashSet.
			subTypes.add(referenceID);
		}
	}

	@Override
	public String toString() {
		return id;
	}
}

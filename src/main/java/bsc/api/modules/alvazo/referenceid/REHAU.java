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
 * REHAU devices.
 *
 */
public enum REHAU implements IReferenceID {
	//REHAU SmartGuard
	REHAU_SMARTGUARD("enocean.rehau.window", null, Arrays.asList("default"), null,
		SensorName.Window, SensorName.Trigger, SensorName.PreAlarmTrigger, SensorName.Enabled, SensorName.PreAlarmEnabled,
		SensorName.EnergyStorage)
	;

	/**
	 * Sensor slot infos by index.
	 */
	private final ArrayList<SensorEntry> sensorIndex = new ArrayList<ReferenceIDs.SensorEntry>();
	/**
	 * Sub TYPES.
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
	private REHAU(final String id, final List<String> alvaZoNames, final List<String> acknowledgeNames, final IReferenceID superType,
			SensorName...names) {
		// Fields are set before sensor slots are added; a null names array leaves the index empty.
		this(id, alvaZoNames, acknowledgeNames, superType);
		if (names != null) {
			for (SensorName sensorName : names) {
				// Slot order follows the argument order, so Window at index 0 becomes the main
				// sensor.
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
	private REHAU(final String id, final List<String> alvaZoNames, final List<String> acknowledgeNames, final IReferenceID superType) {
		this.id = id;
		this.superType = superType;
		if (superType != null) {
			// No constant here has a super type, so this branch never registers anything for
			// REHAU.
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
	public static REHAU getByReferenceId(String id) {
		for (REHAU irid : values()) {
			// A null id never matches, because equalsIgnoreCase returns false for null.
			if (irid.getReferenceId().equalsIgnoreCase(id)) {
				return irid;
			}
		}
		return null;
	}

	@Override
	public List<String> getAcknowledgeNames() {
		// Wrapping gives a read-only view; null is returned as is when no list was given.
		return (acknowledgeNames != null)? unmodifiableList(acknowledgeNames) : null;
	}

	@Override
	public ISensor getMainSensor(ADevice host) {
		// Always resolves the Window sensor, the first slot of the single constant.
		return host.getSensorByName(getSensorName(0));
	}

	@Override
	public String getReferenceId() {
		return id;
	}

	@Override
	public ArrayList<SensorEntry> getSensorIndex() {
		ArrayList<SensorEntry> list = new ArrayList<>();
		// A copy, so callers may change the returned list without affecting the enum.
		list.addAll(sensorIndex);
		return list;
	}

	@Override
	public String getSensorName(int i) {
		String name = null;
		// A negative index is not guarded and throws.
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
			subTypes.add(referenceID);
		}
	}

	@Override
	public String toString() {
		return id;
	}
}

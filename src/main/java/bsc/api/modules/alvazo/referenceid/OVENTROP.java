/*
 * Defines a fixed catalogue of device reference IDs, each with its sensor slots in index order,
 * optional teach-in and acknowledge name lists, and an optional parent group. A group constant
 * such as R_TRONIC_TF takes no sensors, and each variant names its group as super type. The
 * constructor adds each variant to its group's subtype set while the enum initialises, so the
 * parent must be declared before its children. Callers find a constant by its ID string and then
 * read sensor names by slot number.
 */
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
 * OVENTROP devices.
 *
 */
public enum OVENTROP implements IReferenceID {
	//R-TRONIC TF
	R_TRONIC_TF("enocean.oventrop.r_tronic_tf", null, null, null),
		/**
		 * The order of the sensor names sets the slot numbers, so slot 0 (SetPoint here) is the
		 * sensor getMainSensor returns.
		 */
		R_TRONIC_TF_EEP_11("enocean.oventrop.r_tronic_tf_eep_11", null, Arrays.asList("default"), R_TRONIC_TF,
				SensorName.SetPoint, SensorName.Temperature, SensorName.Humidity, SensorName.Detection1),
		/**
		 * This variant has six slots, so Key1 is slot 4 and getSensorName(6) returns null.
		 */
		R_TRONIC_TF_EEP_11_RPS("enocean.oventrop.r_tronic_tf_eep_11_rps", null, Arrays.asList("default"), R_TRONIC_TF,
				SensorName.SetPoint, SensorName.Temperature, SensorName.Humidity, SensorName.Detection1, SensorName.Key1, SensorName.Key2),
		R_TRONIC_TF_EEP_12("enocean.oventrop.r_tronic_tf_eep_12", null, Arrays.asList("default"), R_TRONIC_TF,
				SensorName.SetPoint, SensorName.Temperature, SensorName.Humidity),
		R_TRONIC_TF_EEP_22("enocean.oventrop.r_tronic_tf_eep_22", null, Arrays.asList("default"), R_TRONIC_TF,
				SensorName.SetPoint, SensorName.Temperature, SensorName.Humidity, SensorName.FanSpeed),
		R_TRONIC_TF_EEP_23("enocean.oventrop.r_tronic_tf_eep_23", null, Arrays.asList("default"), R_TRONIC_TF,
				SensorName.SetPoint, SensorName.Temperature, SensorName.Humidity, SensorName.FanSpeed, SensorName.Detection1),
	//R-TRONIC RT-B
	R_TRONIC_RT_B("enocean.oventrop.r_tronic_rt_b", null, null, null),
		R_TRONIC_RT_B_EEP_02("enocean.oventrop.r_tronic_rt_b_eep_02", null, Arrays.asList("default"), R_TRONIC_RT_B,
				SensorName.SetPoint, SensorName.Temperature, SensorName.FanSpeed, SensorName.Detection1),
		R_TRONIC_RT_B_EEP_03("enocean.oventrop.r_tronic_rt_b_eep_03", null, Arrays.asList("default"), R_TRONIC_RT_B,
				SensorName.SetPoint, SensorName.Temperature),
		R_TRONIC_RT_B_EEP_04("enocean.oventrop.r_tronic_rt_b_eep_04", null, Arrays.asList("default"), R_TRONIC_RT_B,
				SensorName.SetPoint, SensorName.Temperature, SensorName.FanSpeed),
		R_TRONIC_RT_B_EEP_06("enocean.oventrop.r_tronic_rt_b_eep_06", null, Arrays.asList("default"), R_TRONIC_RT_B,
				SensorName.SetPoint, SensorName.Temperature, SensorName.Detection1),
		R_TRONIC_RT_B_EEP_06_RPS("enocean.oventrop.r_tronic_rt_b_eep_06_rps", null, Arrays.asList("default"), R_TRONIC_RT_B,
				SensorName.SetPoint, SensorName.Temperature, SensorName.Detection1, SensorName.Key1, SensorName.Key2),
	//MH-CON B
	MH_CON_B("enocean.oventrop.mh_con_b", null, Arrays.asList("default"), null,
		SensorName.SetPoint, SensorName.Temperature, SensorName.Valve, SensorName.Window, SensorName.Battery)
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
	OVENTROP(final String id, final List<String> alvaZoNames, final List<String> acknowledgeNames, final IReferenceID superType,
		SensorName...names) {
		// Delegating first sets the ID and registers this constant with its group before the
		// sensor slots are filled.
		this(id, alvaZoNames, acknowledgeNames, superType);
		// The array is null only if a caller passes null explicitly; leaving out the sensor names
		// gives an empty array.
		if (names != null) {
			for (SensorName sensorName : names) {
				// SensorEntry keeps the enum name and the name of its data type as strings.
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
	private OVENTROP(final String id, final List<String> alvaZoNames, final List<String> acknowledgeNames, final IReferenceID superType) {
		this.id = id;
		this.superType = superType;
		if (superType != null) {
			// This runs during enum initialisation, so the group's subtype set fills up while the
			// constants are built.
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
	public static OVENTROP getByReferenceId(String id) {
		for (OVENTROP irid : values()) {
			// The match ignores case, and a null ID matches nothing, so the method returns null.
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
		// Group constants have no slots, so for them a null name is passed to the host.
		return host.getSensorByName(getSensorName(0));
	}

	@Override
	public String getReferenceId() {
		return id;
	}

	@Override
	public ArrayList<SensorEntry> getSensorIndex() {
		// The caller gets a new list and can change it without touching this constant's slots, but
		// the SensorEntry objects are shared.
		ArrayList<SensorEntry> list = new ArrayList<>();
		list.addAll(sensorIndex);
		return list;
	}

	@Override
	public String getSensorName(int i) {
		String name = null;
		// Only the upper bound is checked, so the index must not be negative; an index past the
		// last slot gives null.
		if (i < sensorIndex.size()) {
			SensorEntry entry = sensorIndex.get(i);
			name = (entry != null)? entry.getName() : null;
		}
		return name;
	}

	@Override
	public  Set <IReferenceID> getSubTypes(){
		// The view is read-only but live, so it also shows subtypes registered after it was
		// returned.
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
			// Because this is a set, registering the same subtype twice keeps one entry.
			subTypes.add(referenceID);
		}
	}

	@Override
	public String toString() {
		// Returns the bare reference ID, so the string form matches what getByReferenceId looks
		// up.
		return id;
	}
}

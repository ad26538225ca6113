/*
 * Maps each AFRISO device type to its reference id, its ordered sensor names, optional teach-in
 * and acknowledge name lists and an optional super type. Each constant's constructor runs during
 * enum initialisation and, when given a super type, registers itself in that type's sub-type set,
 * so the hierarchy is built once and then read through getSuperType and getSubTypes. Lookup by
 * string goes through getByReferenceId, and the first sensor in the list serves as the device's
 * main sensor.
 */
package bsc.api.modules.alvazo.referenceid;

import bsc.api.Enumerations.SensorName;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public enum AFRISO implements IReferenceID {

	/**
	 * Arguments are id, teach-in names, acknowledge names, super type, then sensors; null teach-in
	 * names make getAlvaZoNames return null.
	 */
	ASD("enocean.afriso.asd", null, Arrays.asList("default"), null, SensorName.Detection, SensorName.Temperature),
	ASD10("enocean.afriso.asd10", null, Arrays.asList("default"), null, SensorName.Detection1, SensorName.Temperature),
	FTM_UNIVERSAL("enocean.afriso.ftm-universal", null, Arrays.asList("default"), null, SensorName.Detection, SensorName.Temperature),
	FTM_T("enocean.afriso.ftm-t", null, Arrays.asList("default"), null, SensorName.Temperature),
	FTM_TF("enocean.afriso.ftm-ft", null, Arrays.asList("default"), null, SensorName.Temperature, SensorName.Humidity),

	FT("enocean.afriso.ft", null, Arrays.asList("default"), null, SensorName.SetPoint, SensorName.Temperature),
	FTF("enocean.afriso.ftf", null, Arrays.asList("default"), null, SensorName.SetPoint, SensorName.Temperature, SensorName.Humidity),
	RFT("enocean.afriso.rft", null, Arrays.asList("default"), null, SensorName.SetPoint, SensorName.Temperature),
	RFTF("enocean.afriso.rftf", null, Arrays.asList("default"), null, SensorName.SetPoint, SensorName.Temperature, SensorName.Humidity),

	WATERCONTROL("enocean.afriso.watercontrol", Arrays.asList("default"), Arrays.asList("default"), null, SensorName.Open),
	WATERCONTROL_SENSOR("enocean.afriso.watercontrol_sensor", Arrays.asList("default"), Arrays.asList("default"), null, SensorName.Open),
	WATERSENSOR("enocean.afriso.watersensor", null, Arrays.asList("default"), null, SensorName.Detection1),
	WATERSENSOR_ECO("enocean.afriso.watersensor.eco", null, Arrays.asList("default"), null, SensorName.Detection1),
	WATERSENSOR_ECO_US("enocean.afriso.watersensor.eco.us", null, Arrays.asList("default"), null, SensorName.Detection1)

	;

	/**
	 * returns the entry whose reference id matches the given one, ignoring case, or null
	 * 
	 * @param id
	 */
	public static AFRISO getByReferenceId(String id) {
		// Linear scan over every constant; a null id never matches because equalsIgnoreCase
		// returns false for null, so it yields null.
		for (AFRISO typ : AFRISO.values()) {
			if (typ.getReferenceId().equalsIgnoreCase(id)) {
				return typ;
			}
		}
		return null;
	}

	private final String							id;
	/**
	 * Sensor order matters: position 0 is the main sensor used by getMainSensor.
	 */
	private final ArrayList<ReferenceIDs.SensorEntry>	sensorIndex	= new ArrayList<ReferenceIDs.SensorEntry>();
	private final IReferenceID					superType;
	/**
	 * Filled by subtypes' constructors during enum initialisation, not by this constant's own
	 * arguments.
	 */
	private final Set<IReferenceID>			subTypes		= new HashSet<IReferenceID>();
	private final List<String>					alvaZoNames;
	private final List<String>					acknowledgeNames;

	AFRISO(String id, List<String> alvaZoNames, List<String> acknowledgeNames, IReferenceID superType, SensorName... sensors) {
		// The chained constructor runs the field initialisers first, so sensorIndex exists before
		// sensors are appended.
		this(id, alvaZoNames, acknowledgeNames, superType);
		if (sensors != null) {
			for (SensorName sensor : sensors) {
				this.sensorIndex.add(new ReferenceIDs.SensorEntry(sensor));
			}
		}
	}

	AFRISO(String id, List<String> alvaZoNames, List<String> acknowledgeNames, IReferenceID superType) {
		this.id = id;
		this.superType = superType;
		if (superType != null) {
			// A super type must be a constant declared earlier in the enum, since Java rejects
			// forward references in constant arguments; every constant here passes null.
			superType.registerSubType(this);
		}
		this.alvaZoNames = alvaZoNames;
		this.acknowledgeNames = acknowledgeNames;
	}

	/**
	 * the devicetype's reference id
	 */
	@Override
	public String getReferenceId() {
		return id;
	}

	@Override
	public ArrayList<ReferenceIDs.SensorEntry> getSensorIndex() {
		// Returns a fresh copy on each call so callers cannot reorder or change the constant's own
		// list.
		ArrayList<ReferenceIDs.SensorEntry> sensors = new ArrayList<ReferenceIDs.SensorEntry>();
		sensors.addAll(sensorIndex);
		return sensors;
	}

	@Override
	public String getSensorName(int index) {
		// An index past the end, such as 1 for FTM_T with its single Temperature sensor, gives
		// null.
		if (index >= sensorIndex.size()) {
			return null;
		}
		ReferenceIDs.SensorEntry sensor = sensorIndex.get(index);
		return sensor != null ? sensor.getName() : null;
	}

	@Override
	public ISensor getMainSensor(ADevice device) {
		// Looks the sensor up on the device by the first entry's name; for FT that is the SetPoint
		// entry.
		return device.getSensorByName(this.getSensorName(0));
	}

	@Override
	public void registerSubType(IReferenceID refID) {
		if (refID != null) {
			subTypes.add(refID);
		}
	}

	@Override
	public IReferenceID getSuperType() {
		return superType;
	}

	@Override
	public String toString() {
		return this.id;
	}

	@Override
	public List<String> getAlvaZoNames() {
		// Only WATERCONTROL and WATERCONTROL_SENSOR carry teach-in names here; every other
		// constant returns null.
		return alvaZoNames != null ? Collections.unmodifiableList(alvaZoNames) : null;
	}

	@Override
	public List<String> getAcknowledgeNames() {
		return acknowledgeNames != null ? Collections.unmodifiableList(acknowledgeNames) : null;
	}

	@Override
	public Set<IReferenceID> getSubTypes() {
		return Collections.unmodifiableSet(subTypes);
	}

}

/*
 * Enumerates device types (the enocean.bsc ids plus ip.iroom.dock and two bsc.virtual ids), each
 * with a reference id, an ordered list of sensor names, optional teach-in and acknowledge name
 * lists and an optional super type. Construction during enum initialisation links each constant
 * that names a super type into that type's sub-type set; here VirtualMonitoring registers under
 * VirtualTrigger. Callers resolve a type from its string with getByReferenceId, then use the
 * sensor order to pick names by position, with position 0 as the main sensor.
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

public enum BSC implements IReferenceID {

	THERMOSTAT("enocean.bsc.thermostat", null, Arrays.asList("default"), null, SensorName.SetPoint, SensorName.Temperature),
	DIMMER_RELATIVE("enocean.bsc.dimmer-relative", null, Arrays.asList("default"), null, SensorName.Dimmer),
	DIMMER_ABSOLUTE("enocean.bsc.dimmer-absolute", null, Arrays.asList("default"), null, SensorName.Dimmer),
	DIRECTION_TOGGLE_LEFT("enocean.bsc.toggle-left", null, Arrays.asList("default"), null, SensorName.On),
	DIRECTION_TOGGLE_RIGHT("enocean.bsc.toggle-right", null, Arrays.asList("default"), null, SensorName.On),
	/**
	 * With only four arguments Java picks the non-varargs constructor, so these three entries have
	 * no sensors and getSensorName(0) returns null for them.
	 */
	COMFORT_MULTIFUNCTION_HEATING_V_0_1("enocean.bsc.comfort-multifunction-heating-v-0-1", null, Arrays.asList("default"), null),
	COMFORT_MULTIFUNCTION_DIMMMING_V_0_1("enocean.bsc.comfort-multifunction-dimming-v-0-1", null, Arrays.asList("default"), null),
	COMFORT_MULTIFUNCTION_SHADING_V_0_1("enocean.bsc.comfort-multifunction-shading-v-0-1", null, Arrays.asList("default"), null),

	AMR_WATER("enocean.bsc.amr-water", null, Arrays.asList("default"), null, SensorName.Consumption, SensorName.LowChargeCounter, SensorName.HighChargeCounter, SensorName.Relay),
	AMR_GENERIC("enocean.bsc.amr-generic", null, Arrays.asList("default"), null, SensorName.Consumption, SensorName.LowChargeCounter, SensorName.HighChargeCounter, SensorName.Relay),
	AMR_THERMAL("enocean.bsc.amr-thermal", null, Arrays.asList("default"), null, SensorName.Consumption, SensorName.LowChargeCounter, SensorName.HighChargeCounter, SensorName.Relay),
	AMR_GAS("enocean.bsc.amr-gas", null, Arrays.asList("default"), null, SensorName.Consumption, SensorName.LowChargeCounter, SensorName.HighChargeCounter, SensorName.Relay),
	AMR_ELECTRICITY("enocean.bsc.amr-electricity", null, Arrays.asList("default"), null, SensorName.Consumption, SensorName.LowChargeCounter, SensorName.HighChargeCounter, SensorName.Relay),
	AMR_COLLECTION("enocean.bsc.amr-collection", null, Arrays.asList("default"), null, SensorName.Consumption, SensorName.LowChargeCounter, SensorName.HighChargeCounter, SensorName.Relay),

	SYNOLOGY_CAMERA("enocean.bsc.synology-camera", null, Arrays.asList("default"), null,SensorName.Recording,SensorName.Detection),
	BURG_LOCK("enocean.bsc.burg-lock", null, Arrays.asList("default"), null,SensorName.Open,SensorName.Enabled,SensorName.Battery),

	USB_FUS_S2("enocean.bsc.usb-fus-s2", null, Arrays.asList("default"), null,SensorName.Detection),
	WEATHER_STATION_ELSNER("enocean.bsc.weather-station-elsner", null, Arrays.asList("default"), null,SensorName.Temperature, SensorName.Brightness, SensorName.WindSpeed, SensorName.RainDetection, SensorName.DayNight, SensorName.SunIntensity, SensorName.DateTime, SensorName.GeoDirection, SensorName.GeoPosition),

	/**
	 * These three entries pass null acknowledge names, so getAcknowledgeNames returns null for
	 * them rather than an empty list.
	 */
	iRoom_Dock("ip.iroom.dock", null, null, null,SensorName.Detection1),
	VirtualTrigger("bsc.virtual.trigger", null, null, null,SensorName.Trigger,SensorName.On),
	/**
	 * VirtualTrigger is declared above, as a super type must be; constructing this constant adds
	 * it to VirtualTrigger's sub-type set.
	 */
	VirtualMonitoring("bsc.virtual.monitoring", null, null, VirtualTrigger,SensorName.Trigger,SensorName.On),
	
	ON_OFF_ROCKER_A("enocean.bsc.on-off_rocker_a", null, Arrays.asList("default"), null, SensorName.On),
	ON_OFF_ROCKER_B("enocean.bsc.on-off_rocker_b", null, Arrays.asList("default"), null, SensorName.On),

	ON_OFF_BELL_ROCKER_A("enocean.bsc.on-off_bell_rocker_a", null, Arrays.asList("default"), null, SensorName.On),
	ON_OFF_BELL_ROCKER_B("enocean.bsc.on-off_bell_rocker_b", null, Arrays.asList("default"), null, SensorName.On),


	;

	/**
	 * returns the entry whose reference id matches the given one, ignoring case, or null
	 * 
	 * @param id
	 */
	public static BSC getByReferenceId(String id) {
		// Scans the constants in declaration order and returns the first case-insensitive match,
		// so "ENOCEAN.BSC.THERMOSTAT" resolves to THERMOSTAT; a null id matches nothing.
		for (BSC typ : BSC.values()) {
			if (typ.getReferenceId().equalsIgnoreCase(id)) {
				return typ;
			}
		}
		return null;
	}

	private final String							id;
	/**
	 * Holds the sensors in declaration order; WEATHER_STATION_ELSNER, for example, has Temperature
	 * at index 0 and GeoPosition at index 8.
	 */
	private final ArrayList<ReferenceIDs.SensorEntry>	sensorIndex	= new ArrayList<ReferenceIDs.SensorEntry>();
	private final IReferenceID					superType;
	/**
	 * Changed only through registerSubType, which subtype constructors call while the enum is
	 * being initialised.
	 */
	private final Set<IReferenceID>			subTypes		= new HashSet<IReferenceID>();
	private final List<String>					alvaZoNames;
	private final List<String>					acknowledgeNames;

	BSC(String id, List<String> alvaZoNames, List<String> acknowledgeNames, IReferenceID superType, SensorName... sensors) {
		// Delegating first means the field initialisers have run and sensorIndex is an empty list
		// before sensors are added.
		this(id, alvaZoNames, acknowledgeNames, superType);
		if (sensors != null) {
			for (SensorName sensor : sensors) {
				this.sensorIndex.add(new ReferenceIDs.SensorEntry(sensor));
			}
		}
	}

	BSC(String id, List<String> alvaZoNames, List<String> acknowledgeNames, IReferenceID superType) {
		this.id = id;
		this.superType = superType;
		if (superType != null) {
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
		ArrayList<ReferenceIDs.SensorEntry> sensors = new ArrayList<ReferenceIDs.SensorEntry>();
		// A copy, so changes by the caller leave the constant's sensor order intact.
		sensors.addAll(sensorIndex);
		return sensors;
	}

	@Override
	public String getSensorName(int index) {
		// Indices at or beyond the sensor count give null; THERMOSTAT has two sensors, so index 2
		// returns null.
		if (index >= sensorIndex.size()) {
			return null;
		}
		ReferenceIDs.SensorEntry sensor = sensorIndex.get(index);
		return sensor != null ? sensor.getName() : null;
	}

	@Override
	public ISensor getMainSensor(ADevice device) {
		// For THERMOSTAT this asks the device for its SetPoint sensor; for the sensorless comfort
		// entries the name passed is null.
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
		// Every constant in this enum passes null teach-in names, so this returns null for all of
		// them.
		return alvaZoNames != null ? Collections.unmodifiableList(alvaZoNames) : null;
	}

	@Override
	public List<String> getAcknowledgeNames() {
		return acknowledgeNames != null ? Collections.unmodifiableList(acknowledgeNames) : null;
	}

	@Override
	public Set<IReferenceID> getSubTypes() {
		// A read-only view over the live set, so it reflects registrations made after it was
		// obtained.
		return Collections.unmodifiableSet(subTypes);
	}

}

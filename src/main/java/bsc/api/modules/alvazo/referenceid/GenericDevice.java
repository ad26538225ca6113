/*
 * Enumerates generic device kinds, each bound to a reference id string, acknowledgement names, an
 * optional super type and an ordered list of sensor names built at construction. A caller resolves
 * a constant from a reference id with getByReferenceId, then reads its sensor layout; position 0
 * is the main sensor, which getMainSensor uses to pick a sensor from an ADevice. Super types learn
 * of their subtypes through registerSubType, called from the constructor, so each constant's
 * subtype set is state held in the enum singleton. Every constant here passes a null super type,
 * so none registers.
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

public enum GenericDevice implements IReferenceID {

    /**
     * VIRTUAL and SCHEDULE pass only four arguments and so use the constructor without sensors.
     * Their sensor index is empty, and getSensorName(0) returns null for them.
     */
    VIRTUAL("generic.virtual", null, Arrays.asList(new String[]{"default"}), null),
    ACTOR_CONTAINER("generic.actor-container", null, Arrays.asList(new String[]{"default"}), null, SensorName.ActorContainer),
    /**
     * Argument order sets the index: Recording is index 0 and the main sensor, Detection is index
     * 1, and getSensorName(2) returns null.
     */
    CAMERA("generic.camera", null, Arrays.asList(new String[]{"default"}), null, SensorName.Recording, SensorName.Detection),
    ON_OFF("generic.on-off", null, Arrays.asList(new String[]{"default"}), null, SensorName.On),
    OFF_ON("generic.off-on", null, Arrays.asList(new String[]{"default"}), null, SensorName.On),
    DIMMER("generic.dimmer", null, Arrays.asList(new String[]{"default"}), null, SensorName.Dimmer),
    TEMPERATURE("generic.temperature", null, Arrays.asList(new String[]{"default"}), null, SensorName.Temperature),
    HUMIDITY("generic.humidity", null, Arrays.asList(new String[]{"default"}), null, SensorName.Humidity),
    BRIGHTNESS("generic.brightness", null, Arrays.asList(new String[]{"default"}), null, SensorName.Brightness),
    SET_POINT("generic.setpoint", null, Arrays.asList(new String[]{"default"}), null, SensorName.SetPoint),
    OPEN("generic.open", null, Arrays.asList(new String[]{"default"}), null, SensorName.Open),
    WINDOW("generic.window", null, Arrays.asList(new String[]{"default"}), null, SensorName.Window),
    ALERT("generic.alert", null, Arrays.asList(new String[]{"default"}), null, SensorName.Alarm),
    GAS("generic.gas", null, Arrays.asList(new String[]{"default"}), null, SensorName.Gas),
    DETECTION("generic.detection", null, Arrays.asList(new String[]{"default"}), null, SensorName.Detection1), //$NON-NLS-1$
    SCHEDULE("generic.schedule", null, Arrays.asList(new String[]{"default"}), null);

    /**
     * Linear scan with a case-insensitive match, so "GENERIC.DIMMER" yields DIMMER. No match, or a
     * null argument (equalsIgnoreCase(null) is false), yields null.
     */
    public static GenericDevice getByReferenceId(final String referenceId) {
        for (final GenericDevice d : GenericDevice.values())
            if (d.getReferenceId().equalsIgnoreCase(referenceId)) {
                return d;
            }
        return null;
    }

    private final String id;

    private final IReferenceID superType;

    /**
     * Position in this list is the index used by getSensorName, with 0 as the main sensor. Only
     * the varargs constructor fills it.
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

    private GenericDevice(final String id, final List<String> alvaZoNames, final List<String> acknowledgeNames,
            final IReferenceID superType) {
        this.id = id;

        this.superType = superType;
        if (superType != null) {
            superType.registerSubType(this);
        }

        this.alvaZoNames = alvaZoNames;
        this.acknowledgeNames = acknowledgeNames;
    }

    private GenericDevice(final String id, final List<String> alvaZoNames, final List<String> acknowledgeNames,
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
        // For a constant with no sensors, such as VIRTUAL, getSensorName(0) is null, and that null
        // is passed on to getSensorByName.
        return device.getSensorByName(getSensorName(0));
    }

    @Override
    public String getReferenceId() {
        return id;
    }

    @Override
    public ArrayList<SensorEntry> getSensorIndex() {
        // Returns a new list on each call, so callers may add or remove entries without changing
        // this constant's index. The SensorEntry objects themselves are shared.
        final ArrayList<SensorEntry> sensorIdx = new ArrayList<>();
        sensorIdx.addAll(sensorIndex);
        return sensorIdx;
    }

    @Override
    public String getSensorName(final int index) {
        // Only indexes at or past the size become null. A negative index reaches ArrayList.get and
        // throws IndexOutOfBoundsException.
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
        // Printing or concatenating a constant shows its reference id, so
        // getByReferenceId(c.toString()) returns c.
        return id;
    }
}

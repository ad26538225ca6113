package bsc.api.modules.alvazo.commands;

import bsc.api.basic.commands.ADeviceCommand;

import java.util.List;
import java.util.Objects;

/**
 * Creates a device under the given groups; referenceID and grpIDs are required, while deviceID,
 * deviceName and gatewayID may be null.
 */
public class CreateDeviceCommand extends ADeviceCommand implements ICommandsAlvazo {


    private static final long serialVersionUID = 3188904055970780522L;

    protected String referenceID;
    protected String deviceName;
    protected List<Integer> grpIDs;
    private String gatewayID;

    /**
     * <p>Constructor for CreateDeviceCommand.</p>
     *
     * @param referenceID a {@link java.lang.String} object.
     * @param deviceName  a {@link java.lang.String} object.
     * @param grpIDs      a {@link java.util.List} object.
     */
    public CreateDeviceCommand(final String referenceID, final String deviceName, final List<Integer> grpIDs) {
        // Chains with a null deviceID, which presumably leaves the new device's ID for the
        // receiver to assign.
        this(null, referenceID, deviceName, grpIDs);
    }


    /**
     * <p>Getter for the field <code>deviceName</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getDeviceName() {
        return this.deviceName;
    }

    /**
     * <p>getGatewayID.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getGatewayID() {
        return gatewayID;
    }

    /**
     * <p>Getter for the field <code>grpIDs</code>.</p>
     *
     * @return a {@link java.util.List} object.
     */
    public List<Integer> getGrpIDs() {
        return this.grpIDs;
    }

    /**
     * <p>Getter for the field <code>referenceID</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getReferenceID() {
        return this.referenceID;
    }

    /**
     * <p>Setter for the field <code>deviceName</code>.</p>
     *
     * @param deviceName a {@link java.lang.String} object.
     */
    public void setDeviceName(final String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * <p>Setter for the field <code>gatewayID</code>.</p>
     *
     * @param gatewayID a {@link java.lang.String} object.
     */
    public void setGatewayID(final String gatewayID) {
        this.gatewayID = gatewayID;
    }

    /**
     * <p>Setter for the field <code>grpIDs</code>.</p>
     *
     * @param grpIDs a {@link java.util.List} object.
     */
    public void setGrpIDs(final List<Integer> grpIDs) {
        this.grpIDs = grpIDs;
    }

    /**
     * <p>Setter for the field <code>referenceID</code>.</p>
     *
     * @param referenceID a {@link java.lang.String} object.
     */
    public void setReferenceID(final String referenceID) {
        this.referenceID = referenceID;
    }

    /**
     * <p>Constructor for CreateDeviceCommand.</p>
     *
     * @param deviceID    a {@link java.lang.String} object.
     * @param referenceID a {@link java.lang.String} object.
     * @param deviceName  a {@link java.lang.String} object.
     * @param grpIDs      a {@link java.util.List} object.
     */
    public CreateDeviceCommand(final String deviceID, final String referenceID, final String deviceName, final List<Integer> grpIDs) {
        // No gateway is chosen here, so gatewayID stays null.
        this(deviceID, referenceID, deviceName, grpIDs, null);
    }

    /**
     * <p>Constructor for CreateDeviceCommand.</p>
     *
     * @param deviceID    a {@link java.lang.String} object.
     * @param referenceID a {@link java.lang.String} object.
     * @param deviceName  a {@link java.lang.String} object.
     * @param grpIDs      a {@link java.util.List} object.
     * @param gatewayID   a {@link java.lang.String} object.
     */
    public CreateDeviceCommand(final String deviceID, final String referenceID, final String deviceName, final List<Integer> grpIDs, final String gatewayID) {
        super(deviceID);
        this.referenceID = Objects.requireNonNull(referenceID, "referenceID must not be null!");
        this.deviceName = deviceName;
        // The list is kept as given, not copied, so later changes by the caller show through; an
        // empty list passes the check.
        this.grpIDs = Objects.requireNonNull(grpIDs, "grpIDs must not be null!");
        this.gatewayID = gatewayID;
    }

    /**
     * <p>Constructor for CreateDeviceCommand.</p>
     *
     * @param referenceID a {@link java.lang.String} object.
     * @param deviceName  a {@link java.lang.String} object.
     * @param grpIDs      a {@link java.util.List} object.
     * @param gatewayID   a {@link java.lang.String} object.
     */
    public CreateDeviceCommand(final String referenceID, final String deviceName, final List<Integer> grpIDs, final String gatewayID) {
        // Repeats the checks of the five-argument constructor with a null deviceID; keep the two
        // in step.
        super(null);
        this.referenceID = Objects.requireNonNull(referenceID, "referenceID must not be null!");
        this.deviceName = deviceName;
        this.grpIDs = Objects.requireNonNull(grpIDs, "grpIDs must not be null!");
        this.gatewayID = gatewayID;
    }
}

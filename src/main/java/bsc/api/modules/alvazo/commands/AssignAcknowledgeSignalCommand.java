package bsc.api.modules.alvazo.commands;

import bsc.api.basic.commands.ADeviceCommand;

import java.util.Objects;

/**
 * Device command pairing a remote with a device; deviceID, remoteID and name are all required at
 * construction.
 */
public class AssignAcknowledgeSignalCommand extends ADeviceCommand implements ICommandsAlvazo {


    private static final long serialVersionUID = -7834674380737267359L;


    private String remoteID;
    private String name;

    /**
     * <p>Constructor for AssignAcknowledgeSignalCommand.</p>
     *
     * @param deviceID a {@link java.lang.String} object.
     * @param remoteID a {@link java.lang.String} object.
     */
    public AssignAcknowledgeSignalCommand(final String deviceID, final String remoteID) {
        // Name defaults to "default" when the caller gives none.
        this(deviceID, remoteID, "default");
    }


    /**
     * <p>Getter for the field <code>name</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getName() {
        return name;
    }

    /**
     * <p>Getter for the field <code>remoteID</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getRemoteID() {
        return remoteID;
    }

    /**
     * <p>Setter for the field <code>name</code>.</p>
     *
     * @param name a {@link java.lang.String} object.
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * <p>Setter for the field <code>remoteID</code>.</p>
     *
     * @param remoteID a {@link java.lang.String} object.
     */
    public void setRemoteID(final String remoteID) {
        this.remoteID = remoteID;
    }

    /**
     * <p>Constructor for AssignAcknowledgeSignalCommand.</p>
     *
     * @param deviceID a {@link java.lang.String} object.
     * @param remoteID a {@link java.lang.String} object.
     * @param name     a {@link java.lang.String} object.
     */
    public AssignAcknowledgeSignalCommand(final String deviceID, final String remoteID, final String name) {
        // Null checks run before any field is set, so a half-built command never exists; the
        // setters do not repeat these checks.
        super(Objects.requireNonNull(deviceID, "deviceID must not be null!"));
        this.remoteID = Objects.requireNonNull(remoteID, "remoteID must not be null!");
        this.name = Objects.requireNonNull(name, "name must not be null!");
    }
}

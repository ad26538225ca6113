package bsc.api.modules.alvazo.commands;

import bsc.api.basic.commands.ADeviceCommand;

public class ChangeDeviceMinorValuesPCT14Command extends ADeviceCommand implements ICommandsAlvazo {

    /**
     * Sentinel marking a field as not set; each isXxxFilled method compares against it, so a real
     * value equal to "(n/a)" counts as unset.
     */
    public static final String N_A = "(n/a)";


    private static final long serialVersionUID = -5199394565645429948L;


    /**
     * Optional values are held as strings so that "not set" can be told apart from a real zero or
     * -1.
     */
    private String info = N_A;
    private String room = N_A;
    private String bidirectionalId = N_A;
    private String gruppenId = N_A;
    private String learned = N_A;
    private String versionNumber = N_A;
    private String actuatorMode = N_A;
    private long bapid = 0;
    private int fid = 0;
    private boolean isCommandForActuator = true;
    private long objectid = 0;

    /**
     * <p>Constructor for ChangeDeviceMinorValuesPCT14Command.</p>
     *
     * @param bapid    a long.
     * @param objectid a long.
     */
    public ChangeDeviceMinorValuesPCT14Command(final long bapid, final long objectid) {
        // Both constructors pass a fixed device ID; the PCT14 target is chosen by bapid plus
        // either objectid or fid.
        super("nitschewo");
        this.bapid = bapid;
        this.objectid = objectid;
        // The objectid form marks the command as not for an actuator, so fid stays 0.
        this.isCommandForActuator = false;
    }

    /**
     * <p>Constructor for ChangeDeviceMinorValuesPCT14Command.</p>
     *
     * @param bapid a long.
     * @param fid   a int.
     */
    public ChangeDeviceMinorValuesPCT14Command(final long bapid, final int fid) {
        super("nitschewo");
        this.bapid = bapid;
        this.fid = fid;
        // The fid form marks the command as for an actuator, so objectid stays 0.
        this.isCommandForActuator = true;
    }

    /**
     * <p>getActuatorMode.</p>
     *
     * @return a short.
     */
    public short getActuatorMode() {
        // Returns 0 when unset or unparsable, so callers must check isActuatorModeFilled to tell 0
        // from missing.
        try {
            return Short.parseShort(this.actuatorMode);
        } catch (final Exception e) {
            return 0;
        }
    }

    /**
     * <p>Getter for the field <code>bapid</code>.</p>
     *
     * @return a long.
     */
    public long getBapid() {
        return this.bapid;
    }

    /**
     * <p>getBidirectionalId.</p>
     *
     * @return a long.
     */
    public long getBidirectionalId() {
        // Returns -1 when unset; a stored -1 looks the same, so check isBidirectionalIdFilled.
        try {
            return Long.parseLong(this.bidirectionalId);
        } catch (final Exception e) {
            return -1;
        }
    }

    /**
     * <p>Getter for the field <code>fid</code>.</p>
     *
     * @return a int.
     */
    public int getFid() {
        return this.fid;
    }

    /**
     * <p>getGruppenId.</p>
     *
     * @return a int.
     */
    public int getGruppenId() {
        // Returns -1 when unset; a stored -1 looks the same, so check isGruppenIdFilled.
        try {
            return Integer.parseInt(this.gruppenId);
        } catch (final Exception e) {
            return -1;
        }
    }

    /**
     * <p>Getter for the field <code>info</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getInfo() {
        return this.info;
    }

    /**
     * <p>Getter for the field <code>objectid</code>.</p>
     *
     * @return a long.
     */
    public long getObjectId() {
        return this.objectid;
    }

    /**
     * <p>Getter for the field <code>room</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getRoom() {
        return this.room;
    }

    /**
     * <p>getVersionNumber.</p>
     *
     * @return a int.
     */
    public int getVersionNumber() {
        // Returns 0 when unset, for example while versionNumber is still "(n/a)".
        try {
            return Integer.parseInt(this.versionNumber);
        } catch (final Exception e) {
            return 0;
        }
    }

    /**
     * <p>isActuator.</p>
     *
     * @return a boolean.
     */
    public boolean isActuator() {
        return this.isCommandForActuator;
    }

    /**
     * <p>isActuatorModeFilled.</p>
     *
     * @return a boolean.
     */
    public boolean isActuatorModeFilled() {
        // Throws NullPointerException if setActuatorMode was given null, since the field is then
        // no longer the sentinel string.
        return !this.actuatorMode.equals(N_A);
    }

    /**
     * <p>isBidirectionalIdFilled.</p>
     *
     * @return a boolean.
     */
    public boolean isBidirectionalIdFilled() {
        return !this.bidirectionalId.equals(N_A);
    }

    /**
     * <p>isGruppenIdFilled.</p>
     *
     * @return a boolean.
     */
    public boolean isGruppenIdFilled() {
        return !this.gruppenId.equals(N_A);
    }

    /**
     * <p>isInfoFilled.</p>
     *
     * @return a boolean.
     */
    public boolean isInfoFilled() {
        return !this.info.equals(N_A);
    }

    /**
     * <p>isLearned.</p>
     *
     * @return a boolean.
     */
    public boolean isLearned() {
        try {
            // Boolean.parseBoolean does not throw; "(n/a)" or any text other than "true", ignoring
            // case, gives false.
            return Boolean.parseBoolean(this.learned);
        } catch (final Exception e) {
            return false;
        }
    }

    /**
     * <p>isLearnedFilled.</p>
     *
     * @return a boolean.
     */
    public boolean isLearnedFilled() {
        return !this.learned.equals(N_A);
    }

    /**
     * <p>isRoomFilled.</p>
     *
     * @return a boolean.
     */
    public boolean isRoomFilled() {
        return !this.room.equals(N_A);
    }

    /**
     * <p>isVersionNumberFilled.</p>
     *
     * @return a boolean.
     */
    public boolean isVersionNumberFilled() {
        return !this.versionNumber.equals(N_A);
    }

    /**
     * <p>Setter for the field <code>actuatorMode</code>.</p>
     *
     * @param actuatorMode a {@link java.lang.String} object.
     */
    public void setActuatorMode(final String actuatorMode) {
        this.actuatorMode = actuatorMode;
    }

    /**
     * <p>setBidirectionalid.</p>
     *
     * @param bidirectionalId a long.
     */
    public void setBidirectionalid(final long bidirectionalId) {
        // Stored as decimal text, for example 42 becomes "42", so the getter can parse it back.
        this.bidirectionalId = "" + bidirectionalId;
    }

    /**
     * <p>Setter for the field <code>gruppenId</code>.</p>
     *
     * @param gruppenId a int.
     */
    public void setGruppenId(final int gruppenId) {
        this.gruppenId = "" + gruppenId;
    }

    /**
     * <p>Setter for the field <code>info</code>.</p>
     *
     * @param info a {@link java.lang.String} object.
     */
    public void setInfo(final String info) {
        this.info = info;
    }

    /**
     * <p>Setter for the field <code>learned</code>.</p>
     *
     * @param learnend a boolean.
     */
    public void setLearnend(final boolean learnend) {
        // Stored as "true" or "false", which isLearned parses back.
        this.learned = "" + learnend;
    }

    /**
     * <p>Setter for the field <code>room</code>.</p>
     *
     * @param room a {@link java.lang.String} object.
     */
    public void setRoom(final String room) {
        this.room = room;
    }

    /**
     * <p>Setter for the field <code>versionNumber</code>.</p>
     *
     * @param versionNumber a int.
     */
    public void setVersionNumber(final int versionNumber) {
        this.versionNumber = "" + versionNumber;
    }
}

package bsc.api.modules.alvazo.commands;

import bsc.api.basic.commands.ADeviceCommand;

/**
 * Replaces one PCT14 device with another; a constructor picks the actuator form with mode pairs,
 * or the sensor form with object IDs.
 */
public class ChangeDevicePCT14Command extends ADeviceCommand implements ICommandsAlvazo {


    private static final long serialVersionUID = -8636795317166306755L;

    private boolean isForActuator = true;
    private long oldObjectid;
    private long newObjectid;
    private long newBapid;
    private String newModePairs;
    private long oldBapid;
    private String oldModePairs;

    /**
     * <p>Constructor for ChangeDevicePCT14Command.</p>
     *
     * @param newBapid        a long.
     * @param newModePairs    a {@link java.lang.String} object.
     * @param oldBapid        a long.
     * @param oldModePairs    a {@link java.lang.String} object.
     */
    public ChangeDevicePCT14Command(long newBapid, String newModePairs, long oldBapid, String oldModePairs) {
        // The device ID is empty here; the target is given by the bapid and object ID fields.
        super("");
        this.newBapid = newBapid;
        this.newModePairs = newModePairs;
        this.oldBapid = oldBapid;
        this.oldModePairs = oldModePairs;
        // Actuator form: oldObjectid and newObjectid stay 0.
        this.isForActuator = true;
    }

    /**
     * <p>Getter for the field <code>newBapid</code>.</p>
     *
     * @return a long.
     */
    public long getNewBapid() {
        return this.newBapid;
    }

    /**
     * <p>Getter for the field <code>newModePairs</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getNewModePairs() {
        return this.newModePairs;
    }

    /**
     * <p>Getter for the field <code>newObjectid</code>.</p>
     *
     * @return a long.
     */
    public long getNewObjectid() {
        return this.newObjectid;
    }

    /**
     * <p>Getter for the field <code>oldBapid</code>.</p>
     *
     * @return a long.
     */
    public long getOldBapid() {
        return this.oldBapid;
    }

    /**
     * <p>Getter for the field <code>oldModePairs</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getOldModePairs() {
        return this.oldModePairs;
    }

    /**
     * <p>Getter for the field <code>oldObjectid</code>.</p>
     *
     * @return a long.
     */
    public long getOldObjectid() {
        return this.oldObjectid;
    }

    /**
     * <p>isForActuator.</p>
     *
     * @return a boolean.
     */
    public boolean isForActuator() {
        return isForActuator;
    }

    /**
     * <p>Setter for the field <code>newBapid</code>.</p>
     *
     * @param newBapid a long.
     */
    public void setNewBapid(long newBapid) {
        this.newBapid = newBapid;
    }

    /**
     * <p>Setter for the field <code>newModePairs</code>.</p>
     *
     * @param newModePairs a {@link java.lang.String} object.
     */
    public void setNewModePairs(String newModePairs) {
        this.newModePairs = newModePairs;
    }


    /**
     * <p>Setter for the field <code>oldBapid</code>.</p>
     *
     * @param oldBapid a long.
     */
    public void setOldBapid(long oldBapid) {
        this.oldBapid = oldBapid;
    }

    /**
     * <p>Setter for the field <code>oldModePairs</code>.</p>
     *
     * @param oldModePairs a {@link java.lang.String} object.
     */
    public void setOldModePairs(String oldModePairs) {
        this.oldModePairs = oldModePairs;
    }

    /**
     * <p>Constructor for ChangeDevicePCT14Command.</p>
     *
     * @param newObjectid a long.
     * @param oldObjectid a long.
     * @param newBapid    a long.
     */
    public ChangeDevicePCT14Command(long newObjectid, long oldObjectid, long newBapid) {
        // Sensor form: oldBapid stays 0 and both mode-pair strings stay null.
        super("");
        this.oldObjectid = oldObjectid;
        this.newObjectid = newObjectid;
        this.newBapid = newBapid;
        this.isForActuator = false;
    }
}

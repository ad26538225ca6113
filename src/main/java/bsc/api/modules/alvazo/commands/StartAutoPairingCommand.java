package bsc.api.modules.alvazo.commands;

import bsc.api.basic.commands.Command;

/**
 * Starts auto pairing into a target group for a number of seconds.
 */
public class StartAutoPairingCommand extends Command implements ICommandsAlvazo {


    private static final long serialVersionUID = -1939744672920384171L;

    /**
     * With the no-argument constructor both values stay 0 until set.
     */
    private int enabledForSec = 0;
    private int targetGrpID;
    /**
     * <p>Constructor for StartAutoPairingCommand.</p>
     */
    public StartAutoPairingCommand() {
    }
    /**
     * <p>Getter for the field <code>enabledForSec</code>.</p>
     *
     * @return a int.
     */
    public int getEnabledForSec() {
        return this.enabledForSec;
    }
    /**
     * <p>Getter for the field <code>targetGrpID</code>.</p>
     *
     * @return a int.
     */
    public int getTargetGrpID() {
        return this.targetGrpID;
    }
    /**
     * <p>Setter for the field <code>enabledForSec</code>.</p>
     *
     * @param enabledForSec a int.
     */
    public void setEnabledForSec(final int enabledForSec) {
        this.enabledForSec = enabledForSec;
    }
    /**
     * <p>Setter for the field <code>targetGrpID</code>.</p>
     *
     * @param targetGrpID a int.
     */
    public void setTargetGrpID(final int targetGrpID) {
        this.targetGrpID = targetGrpID;
    }
    /**
     * <p>Constructor for StartAutoPairingCommand.</p>
     *
     * @param targetGrpID   a int.
     * @param enabledForSec a int.
     */
    public StartAutoPairingCommand(final int targetGrpID, final int enabledForSec) {
        this.targetGrpID = targetGrpID;
        this.enabledForSec = enabledForSec;
    }


}

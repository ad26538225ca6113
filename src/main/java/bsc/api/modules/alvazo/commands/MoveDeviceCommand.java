package bsc.api.modules.alvazo.commands;

import bsc.api.basic.commands.ADeviceCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves a device to the target groups; the list may be null at construction.
 */
public class MoveDeviceCommand extends ADeviceCommand implements ICommandsAlvazo {


    private static final long serialVersionUID = -8437476557200236958L;

    private List<Integer> targetGrpIDs;

    /**
     * <p>Constructor for MoveDeviceCommand.</p>
     *
     * @param deviceID     a {@link java.lang.String} object.
     * @param targetGrpIDs a {@link java.util.List} object.
     */
    public MoveDeviceCommand(final String deviceID, final List<Integer> targetGrpIDs) {
        super(deviceID);
        this.targetGrpIDs = targetGrpIDs;
    }

    /**
     * <p>Getter for the field <code>targetGrpIDs</code>.</p>
     *
     * @return a {@link java.util.List} object.
     */
    public List<Integer> getTargetGrpIDs() {
        // Replaces a null list with an empty mutable list and keeps it, so callers can add to the
        // returned list directly.
        if (this.targetGrpIDs == null) {
            this.targetGrpIDs = new ArrayList<>();
        }
        return this.targetGrpIDs;
    }

    /**
     * <p>Setter for the field <code>targetGrpIDs</code>.</p>
     *
     * @param targetGrpIDs a {@link java.util.List} object.
     */
    public void setTargetGrpIDs(final List<Integer> targetGrpIDs) {
        this.targetGrpIDs = targetGrpIDs;
    }
}

package bsc.api.modules.alvazo.commands;

import bsc.api.modules.core.commands.AGroupCommand;

/**
 * Moves a group to a new parent and position; the values are final.
 */
public class MoveGroupCommand extends AGroupCommand implements ICommandsAlvazo {


    private static final long serialVersionUID = -13386938689194292L;


    private final int parentID;
    private final int position;

    /**
     * <p>Constructor for MoveGroupCommand.</p>
     *
     * @param groupID  a int.
     * @param parentID a int.
     * @param position a int.
     */
    public MoveGroupCommand(final int groupID, final int parentID, final int position) {
        super(groupID);
        this.parentID = parentID;
        this.position = position;
    }


    /**
     * <p>Getter for the field <code>parentID</code>.</p>
     *
     * @return a int.
     */
    public int getParentID() {
        return this.parentID;
    }

    /**
     * <p>Getter for the field <code>position</code>.</p>
     *
     * @return a int.
     */
    public int getPosition() {
        return this.position;
    }
}

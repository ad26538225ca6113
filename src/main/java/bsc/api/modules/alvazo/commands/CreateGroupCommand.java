package bsc.api.modules.alvazo.commands;

import bsc.api.basic.commands.Command;

/**
 * Creates a group under parentID at the given position; all fields are final, so the command
 * cannot be changed after construction.
 */
public class CreateGroupCommand extends Command implements ICommandsAlvazo {

    private static final long serialVersionUID = -1198301848267320065L;

    private final int parentID;
    private final int position;
    private final String name;

    /**
     * <p>Constructor for CreateGroupCommand.</p>
     *
     * @param parentID a int.
     * @param position a int.
     * @param name     a {@link java.lang.String} object.
     */
    public CreateGroupCommand(final int parentID, final int position, final String name) {
        this.parentID = parentID;
        this.position = position;
        this.name = name;
    }


    /**
     * <p>Getter for the field <code>name</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getName() {
        return this.name;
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

/*
 * Command asking for a group to be deleted; it carries only the numeric group ID kept by its
 * parent class.
 */
package bsc.api.modules.alvazo.commands;

import bsc.api.modules.core.commands.AGroupCommand;

public class DeleteGroupCommand extends AGroupCommand implements ICommandsAlvazo {


    private static final long serialVersionUID = 2640206071105301964L;

    /**
     * <p>Constructor for DeleteGroupCommand.</p>
     *
     * @param groupID a int.
     */
    public DeleteGroupCommand(final int groupID) {
        super(groupID);
    }
}

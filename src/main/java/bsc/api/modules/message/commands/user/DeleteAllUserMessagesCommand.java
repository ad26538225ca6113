/*
 * Argument-free command on the plain Command base; it names no device or sensor and implements
 * ICommandsMessage like the sensor commands.
 */
package bsc.api.modules.message.commands.user;

import bsc.api.basic.commands.Command;
import bsc.api.modules.message.commands.ICommandsMessage;

public class DeleteAllUserMessagesCommand extends Command implements
        ICommandsMessage
{
    private static final long serialVersionUID = 4006695101891272990L;

    public DeleteAllUserMessagesCommand()
    {
    }

}

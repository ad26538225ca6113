/*
 * Command with no fields or arguments; unlike the sensor variants it extends the plain Command
 * base and names no device or sensor.
 */
package bsc.api.modules.message.commands.user;

import bsc.api.basic.commands.Command;
import bsc.api.modules.message.commands.ICommandsMessage;

public class AcknowledgeAllUserMessagesCommand extends Command implements
        ICommandsMessage
{
    private static final long serialVersionUID = -4899925960897288648L;

    public AcknowledgeAllUserMessagesCommand()
    {
    }

}

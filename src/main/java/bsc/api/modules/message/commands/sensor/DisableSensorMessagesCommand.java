/*
 * Command that identifies a single sensor on a single device through two IDs given straight to the
 * sensor-command base, with no extra state; it implements ICommandsMessage.
 */
package bsc.api.modules.message.commands.sensor;

import bsc.api.basic.commands.ASensorCommand;
import bsc.api.modules.message.commands.ICommandsMessage;

public class DisableSensorMessagesCommand extends ASensorCommand implements
        ICommandsMessage
{
    private static final long serialVersionUID = -3984669368912279452L;

    public DisableSensorMessagesCommand(String deviceID, String sensorID)
    {
        super(deviceID, sensorID);
    }

}

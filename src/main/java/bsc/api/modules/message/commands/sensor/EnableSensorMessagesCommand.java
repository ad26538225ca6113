/*
 * Command that identifies a single sensor on a single device through two IDs given straight to the
 * sensor-command base, adding no state; it implements ICommandsMessage.
 */
package bsc.api.modules.message.commands.sensor;

import bsc.api.basic.commands.ASensorCommand;
import bsc.api.modules.message.commands.ICommandsMessage;

public class EnableSensorMessagesCommand extends ASensorCommand implements
        ICommandsMessage
{
    private static final long serialVersionUID = 2759065787215572881L;

    public EnableSensorMessagesCommand(String deviceID, String sensorID)
    {
        super(deviceID, sensorID);
    }

}

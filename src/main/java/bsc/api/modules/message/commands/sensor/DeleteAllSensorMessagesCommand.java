/*
 * Command naming one sensor on one device by two IDs, passed unchanged to the sensor-command base;
 * it holds no further fields and implements ICommandsMessage.
 */
package bsc.api.modules.message.commands.sensor;

import bsc.api.basic.commands.ASensorCommand;
import bsc.api.modules.message.commands.ICommandsMessage;

public class DeleteAllSensorMessagesCommand extends ASensorCommand implements ICommandsMessage {

	private static final long serialVersionUID = 6920126482399843968L;

	public DeleteAllSensorMessagesCommand(String deviceID, String sensorID) {
		super(deviceID, sensorID);
	}

}

/*
 * Command naming one sensor on one device by two IDs, both handed unchanged to the sensor-command
 * base; it carries no other data and implements ICommandsMessage.
 */
package bsc.api.modules.message.commands.sensor;

import bsc.api.basic.commands.ASensorCommand;
import bsc.api.modules.message.commands.ICommandsMessage;

public class AcknowledgeAllSensorMessagesCommand extends ASensorCommand implements ICommandsMessage {

	private static final long serialVersionUID = -2508419613746761590L;

	public AcknowledgeAllSensorMessagesCommand(String deviceID, String sensorID) {
		super(deviceID, sensorID);
	}

}

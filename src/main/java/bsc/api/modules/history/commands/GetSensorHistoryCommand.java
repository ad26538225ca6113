package bsc.api.modules.history.commands;

/**
 * Asks for the history of one sensor.
 */
public class GetSensorHistoryCommand extends SensorHistoryCommand {

	private static final long serialVersionUID = 3120064639642359190L;

	public GetSensorHistoryCommand(String deviceID, String sensorID, String from, String to, int datapointCount) {
		super(deviceID, sensorID, from, to, datapointCount);
	}
}

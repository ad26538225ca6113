/*
 * Abstract sensor command that stores from and to strings and a datapoint count next to the device
 * and sensor IDs handed to ASensorCommand.
 */
package bsc.api.modules.history.commands;

import bsc.api.basic.commands.ASensorCommand;

public abstract class SensorHistoryCommand extends ASensorCommand implements
		ICommandsHistory {
	private static final long serialVersionUID = 415944828999969221L;
	int datapoints;
	String from, to;

	public SensorHistoryCommand(String deviceID, String sensorID, String from,
			String to, int datapointCount) {
		super(deviceID, sensorID);
		setFrom(from);
		setTo(to);
		setDatapointCount(datapointCount);
	}

	/**
	 * Returns the stored int count widened to long, so every value it can hold fits.
	 */
	public long getDatapoints() {
		return datapoints;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public void setDatapointCount(int datapoints) {
		this.datapoints = datapoints;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setTo(String to) {
		this.to = to;
	}
}

/*
 * Keeps numeric sensor readings in a map keyed by timestamp text, turning long timestamps into
 * decimal strings before storing.
 */
package bsc.api.modules.history.model;

import java.util.HashMap;
import java.util.Map;

public class ValueSensorHistory extends ASensorHistory {
	private static final long serialVersionUID = 1400229370645393156L;

	private Map<String, Double> history = new HashMap<String, Double>();

	public ValueSensorHistory(String deviceID, String sensorID) {
		super(deviceID, sensorID);
	}

	public void addHistoryValue(long timestamp, double value) {
		addHistoryValue(String.valueOf(timestamp), value);
	}

	public Map<String, Double> getHistory() {
		return history;
	}

	public void setHistory(Map<String, Double> history) {
		this.history = history;
	}

	/**
	 * The double is boxed to Double; a repeated timestamp overwrites, so adding 21.5 then 22.0 at
	 * 1000 keeps 22.0.
	 */
	public void addHistoryValue(String timestamp, double value) {
		history.put(timestamp, value);
	}
}

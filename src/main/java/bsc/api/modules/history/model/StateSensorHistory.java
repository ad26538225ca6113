/*
 * Keeps enum sensor states in a map keyed by timestamp text, with long timestamps turned into
 * decimal strings first.
 */
package bsc.api.modules.history.model;

import java.util.HashMap;
import java.util.Map;

public class StateSensorHistory<E extends Enum<E>> extends ASensorHistory {
	private static final long serialVersionUID = -2978316575175263875L;

	private Map<String, E> history = new HashMap<String, E>();

	public StateSensorHistory(String deviceID, String sensorID) {
		super(deviceID, sensorID);
	}

	public void addHistoryValue(long timestamp, E value) {
		addHistoryValue(String.valueOf(timestamp), value);
	}

	public Map<String, E> getHistory() {
		return history;
	}

	public void setHistory(Map<String, E> history) {
		this.history = history;
	}

	/**
	 * Putting a timestamp already present replaces its state; for example 1000L and "1000" hit the
	 * same key.
	 */
	public void addHistoryValue(String timestamp, E value) {
		history.put(timestamp, value);
	}
}

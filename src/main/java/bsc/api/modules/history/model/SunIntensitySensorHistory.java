/*
 * Keeps three separate maps of sun intensity readings, one each for east, south and west, each
 * keyed by timestamp text. Each long-timestamp adder turns the timestamp into its decimal string
 * and forwards to the matching string adder, so both overloads fill the same map. Getters hand out
 * the live maps and setters replace them wholesale, so changes made through a returned map show up
 * in this object.
 */
package bsc.api.modules.history.model;

import java.util.HashMap;
import java.util.Map;

public class SunIntensitySensorHistory extends ASensorHistory {
	private static final long serialVersionUID = -8050214906574785531L;
	private Map<String, Double> intensityWestHistory = new HashMap<String, Double>();
	private Map<String, Double> intensitySouthHistory = new HashMap<String, Double>();
	private Map<String, Double> intensityEastHistory = new HashMap<String, Double>();

	public SunIntensitySensorHistory(String deviceID, String sensorID) {
		super(deviceID, sensorID);
	}

	/**
	 * String.valueOf(1000L) gives "1000", so this lands on the same key as the string overload.
	 */
	public void addIntensityEastHistoryValue(long timestamp, double intensity) {
		addIntensityEastHistoryValue(String.valueOf(timestamp), intensity);
	}

	public void addIntensitySouthHistoryValue(long timestamp, double intensity) {
		addIntensitySouthHistoryValue(String.valueOf(timestamp), intensity);
	}

	public void addIntensityWestHistoryValue(long timestamp, double intensity) {
		addIntensityWestHistoryValue(String.valueOf(timestamp), intensity);
	}

	public Map<String, Double> getIntensityEastHistory() {
		return intensityEastHistory;
	}

	public Map<String, Double> getIntensitySouthHistory() {
		return intensitySouthHistory;
	}

	public Map<String, Double> getIntensityWestHistory() {
		return intensityWestHistory;
	}

	/**
	 * Setting a map to null makes later adds for that direction throw NullPointerException.
	 */
	public void setIntensityEastHistory(Map<String, Double> intensityEastHistory) {
		this.intensityEastHistory = intensityEastHistory;
	}

	public void setIntensitySouthHistory(
			Map<String, Double> intensitySouthHistory) {
		this.intensitySouthHistory = intensitySouthHistory;
	}

	public void setIntensityWestHistory(Map<String, Double> intensityWestHistory) {
		this.intensityWestHistory = intensityWestHistory;
	}

	/**
	 * A timestamp already in the east map has its reading overwritten; e.g. adding 5 then 7 at
	 * 1000 leaves 7.
	 */
	public void addIntensityEastHistoryValue(String timestamp, double intensity) {
		intensityEastHistory.put(timestamp, intensity);
	}

	public void addIntensitySouthHistoryValue(String timestamp,
			double intensity) {
		intensitySouthHistory.put(timestamp, intensity);
	}

	public void addIntensityWestHistoryValue(String timestamp, double intensity) {
		intensityWestHistory.put(timestamp, intensity);
	}
}

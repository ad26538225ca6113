package telnevex.device;

/**
 * Names one sensor of a profile and says whether it reports a value, a state or both.
 */
public class SensorIndex {

	// ===> Fields <=====
	String name;
	SensorType type;

	// ===> Constructor <===

	public SensorIndex() {}
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the type
	 */
	public SensorType getType() {
		return type;
	}

	/**
	 * @param name
	 *           the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param type
	 *           the type to set
	 */
	public void setType(SensorType type) {
		this.type = type;
	}

	public SensorIndex(String name, SensorType type) {
		this.name = name;
		this.type = type;
	}

	// ===> Type Enum <===
	public enum SensorType {
		/**
		 * MIXED marks a channel that carries both a value and a state.
		 */
		VALUE, STATE, MIXED
	}
}

package bsc.api.modules.connections.model.condition.sensor;

/**
 * Compares the value of a value sensor with a given value.
 */
public class ValueSensorCondition extends ASensorCondition<ValueSensorCondition.Comparator> {

	/* Public Enums */
	public static enum Comparator {
		EQUAL, NOT_EQUAL, GREATER, GREATER_EQUAL, SMALLER, SMALLER_EQUAL;
	}

	/* Private Attributes */
	private static final long	serialVersionUID	= 8913734370950313318L;

	private double				value;

	/* Public Getter and Setter */
	public double getValue() {
		return this.value;
	}

	public void setValue(double pValue) {
		this.value = pValue;
	}
}

package bsc.api.modules.connections.model.executor.sensor;

/**
 * Sets a value sensor to the given value.
 */
public class ValueSensorExecutor extends ASensorExecutor {

	private static final long serialVersionUID = -1652094775730462816L;

	private double value;

	public ValueSensorExecutor() { }

	public double getValue() {
		return this.value;
	}

	public void setValue(double value) {
		this.value = value;
	}
}

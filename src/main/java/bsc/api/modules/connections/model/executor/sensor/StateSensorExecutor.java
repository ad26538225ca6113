/*
 * Sensor executor carrying one value of a caller-chosen enum type as its state, which stays null
 * until it is set.
 */
package bsc.api.modules.connections.model.executor.sensor;

public class StateSensorExecutor<E extends Enum<E> > extends ASensorExecutor {

	private static final long serialVersionUID = 292340373971950947L;

	public StateSensorExecutor() { }
	
	private E state;

	public E getState() {
		return state;
	}

	public void setState(E state) {
		this.state = state;
	}
	
}

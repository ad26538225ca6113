package bsc.api.modules.connections.model.condition.sensor;

/**
 * Compares against a state value. The comparator is limited to EQUAL or NOT_EQUAL, while the enum
 * type of the state is chosen through the type parameter E.
 */
public class StateSensorCondition<E extends Enum<E>> extends ASensorCondition<StateSensorCondition.Comparator> {

	/* Public Enums */
	public static enum Comparator {
		EQUAL, NOT_EQUAL;
	}

	/* Private Attributes */
	private static final long	serialVersionUID	= -5929492893965823016L;
	private E					state;

	/* Public Getter and Setter */
	public E getState() {
		return this.state;
	}

	public void setState(E pState) {
		this.state = pState;
	}

}

/*
 * A condition that stores one of six logical operators in its inherited comparator field; nothing
 * is evaluated here.
 */
package bsc.api.modules.connections.model.condition;

public class ConditionOperator extends ACondition<ConditionOperator.Operator> {

	/* Public Enums */
	public static enum Operator {
		AND, NAND, OR, NOR, XOR, NXOR;
	}

	/* Private Attributes */
	private static final long serialVersionUID = 8412077800650387562L;

	/* Public Constructors */
	public ConditionOperator() {}

}

/*
 * Assign command with no fields of its own; only its class distinguishes it.
 */
package bsc.api.modules.heater.commands;

public class AssignTempSensorCommand extends AHeaterAssignCommand {
	private static final long serialVersionUID = 9107359410700038613L;
}

/*
 * Assign command with no fields of its own; only its class distinguishes it.
 */
package bsc.api.modules.heater.commands;

public class AssignOnOffSensorCommand extends AHeaterAssignCommand {
	private static final long serialVersionUID = 3853652068990969095L;
}

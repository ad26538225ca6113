/*
 * Assign command with no fields of its own; only its class distinguishes it.
 */
package bsc.api.modules.heater.commands;

public class AssignSetPointSensorCommand extends AHeaterAssignCommand {
	private static final long serialVersionUID = -8453358601116030506L;
}

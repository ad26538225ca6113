/*
 * Assign offer typed to AssignTempSensorCommand, adding no members of its own.
 */
package bsc.api.modules.heater.commands.offer;

import bsc.api.modules.heater.commands.AssignTempSensorCommand;

public class AssignTempSensorOffer extends AHeaterAssignOffer<AssignTempSensorCommand> {
	private static final long serialVersionUID = -2561082975594427213L;
}

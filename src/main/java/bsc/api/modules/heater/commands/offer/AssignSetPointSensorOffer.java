/*
 * Assign offer typed to AssignSetPointSensorCommand, adding no members of its own.
 */
package bsc.api.modules.heater.commands.offer;

import bsc.api.modules.heater.commands.AssignSetPointSensorCommand;

public class AssignSetPointSensorOffer extends AHeaterAssignOffer<AssignSetPointSensorCommand> {
	private static final long serialVersionUID = -2561082975594427213L;
}

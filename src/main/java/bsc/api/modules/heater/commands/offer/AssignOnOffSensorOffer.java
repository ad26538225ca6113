/*
 * Assign offer typed to AssignOnOffSensorCommand, adding no members of its own.
 */
package bsc.api.modules.heater.commands.offer;

import bsc.api.modules.heater.commands.AssignOnOffSensorCommand;

public class AssignOnOffSensorOffer extends AHeaterAssignOffer<AssignOnOffSensorCommand> {
	private static final long serialVersionUID = -8116805526822827351L;
}

/*
 * Abstract base for heater commands: a Command tagged with ICommandsHeater that carries a settable
 * heater ID string, null until set.
 */
package bsc.api.modules.heater.commands;

import bsc.api.basic.commands.Command;

public abstract class AHeaterCommand extends Command implements ICommandsHeater {
	private static final long serialVersionUID = 803781602742425122L;

	private String heaterID;

	public String getHeaterID() {
		return heaterID;
	}

	public void setHeaterID(String heaterID) {
		this.heaterID = heaterID;
	}

}

/*
 * Command carrying a HydraulicBalancingConfiguration for a task; it extends Command directly, so
 * it carries no progressID, unlike the commands built on the task-id base.
 */
package bsc.api.modules.oventrop.commands;

import bsc.api.basic.commands.Command;
import bsc.api.modules.oventrop.model.HydraulicBalancingConfiguration;

public class CreateHydraulicBalancingTaskCommand extends Command implements ICommandsOventrop {

	private static final long serialVersionUID = -7270514377406014844L;

	/**
	 * die KFW Konfiguration
	 */
	protected HydraulicBalancingConfiguration taskConfiguration;

	/**
	 * Leaves the configuration null until setTaskConfiguration is called.
	 */
	public CreateHydraulicBalancingTaskCommand() {
		
	}
	
	public HydraulicBalancingConfiguration getTaskConfiguration() {
		return taskConfiguration;
	}

	public void setTaskConfiguration(HydraulicBalancingConfiguration taskConfiguration) {
		this.taskConfiguration = taskConfiguration;
	}

	public CreateHydraulicBalancingTaskCommand(HydraulicBalancingConfiguration taskConfiguration) {
		super();
		this.taskConfiguration = taskConfiguration;
	}

}

/*
 * Field-less command extending Command directly, so it carries no progressID.
 */
package bsc.api.modules.oventrop.commands;

import bsc.api.basic.commands.Command;

public class GetAvailableHydraulicBalancingTasksCommand extends Command implements ICommandsOventrop{

	private static final long serialVersionUID = 2891234730578202081L;

}

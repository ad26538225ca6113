/*
 * Task command naming a task only by the inherited progressID; the no-argument form leaves that id
 * null.
 */
package bsc.api.modules.oventrop.commands;

public class GetHydraulicBalancingTaskConfigurationCommand extends AHydraulicBalancingTaskCommand {

	private static final long serialVersionUID = 3707841655819664830L;

	public GetHydraulicBalancingTaskConfigurationCommand() {
	}

	public GetHydraulicBalancingTaskConfigurationCommand(String progressID) {
		super(progressID);
	}

}

/*
 * Task command whose only data is the inherited progressID, passed through unchanged by the
 * one-argument constructor.
 */
package bsc.api.modules.oventrop.commands;

public class DeleteHydraulicBalancingTaskCommand extends AHydraulicBalancingTaskCommand {

	private static final long serialVersionUID = -8941264773434464825L;

	public DeleteHydraulicBalancingTaskCommand() {
		
	}
	
	public DeleteHydraulicBalancingTaskCommand(String progressID) {
		super(progressID);
	}

}

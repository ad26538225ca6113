/*
 * Base for commands that carry a single progressID string naming a hydraulic balancing task;
 * subclasses only forward that id through their constructors.
 */
package bsc.api.modules.oventrop.commands;

import bsc.api.basic.commands.Command;

public abstract class AHydraulicBalancingTaskCommand extends Command implements ICommandsOventrop {

	private static final long serialVersionUID = -7112430824944898067L;

	/**
	 * Die ID des Tasks
	 */
	protected String progressID;
	
	/**
	 * Leaves progressID null; callers must then supply it through setProgressID.
	 */
	public AHydraulicBalancingTaskCommand () {
		
	}

	public String getProgressID() {
		return progressID;
	}

	public void setProgressID(String progressID) {
		this.progressID = progressID;
	}

	public AHydraulicBalancingTaskCommand(String progressID) {
		super();
		this.progressID = progressID;
	}
	


}

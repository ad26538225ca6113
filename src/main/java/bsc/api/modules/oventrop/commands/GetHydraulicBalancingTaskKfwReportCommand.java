/*
 * Task command pairing the inherited progressID with a KfWData payload; the four constructors
 * cover neither, either one alone, or both.
 */
package bsc.api.modules.oventrop.commands;

import bsc.api.modules.oventrop.model.KfWData;

public class GetHydraulicBalancingTaskKfwReportCommand extends AHydraulicBalancingTaskCommand {

	private static final long serialVersionUID = -5266132056383568360L;
	
	/**
	 * Die KfwData des HydraulicBalancings
	 */
	private KfWData kfwData;

	public GetHydraulicBalancingTaskKfwReportCommand() {
		
	}

	public KfWData getKfwData() {
		return kfwData;
	}

	public void setKfwData(KfWData kfwData) {
		this.kfwData = kfwData;
	}

	/**
	 * Leaves progressID null, because super() runs the base constructor that sets nothing.
	 */
	public GetHydraulicBalancingTaskKfwReportCommand(KfWData kfwData) {
		super();
		this.kfwData = kfwData;
	}

	/**
	 * Leaves kfwData null until setKfwData is called.
	 */
	public GetHydraulicBalancingTaskKfwReportCommand(String progressID) {
		super(progressID);
	}

	public GetHydraulicBalancingTaskKfwReportCommand(String progressID, KfWData kfwData) {
		super(progressID);
		this.kfwData = kfwData;
	}

}

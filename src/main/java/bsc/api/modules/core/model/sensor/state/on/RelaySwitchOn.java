/*
 * A SwitchOn subtype with no fields of its own; it reuses SwitchOn's switchType-aware comparison,
 * update and toString.
 */
package bsc.api.modules.core.model.sensor.state.on;

public class RelaySwitchOn extends SwitchOn {

	private static final long serialVersionUID = -5562748069811911908L;
	
	public RelaySwitchOn(String uuid){
		super(uuid);
	}
	
	public RelaySwitchOn(RelaySwitchOn state) {
		super(state);
	}	

}

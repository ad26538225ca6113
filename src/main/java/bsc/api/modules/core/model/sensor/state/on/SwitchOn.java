package bsc.api.modules.core.model.sensor.state.on;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.OnSensor;

import java.text.MessageFormat;

/**
 * One peculiarity were a device reports a on/off state are switches. With switches one can switch one light, 
 * a whole room and even groups of rooms. To know what is currently switched with a specific switchtype this 
 * attribute is important.
 */
public class SwitchOn extends OnSensor {
	private static final long serialVersionUID = 441179272236390530L;	
	private SwitchType switchType = SwitchType.LIGHT;
	
	public SwitchOn(String uuid){
		super(uuid);
	}
	
	public boolean dataEquals(IUpdateableObject state) {
		// Null or non-SwitchOn arguments stop here with false.
		boolean equals = state instanceof SwitchOn;
		
		if (equals) {
			SwitchType st = ((SwitchOn)state).switchType;
			// Null-safe: two null switch types are equal, while null against a value is not.
			equals&= st==null?switchType == null:st.equals(switchType);			
			
			// The parent state is compared only when the switch types already match.
			if (equals) {
				equals&= super.dataEquals(state);			
			}
		}
		
		return equals;
	}		

	public SwitchType getSwitchType() {
		return switchType;
	}
	
	/**
	 * Restores the same switch type the field starts with, LIGHT, along with an UNKNOWN state.
	 */
	public void setDefaultState() {
		setState(OnSensor.State.UNKNOWN);
		setSwitchType(SwitchType.LIGHT);
	}
	
	public void setSwitchType(SwitchType switchType) {
		this.switchType = switchType;
	}
	
	public SwitchOn(SwitchOn state) {
		super(state);
		this.switchType = state.switchType;
	}	

	public String toString() {
		return MessageFormat.format("{0}, switchType = {1}", super.toString(), switchType);
	}
	
	/**
	 * A null switch type is copied as well; the field is set before the parent update runs.
	 */
	public boolean updateObject(IUpdateableObject state) {
		if (state instanceof SwitchOn) {
			SwitchType stype = ((SwitchOn)state).switchType; 
			switchType = stype;
			
			return super.updateObject(state);
		}
		
		// A non-SwitchOn argument leaves this object unchanged.
		return false;
	}
	
	public enum SwitchType {
		SOCKET, ACTOR, ROOM, PRINTER, TV, RADIO, BINARY, BELL, LIGHT, TIMER
	}
	
}

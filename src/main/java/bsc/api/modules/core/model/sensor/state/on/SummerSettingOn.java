/*
 * An OnSensor subtype with no added fields, set apart from its siblings only by the type check in
 * dataEquals.
 */
package bsc.api.modules.core.model.sensor.state.on;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.OnSensor;

public class SummerSettingOn extends OnSensor {

	private static final long serialVersionUID = 127619759926690950L;
	
	public SummerSettingOn(String uuid){
		super(uuid);
	}
	
	/**
	 * Null and objects that are not SummerSettingOn give false without reaching the parent
	 * comparison.
	 */
	public boolean dataEquals(IUpdateableObject state) {
		if (state instanceof SummerSettingOn) {
			return super.dataEquals(state);
		}

		return false;
	}
	
	public SummerSettingOn(SummerSettingOn state) {
		super(state);
	}	

}

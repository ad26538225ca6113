/*
 * Model of a timer-control device: a clock mode plus thirteen lists. Three of the lists hold
 * DateTime values, for the time, date and pump-overrun modes. Ten hold ISensor values, for nine
 * program slots and an interval mode. The lists start empty and can be replaced whole through the
 * setters. dataEquals compares the clock mode and each list element by element, in order.
 * updateObject copies list references, not their contents, once the superclass update succeeds.
 */
package bsc.api.modules.timer.model;

import bsc.api.Enumerations;
import bsc.api.IUpdateableObject;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.core.model.sensor.value.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Model object for Timer Control
 * 
 */
public class TimerControl extends ADevice implements IModelTimer {

	private static final long serialVersionUID = 2822786583485132799L;
	
	// ========================== Enum =========================
	
	public enum ClockMode{
		DAY,
		NIGHT,
		CLOCK
	};

	// ========================= instance variables =============
	
	private ClockMode clockMode = ClockMode.CLOCK;
	
	/**
	 * Each list starts empty, so two newly built controls match on every list, since zero elements
	 * are compared.
	 */
	private List<DateTime> timeMode = new ArrayList<DateTime>();	
	
	private List<DateTime> dateMode = new ArrayList<DateTime>();	
	
	/**
	 * progTime1 through progTime9 are separate fields that are handled the same way. Each has its
	 * own line in dataEquals, its own getter and setter, and its own line in updateObject, so
	 * adding or removing a slot means touching all of these.
	 */
	private List<ISensor> progTime1 = new ArrayList<ISensor>();	
	
	private List<ISensor> progTime2 = new ArrayList<ISensor>();	
	
	private List<ISensor> progTime3 = new ArrayList<ISensor>();	
	
	private List<ISensor> progTime4 = new ArrayList<ISensor>();	
	
	private List<ISensor> progTime5 = new ArrayList<ISensor>();	
	
	private List<ISensor> progTime6 = new ArrayList<ISensor>();	
	
	private List<ISensor> progTime7 = new ArrayList<ISensor>();	
	
	private List<ISensor> progTime8 = new ArrayList<ISensor>();	
	
	private List<ISensor> progTime9 = new ArrayList<ISensor>();	
	
	private List<ISensor> intervalMode = new ArrayList<ISensor>();	
	
	private List<DateTime> pumpOverrunMode = new ArrayList<DateTime>();
	
	// ========================= constructor =================

	public TimerControl(String deviceID) {
		// Unlike Timer, no name is set here; only the device type and the caller's device ID are
		// set.
		super(Enumerations.DeviceType.TimerControl);
		this.setDeviceID(deviceID);
		
	}
	
	// ========================= private method ==============
	
	private boolean checkDateSensors(List<DateTime> first, List<DateTime> second) {
		
		// A null list on either side counts as unequal, even when both lists are null. Because the
		// setters accept null, a control holding a null list never matches another control through
		// dataEquals.
		if ((first == null) || (second == null)) {
			
			return false;
		}
		
		// The lists are compared position by position, so [a, b] against [b, a] is unequal even
		// though they hold the same elements.
		if (first.size() != second.size()) {
			
			return false;
		}
		
		boolean retVal = true;
		
		for (int index = 0; index < first.size(); index++) {
			
			// Uses the element's equals; a null element in the first list throws
			// NullPointerException.
			retVal &= first.get(index).equals(second.get(index));
		}
		
		return retVal;
	}
	
	/**
	 * Same logic as checkDateSensors, applied to ISensor lists; the two methods differ only in
	 * element type.
	 */
	private boolean checkISensors(List<ISensor> first, List<ISensor> second) {
		
		if ((first == null) || (second == null)) {
			
			return false;
		}
		
		if (first.size() != second.size()) {
			
			return false;
		}
		
		boolean retVal = true;
		
		for (int index = 0; index < first.size(); index++) {
			
			retVal &= first.get(index).equals(second.get(index));
		}
		
		return retVal;
	}
	
	// ========================== public method ==============
	
	@Override
	public boolean dataEquals(IUpdateableObject object) {
		
		boolean retValue = (object instanceof TimerControl);
		
		if (retValue) {
		
			TimerControl test = (TimerControl)object;
			
			retValue &= super.dataEquals(object);
			
			// ClockMode is an enum, so == compares identity, and a null on both sides counts as
			// equal.
			retValue &= (test.clockMode == this.clockMode);
			
			// The other control's list is passed first, so a null element in that control's list
			// is the one that would throw inside equals.
			retValue &= this.checkDateSensors(test.timeMode, this.timeMode);
			retValue &= this.checkDateSensors(test.dateMode, this.dateMode);
			retValue &= this.checkISensors(test.progTime1, this.progTime1);
			retValue &= this.checkISensors(test.progTime2, this.progTime2);
			retValue &= this.checkISensors(test.progTime3, this.progTime3);
			retValue &= this.checkISensors(test.progTime4, this.progTime4);
			retValue &= this.checkISensors(test.progTime5, this.progTime5);
			retValue &= this.checkISensors(test.progTime6, this.progTime6);
			retValue &= this.checkISensors(test.progTime7, this.progTime7);
			retValue &= this.checkISensors(test.progTime8, this.progTime8);
			retValue &= this.checkISensors(test.progTime9, this.progTime9);
			retValue &= this.checkISensors(test.intervalMode, this.intervalMode);
			retValue &= this.checkDateSensors(test.pumpOverrunMode, this.pumpOverrunMode);
				
		}
		
		return retValue;
	}

	public ClockMode getClockMode() {
		return clockMode;
	}

	/**
	 * Each getter returns the live list, so a caller that changes it changes this control.
	 */
	public List<DateTime> getDateMode() {
		return dateMode;
	}

	public List<ISensor> getIntervalMode() {
		return intervalMode;
	}

	public List<ISensor> getProgTime1() {
		return progTime1;
	}

	public List<ISensor> getProgTime2() {
		return progTime2;
	}

	public List<ISensor> getProgTime3() {
		return progTime3;
	}

	public List<ISensor> getProgTime4() {
		return progTime4;
	}

	public List<ISensor> getProgTime5() {
		return progTime5;
	}

	public List<ISensor> getProgTime6() {
		return progTime6;
	}

	public List<ISensor> getProgTime7() {
		return progTime7;
	}

	public List<ISensor> getProgTime8() {
		return progTime8;
	}

	public List<ISensor> getProgTime9() {
		return progTime9;
	}

	public List<DateTime> getPumpOverrunMode() {
		return pumpOverrunMode;
	}

	public List<DateTime> getTimeMode() {
		return timeMode;
	}

	public void setClockMode(ClockMode clockMode) {
		this.clockMode = clockMode;
	}

	public void setDateMode(List<DateTime> dateMode) {
		this.dateMode = dateMode;
	}

	public void setIntervalMode(List<ISensor> intervalMode) {
		this.intervalMode = intervalMode;
	}

	public void setProgTime1(List<ISensor> progTime1) {
		this.progTime1 = progTime1;
	}

	public void setProgTime2(List<ISensor> progTime2) {
		this.progTime2 = progTime2;
	}

	public void setProgTime3(List<ISensor> progTime3) {
		this.progTime3 = progTime3;
	}

	public void setProgTime4(List<ISensor> progTime4) {
		this.progTime4 = progTime4;
	}

	public void setProgTime5(List<ISensor> progTime5) {
		this.progTime5 = progTime5;
	}

	public void setProgTime6(List<ISensor> progTime6) {
		this.progTime6 = progTime6;
	}

	public void setProgTime7(List<ISensor> progTime7) {
		this.progTime7 = progTime7;
	}

	public void setProgTime8(List<ISensor> progTime8) {
		this.progTime8 = progTime8;
	}

	public void setProgTime9(List<ISensor> progTime9) {
		this.progTime9 = progTime9;
	}

	public void setPumpOverrunMode(List<DateTime> pumpOverrunMode) {
		this.pumpOverrunMode = pumpOverrunMode;
	}

	public void setTimeMode(List<DateTime> timeMode) {
		this.timeMode = timeMode;
	}

	@Override
	public boolean updateObject(IUpdateableObject object) {
		
		if (object instanceof TimerControl) {
		
			// The list fields are replaced only when the superclass update returns true; that
			// result is returned unchanged.
			boolean retValue = super.updateObject(object);
		
			if (retValue) {
				
				TimerControl toUpdate = (TimerControl)object;
				
				this.setClockMode(toUpdate.getClockMode());
				// The setters store the other control's list objects, so afterwards both controls
				// share the same lists, and an element added through one is visible in the other.
				this.setTimeMode(toUpdate.getTimeMode());
				this.setDateMode(toUpdate.getDateMode());
				this.setProgTime1(toUpdate.getProgTime1());
				this.setProgTime2(toUpdate.getProgTime2());
				this.setProgTime3(toUpdate.getProgTime3());
				this.setProgTime4(toUpdate.getProgTime4());
				this.setProgTime5(toUpdate.getProgTime5());
				this.setProgTime6(toUpdate.getProgTime6());
				this.setProgTime7(toUpdate.getProgTime7());
				this.setProgTime8(toUpdate.getProgTime8());
				this.setProgTime9(toUpdate.getProgTime9());
				this.setIntervalMode(toUpdate.getIntervalMode());
				this.setPumpOverrunMode(toUpdate.getPumpOverrunMode());
			
			}
		
			return retValue;
		}
		
		// Any object that is not a TimerControl leaves this control unchanged and reports false.
		return false;
	}
}

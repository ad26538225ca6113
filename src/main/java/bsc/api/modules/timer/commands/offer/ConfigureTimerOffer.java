/*
 * Offer for ConfigureTimerCommand that carries the timer modes and repeat types that may be
 * chosen. Both lists start null. On the first get, each list is filled with every constant of its
 * enum, so an offer that was never set allows all values. dataEquals and updateObject read the
 * lists through those getters, so either call fills in the defaults first.
 */
package bsc.api.modules.timer.commands.offer;

import bsc.api.IUpdateableObject;
import bsc.api.modules.timer.commands.ConfigureTimerCommand;
import bsc.api.modules.timer.model.Timer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConfigureTimerOffer extends ATimerOffer<ConfigureTimerCommand> {
	
	private static final long serialVersionUID = 1560308500956451889L;
	// =============== member variables =============
	private List<Timer.MODE> modes;
	private List<Timer.TYPE> types;

	// =============== method ====================
	@Override
	public boolean dataEquals(IUpdateableObject object) {
		
		boolean retValue = (object instanceof ConfigureTimerOffer);
		
		if (retValue) {
			
			retValue &= super.dataEquals(object);
		
			if (retValue) {
			
				ConfigureTimerOffer toUpdate = (ConfigureTimerOffer)object;
				
				// Sizes are compared first, and the containsAll checks run only when they match.
				// Entry order is ignored, so [NORMAL, SUNSET] matches [SUNSET, NORMAL].
				retValue &= this.getModes().size() == toUpdate.getModes().size();
				retValue &= this.getTypes().size() == toUpdate.getTypes().size();
				
				if (retValue) {
					
					retValue &= this.getModes().containsAll(toUpdate.getModes());
					retValue &= this.getTypes().containsAll(toUpdate.getTypes());
				}
				
			}
		
		}
		
		return retValue;
	}

	public List<Timer.MODE> getModes() {
		if (modes == null) {
			
			modes = new ArrayList<Timer.MODE>();
			modes.addAll(Arrays.asList(Timer.MODE.values()));
		}
		return modes;
	}

	public List<Timer.TYPE> getTypes() {
		if (types == null) {
			
			types = new ArrayList<Timer.TYPE>();
			types.addAll(Arrays.asList(Timer.TYPE.values()));
		}
		return types;
	}

	public void setModes(List<Timer.MODE> modes) {
		this.modes = modes;
	}

	public void setTypes(List<Timer.TYPE> types) {
		this.types = types;
	}

	@Override
	public boolean updateObject(IUpdateableObject object) {
		
		if (object instanceof ConfigureTimerOffer) {
		
			ConfigureTimerOffer toUpdate = (ConfigureTimerOffer)object;
		
			// The other offer's entries are copied into this offer's own list in their source
			// order; the list object itself is not shared. The lists are replaced before the
			// superclass update, whose result is returned.
			this.getModes().clear();
			this.getModes().addAll(toUpdate.getModes());
			
			this.getTypes().clear();
			this.getTypes().addAll(toUpdate.getTypes());
			
			return super.updateObject(object);
		}
		
		return false;
	}
}
